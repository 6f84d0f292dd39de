package com.callatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.callatra.network.APIClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HowToPlayTest extends AppTestBase {

    @Test
    public void firstVideoIsSetOnThePlayerAndPlaysWhenReady() {
        server.addVideo("http://videos.example/first.mp4");
        server.addVideo("http://videos.example/second.mp4");
        How_to_play_Activity activity = Robolectric.setupActivity(How_to_play_Activity.class);
        await(() -> activity.player.getCurrentMediaItem() != null);
        assertEquals("http://videos.example/first.mp4", activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(activity.player.getPlayWhenReady());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noVideoOrAFailureClosesTheDialog() {
        How_to_play_Activity activity = Robolectric.setupActivity(How_to_play_Activity.class);
        await(() -> !activity.dialog.isShowing());
        assertNull(activity.player.getCurrentMediaItem());
        APIClient.BASE_URL = "http://127.0.0.1:1/";
        How_to_play_Activity failed = Robolectric.setupActivity(How_to_play_Activity.class);
        await(() -> !failed.dialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
    }
}
