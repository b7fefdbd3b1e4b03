/*
 * Robolectric test of the listen screen. The play image must open the audio player only once while
 * AudioPlayer.enter stays set, and the tabs must open the watch and about screens.
 */
package com.cylevel.sonlifetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewAudioViewActivityTest {

	@Test
	public void playOpensOnePlayerAndTabsLeadToWatchAndAbout() {
		// The flag is static and another test may have left it set, so it is cleared first.
		AudioPlayer.enter = false;
		NewAudioViewActivity listen = Robolectric.buildActivity(NewAudioViewActivity.class).setup().get();

		listen.imglistenplay.performClick();
		assertEquals(AudioPlayer.class.getName(),
				shadowOf(listen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(AudioPlayer.enter);
		// The second click finds enter true and starts nothing, so no intent is queued.
		listen.imglistenplay.performClick();
		assertNull(shadowOf(listen).getNextStartedActivity());

		listen.imgwatch.performClick();
		assertEquals(Watch.class.getName(),
				shadowOf(listen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(listen.isFinishing());
		listen.imgaboutsbn.performClick();
		assertEquals(AboutViewActivity.class.getName(),
				shadowOf(listen).getNextStartedActivity().getComponent().getClassName());
	}
}
