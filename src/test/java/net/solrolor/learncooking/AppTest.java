/*
 * Base class for the screen tests. Before each test it makes AsyncTask work run inline and
 * launches the app to its home screen. Its helpers drain the main looper, read the latest toast
 * and tap a category.
 */
package net.solrolor.learncooking;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test starts the app from its launcher and is on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	MainActivity main;

	@Before
	public final void startApp() throws Exception {
		// The tasks' work runs inside execute(); what they post to the UI thread runs in idle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		main = Launcher.launch();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	void openCategory(final int position) {
		// The position doubles as the item id; idle() then runs whatever the tap posted to the
		// main thread.
		main.categoryGrid.performItemClick(null, position, position);
		idle();
	}

}
