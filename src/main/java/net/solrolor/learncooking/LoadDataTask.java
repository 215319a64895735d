/*
 * Loads one page of recipes off the UI thread and shows it in MainActivity's result list. The
 * caller sets pageIndex before execute; onPreExecute shows a loading message, doInBackground
 * builds a RecipeListAdapter from CookbookRepository, and onPostExecute hides the loader, sets the
 * heading and adapter, and toasts the item count.
 */
package net.solrolor.learncooking;

import android.os.AsyncTask;
import android.widget.Toast;

import net.solrolor.learncooking.data.CookbookRepository;
import net.solrolor.learncooking.adapter.RecipeListAdapter;

final class LoadDataTask extends AsyncTask {
	/**
	 * Chooses the page: 0 loads favorites, any other value is passed as a type id; it also indexes
	 * activity.categoryNames, so it must lie within that array.
	 */
	int pageIndex;
	private RecipeListAdapter adapter;
	private MainActivity activity;

	LoadDataTask(MainActivity activity) {
		this.pageIndex = 0;
		this.activity = activity;
	}

	protected final Object doInBackground(Object... params) {
		// page 0 shows the favorites, every other page a recipe type
		if (this.pageIndex == 0) {
			this.adapter = new RecipeListAdapter(this.activity, CookbookRepository.getFavorites());
		} else {
			this.adapter = new RecipeListAdapter(this.activity, CookbookRepository.getRecipesByType(this.pageIndex));
		}
		// The return value is ignored; onPostExecute reads the adapter field instead.
		return "";
	}

	public final void onPostExecute(Object result) {
		MainActivity.hideLoading();
		this.activity.showResultList();
		this.activity.infoText.setText(this.activity.categoryNames[this.pageIndex]);
		MainActivity.resultList.setAdapter(this.adapter);
		MainActivity.resultList.setTextFilterEnabled(true);
		Toast.makeText(this.activity, this.activity.getString(R.string.pageInfo, this.adapter.getCount()), Toast.LENGTH_LONG).show();
	}

	protected final void onPreExecute() {
		MainActivity.showLoading(this.activity.getString(R.string.loadingDataInfo));
	}
}
