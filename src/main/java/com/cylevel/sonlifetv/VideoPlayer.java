/*
 * Plays one fixed HLS stream in a VideoView with a system MediaController. onCreate shows the
 * progress layout and sets the URI. The prepared listener then starts playback and hides the
 * progress, while the error listener and Back both return to Watch. Watch finishes itself when it
 * opens this screen, so these paths start a fresh Watch.
 */
package com.cylevel.sonlifetv;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

public class VideoPlayer extends Activity {

	VideoView videoview;
	RelativeLayout progresslayout;
	String VideoURL ="http://stream.example/i/live/master.m3u8"; 

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		System.out.println("Conflict change");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videoview_main);
		System.out.println("oncreate called");
		progresslayout= (RelativeLayout)findViewById(R.id.progresslayout);

		videoview = (VideoView) findViewById(R.id.VideoView);
		try {
			System.out.println("try in oncreate called");
			MediaController mediacontroller = new MediaController(VideoPlayer.this);
			// Progress stays visible until onPrepared hides it; on a stream error the whole screen
			// is replaced instead.
			progresslayout.setVisibility(View.VISIBLE);
			
			Uri video = Uri.parse(VideoURL);
			videoview.setMediaController(mediacontroller);
			videoview.setVideoURI(video);

		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			System.out.println("catch url");
			e.printStackTrace();
		}

		videoview.requestFocus();
		// Playback starts here rather than in onCreate, so it waits until the stream is prepared.
		videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			// Close the progress bar and play the video
			public void onPrepared(MediaPlayer mp) {
				System.out.println("on preparedlistener called");
				videoview.start();
				progresslayout.setVisibility(View.GONE);
			}
		});
	
		videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
	        @Override
	        public boolean onError(final MediaPlayer arg0, final int arg1, final int arg2) {
	        	System.out.println("on error called");
	        	Intent myIntent = new Intent(VideoPlayer.this, Watch.class); 
				startActivity(myIntent);
				VideoPlayer.this.finish();
				overridePendingTransition(0, 0); 
	        	// Returning true marks the error handled, so VideoView shows no error dialog of
	        	// its own and calls no completion listener.
	        	return true;
	        }
	    });
	}

	protected void onPause() {
		super.onPause();
		 // onResume does not restart playback, so after pausing the user resumes through the
		 // controller.
		 videoview.pause();
		 System.out.println("on pause called");
	}

	protected void onResume() {
		super.onResume();
		System.out.println("on resume called");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent myIntent = new Intent(this, Watch.class);
		startActivity(myIntent);
		
	}

}
