package com.cylevel.sonlifetv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * AudioPlayer registers this for ACTION_SHUTDOWN. Clearing "play" makes the player start the
 * stream on its first opening after the device restarts.
 */
public class ShutdownReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		context.getSharedPreferences("sonLife", Context.MODE_PRIVATE).edit()
				.putBoolean("play", false).commit();
	}
}
