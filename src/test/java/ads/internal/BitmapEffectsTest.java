/*
 * Checks that BitmapEffects.loadSticker sizes sticker art against a laid-out 40×40
 * DraggableImageView. Banner art is fitted to the view's height with its aspect ratio kept.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.ktmt.vlcamera.custom.DraggableImageView;

import naveen.balakrishna.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapEffectsTest {

    @Test
    public void artLargerThanTheViewIsScaledDownKeepingItsShape() {
        DraggableImageView v = new DraggableImageView(RuntimeEnvironment.getApplication());
        // Laying out the view gives it the size that loadSticker measures against.
        v.layout(0, 0, 40, 40);
        Bitmap banner = BitmapEffects.loadSticker(v, true, v.getContext(), R.drawable.sb1);
        // sb1 comes back 40 high and 23 wide, so its height filled the view and its width kept the
        // original proportion.
        assertEquals(23, banner.getWidth());
        assertEquals(40, banner.getHeight());
        Bitmap small = BitmapEffects.loadSticker(v, true, v.getContext(), R.drawable.p1);
        // p1 comes back 32 wide under the same 40-pixel view.
        assertEquals(32, small.getWidth());
    }
}
