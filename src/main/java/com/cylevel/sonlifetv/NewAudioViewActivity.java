/*
 * Listen screen with three taps: the play image opens the audio player, and the two text tabs
 * switch to the watch or about screen and finish this one. The static AudioPlayer.enter flag is
 * shared with the player and keeps a second tap from stacking another player on top.
 */
package com.cylevel.sonlifetv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class NewAudioViewActivity extends Activity {
	TextView imgwatch, imglisten, imgaboutsbn;
	ImageView imglistenplay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listen);

		imgwatch = (TextView) findViewById(R.id.imgwatch);
		imglisten = (TextView) findViewById(R.id.imgrecord);
		imgaboutsbn = (TextView) findViewById(R.id.imgabout);
		imglistenplay = (ImageView) findViewById(R.id.imglistenplay);

		// AudioPlayer clears enter on every way out, so the player is opened once at a time.
		imglistenplay.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!AudioPlayer.enter) {
					// The flag is set before startActivity, so a second tap that arrives before
					// the player shows is already refused.
					AudioPlayer.enter = true;
					Intent myIntent = new Intent(NewAudioViewActivity.this,
							AudioPlayer.class);
					startActivity(myIntent);
				}
			}
		});

		imgwatch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent myIntent = new Intent(NewAudioViewActivity.this,
						Watch.class);
				startActivity(myIntent);
				// Finishing and then passing 0, 0 as the transition makes the tab switch replace
				// this screen with no animation.
				finish();
				overridePendingTransition(0, 0);
			}
		});

		imgaboutsbn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent myIntent = new Intent(NewAudioViewActivity.this,
						AboutViewActivity.class);
				startActivity(myIntent);
				finish();
				overridePendingTransition(0, 0);
			}
		});
	}

}
