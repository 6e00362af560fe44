package com.ktmt.vlcamera.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import sticker.StickerItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        return v.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void touchSelectsTheTopmostStickerUnderTheFinger() {
        DraggableImageView v = view();
        StickerItem big = sticker(60, Color.RED);
        StickerItem small = sticker(20, Color.BLUE);
        v.addSticker(big);
        v.addSticker(small);
        touch(v, MotionEvent.ACTION_DOWN, 50, 50);
        assertSame(small, v.selectedSticker);
        touch(v, MotionEvent.ACTION_DOWN, 25, 25);
        assertSame(big, v.selectedSticker);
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
        Bitmap enabled = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(enabled));

        v.setEnabled(false);
        assertFalse(touch(v, MotionEvent.ACTION_DOWN, 50, 50));
        assertFalse(touch(v, MotionEvent.ACTION_MOVE, 70, 70));
        assertEquals(40, s.x, 0.01);
        Bitmap disabled = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(disabled));
        assertEquals(Color.BLUE, disabled.getPixel(50, 50));
        assertEquals(Color.BLUE, disabled.getPixel(40, 40));
        assertNotEquals(Color.BLUE, enabled.getPixel(40, 40));
    }
}
