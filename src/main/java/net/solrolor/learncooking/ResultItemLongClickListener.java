/*
 * A long press on a result row opens DetailActivity just as a tap does, with the same extras.
 */
package net.solrolor.learncooking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import net.solrolor.learncooking.data.Recipe;

final class ResultItemLongClickListener implements AdapterView.OnItemLongClickListener {

	private MainActivity mainActivity;

	ResultItemLongClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {

		// Same Recipe cast and extras as ResultItemClickListener; the keys, sytle_name spelling
		// included, have to stay in step with it and with DetailActivity.
		Recipe recipe = (Recipe) adapterView.getItemAtPosition(position);

		Bundle bundle = new Bundle();
		bundle.putString("name", recipe.getName());
		bundle.putString("id", recipe.getId());
		bundle.putString("material", recipe.getMaterial());
		bundle.putString("method", recipe.getMethod());
		bundle.putInt("isFavorite", recipe.getFavorite());
		bundle.putString("sytle_name", mainActivity.infoText.getText().toString());

		Intent intent = new Intent();
		intent.setClass(mainActivity, DetailActivity.class);
		intent.putExtras(bundle);

		mainActivity.startActivity(intent);

		// Returning true consumes the long press, so the row's ordinary click is not delivered as
		// well.
		return true;

	}
}
