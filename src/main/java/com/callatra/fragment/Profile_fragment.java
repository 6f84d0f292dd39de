/*
 * Shows the signed-in user's name and mobile from the "id" preferences file that Login_Activity
 * fills.
 */
package com.callatra.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.callatra.R;

import static android.content.Context.MODE_PRIVATE;

public class Profile_fragment extends Fragment {

    public Profile_fragment() {
        super(R.layout.fragment_profile_fragment);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // requireActivity throws if the fragment is detached; missing values show as empty text,
        // and both are read once per view creation.
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("id", MODE_PRIVATE);
        ((TextView) view.findViewById(R.id.name)).setText(sharedPreferences.getString("name", ""));
        ((TextView) view.findViewById(R.id.mob)).setText(sharedPreferences.getString("mob", ""));
    }
}
