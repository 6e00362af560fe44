/*
 * Tests how DraggableImageView picks, drags and draws stickers. Each test lays the view out at
 * 100×100 and adds solid square bitmaps. Added stickers are centred: a 60-pixel square lands at
 * (20,20) and a 20-pixel square at (40,40). This layout underlies every coordinate in the tests.
 */
package com.ktmt.vlcamera.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sticker.StickerItem;

@RunWith(RobolectricTestRunner.class)
public class DraggableImageViewTest {

    private static DraggableImageView view() {
        DraggableImageView v = new DraggableImageView(RuntimeEnvironment.getApplication());
        v.layout(0, 0, 100, 100);
        return v;
    }

    private static StickerItem sticker(int size, int colour) {
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        return new StickerItem(b);
    }

    private static boolean touch(DraggableImageView v, int action, float x, float y) {
        // The event goes straight to onTouchEvent, and its return value shows whether the view
        // took the touch.
        return v.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void touchSelectsTheTopmostStickerUnderTheFinger() {
        DraggableImageView v = view();
        StickerItem big = sticker(60, Color.RED);
        StickerItem small = sticker(20, Color.BLUE);
        v.addSticker(big);
        v.addSticker(small);
        // (50,50) lies inside both squares; the one added last is picked, so later stickers sit on
        // top.
        touch(v, MotionEvent.ACTION_DOWN, 50, 50);
        assertSame(small, v.selectedSticker);
        // (25,25) lies inside big's span (20..80) but outside small's span (40..60).
        touch(v, MotionEvent.ACTION_DOWN, 25, 25);
        assertSame(big, v.selectedSticker);
        // Moving from (25,25) to (30,35) shifts big by (5,10), from (20,20) to (25,30). The
        // unselected small sticker stays at 40.
        touch(v, MotionEvent.ACTION_MOVE, 30, 35);
        assertEquals(25, big.x, 0.01);
        assertEquals(30, big.y, 0.01);
        assertEquals(40, small.x, 0.01);
    }

    @Test
    public void disabledViewTakesNoTouchAndDrawsNoSelectionFrame() {
        DraggableImageView v = view();
        StickerItem s = sticker(20, Color.BLUE);
        v.addSticker(s);
        Canvas enabled = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        v.draw(enabled);
        // One rectangle is drawn: the 20-pixel sticker's frame at (40,40)-(60,60).
        assertEquals(1, shadowOf(enabled).getRectPaintHistoryCount());
        assertEquals(new RectF(40, 40, 60, 60), shadowOf(enabled).getLastDrawnRect().rect);

        v.setEnabled(false);
        // Both down and move return false when the view is disabled, and the sticker stays at x
        // 40.
        assertFalse(touch(v, MotionEvent.ACTION_DOWN, 50, 50));
        assertFalse(touch(v, MotionEvent.ACTION_MOVE, 70, 70));
        assertEquals(40, s.x, 0.01);
        Canvas disabled = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        v.draw(disabled);
        assertEquals(0, shadowOf(disabled).getRectPaintHistoryCount());
        // When disabled, no rectangle is drawn, but the blue bitmap (Color.BLUE is 0xff0000ff) is
        // still drawn at (40,40).
        assertTrue(shadowOf(disabled).getDescription().endsWith("erased with 0xff0000ff at (40,40)"));
    }
}
