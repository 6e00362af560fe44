/*
 * Keeps an ordered list of stickers, drawn in list order over the image so later entries cover
 * earlier ones, plus one selected sticker that gets a white frame. A touch-down picks the last
 * sticker in the list that contains the point. A touch-move shifts that sticker by the finger's
 * change since the previous event, and every handled event triggers a redraw.
 */
package com.ktmt.vlcamera.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import sticker.StickerItem;

/**
 * ImageView that draws stickers over its image. A touch selects the topmost sticker under the
 * finger and drags it. While enabled the selected sticker gets a frame; disabled, the view takes
 * no touches and draws no frame, so a saved snapshot shows the stickers alone.
 */
public class DraggableImageView extends ImageView {
	public StickerItem selectedSticker;
	public List<StickerItem> stickers = new ArrayList<StickerItem>();
	private final Paint framePaint = new Paint();
	private float lastX;
	private float lastY;

	public DraggableImageView(Context context) {
		this(context, null);
	}

	public DraggableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(2);
		framePaint.setColor(Color.WHITE);
	}

	/**
	 * Adds the sticker on top of the others, centred in the view, and selects it.
	 */
	public void addSticker(StickerItem sticker) {
		if (sticker.bitmap != null) {
			// Centring uses the current view size: a 100x50 sticker in a 500x300 view lands at
			// (200, 125).
			sticker.x = (getWidth() - sticker.bitmap.getWidth()) / 2f;
			sticker.y = (getHeight() - sticker.bitmap.getHeight()) / 2f;
		}
		stickers.add(sticker);
		selectedSticker = sticker;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (StickerItem sticker : stickers) {
			if (sticker.bitmap != null) {
				canvas.drawBitmap(sticker.bitmap, sticker.x, sticker.y, null);
			}
		}
		StickerItem selected = selectedSticker;
		// stickers is public and can change outside this view, so the frame is drawn only for a
		// selection that is still in the list.
		if (isEnabled() && selected != null && selected.bitmap != null && stickers.contains(selected)) {
			canvas.drawRect(selected.x, selected.y, selected.x + selected.bitmap.getWidth(),
					selected.y + selected.bitmap.getHeight(), framePaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false while disabled passes the touch on to the parent instead of consuming
		// it.
		if (!isEnabled()) {
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			selectedSticker = null;
			// Searching from the end finds the topmost sticker, since later ones are drawn over
			// earlier ones; touching empty space clears the selection.
			for (int i = stickers.size() - 1; i >= 0; i--) {
				if (stickers.get(i).contains(x, y)) {
					selectedSticker = stickers.get(i);
					break;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (selectedSticker != null) {
				// Movement is relative: a finger going from (10, 10) to (14, 7) moves the sticker
				// by (4, -3).
				selectedSticker.x += x - lastX;
				selectedSticker.y += y - lastY;
			}
			break;
		default:
			break;
		}
		// The position is recorded for every event, including the down, so the first move is
		// measured from the touch-down point.
		lastX = x;
		lastY = y;
		invalidate();
		return true;
	}
}
