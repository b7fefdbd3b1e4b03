/*
 * Robolectric tests of the audio player screen working with the AudioViewActivity stream service.
 * Each test opens the player, then creates the service against a shadow MediaPlayer that knows the
 * stream URL. The service's Count_UPDATED broadcasts then drive the screen: the loading overlay,
 * enabled controls, play and pause visibility, and closing. The static AudioPlayer.enter and
 * AudioPlayer.count and the stored "sonLife" flag "play" are set within a test wherever a branch
 * depends on them, because static fields outlive any single activity.
 */
package com.cylevel.sonlifetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {
	Application app = RuntimeEnvironment.getApplication();

	/**
	 * AsyncTask work then runs inline on the calling thread, so any task the player launches
	 * finishes inside setup instead of waiting on an executor.
	 */
	@Before
	public void runAudioStartAtOnce() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/**
	 * Builds the player through create, start and resume. It then drains the main looper so that
	 * posted work and broadcasts are handled before any assertion.
	 */
	private ActivityController<AudioPlayer> open() {
		ActivityController<AudioPlayer> player = Robolectric.buildActivity(AudioPlayer.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return player;
	}

	/** Starts the stream service with a stream that lasts one second. */
	private AudioViewActivity startStream() {
		ServiceController<AudioViewActivity> service = Robolectric.buildService(AudioViewActivity.class);
		// Registering media info for the exact URL lets the shadow accept setDataSource.
		// MediaInfo(1000, 0) means a 1000 ms stream with no preparation delay, so prepareAsync
		// completes on the next idle.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(service.get().AudioURL),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		service.create();
		// Idling delivers onPrepared, which starts playback and broadcasts isLoading=false to the
		// open player.
		shadowOf(Looper.getMainLooper()).idle();
		return service.get();
	}

	/**
	 * Takes the oldest started service not yet consumed from the application shadow, so each call
	 * checks the next start in order.
	 */
	private void assertStarted(String name) {
		assertEquals(name, shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void openingStopsOtherMusicAndStartsTheStreamBehindTheOverlay() {
		// With music reported as active, opening the player is expected to broadcast a stop
		// command first, which is why the stop sits at broadcast index 0.
		shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setIsMusicActive(true);
		AudioPlayer player = open().get();

		Intent stop = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals(AudioPlayer.SERVICECMD, stop.getAction());
		assertEquals(AudioPlayer.CMDSTOP, stop.getStringExtra(AudioPlayer.CMDNAME));
		assertStarted(AudioViewActivity.class.getName());
		assertTrue(player.progressBar1.isShown());
		assertFalse(player.btn_pause.isEnabled());
		assertFalse(player.btn_play.isEnabled());
	}

	@Test
	public void streamReadyUnlocksTheControlsAndItsEndShowsPlay() {
		AudioPlayer player = open().get();
		AudioViewActivity service = startStream();

		assertTrue(service.mp.isPlaying());
		assertFalse(player.progresslayout.isShown());
		assertTrue(player.btn_pause.isEnabled());

		// Two seconds of looper time pass the 1000 ms stream length. The completion listener then
		// broadcasts pause=true and the service stops itself.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.VISIBLE, player.btn_play.getVisibility());
		assertEquals(View.GONE, player.btn_pause.getVisibility());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void streamFailureClosesTheScreen() {
		// enter is set first so the test can show that closing after an error clears it.
		AudioPlayer.enter = true;
		AudioPlayer player = open().get();
		AudioViewActivity service = startStream();

		// The error listener broadcasts selfClose=true, and idling delivers that broadcast to the
		// player.
		shadowOf(service.mp).invokeErrorListener(1, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(player.isFinishing());
		assertFalse(AudioPlayer.enter);
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void pauseStopsTheServiceAndPlayStartsItAgainBehindTheOverlay() {
		AudioPlayer player = open().get();
		startStream();
		// Clears the starts made by open and startStream, so the later assertStarted sees only the
		// start made by the play button.
		shadowOf(app).clearStartedServices();
		// The stream service is reported as running so that pause has a running service to stop.
		// The list is emptied before play, so play starts the service anew.
		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(app, AudioViewActivity.class);
		ShadowActivityManager manager = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
		manager.setServices(Collections.singletonList(running));

		player.btn_pause.performClick();
		assertEquals(AudioViewActivity.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(View.VISIBLE, player.btn_play.getVisibility());

		manager.setServices(Collections.<ActivityManager.RunningServiceInfo>emptyList());
		player.btn_play.performClick();
		assertStarted(AudioViewActivity.class.getName());
		assertTrue(player.progresslayout.isShown());
		assertFalse(player.txtdone.isEnabled());
	}

	@Test
	public void backIsIgnoredWhileLoadingAndDoneCloses() {
		AudioPlayer.enter = true;
		AudioPlayer player = open().get();
		// While the loading overlay is up, back is expected to do nothing.
		player.onBackPressed();
		assertFalse(player.isFinishing());

		startStream();
		player.txtdone.performClick();
		assertTrue(player.isFinishing());
		assertFalse(AudioPlayer.enter);
	}

	@Test
	public void turningTheDeviceSwapsTheBackground() {
		ActivityController<AudioPlayer> player = open();
		Configuration landscape = new Configuration(app.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// configurationChange delivers the new orientation to the running activity. The root
		// background must then be the very drawable held in the landscape field.
		player.configurationChange(landscape);
		assertSame(player.get().landscape, player.get().lnrRoot.getBackground());
	}

	@Test
	public void openingAgainPlaysAgain() {
		ActivityController<AudioPlayer> first = open();
		first.get().txtdone.performClick();
		first.destroy();
		// Only starts made by the second opening remain, so the assertion shows that reopening
		// starts the stream even after done and destroy.
		shadowOf(app).clearStartedServices();

		open().destroy();
		assertStarted(AudioViewActivity.class.getName());
	}

	@Test
	public void aStalePlayFlagIsClearedOnTheFirstOpening() {
		// With count at 0 and play stored as true, opening is expected to clear the flag, as on
		// the first opening after a restart.
		AudioPlayer.count = 0;
		app.getSharedPreferences("sonLife", Context.MODE_PRIVATE).edit().putBoolean("play", true).commit();
		open();
		assertFalse(app.getSharedPreferences("sonLife", Context.MODE_PRIVATE).getBoolean("play", true));
	}

	@Test
	public void playAfterTheAlreadyPlayingBranchUnlocksTheControlsAndLeavingDoesNotCrash() {
		// count 1 with play stored as true takes the branch where the stream counts as already
		// playing. Play must still unlock the controls once the stream reports ready, and destroy
		// must not throw.
		AudioPlayer.count = 1;
		app.getSharedPreferences("sonLife", Context.MODE_PRIVATE).edit().putBoolean("play", true).commit();
		ActivityController<AudioPlayer> player = open();
		player.get().btn_play.performClick();
		startStream();
		assertTrue(player.get().txtdone.isEnabled());
		player.destroy();
	}

	@Test
	public void closingBeforeTheStartTaskRanDoesNotCrash() {
		// An executor that drops every task leaves the start task unrun, so destroy must cope
		// without whatever that task would have set up.
		ShadowPausedAsyncTask.overrideExecutor(task -> { });
		open().destroy();
	}

	@Test
	public void shutdownClearsThePlayFlag() {
		open();
		assertTrue(app.getSharedPreferences("sonLife", Context.MODE_PRIVATE).getBoolean("play", false));
		// The shutdown broadcast reaches the receiver the player registered. Idling delivers it,
		// and the receiver writes play=false.
		app.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(app.getSharedPreferences("sonLife", Context.MODE_PRIVATE).getBoolean("play", true));
	}

	@Test
	public void bindingMusicServiceHandsBackTheService() throws Exception {
		ServiceController<MusicService> music = Robolectric.buildService(MusicService.class).create();
		ComponentName name = new ComponentName(app, MusicService.class);
		// Tells the shadow which binder to hand out when bindService names MusicService, so
		// binding connects to this very service instance.
		shadowOf(app).setComponentNameAndServiceForBindService(name, music.get().onBind(null));
		AudioPlayer player = open().get();

		player.doBindService();
		shadowOf(Looper.getMainLooper()).idle();
		// mServ is private, so reflection reads the service that the connection stored.
		java.lang.reflect.Field mServ = AudioPlayer.class.getDeclaredField("mServ");
		mServ.setAccessible(true);
		assertSame(music.get(), mServ.get(player));
	}
}
