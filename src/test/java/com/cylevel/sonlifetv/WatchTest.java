/*
 * Robolectric tests of the watch screen's buttons. Play opens the video player when a network is
 * active; without one it shows an alert whose OK reopens watch. Mail opens a chooser over a
 * plain-text send intent, the two social buttons open web pages, and the tabs switch to listen and
 * about with no animation. Each test starts from a fresh watch built in openWatch.
 */
package com.cylevel.sonlifetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WatchTest {
	Watch watch;

	@Before
	public void openWatch() {
		watch = Robolectric.buildActivity(Watch.class).setup().get();
	}

	private Intent next() {
		return shadowOf(watch).getNextStartedActivity();
	}

	@Test
	public void playOpensTheVideoWithANetwork() {
		watch.imgvideoplay.performClick();
		assertEquals(VideoPlayer.class.getName(), next().getComponent().getClassName());
		assertTrue(watch.isFinishing());
	}

	@Test
	public void playWithoutANetworkWarnsAndOkOpensAFreshWatch() {
		// A null active network makes Network.isNetworkAvailable return false, so play takes the
		// alert path.
		shadowOf((ConnectivityManager) watch.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		watch.imgvideoplay.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(watch.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
		assertEquals("Please Check your internet connection", shadowOf(dialog).getMessage().toString());

		// The button's click reaches its listener through the dialog's handler, so the looper is
		// idled before the started activity is checked.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Watch.class.getName(), next().getComponent().getClassName());
		assertTrue(watch.isFinishing());
	}

	@Test
	public void mailOffersAChooserOfTextSenders() {
		watch.imgmail.performClick();
		Intent chooser = next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Send mail...", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the actual send intent in EXTRA_INTENT, so its type, subject and body
		// are checked there.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("text/plain", mail.getType());
		assertEquals("Check out Example TV!", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// Only the start of the body is checked, so text after it may change freely.
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hi, I'm watching Example TV"));
	}

	@Test
	public void facebookAndTwitterOpenTheirAddresses() {
		watch.imgfacebook.performClick();
		Intent facebook = next();
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		assertEquals("https://www.facebook.com/#!/examplenetwork", facebook.getDataString());
		watch.imgtwitter.performClick();
		assertEquals("http://twitter.com/examplenetwork", next().getDataString());
	}

	@Test
	public void tabsOpenListenAndAboutWithNoTransition() {
		watch.imglisten.performClick();
		assertEquals(NewAudioViewActivity.class.getName(), next().getComponent().getClassName());
		assertTrue(watch.isFinishing());
		// An enter animation id of 0 shows that overridePendingTransition(0, 0) was applied.
		assertEquals(0, shadowOf(watch).getPendingTransitionEnterAnimationResourceId());

		// The activity is already finishing, yet the about tab still starts its screen.
		watch.imgaboutsbn.performClick();
		assertEquals(AboutViewActivity.class.getName(), next().getComponent().getClassName());
	}
}
