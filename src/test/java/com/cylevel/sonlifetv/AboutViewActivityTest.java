/*
 * Robolectric test of the about screen's four taps. The two link images must open web pages
 * through ACTION_VIEW and leave the screen open, while the watch and listen tabs must start their
 * screens and finish this one.
 */
package com.cylevel.sonlifetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutViewActivityTest {

	@Test
	public void linksOpenInABrowserAndTabsLeadToWatchAndListen() {
		// setup runs create, start and resume, so the click listeners are in place before the
		// clicks.
		AboutViewActivity about = Robolectric.buildActivity(AboutViewActivity.class).setup().get();

		about.imggotosite.performClick();
		Intent site = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://channel.example", site.getDataString());
		about.imgdonated.performClick();
		assertEquals("http://giving.example/c-16-donations.aspx",
				shadowOf(about).getNextStartedActivity().getDataString());
		// The links are checked before the tabs because a tab click finishes the activity, and
		// isFinishing must still be false here.
		assertFalse(about.isFinishing());

		about.imgwatch.performClick();
		assertEquals(Watch.class.getName(),
				shadowOf(about).getNextStartedActivity().getComponent().getClassName());
		assertTrue(about.isFinishing());
		about.imglisten.performClick();
		assertEquals(NewAudioViewActivity.class.getName(),
				shadowOf(about).getNextStartedActivity().getComponent().getClassName());
	}
}
