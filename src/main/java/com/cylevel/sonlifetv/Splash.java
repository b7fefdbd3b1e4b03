/*
 * Shows a splash layout, waits three seconds on a background thread, then opens Watch and closes
 * itself. The static flag, reset to 1 by Watch and by Back, lets only one timer start at a time.
 */
package com.cylevel.sonlifetv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Splash extends Activity {
	public static int flag = 1;
	Bundle newBundy = new Bundle();

	public void onBackPressed() {
		super.onBackPressed();
		flag = 1;
	}

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// Launched on top of an existing task, the splash closes at once, leaving the running
		// screens in front.
		if (!isTaskRoot()) {
			this.finish();
		} else {
			System.out.println(" flag "+flag);
			if (flag == 1) {
				Thread logoTimer = new Thread() {
					public void run() {
						try {
							sleep(3000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// Back finishes the splash during the wait; then the main screen stays shut.
						if (Splash.this.isFinishing()) {
							return;
						}

						System.out.println(" Main activity open ");

						Intent intent = new Intent(Splash.this, Watch.class);
						startActivity(intent);
						Splash.this.finish();

					}

				};
				logoTimer.start();
				// A re-created splash sees flag 0 and starts no second timer.
				flag = 0;
			}
		}

	}

}
