package com.calsazo.calsazo.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays a downloaded video from the device, started from the download list with the file's
 * "url" extra ("file://" plus its local path).
 */
public class LocalPlayerActivity extends AppCompatActivity {
    /**
     * Created in onCreate, so pause and destroy always have a view to act on.
     */
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        // The "url" extra must be present, since Uri.parse throws on null.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy so the player lets go of the file while the activity
        // still exists.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
