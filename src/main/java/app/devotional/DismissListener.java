/*
 * Click handler that dismisses the dialog it was built with; the clicked view is ignored.
 */
package app.devotional;

import android.app.Dialog;
import android.view.View;

public final class DismissListener implements View.OnClickListener {
	public final Dialog dialog;

	public DismissListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
