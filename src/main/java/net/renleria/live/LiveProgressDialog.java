/*
 * Progress dialog that records a back-press cancellation in a flag, which callers poll through
 * isProgressCanceled after dismissal.
 */
package net.renleria.live;

import android.app.ProgressDialog;
import android.content.Context;

public class LiveProgressDialog extends ProgressDialog {

	private boolean progressCanceled = false;

	public LiveProgressDialog(Context context) {
		super(context);
	}

	public boolean isProgressCanceled() {
		return progressCanceled;
	}

	@Override
	public void onBackPressed() {
		progressCanceled = true;
		dismiss();
	}
}
