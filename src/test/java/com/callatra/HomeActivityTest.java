/*
 * Robolectric tests for the home screen, Home_Activity. Each test stores a logged-in user and
 * launches the activity against the test server. It then waits with await for the activity's
 * background requests to land, clicks a view, and checks either the fragment now in R.id.container
 * or the next intent the activity started. Home_Activity keeps config values in static fields such
 * as notice, phone_pe and add_validation, and these outlive a single activity. Tests that depend
 * on them clear them first or wait for a fresh config answer.
 */
package com.callatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.callatra.fragment.Commision_fragment;
import com.callatra.fragment.FriendFragment;
import com.callatra.fragment.Home_farg;
import com.callatra.fragment.My_Playgame;
import com.callatra.fragment.PlayGame;
import com.callatra.fragment.Profile_fragment;
import com.callatra.fragment.Result_History;
import com.callatra.fragment.Wallet;
import com.callatra.network.APIClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends AppTestBase {

    /**
     * Stores the user first so the screen starts logged in. setupActivity then drives create,
     * start and resume, but network answers still arrive later.
     */
    private Home_Activity home() {
        storeUser();
        return Robolectric.setupActivity(Home_Activity.class);
    }

    /**
     * notice is static and survives earlier launches, so it is cleared before this launch;
     * otherwise await could pass on a stale value before this activity's config answer arrives.
     * phonePe and telegramUrl shape that answer through config, and a non-null notice is taken as
     * the sign that the answer has been handled.
     */
    private Home_Activity homeWithConfig(String phonePe, String telegramUrl) {
        config(phonePe, telegramUrl);
        Home_Activity.notice = null;
        Home_Activity home = home();
        await(() -> Home_Activity.notice != null);
        return home;
    }

    /**
     * Finds a view in the first header of the drawer's NavigationView (R.id.nv), where drawer
     * entries such as help, profile and term sit.
     */
    private View header(Home_Activity home, int id) {
        return ((NavigationView) home.findViewById(R.id.nv)).getHeaderView(0).findViewById(id);
    }

    /**
     * Idles the main looper first so that pending fragment transactions from a click or navigation
     * change are committed. Without this, the lookup could still return the previous fragment.
     */
    private Fragment shown(Home_Activity home) {
        shadowOf(home.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
     * activities started since the last call, and null means the click started nothing.
     */
    private Intent clicked(Home_Activity home, View view) {
        view.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * The drawer header shows the stored user's name, and the first fragment in the container is
     * Home_farg.
     */
    @Test
    public void startsWithDrawerNameAndHomeFragmentAndMenuOpensDrawer() {
        Home_Activity home = home();
        assertEquals("Asha", ((TextView) header(home, R.id.nameee)).getText().toString());
        assertTrue(shown(home) instanceof Home_farg);
        home.findViewById(R.id.menu).performClick();
        // The drawer opens with an animation. The loop advances 60 frames of 20 ms (1.2 s of
        // simulated time) and draws the decor view into a 10×10 bitmap on each frame, so the
        // opening can finish before isDrawerOpen is checked.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(home.getMainLooper()).idleFor(Duration.ofMillis(20));
            home.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backFromTheFirstHomeFragmentLeavesTheScreen() {
        Home_Activity home = home();
        // Idling first commits the initial Home_farg, so back acts on it; instead of popping a
        // fragment, back finishes the activity.
        shown(home);
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void configFillsTheStaticsStoresVideosAndShowsTheNotice() {
        // The expected values are those config gave the server. The video URL is persisted in the
        // "id" preferences under key video2, while the marquee and homepage texts land on views.
        Home_Activity home = homeWithConfig("1", "");
        assertEquals(100, Home_Activity.add_validation);
        assertEquals(200, Home_Activity.withdraw_validation);
        assertEquals(5000, Home_Activity.maxWithdraw_validation);
        assertEquals("Play fair", Home_Activity.terms);
        assertEquals("Add money notice", Home_Activity.addmoney);
        assertEquals("http://videos.example/add.mp4", home.getSharedPreferences("id", Context.MODE_PRIVATE).getString("video2", ""));
        assertEquals("Results at 6 pm", ((TextView) home.findViewById(R.id.MarqueeText)).getText().toString());
        assertEquals("Welcome home", ((TextView) home.findViewById(R.id.homepage)).getText().toString());
    }

    @Test
    public void configFailureIsToasted() {
        // Nothing listens on port 1 of the loopback address, so the request fails with a
        // connection error. That failure is expected as a toast, and notice, cleared just before
        // the launch, must stay null.
        APIClient.BASE_URL = "http://127.0.0.1:1/";
        Home_Activity.notice = null;
        home();
        await(() -> ShadowToast.getLatestToast() != null);
        assertNull(Home_Activity.notice);
    }

    @Test
    public void updateStatusOneShowsTheButtonThatOpensChromeElseThePlainUrl() {
        server.setUpdate("1");
        Home_Activity home = home();
        View update = home.findViewById(R.id.update_btn);
        await(() -> update.getVisibility() == View.VISIBLE);
        String url = home.getString(R.string.update_app_url);
        assertEquals("googlechrome://navigate?url=" + url, clicked(home, update).getDataString());
        // With activity checks on, startActivity throws when nothing resolves the intent. Only a
        // plain VIEW of the URL is registered, so the Chrome link fails and the second click falls
        // back to the bare URL.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        installs(null, Uri.parse(url));
        assertEquals(url, clicked(home, update).getDataString());
    }

    @Test
    public void otherUpdateStatusHidesTheButton() {
        // Only create() runs and no user is stored, so the update request must already be issued
        // from onCreate. The button is forced visible so that seeing it turn GONE proves the
        // server's default status hid it.
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).create().get();
        View update = home.findViewById(R.id.update_btn);
        update.setVisibility(View.VISIBLE);
        await(() -> update.getVisibility() == View.GONE);
    }

    @Test
    public void helpWaitsForTheConfigThenChatsWithItsNumber() {
        Home_Activity home = home();
        // Before any config answer, the help click starts nothing.
        assertNull(clicked(home, header(home, R.id.help)));
        home = homeWithConfig("0", "");
        // The phone number comes from the config answer, and the greeting is URL-encoded.
        assertEquals("https://api.whatsapp.com/send?phone=+919000000001&text=Hello%2C%20i%20need%20help",
                clicked(home, header(home, R.id.help)).getDataString());
        assertEquals("https://callatra.example/", clicked(home, header(home, R.id.open_website)).getDataString());
    }

    @Test
    public void telegramOpensTheConfiguredUrlElseTheTmeLink() {
        // A non-empty telegram URL is opened as given. With an empty one, the second help control
        // opens a fixed t.me link with an encoded greeting.
        Home_Activity home = homeWithConfig("0", "https://t.me/+group");
        assertEquals("https://t.me/+group", clicked(home, header(home, R.id.join_tel)).getDataString());
        home = homeWithConfig("0", "");
        assertEquals("https://t.me/callatra_help?text=Hello%2C%20I%20need%20help!",
                clicked(home, home.findViewById(R.id.help_home2)).getDataString());
    }

    private void installs(String pkg, Uri uri) {
        // Registers a VIEW resolver for the URI, limited to package pkg or unrestricted when pkg
        // is null, so that with activity checks on, such an intent resolves instead of throwing.
        // The activity name is arbitrary, and registrations add up within a test.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = "Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, uri).setPackage(pkg), info);
    }

    @Test
    public void whatsappChannelTriesWhatsappThenBusinessThenAnyApp() {
        Home_Activity home = homeWithConfig("0", "");
        View channel = home.findViewById(R.id.help_home);
        Uri uri = Uri.parse("https://whatsapp.com/channel/callatra");
        // Each step only adds a resolver. With just the unrestricted one, the intent carries no
        // package; adding the Business app makes it the target, and adding com.whatsapp then wins
        // over Business.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        installs(null, uri);
        Intent any = clicked(home, channel);
        assertNull(any.getPackage());
        assertEquals(uri, any.getData());
        installs("com.whatsapp.w4b", uri);
        assertEquals("com.whatsapp.w4b", clicked(home, channel).getPackage());
        installs("com.whatsapp", uri);
        assertEquals("com.whatsapp", clicked(home, channel).getPackage());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        Home_Activity home = home();
        // Pairs of a drawer entry id and the fragment class its click must put in the container.
        Object[][] fragments = {{R.id.profile, Profile_fragment.class}, {R.id.commision, Commision_fragment.class},
                {R.id.result_history, Result_History.class}, {R.id.my_play_game, My_Playgame.class}, {R.id.play, FriendFragment.class}};
        for (Object[] item : fragments) {
            header(home, (int) item[0]).performClick();
            assertEquals(item[1], shown(home).getClass());
        }
        // These entries start activities instead of swapping fragments, so they are checked by the
        // component of the intent each click started.
        Object[][] activities = {{R.id.term, TermCondition_Activity.class}, {R.id.add_withdraw, Wallet_History_Activity.class},
                {R.id.share_earn, Share_Earn_Activty.class}};
        for (Object[] item : activities) {
            assertEquals(new ComponentName(home, (Class<?>) item[1]), clicked(home, header(home, (int) item[0])).getComponent());
        }
    }

    @Test
    public void profileShowsTheStoredUserAndTermsShowTheConfigTerms() {
        Home_Activity home = homeWithConfig("0", "");
        header(home, R.id.profile).performClick();
        View profile = shown(home).requireView();
        assertEquals("Asha", ((TextView) profile.findViewById(R.id.name)).getText().toString());
        assertEquals("9876543210", ((TextView) profile.findViewById(R.id.mob)).getText().toString());
        // The terms screen is built from the very intent the term entry started, and it must show
        // the "Play fair" text from the config answer.
        TermCondition_Activity terms = Robolectric.buildActivity(TermCondition_Activity.class,
                clicked(home, header(home, R.id.term))).setup().get();
        assertEquals("Play fair", ((TextView) terms.findViewById(R.id.txt)).getText().toString());
    }

    @Test
    public void bottomNavigationSwapsFragmentsAndAddMoneyOpensItsScreen() {
        Home_Activity home = home();
        BottomNavigationView nav = home.findViewById(R.id.navigationView);
        Object[][] items = {{R.id.navigation_albums, PlayGame.class}, {R.id.navigation_artists, Wallet.class},
                {R.id.navigation_home, Home_farg.class}};
        for (Object[] item : items) {
            nav.setSelectedItemId((int) item[0]);
            assertEquals(item[1], shown(home).getClass());
        }
        // The loop ends on the home item. The last assertion shows that the add-money item starts
        // AddMoneyActivity without taking the selection away from home.
        nav.setSelectedItemId(R.id.navigation_add_money);
        assertEquals(new ComponentName(home, AddMoneyActivity.class), shadowOf(home).getNextStartedActivity().getComponent());
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());
    }

    @Test
    public void helpButtonPicksGatewayThreeOnlyWhenPhonePeIsOne() {
        // phone_pe is cleared, and home() does not wait for the config answer, so the first click
        // takes gateway "2" in extra gg. Only after a config with phonePe "1" does help open
        // UpiDirectAddmoneys with gateway "3".
        Home_Activity.phone_pe = null;
        Home_Activity home = home();
        assertEquals("2", clicked(home, home.findViewById(R.id.help_btn)).getStringExtra("gg"));
        home = homeWithConfig("1", "");
        Intent intent = clicked(home, home.findViewById(R.id.help_btn));
        assertEquals(new ComponentName(home, UpiDirectAddmoneys.class), intent.getComponent());
        assertEquals("3", intent.getStringExtra("gg"));
    }

    @Test
    public void howToPlayControlStartsTheVideoScreen() {
        Home_Activity home = home();
        // The info control belongs to the home fragment's view, so the fragment is committed
        // before the control is looked up.
        shown(home);
        assertNotNull(home.findViewById(R.id.info));
        assertEquals(new ComponentName(home, How_to_play_Activity.class), clicked(home, home.findViewById(R.id.info)).getComponent());
    }
}
