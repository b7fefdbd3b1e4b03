/*
 * Bound service that hands back its own instance: onBind returns a single binder whose getService
 * returns this service object.
 */
package com.cylevel.sonlifetv;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class MusicService extends Service {
	private final IBinder mBinder = new ServiceBinder();

	public class ServiceBinder extends Binder {
		public MusicService getService() {
			return MusicService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}
}
