/*
 * Uses the package manager's launch intent, so the start follows whatever the manifest declares.
 * Each later screen is built from the component named in the intent the previous screen started.
 */
package com.cylevel.sonlifetv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on Robolectric, its host: the manifest's launcher activity with the launcher
 * intent, then the screen its timer opens, and prints what that screen shows.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = start(launch);
		// The wait covers the splash timer's delay, and idling then lets the splash start the next
		// screen.
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		Activity next = start(shadowOf(splash).getNextStartedActivity());
		System.out.println("Screen: " + next.getClass().getName());
		print(next.findViewById(android.R.id.content));
	}

	/**
	 * Turns the intent's class name into an activity class and builds it with that intent, so its
	 * extras reach the new screen.
	 */
	private Activity start(Intent intent) throws ClassNotFoundException {
		System.out.println("Starting " + intent.getComponent().getClassName());
		return Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
	}

	/**
	 * Walks the view tree depth first and prints each TextView's text. Subclasses such as Button
	 * print too, and other leaf views print nothing.
	 */
	private void print(View view) {
		if (view instanceof TextView) {
			System.out.println("Text: " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
