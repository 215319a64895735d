/*
 * Handles taps on the category grid by starting a LoadDataTask for the tapped category; the last
 * category shows a notice instead.
 */
package net.solrolor.learncooking;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import net.solrolor.learncooking.adapter.RecipeListAdapter;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {

	private MainActivity mainActivity;

	CategoryItemClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		
		// The modulo keeps the index inside categoryNames: with five names, position 3 stays 3 and
		// position 7 would become 2.
		int pageIndex = position % mainActivity.categoryNames.length;

		// The last category only shows a notice instead of loading recipes
		if (pageIndex != mainActivity.categoryNames.length - 1) {
			LoadDataTask loadDataTask = new LoadDataTask(mainActivity);
			// pageIndex has to be set before execute starts the task.
			loadDataTask.pageIndex = pageIndex;
			loadDataTask.execute(new RecipeListAdapter[0]);
		} else {
			Toast.makeText(mainActivity, "亲，各种常见家常菜的做法，会陆续添加……可通过“菜单”更新软件，请持续关注哦！", Toast.LENGTH_LONG).show();
		}
		
	}
	
}
