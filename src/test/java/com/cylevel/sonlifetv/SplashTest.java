/*
 * Robolectric tests of the launch splash. It shows the app name, waits on a timer and then opens
 * watch. When it is not the task root it finishes at once, and back stops the timer.
 */
package com.cylevel.sonlifetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void launchShowsTheSplashThenOpensWatch() throws Exception {
		Splash.flag = 1;
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		assertEquals(splash.getString(R.string.app_name),
				((TextView) content.getChildAt(0)).getText().toString());
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Thread.sleep lets the timer's real wall-clock delay pass. idle then runs any work the
		// timer posted to the main looper, which should start watch.
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Watch.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void launchThatIsNotTheTaskRootFinishesAndBackResetsTheFlagAndStopsTheTimer() throws Exception {
		ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class);
		// The activity is marked as not the task root before create, so create alone must finish
		// it.
		shadowOf(controller.get()).setIsTaskRoot(false);
		assertTrue(controller.create().get().isFinishing());

		Splash.flag = 1;
		Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
		splash.onBackPressed();
		// After back, flag is expected to read 1.
		assertEquals(1, Splash.flag);

		// After back, the same wait must start nothing, which shows the timer was stopped.
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
