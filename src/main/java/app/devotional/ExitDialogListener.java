/*
 * Click handler that dismisses its dialog, then finishes StartActivity2 together with the
 * activities below it in the task that share its affinity.
 */
package app.devotional;

import android.app.Dialog;
import android.view.View;

import naveen.balakrishna.StartActivity2;

public final class ExitDialogListener implements View.OnClickListener {
	public final StartActivity2 activity;
	public final Dialog dialog;

	public ExitDialogListener(StartActivity2 activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
		this.activity.finish();
		this.activity.finishAffinity();
	}
}
