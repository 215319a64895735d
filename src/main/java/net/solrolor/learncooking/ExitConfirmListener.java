/*
 * OK button of the back-key exit prompt: dismisses the dialog, then finishes the activity that
 * showed it, which closes the main screen.
 */
package net.solrolor.learncooking;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	
	private BaseActivity baseActivity;

	ExitConfirmListener(BaseActivity baseActivity) {
		this.baseActivity = baseActivity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		
		dialog.dismiss();
		baseActivity.finish();
		
	}
	
}
