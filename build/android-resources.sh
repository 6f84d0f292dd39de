#!/usr/bin/env bash
# Run by Maven: unpacks the AARs that it copied to target/aars and compiles the app's resources
# with Debian's aapt. Classes go to target/classes (test AARs to target/test-classes), library R
# classes to target/generated-sources/r, the resource APK and Robolectric's
# test_config.properties to target/.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
t=$top/target
gen=$t/generated-sources/r
rm -rf "$t/aar" "$gen"
mkdir -p "$t/aar" "$gen" "$t/classes" "$t/test-classes/com/android/tools"
res_args=(-S src/main/res)
packages=()
for kind in main test; do
  out=$t/classes
  [ "$kind" = test ] && out=$t/test-classes
  for aar in "$t/aars/$kind"/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ "$kind" = main ] && [ -d "$d/res" ]; then
      # aapt v1 fixes on these copies: lStar, <id>, android attrs with a format, @id in layouts
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's|<attr name="android:lStar"/>|<attr format="float" name="android_lStar"/>|g' \
        -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
      res_args+=(-S "$d/res")
      packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
  done
done
rm -rf "$t/aars"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.apk"
# The hand-kept src/main/java/com/callatra/R.java stands; public.xml gives its ids.
rm -f "$gen/com/callatra/R.java"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=com.callatra
PROPS
