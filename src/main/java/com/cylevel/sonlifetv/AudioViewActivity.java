package com.cylevel.sonlifetv;

import java.io.IOException;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Streams the channel's audio while AudioPlayer is open, and tells AudioPlayer how it stands with
 * the broadcast "Count_UPDATED".
 */
public class AudioViewActivity extends Service {
	MediaPlayer mp;
	String AudioURL = "http://stream.example/i/live/master.m3u8";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mp = new MediaPlayer();
		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer player) {
				player.start();
				update("isLoading", false);
			}
		});
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer player) {
				update("pause", true);
				stopSelf();
			}
		});
		mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			public boolean onError(MediaPlayer player, int what, int extra) {
				update("selfClose", true);
				stopSelf();
				return true;
			}
		});
		try {
			mp.setDataSource(AudioURL);
			mp.prepareAsync();
		} catch (IOException e) {
			e.printStackTrace();
			update("selfClose", true);
			stopSelf();
		}
	}

	void update(String name, boolean value) {
		Intent intent = new Intent("Count_UPDATED");
		intent.putExtra(name, value);
		sendBroadcast(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// release stops playback in any state, where stop would throw before the stream is
		// prepared or after an error.
		mp.release();
	}
}
