package net.solrolor.learncooking;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class MoreInfoClickListener implements View.OnClickListener {
	
	private MainActivity mainActivity;

	MoreInfoClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(final View view) {
		
		// Opens the web address from the moreAboutUS resource.
		Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mainActivity.getString(R.string.moreAboutUS)));
		// Pins the stock browser by component name. Where that component is absent, any app that
		// views the address opens it.
		myIntent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
		try {
			mainActivity.startActivity(myIntent);
		} catch (ActivityNotFoundException e) {
			mainActivity.startActivity(myIntent.setComponent(null));
		}
		
	}
}
