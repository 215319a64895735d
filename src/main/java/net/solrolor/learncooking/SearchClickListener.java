/*
 * Starts a QueryTask for the search box text, or warns the user when the text is blank.
 */
package net.solrolor.learncooking;

import android.view.View;
import android.widget.Toast;

final class SearchClickListener implements View.OnClickListener {

	private MainActivity mainActivity;

	SearchClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(final View view) {
		
		String query = this.mainActivity.queryInput.getText().toString();

		// Whitespace-only input, such as three spaces, trims to length 0 and only shows the
		// warning; non-blank text is passed on untrimmed.
		if (query.trim().length() > 0) {
			QueryTask queryTask = new QueryTask(this.mainActivity);
			queryTask.execute(new String[] { query });
		} else {
			Toast.makeText(mainActivity, mainActivity.getString(R.string.queryWarnning), Toast.LENGTH_SHORT).show();
		}
		
	}
}
