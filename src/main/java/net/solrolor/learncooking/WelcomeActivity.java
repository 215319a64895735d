/*
 * Splash screen that shows a progress bar and an ad while StartupThread sets up the database on
 * another thread. That thread finishes this activity and starts MainActivity, so nothing here
 * waits or navigates.
 */
package net.solrolor.learncooking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import net.solrolor.learncooking.utils.AdLoader;

public class WelcomeActivity extends Activity {

	private ProgressBar progressBar;

	// onCreate Function
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);

		progressBar = (ProgressBar) findViewById(R.id.loadProgressBar);
		progressBar.setVisibility(View.VISIBLE);

		AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.welcomeADLayout));

		new StartupThread(this).start();

	}
	
}
