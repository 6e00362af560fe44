/*
 * Composites card bitmaps. cropToMask layers an overlay on a background and copies a
 * width-by-height window that shares its centre, cutting each row at the marker colour and
 * clearing all further rows once the centre column reaches it. applyMask fits a photo to a mask's
 * size, keeps the photo where the mask is opaque and lays a frame over it. Both return a new
 * bitmap and recycle the ones passed in.
 */
package app.devotional;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class BitmapCompositor {
	// Walks outwards from the centre; pixels beyond the marker colour (234, 157, 33) become transparent
	public static Bitmap cropToMask(Bitmap background, Bitmap overlay, int width, int height) {
		Bitmap merged = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(merged);
		canvas.drawBitmap(background, 0f, 0f, null);
		canvas.drawBitmap(overlay, 0f, 0f, null);
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		int srcCenterY = merged.getHeight() / 2;
		int srcCenterX = merged.getWidth() / 2;
		int dstCenterY = result.getHeight() / 2;
		// The centres line up, so dstX = srcX - (srcCenterX - dstCenterX). A 200x100 merged image
		// and a 100x50 result give offsets of 50 and 25, so source columns 50..149 and rows 25..74
		// are copied; result cells that lie beyond a smaller source are never written.
		int dstCenterX = result.getWidth() / 2;

		// Rows from the centre upwards
		int srcY = srcCenterY;
		int dstY = dstCenterY;
		// Rows are bounded by both images, like the columns, so a shorter result is cropped
		// symmetrically around the centre.
		while(srcY >= 0 && dstY >= 0) {
			boolean pastMarker = false;
			// The marker test compares exact red, green and blue values and ignores alpha; both
			// row scans include the centre column.
			for(int srcX = srcCenterX, dstX = dstCenterX; srcX >= 0 && dstX >= 0; dstX--, srcX--) {
				int pixel = merged.getPixel(srcX, srcY);
				if(Color.red(pixel) == 234 && Color.green(pixel) == 157 && Color.blue(pixel) == 33) {
					result.setPixel(dstX, dstY, 0);
					pastMarker = true;
				}
				else if(pastMarker) {
					result.setPixel(dstX, dstY, 0);
				}
				else {
					result.setPixel(dstX, dstY, pixel);
				}
			}

			pastMarker = false;
			for(int srcX = srcCenterX, dstX = dstCenterX; srcX < merged.getWidth() && dstX < result.getWidth(); dstX++, srcX++) {
				int pixel = merged.getPixel(srcX, srcY);
				if(Color.red(pixel) == 234 && Color.green(pixel) == 157 && Color.blue(pixel) == 33) {
					result.setPixel(dstX, dstY, 0);
					pastMarker = true;
				}
				else if(pastMarker) {
					result.setPixel(dstX, dstY, 0);
				}
				else {
					result.setPixel(dstX, dstY, pixel);
				}
			}

			int centerPixel = merged.getPixel(srcCenterX, srcY);
			if(Color.red(centerPixel) != 234 || Color.green(centerPixel) != 157 || Color.blue(centerPixel) != 33) {
				dstY--;
				srcY--;
				continue;
			}

			// The centre column hit the marker: clear every row above
			for(; dstY >= 0; dstY--) {
				for(int x = 0; x < result.getWidth(); x++) {
					result.setPixel(x, dstY, 0);
				}
			}
			break;
		}

		// Rows from the centre downwards
		srcY = srcCenterY;
		dstY = dstCenterY;
		while(srcY < merged.getHeight() && dstY < result.getHeight()) {
			boolean pastMarker = false;
			for(int srcX = srcCenterX, dstX = dstCenterX; srcX >= 0 && dstX >= 0; dstX--, srcX--) {
				int pixel = merged.getPixel(srcX, srcY);
				if(Color.red(pixel) == 234 && Color.green(pixel) == 157 && Color.blue(pixel) == 33) {
					result.setPixel(dstX, dstY, 0);
					pastMarker = true;
				}
				else if(pastMarker) {
					result.setPixel(dstX, dstY, 0);
				}
				else {
					result.setPixel(dstX, dstY, pixel);
				}
			}

			pastMarker = false;
			for(int srcX = srcCenterX, dstX = dstCenterX; srcX < merged.getWidth() && dstX < result.getWidth(); dstX++, srcX++) {
				int pixel = merged.getPixel(srcX, srcY);
				if(Color.red(pixel) == 234 && Color.green(pixel) == 157 && Color.blue(pixel) == 33) {
					result.setPixel(dstX, dstY, 0);
					pastMarker = true;
				}
				else if(pastMarker) {
					result.setPixel(dstX, dstY, 0);
				}
				else {
					result.setPixel(dstX, dstY, pixel);
				}
			}

			int centerPixel = merged.getPixel(srcCenterX, srcY);
			if(Color.red(centerPixel) != 234 || Color.green(centerPixel) != 157 || Color.blue(centerPixel) != 33) {
				dstY++;
				srcY++;
				continue;
			}

			// The centre column hit the marker: clear every row below
			for(; dstY < result.getHeight(); dstY++) {
				for(int x = 0; x < result.getWidth(); x++) {
					result.setPixel(x, dstY, 0);
				}
			}
			break;
		}

		// After this returns, the caller must not use background or overlay.
		background.recycle();
		overlay.recycle();
		merged.recycle();
		return result;
	}

	public static Bitmap applyMask(Bitmap source, Bitmap mask, Bitmap frame) {
		Bitmap scaled = Bitmap.createScaledBitmap(source, mask.getWidth(), mask.getHeight(), true);
		Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// DST_IN multiplies the photo's alpha by the mask's: mask alpha 0 removes the photo, 255
		// keeps it, and 128 leaves it about half transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawBitmap(scaled, 0f, 0f, null);
		canvas.drawBitmap(mask, 0f, 0f, paint);
		paint.setXfermode(null);
		canvas = new Canvas(result);
		canvas.drawBitmap(result, 0f, 0f, null);
		// The frame is drawn last, unscaled at the top-left, so its opaque parts cover the masked
		// photo.
		canvas.drawBitmap(frame, 0f, 0f, null);
		// mask, frame and the scaled copy are recycled, so callers must not reuse mask or frame.
		// A source already of the mask's size comes back unscaled and stays the caller's.
		mask.recycle();
		frame.recycle();
		if(scaled != source) {
			scaled.recycle();
		}
		return result;
	}
}
