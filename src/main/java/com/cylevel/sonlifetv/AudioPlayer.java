/*
 * Runs the audio stream screen: it starts the AudioViewActivity service and locks the play, pause
 * and done controls behind a progress overlay. A Count_UPDATED broadcast unlocks them, and the
 * background drawable is swapped on orientation changes. onCreate finds the views, sets the
 * listeners and posts a message whose handler runs AudioStart. That task opens the sonLife
 * preferences, registers the receivers and uses the stored play flag to decide whether to start
 * the stream. onDestroy stops the service and undoes the registrations.
 */
package com.cylevel.sonlifetv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class AudioPlayer extends Activity {
	/**
	 * AudioStart sends this action with CMDNAME set to CMDSTOP when music is already active,
	 * before starting its own stream.
	 */
	public static final String SERVICECMD = "com.android.music.musicservicecommand";
	public static final String CMDNAME = "command";
	public static final String CMDTOGGLEPAUSE = "togglepause";
	public static final String CMDSTOP = "stop";
	public static final String CMDPAUSE = "pause";
	public static final String CMDPREVIOUS = "previous";
	public static final String CMDNEXT = "next";
	public static final String CMDPLAY = "play";
	/**
	 * This class only ever sets enter to false: on done, pause, back, the selfClose broadcast and
	 * destroy.
	 */
	public static boolean enter = false;
	/**
	 * Incremented once per onCreate and never reset, so it counts how many times this screen has
	 * been created in the process.
	 */
	public static int count = 0;
	Button txtdone, btn_pause, btn_play;
	ProgressBar progressBar1;
	public RelativeLayout progresslayout;
	MediaPlayer mp;
	Context mContext;
	LinearLayout lnrRoot;
	Drawable portrait, landscape;
	private BroadcastReceiver mReceiver = null;

	/**
	 * Posting through this handler runs AudioStart from a later message, after onCreate has
	 * returned, rather than inside it.
	 */
	Handler startAudioService = new Handler() {
		// Called when a new message is received
		@Override
		public void handleMessage(Message msg) {
			new AudioStart().execute();
			System.out.println("Audio start in handler");
		}
	};

	/**
	 * Reads three booleans from the extras: isLoading false hides the overlay and re-enables the
	 * controls, pause shows play in place of pause, and selfClose finishes the screen. A missing
	 * extra reads as false, so a broadcast without isLoading also unlocks the controls.
	 */
	private BroadcastReceiver uiUpdated = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			System.out.println(" Recevier done page ");
			if (!intent.getExtras().getBoolean("isLoading")) {
				try {
					System.out.println("Broadcast  try");
					progressBar1.setVisibility(View.GONE);
					progresslayout.setVisibility(View.GONE);
					btn_play.setEnabled(true);
					btn_pause.setEnabled(true);
					txtdone.setEnabled(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (intent.getExtras().getBoolean("pause")) {
				btn_play.setEnabled(true);
				btn_pause.setEnabled(true);
				System.out.println("Broadcast pause");
				btn_pause.setVisibility(View.GONE);
				btn_play.setVisibility(View.VISIBLE);
				txtdone.setEnabled(true);
			}
			if (intent.getExtras().getBoolean("selfClose")) {
				System.out.println("Broadcast self close");
				enter = false;
				AudioPlayer.this.finish();
			}
		}
	};

	/**
	 * Swaps the root background for one of the drawables preloaded in findIds; any orientation
	 * other than portrait or landscape leaves it unchanged.
	 */
	@SuppressLint("NewApi")
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		try {
			if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

				System.out
						.println("Entered to change as Portrait PPPPPPPPPPPPPPPPP");
				if (portrait != null) {
					lnrRoot.setBackgroundDrawable(portrait);

				}

			} else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				System.out
						.println("Entered to change as LandScape LLLLLLLLLLLLLLLLLLLL");
				if (landscape != null) {

					lnrRoot.setBackgroundDrawable(landscape);
				}
			}

		} catch (Exception ez) {
			ez.printStackTrace();
		}
	}

	private SharedPreferences checkPreferences;
	private SharedPreferences.Editor checkPrefsEditor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.audioview_main);
		System.out.println("oncreate in audioplayer");
		mContext = this;

		findIds();
		listener();
		startAudioService.sendEmptyMessage(0);
		System.out.println("Start audio service");
		count++;
	}

	private void findIds() {
		txtdone = (Button) findViewById(R.id.done);
		portrait = getResources().getDrawable(R.drawable.audiobg);
		landscape = getResources().getDrawable(R.drawable.audiobgl);

		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		progresslayout = (RelativeLayout) findViewById(R.id.progresslayout);
		lnrRoot = (LinearLayout) findViewById(R.id.lnrRoot);
		btn_pause = (Button) findViewById(R.id.pause);
		btn_play = (Button) findViewById(R.id.play);

	}

	public void listener() {
		txtdone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				enter = false;
			}
		});
		// Pause acts only while the service is running: it stops it, shows play in place of pause
		// and stores play=false, so the next AudioStart treats the stream as not started.
		btn_pause.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (isMyServiceRunning()) {
					btn_play.setEnabled(true);
					btn_pause.setEnabled(false);
					btn_play.setVisibility(View.VISIBLE);
					btn_pause.setVisibility(View.GONE);
					Intent objIntent = new Intent(AudioPlayer.this,
							AudioViewActivity.class);
					stopService(objIntent);
					enter = false;
					checkPrefsEditor.putBoolean("play", false);
					checkPrefsEditor.commit();
				}
			}
		});
		// Play acts only when the service is not running. It locks all three controls behind the
		// overlay until a Count_UPDATED broadcast unlocks them, then starts the service and stores
		// play=true.
		btn_play.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println(" ");
				if (!isMyServiceRunning()) {
					btn_play.setEnabled(false);
					btn_pause.setEnabled(false);
					txtdone.setEnabled(false);
					btn_play.setVisibility(View.GONE);
					btn_pause.setVisibility(View.VISIBLE);
					progressBar1.setVisibility(View.VISIBLE);
					progresslayout.setVisibility(View.VISIBLE);
					Intent objIntent = new Intent(AudioPlayer.this,
							AudioViewActivity.class);
					startService(objIntent);
					checkPrefsEditor.putBoolean("play", true);
					checkPrefsEditor.commit();
				}
			}
		});

	}

	/**
	 * Walks every running service, with Integer.MAX_VALUE as the limit, looking for a class name
	 * equal to AudioViewActivity's; an empty list gives false.
	 */
	private boolean isMyServiceRunning() {
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager
				.getRunningServices(Integer.MAX_VALUE)) {
			if (AudioViewActivity.class.getName().equals(
					service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("onPause in audio player");
	}

	@Override
	public void onBackPressed() {
		// Back is ignored while the progress bar is shown, so the screen cannot be left while the
		// stream is loading.
		if (!progressBar1.isShown()) {
			finish();
			enter = false;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.out.println("on destroy in audio player");
		// The service is stopped on every destroy, so playback does not outlive this screen.
		Intent objIntent = new Intent(this, AudioViewActivity.class);
		stopService(objIntent);
		// AudioStart registers both receivers; until it has run there is nothing to undo.
		if (mReceiver != null) {
			unregisterReceiver(uiUpdated);
			unregisterReceiver(mReceiver);
			checkPrefsEditor.putBoolean("play", false);
			checkPrefsEditor.commit();
		}
		enter = false;
	}

	private MusicService mServ;
	/**
	 * mServ is set from the binder when the connection is made and cleared to null on disconnect.
	 */
	private ServiceConnection Scon = new ServiceConnection() {

		public void onServiceConnected(ComponentName name, IBinder binder) {
			mServ = ((MusicService.ServiceBinder) binder).getService();
		}

		public void onServiceDisconnected(ComponentName name) {
			mServ = null;
		}
	};

	void doBindService() {
		bindService(new Intent(this, MusicService.class), Scon,
				Context.BIND_AUTO_CREATE);
		mIsBound = true;
	}

	void doUnbindService() {
		// The mIsBound check makes a second unbind, or an unbind before any bind, do nothing.
		if (mIsBound) {
			unbindService(Scon);
			mIsBound = false;
		}
	}

	private boolean mIsBound = false;

	/**
	 * Runs off the UI thread, so every view change inside goes through runOnUiThread.
	 */
	class AudioStart extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// The listeners and onDestroy depend on the preferences and editor, which are first
			// created here.
			checkPreferences = getSharedPreferences("sonLife", MODE_PRIVATE);
			checkPrefsEditor = checkPreferences.edit();
			IntentFilter filter = new IntentFilter(Intent.ACTION_SHUTDOWN);
			mReceiver = new ShutdownReceiver();
			registerReceiver(mReceiver, filter);
			registerReceiver(uiUpdated, new IntentFilter("Count_UPDATED"));
			System.out.println(" gggg  "
					+ checkPreferences.getBoolean("play", false));

			// A false "play" flag means no stream has been started. This branch sets the flag to
			// true at once, before the service reports it is ready, and waits for a Count_UPDATED
			// broadcast to unlock the controls. The views change on the UI thread.
			if (!checkPreferences.getBoolean("play", false)) {
				runOnUiThread(new Runnable() {
					public void run() {
						btn_play.setEnabled(false);
						btn_pause.setEnabled(false);
						try {
							progressBar1.setVisibility(View.VISIBLE);
							progresslayout.setVisibility(View.VISIBLE);
						} catch (Exception e) {

						}
					}
				});
				checkPrefsEditor.putBoolean("play", true);
				checkPrefsEditor.commit();

				// Stop any other music player before starting the stream
				AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
				if (mAudioManager.isMusicActive()) {
					Intent i = new Intent(SERVICECMD);
					i.putExtra(CMDNAME, CMDSTOP);
					sendBroadcast(i);
				}

				// The service starts only after the flag is committed; the controls stay locked
				// until it broadcasts Count_UPDATED.
				Intent objIntent = new Intent(mContext, AudioViewActivity.class);
				startService(objIntent);

			} else {
				// When the flag is already true, it is cleared only on the first opening in this
				// process: onCreate has counted that opening by now, so count is 1.
				if (count == 1) {
					// Example: on the first opening, with play still true from an earlier run,
					// count is 1, so the flag is cleared and no service starts. On a second
					// opening, count is 2 and the flag stays true.
					checkPrefsEditor.putBoolean("play", false);
					checkPrefsEditor.commit();
				}

			}

			return null;
		}
	}
}
