/*
 * Robolectric tests for How_to_play_Activity, which asks the server for its video list, sets the
 * first video on its media3 player and shows a dialog until that request settles.
 */
package com.callatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.media3.common.Player;

import com.callatra.network.APIClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HowToPlayTest extends AppTestBase {

    @Test
    public void firstVideoIsSetOnThePlayerAndPlaysWhenReady() {
        // Two videos are served, but only the first is expected on the player.
        server.addVideo("http://videos.example/first.mp4");
        server.addVideo("http://videos.example/second.mp4");
        ActivityController<How_to_play_Activity> controller = Robolectric.buildActivity(How_to_play_Activity.class).setup();
        How_to_play_Activity activity = controller.get();
        await(() -> activity.player.getCurrentMediaItem() != null);
        assertEquals("http://videos.example/first.mp4", activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(activity.player.getPlayWhenReady());
        // prepared: it loads (or fails loading), it does not wait idle
        assertTrue(activity.player.getPlaybackState() != Player.STATE_IDLE || activity.player.getPlayerError() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The playback looper is taken before destroy, so the test can then check that destroying
        // the activity lets the player's playback thread end.
        Looper playback = activity.player.getPlaybackLooper();
        controller.destroy();
        await(() -> !playback.getThread().isAlive());
    }

    @Test
    public void noVideoOrAFailureClosesTheDialog() {
        // With no videos the server answers failure, and the dialog must still close with nothing
        // set on the player.
        How_to_play_Activity activity = Robolectric.setupActivity(How_to_play_Activity.class);
        await(() -> !activity.dialog.isShowing());
        assertNull(activity.player.getCurrentMediaItem());
        APIClient.BASE_URL = "http://127.0.0.1:1/";
        How_to_play_Activity failed = Robolectric.setupActivity(How_to_play_Activity.class);
        await(() -> !failed.dialog.isShowing());
        // An unreachable base URL gives a toast carrying the error text, which names the address.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
    }
}
