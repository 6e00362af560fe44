/*
 * Holds the image pair as front and back fields. setBitmap puts one image in both and sets
 * hasImage, while reset restores the colour placeholders; each swap recycles the bitmaps it drops.
 * padToPowerOfTwo copies an image into a power-of-two canvas and reports the fraction of it that
 * the image covers.
 */
package app.devotional;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

/**
 * Holds front and back bitmaps. reset() replaces both with 1x1 placeholders filled with the front
 * and back colours.
 */
public final class DoubleBufferedBitmap {
	public Bitmap backBitmap;
	public int frontColor;
	public Bitmap frontBitmap;
	/**
	 * Cleared by reset and set by every setBitmap call, even one passed null.
	 */
	public boolean hasImage;
	public int backColor;

	public DoubleBufferedBitmap() {
		super();
		// Both colours must be set before reset(), which erases the placeholders with them.
		this.frontColor = Color.WHITE;
		this.backColor = Color.WHITE;
		this.reset();
	}

	/**
	 * Side 1 returns backColor; any other side returns frontColor.
	 */
	public final int getColor(int side) {
		int value;
		if(side == 1) {
			value = this.backColor;
		}
		else {
			value = this.frontColor;
		}

		return value;
	}

	public final int nextPowerOfTwo(int value) {
		// Smears the top set bit downwards, then adds one: 300 gives 299, then 511, then 512.
		// Powers of two stay unchanged, 0 gives 0, and inputs above 2^30 wrap to
		// Integer.MIN_VALUE.
		--value;
		value |= value >> 1;
		value |= value >> 2;
		value |= value >> 4;
		value |= value >> 8;
		value |= value >> 16;
		return value + 1;
	}

	public final Bitmap padToPowerOfTwo(Bitmap bitmap, RectF textureRect) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int paddedWidth = this.nextPowerOfTwo(width);
		int paddedHeight = this.nextPowerOfTwo(height);
		Bitmap padded = Bitmap.createBitmap(paddedWidth, paddedHeight, bitmap.getConfig());
		new Canvas(padded).drawBitmap(bitmap, 0f, 0f, null);
		// 300x200 pads to 512x256, so the rect becomes right 0.5859375 and bottom 0.78125; the
		// input bitmap is not recycled.
		textureRect.set(0f, 0f, ((float)width) / ((float)paddedWidth), ((float)height) / ((float)paddedHeight));
		return padded;
	}

	public final void reset() {
		if(this.backBitmap != null) {
			this.backBitmap.recycle();
		}

		this.backBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
		this.backBitmap.eraseColor(this.backColor);
		if(this.frontBitmap != null) {
			this.frontBitmap.recycle();
		}

		this.frontBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
		this.frontBitmap.eraseColor(this.frontColor);
		this.hasImage = false;
	}

	public final void setBitmap(Bitmap bitmap) {
		Bitmap image;
		if(bitmap == null) {
			image = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
			image.eraseColor(this.backColor);
		}
		else {
			image = bitmap;
		}

		if(this.backBitmap != null) {
			this.backBitmap.recycle();
		}

		if(this.frontBitmap != null) {
			this.frontBitmap.recycle();
		}

		this.frontBitmap = image;
		// Both fields now share one bitmap, so recycling either one recycles the other.
		this.backBitmap = image;
		this.hasImage = true;
	}
}
