/*
 * Dialog button handler that only dismisses its dialog; the back-key exit prompt uses it for
 * cancel, so the app stays open.
 */
package net.solrolor.learncooking;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

	private BaseActivity baseActivity;

	CancelDialogListener(BaseActivity baseActivity) {
		this.baseActivity = baseActivity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		
		dialog.dismiss();
		
	}
	
}
