/*
 * Opens DetailActivity for a tapped result row and passes the recipe's fields along as extras.
 */
package net.solrolor.learncooking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import net.solrolor.learncooking.data.Recipe;

final class ResultItemClickListener implements AdapterView.OnItemClickListener {

	private MainActivity mainActivity;

	ResultItemClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {

		// The list adapter has to return a Recipe at each position, or this cast fails.
		Recipe recipe = (Recipe) adapterView.getItemAtPosition(position);

		Bundle bundle = new Bundle();
		bundle.putString("name", recipe.getName());
		bundle.putString("id", recipe.getId());
		bundle.putString("material", recipe.getMaterial());
		bundle.putString("method", recipe.getMethod());
		bundle.putInt("isFavorite", recipe.getFavorite());
		// DetailActivity reads only id and sytle_name from these extras; the latter carries the
		// info text, such as the answer text plus the query after a search, and its key spelling
		// must match there.
		bundle.putString("sytle_name", mainActivity.infoText.getText().toString());

		Intent intent = new Intent();
		intent.setClass(mainActivity, DetailActivity.class);
		intent.putExtras(bundle);

		mainActivity.startActivity(intent);

	}
}
