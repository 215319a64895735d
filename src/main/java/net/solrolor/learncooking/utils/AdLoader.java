/*
 * Builds one centred, padded banner of white text on dark grey and appends it to the end of the
 * given layout at full width; each call adds another banner.
 */
package net.solrolor.learncooking.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad network, which can't be had here: each ad slot shows one plain banner.
 */
public final class AdLoader {

	public static void loadAd(final Activity activity, final LinearLayout layout) {
		TextView banner = new TextView(activity);
		banner.setText("广告");
		banner.setGravity(Gravity.CENTER);
		// The padding is in pixels, 12 at the top and 12 at the bottom.
		banner.setPadding(0, 12, 0, 12);
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(Color.DKGRAY);
		layout.addView(banner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	}

}
