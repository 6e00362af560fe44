/*
 * Holds a bitmap and the view position of its top-left corner, and tests whether a point hits it.
 * x and y start at 0 until the owner sets them.
 */
package sticker;

import android.graphics.Bitmap;

/**
 * One image placed on a DraggableImageView, with its top-left corner in view coordinates.
 */
public class StickerItem {
	public Bitmap bitmap;
	public float x;
	public float y;

	public StickerItem(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * True when the view point (px, py) falls on this sticker's bounds.
	 */
	public boolean contains(float px, float py) {
		// The bounds are half-open. A 20-pixel sticker at (40,40) contains (40,40) and (59.9,59.9)
		// but not (60,60). A null bitmap never matches.
		return bitmap != null && px >= x && py >= y
				&& px < x + bitmap.getWidth() && py < y + bitmap.getHeight();
	}
}
