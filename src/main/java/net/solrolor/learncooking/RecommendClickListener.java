/*
 * Recommend button of the about dialog: hands off to BaseActivity.recommendFriend, which opens an
 * SMS composer with the recommendation text.
 */
package net.solrolor.learncooking;

import android.content.DialogInterface;

final class RecommendClickListener implements DialogInterface.OnClickListener {

	private BaseActivity baseActivity;

	RecommendClickListener(BaseActivity baseActivity) {
		this.baseActivity = baseActivity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		
		baseActivity.recommendFriend();
		
	}
	
}
