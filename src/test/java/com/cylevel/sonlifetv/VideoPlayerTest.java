/*
 * Robolectric tests of the video player with its VideoView shadowed. The stream URL is set on
 * open, and the loading overlay hides once the video is prepared. Pausing the activity pauses the
 * video, and an error or back returns to watch.
 */
package com.cylevel.sonlifetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
	ActivityController<VideoPlayer> controller;
	VideoPlayer player;
	ShadowVideoView video;

	@Before
	public void openPlayer() {
		controller = Robolectric.buildActivity(VideoPlayer.class).setup();
		player = controller.get();
		video = shadowOf(player.videoview);
	}

	private String next() {
		return shadowOf(player).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void streamPlaysOncePreparedAndPausesWhenLeft() {
		assertEquals(player.VideoURL, video.getVideoURIString());
		assertEquals(View.VISIBLE, player.progresslayout.getVisibility());

		// Calling the registered prepared listener by hand stands for the stream becoming ready.
		// The player should then start the video and hide the overlay.
		video.getOnPreparedListener().onPrepared(null);
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		assertEquals(View.GONE, player.progresslayout.getVisibility());

		controller.pause();
		assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
	}

	@Test
	public void errorAndBackReturnToWatch() {
		// The error listener must return true, which marks the error as handled.
		assertTrue(video.getOnErrorListener().onError(null, 1, 0));
		assertEquals(Watch.class.getName(), next());
		assertTrue(player.isFinishing());

		// After the error the activity is already finishing, yet back still starts watch.
		player.onBackPressed();
		assertEquals(Watch.class.getName(), next());
	}
}
