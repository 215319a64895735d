/*
 * Runs the app under Robolectric the way Android starts it. launch opens the activity of the
 * launcher intent and polls until that activity has finished and queued its next one. It then
 * builds that next activity as the home screen. open turns any started intent into an activity
 * that is created, started and resumed.
 */
package net.solrolor.learncooking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;

import net.solrolor.learncooking.adapter.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app with Robolectric as its Android host and prints what the home screen shows. The
 * README's start command runs it; the tests start the app through launch().
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	/**
	 * Opens the manifest's launcher activity, waits until StartupThread finishes it and starts the
	 * next one, and opens that.
	 */
	static MainActivity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Activity welcome = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// Polls every 10 ms for at most 1000 rounds, about 10 seconds; if startup never finishes,
		// the test fails on a null intent below instead of waiting forever.
		for (int i = 0; i < 1000 && !(welcome.isFinishing() && shadowOf(welcome).peekNextStartedActivity() != null); i++) {
			Thread.sleep(10);
		}
		return (MainActivity) open(shadowOf(welcome).getNextStartedActivity());
	}

	/**
	 * Creates the activity that a started intent names, as Android would.
	 */
	static Activity open(final Intent intent) throws Exception {
		// The component's class is loaded by name and checked to be an Activity, so any activity
		// that the app starts can be opened this way.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		MainActivity main = launch();
		Adapter categories = main.categoryGrid.getAdapter();
		// Prints every category the grid adapter holds, then whether each main area of the home
		// screen is visible.
		for (int i = 0; i < categories.getCount(); i++) {
			System.out.println("category: " + ((Category) categories.getItem(i)).getName());
		}
		for (int id : new int[] { R.id.queryTitle, R.id.viewTitle, R.id.app_grid, R.id.listview, R.id.loadingLayout, R.id.ADLayout }) {
			boolean shown = main.findViewById(id).getVisibility() == View.VISIBLE;
			System.out.println(main.getResources().getResourceEntryName(id) + (shown ? ": visible" : ": hidden"));
		}
	}

}
