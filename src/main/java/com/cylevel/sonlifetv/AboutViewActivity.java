/*
 * Shows the about screen and wires its views to navigation: two text views switch to the Watch and
 * NewAudioViewActivity screens, and two images open fixed web pages in whichever app handles
 * ACTION_VIEW. onCreate fills the view fields and sets the first pair of listeners. It then calls
 * addListenerOnButton for the images, so the fields must already be set before that call.
 */
package com.cylevel.sonlifetv;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class AboutViewActivity extends Activity {
	TextView imgwatch, imglisten, imgaboutsbn;
	ImageView imggotosite, imgdonated;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		imgwatch = (TextView) findViewById(R.id.imgwatch);
		imglisten = (TextView) findViewById(R.id.imgrecord);
		imgaboutsbn = (TextView) findViewById(R.id.imgabout);
		imggotosite = (ImageView) findViewById(R.id.imggoto);
		imgdonated = (ImageView) findViewById(R.id.imgdonate);

		imgwatch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent myIntent = new Intent(AboutViewActivity.this,
						Watch.class);
				startActivity(myIntent);
				// Finishing here keeps this screen off the back stack, and the zero transition
				// makes the switch appear instant.
				finish();
				overridePendingTransition(0, 0);
			}
		});

		imglisten.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent myIntent = new Intent(AboutViewActivity.this,
						NewAudioViewActivity.class);
				startActivity(myIntent);
				finish();
				overridePendingTransition(0, 0);
			}
		});
		addListenerOnButton();
	}

	public void addListenerOnButton() {
		imggotosite.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent browserIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://channel.example"));
				// The browser is started on top of this screen without finishing it, so Back
				// returns here.
				startActivity(browserIntent);

			}
		});

		imgdonated.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent browserIntent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://giving.example/c-16-donations.aspx"));
				startActivity(browserIntent);

			}
		});

	}

}
