/*
 * Close button of the about dialog; it needs no code, because an AlertDialog dismisses itself
 * after any of its buttons is pressed.
 */
package net.solrolor.learncooking;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {
	
	private BaseActivity baseActivity;

	CloseDialogListener(BaseActivity baseActivity) {
		this.baseActivity = baseActivity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		
	}

}
