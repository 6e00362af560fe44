/*
 * Mirrors the dialog's text field into the activity's preview text after every edit. Only
 * afterTextChanged does anything; it reads the field itself rather than the Editable passed in,
 * and the other two callbacks are empty.
 */
package app.devotional;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import naveen.balakrishna.AppFrbgSimpleActivity;

/**
 * Copies the text field's content into the activity's preview text as it changes.
 */
public final class TextChangeWatcher implements TextWatcher {
	public final AppFrbgSimpleActivity activity;
	public final EditText editText;

	public TextChangeWatcher(AppFrbgSimpleActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// toString hands the preview a plain String, so any spans in the field are not carried
		// over.
		activity.previewText.setText(editText.getText().toString());
	}
}
