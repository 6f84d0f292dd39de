/*
 * Plays a how-to video in a media3 ExoPlayer. onCreate builds the player, binds it to the
 * PlayerView and calls getdata, which shows a loading dialog while video.php is fetched. On a
 * success result the first video's URI is set on the player, which is prepared and started. Every
 * reply or failure dismisses the dialog, and a failure also shows its message as a toast.
 * onDestroy releases the player.
 */
package com.callatra;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.callatra.model.Video_data;
import com.callatra.model.Video_res;
import com.callatra.network.APIClient;
import com.callatra.network.NetworkInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class How_to_play_Activity extends AppCompatActivity {

    ExoPlayer player;
    PlayerView playerView;
    ProgressDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play_);
        if(getSupportActionBar()!=null) {
            getSupportActionBar().hide();
        }
        dialog= new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);

        // ExoPlayer Work
        player= new ExoPlayer.Builder(this).build();
        playerView=findViewById(R.id.player);
        playerView.setPlayer(player);
        // Fixed-height resizing applies while nothing is loaded; once a video arrives, fill mode
        // and crop scaling stretch it over the whole view.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);

        getdata();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    void getdata(){
        dialog.show();
try {
    //creating an api interface object
    NetworkInterface apiInterface = APIClient.getClient(this,"video.php").create(NetworkInterface.class);
    Call<Video_res> call = apiInterface.Video();

    call.enqueue(new Callback<Video_res>() {
        @Override
        public void onResponse(Call<Video_res> call, Response<Video_res> response) {


            if (response.body() != null && response.body().getResult().equals("success")){

                Log.e("TAG", "onResponse: " + response.body().toString());
                // Only the first entry of the video list is played.
                player.setMediaItem(MediaItem.fromUri(Uri.parse(response.body().getVideo().get(0).getVideo())));
                player.prepare();
                player.setPlayWhenReady(true);
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

            }
            // The dialog is dismissed for success and non-success bodies alike, so it never stays
            // up after a reply.
            dialog.dismiss();

        }

        @Override
        public void onFailure(Call<Video_res> call, Throwable t) {
            dialog.dismiss();
            Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
        }
    });
}catch (Exception e){
    e.printStackTrace();
    Toast.makeText(getApplicationContext(), ""+e.toString(), Toast.LENGTH_SHORT).show();
    dialog.dismiss();
}

    }
}
