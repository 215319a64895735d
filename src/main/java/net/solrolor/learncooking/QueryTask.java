/*
 * Runs a recipe search off the UI thread, then switches MainActivity to the result view.
 * onPreExecute swaps the ad for the loading panel, doInBackground builds the adapter from
 * CookbookRepository.searchRecipes, and onPostExecute restores the ad, shows either the list or
 * the empty text, and toasts the number of hits.
 */
package net.solrolor.learncooking;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import net.solrolor.learncooking.adapter.RecipeListAdapter;
import net.solrolor.learncooking.data.CookbookRepository;

final class QueryTask extends AsyncTask {

	private String query;

	private MainActivity mainActivity;
	private RecipeListAdapter adapter;

	QueryTask(MainActivity mainActivity) {

		this.query = "";
		this.mainActivity = mainActivity;

	}

	@Override
	protected final Object doInBackground(final Object... objects) {

		// The caller passes a String[] to execute, and the varargs call hands over that array
		// itself, so the cast holds and element 0 is the query.
		this.query = ((String[]) objects)[0].toString();
		adapter = new RecipeListAdapter(mainActivity, CookbookRepository.searchRecipes(query));

		return null;

	}

	@Override
	public final void onPostExecute(final Object object) {

		MainActivity.loadingLayout.setVisibility(View.INVISIBLE);
		MainActivity.adLayout.setVisibility(View.VISIBLE);
		MainActivity.resultList.setVisibility(View.VISIBLE);
		mainActivity.viewTitleLayout.setVisibility(View.VISIBLE);
		mainActivity.categoryGrid.setVisibility(View.GONE);
		mainActivity.queryTitleLayout.setVisibility(View.GONE);
		mainActivity.infoText.setText(mainActivity.getString(R.string.answerText) + query);

		// With no hits the list is hidden and not given the new adapter, so only the empty text
		// shows.
		if (adapter.getCount() == 0) {
			MainActivity.resultList.setVisibility(View.INVISIBLE);
			mainActivity.emptyText.setVisibility(View.VISIBLE);
			mainActivity.emptyText.setText(mainActivity.getString(R.string.cannotFind));
		} else {
			MainActivity.resultList.setAdapter(adapter);
			mainActivity.emptyText.setVisibility(View.GONE);
		}

		Toast.makeText(mainActivity, mainActivity.getString(R.string.queryInfo, adapter.getCount()), Toast.LENGTH_LONG).show();

	}

	@Override
	protected final void onPreExecute() {

		MainActivity.loadingLayout.setVisibility(View.VISIBLE);
		MainActivity.adLayout.setVisibility(View.INVISIBLE);
		MainActivity.loadingText.setText(mainActivity.getString(R.string.querying));

	}
	
}
