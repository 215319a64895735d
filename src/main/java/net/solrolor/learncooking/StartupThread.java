/*
 * Background thread that prepares the recipe database while WelcomeActivity shows its progress
 * bar, then swaps the welcome screen for MainActivity.
 */
package net.solrolor.learncooking;

import android.content.Intent;

import net.solrolor.learncooking.data.CookbookRepository;

final class StartupThread extends Thread {
	
	private WelcomeActivity welcomeActivity;

	StartupThread(WelcomeActivity welcomeActivity) {
		this.welcomeActivity = welcomeActivity;
	}

	@Override
	public final void run() {

		try {
			new CookbookRepository(welcomeActivity);
			CookbookRepository.initDatabase();
		}

		finally {
			welcomeActivity.finish();
			Intent intent = new Intent(welcomeActivity, MainActivity.class);
			welcomeActivity.startActivity(intent);
		}

	}
	
}
