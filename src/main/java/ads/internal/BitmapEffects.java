/*
 * Decodes a drawable resource into a bitmap and, on request, shrinks it to fit the given view's
 * current size; before the view has been laid out its width or height is zero, and the art keeps
 * its decoded size.
 */
package ads.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ktmt.vlcamera.custom.DraggableImageView;

/**
 * Loads sticker art for the card editor.
 */
public final class BitmapEffects {

	/**
	 * Decodes the drawable. With fitToView, art larger than the laid-out view is scaled down,
	 * keeping its proportions, so the whole sticker fits on the card.
	 */
	public static Bitmap loadSticker(DraggableImageView view, boolean fitToView, Context context, int drawableId) {
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
		int width = view.getWidth();
		int height = view.getHeight();
		if (fitToView && width > 0 && height > 0
				&& (bitmap.getWidth() > width || bitmap.getHeight() > height)) {
			// The smaller ratio wins so both sides fit: a 400x200 bitmap in a 200x200 view gives
			// min(0.5, 1.0) = 0.5, so 200x100; the rounding floor of 1 keeps each side at least
			// one pixel.
			float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
			bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
					Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
		}
		return bitmap;
	}
}
