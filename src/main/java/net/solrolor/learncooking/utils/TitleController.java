/*
 * Starts an endless fade on an icon between full and 30% opacity, reversing every 800 ms, and
 * keeps the icon so that stop() can clear the animation; start must be called before stop.
 */
package net.solrolor.learncooking.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;

/**
 * Keeps the title icon blinking while the home screen lives, so the eye finds it.
 */
public final class TitleController {

	private ImageButton icon;

	public final void start(final ImageButton icon) {
		this.icon = icon;
		Animation blink = new AlphaAnimation(1.0f, 0.3f);
		blink.setDuration(800);
		blink.setRepeatMode(Animation.REVERSE);
		blink.setRepeatCount(Animation.INFINITE);
		icon.startAnimation(blink);
	}

	public final void stop() {
		icon.clearAnimation();
	}

}
