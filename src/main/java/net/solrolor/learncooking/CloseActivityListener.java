/*
 * Close button of the detail screen: finishing DetailActivity returns to the previous screen on
 * the back stack.
 */
package net.solrolor.learncooking;

import android.view.View;

final class CloseActivityListener implements View.OnClickListener {

	private DetailActivity detailActivity;

	CloseActivityListener(DetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}

	@Override
	public final void onClick(final View v) {
		
		detailActivity.finish();
		
	}
	
}
