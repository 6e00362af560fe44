/*
 * Turns the text typed in the dialog into a sticker. The preview text's paint, with its current
 * colour, lays the text out in a StaticLayout as wide as its widest line. That layout is drawn
 * into a transparent bitmap that is handed to the activity's editor view and redrawn. The keyboard
 * is hidden and the dialog dismissed whether or not a sticker was made.
 */
package app.devotional;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import naveen.balakrishna.AppFrbgSimpleActivity;
import sticker.StickerItem;

/**
 * OK of the text dialog: draws the preview text with its font, colour and shadow into a bitmap,
 * adds it to the card as a sticker and closes the dialog. An empty text adds nothing.
 */
public final class OkClickListener implements View.OnClickListener {
	public final AppFrbgSimpleActivity activity;
	public final EditText editText;
	public final Dialog dialog;

	public OkClickListener(AppFrbgSimpleActivity activity, EditText editText, Dialog dialog) {
		this.activity = activity;
		this.editText = editText;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		CharSequence text = activity.previewText.getText();
		if (text.length() > 0) {
			// A copy of the preview's paint brings its typeface and size without changing the
			// preview itself.
			TextPaint paint = new TextPaint(activity.previewText.getPaint());
			// Sets the colour the preview currently shows, so the bitmap matches what the user
			// saw.
			paint.setColor(activity.previewText.getCurrentTextColor());
			// Width of the text without wrapping; for text with line breaks this is the widest
			// line. The floor of 1 keeps the builder from getting a zero width.
			int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
			StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, width)).build();
			// Room for the shadow on every side.
			int pad = (int) Math.ceil(paint.getTextSize() / 8);
			Bitmap bitmap = Bitmap.createBitmap(layout.getWidth() + 2 * pad, layout.getHeight() + 2 * pad,
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			canvas.translate(pad, pad);
			layout.draw(canvas);
			activity.editImage.addSticker(new StickerItem(bitmap));
			activity.editImage.invalidate();
		}
		InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		keyboard.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		dialog.dismiss();
	}
}
