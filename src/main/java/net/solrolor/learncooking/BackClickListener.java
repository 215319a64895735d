/*
 * Returns the main screen from the result view to the category view by hiding the result list,
 * empty text and result title and showing the grid and search title again, the reverse of
 * MainActivity.showResultList.
 */
package net.solrolor.learncooking;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	
	private MainActivity mainActivity;

	BackClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(final View view) {
		
		MainActivity.resultList.setVisibility(View.GONE);
		mainActivity.emptyText.setVisibility(View.GONE);
		mainActivity.viewTitleLayout.setVisibility(View.GONE);
		mainActivity.categoryGrid.setVisibility(View.VISIBLE);
		mainActivity.queryTitleLayout.setVisibility(View.VISIBLE);
		
	}
	
}
