/*
 * Main menu that opens the video player, audio and about screens, shares the app by email, and
 * opens social pages. Moves to another screen start the target and finish this one without
 * animation, so the menu does not stay behind it. Video opens only when Network reports a
 * connection; otherwise a dialog appears whose OK restarts this screen.
 */
package com.cylevel.sonlifetv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylevel.sonlifetv.util.Network;

public class Watch extends Activity {
	ImageView imgfacebook, imgtwitter, imgmail;
	TextView imgwatch, imglisten, imgaboutsbn;
	ImageView imgvideoplay;
	Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.watch);
		// Must follow setContentView, since it looks up the social buttons in the inflated layout
		// and findViewById would return null before it.
		addListenerOnButton();
		
		// Resetting to 1 lets a later Splash launch start its timer again; Splash sets 0 once it
		// has started one.
		Splash.flag=1;
		mContext = this;
		
		imgwatch = (TextView) findViewById(R.id.imgwatch);
		imgvideoplay = (ImageView) findViewById(R.id.imgplay);
		imglisten = (TextView) findViewById(R.id.imgrecord);
		imgaboutsbn = (TextView) findViewById(R.id.imgabout);
		imgmail = (ImageView) findViewById(R.id.imgemail);
		
		
		imgmail.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_CC, "cc");
				emailIntent.putExtra(android.content.Intent.EXTRA_BCC, "bcc");
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Check out Example TV!");
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi, I'm watching Example TV on my android and thought you might want to watch it too!  You can download the app from Google Play here: NEED TO UPDATE");

				emailIntent.setType("text/plain");
				// The chooser lets the user pick which plain-text sending app handles the message.
				startActivity(Intent.createChooser(emailIntent, "Send mail..."));
			}
		});
		
		imgvideoplay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Without a connection the player is not opened and the dialog below is shown
				// instead.
				if (Network.isNetworkAvailable(mContext)) {
					Intent myIntent = new Intent(Watch.this, VideoPlayer.class);
					startActivity(myIntent);
					Watch.this.finish();
					overridePendingTransition(0, 0);
				} else {
					AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(
							mContext);
					myAlertDialog
							.setTitle(getResources().getString(R.string.app_name));
					myAlertDialog.setMessage("Please Check your internet connection");
					myAlertDialog.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface arg0, int arg1) {
									// OK starts a fresh instance of this screen and finishes the
									// current one, giving the user a retry.
									Intent myIntent = new Intent(Watch.this, Watch.class);
									startActivity(myIntent);
									Watch.this.finish();
									overridePendingTransition(0, 0);
								}
							});
					myAlertDialog.show();
				}

			}
		});

	
		imglisten.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Audio opens without the network check that guards video.
				Intent myIntent = new Intent(Watch.this, NewAudioViewActivity.class);
				startActivity(myIntent);
				Watch.this.finish();
				overridePendingTransition(0, 0);

			}
		});
		
		imgaboutsbn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Watch.this, AboutViewActivity.class);
				startActivity(myIntent);
				Watch.this.finish();
				overridePendingTransition(0, 0);
			}
		});

	}

	// *****************************Facebook and twitter click handler**************************************
	
	public void addListenerOnButton() {
		
		imgfacebook = (ImageView) findViewById(R.id.imgfb);
		imgtwitter = (ImageView) findViewById(R.id.imgtwitter);
		
		// Each social button opens its page with an ACTION_VIEW intent handled by a browser or
		// matching app, and this screen stays open.
		imgfacebook.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Open FACEBOOK
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/#!/examplenetwork"));
				startActivity(browserIntent);
				
			}
		});
		

		imgtwitter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Open Twitter
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/examplenetwork"));
				startActivity(browserIntent);

			}
		});

	}
}
