/*
 * Tests CurlView directly with a three-page provider that records every render request as
 * "WxH:index". Touches are placed at fractions of the view's width, at y=100. A drag is down, two
 * moves and up, followed by a looper idle so posted renders run. The tests check which pages
 * render, in what order, when the surface is first sized and after each turn. They also check that
 * a turn needs a drag past the middle, the order of renderables in a frame, and that the index is
 * clamped.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.devotional.GlRenderable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurlViewTest {
    /** Pages the provider was asked for, as "width x height : index". */
    private final List<String> rendered = new ArrayList<>();
    private CurlView view;

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Built with a null AttributeSet and made the activity's content view; touch() relies on
        // getWidth() for its x positions.
        view = new CurlView(activity, null);
        activity.setContentView(view);
        view.setPageProvider(new CurlView.PageProvider() {
            @Override
            public Bitmap renderPage(int width, int height, int index) {
                rendered.add(width + "x" + height + ":" + index);
                return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }

            @Override
            public int getPageCount() {
                // Three pages, so valid indices are 0 to 2.
                return 3;
            }
        });
        idle();
    }

    @Test
    public void dragTurnsPagesForwardAndBackWithinThePages() {
        assertEquals("nothing rendered before the surface", List.of(), rendered);
        view.renderer.onSurfaceChanged(CurlActivityTest.GL, 300, 400);
        idle();
        // The first surface size renders index 1, then index 0, each at the full 300x400.
        assertEquals(List.of("300x400:1", "300x400:0"), take());

        // Dragging from 90% to 20% of the width turns forward from 0 to 1, rendering pages 0, 2
        // and 1 in that order.
        drag(0.9f, 0.2f);
        assertEquals(1, view.getCurrentIndex());
        assertEquals(List.of("300x400:0", "300x400:2", "300x400:1"), take());
        // Dragging from 10% to 80% turns back to 0, rendering pages 1 and 0 again.
        drag(0.1f, 0.8f);
        assertEquals(0, view.getCurrentIndex());
        assertEquals(List.of("300x400:1", "300x400:0"), take());

        // A backward drag at the first page and a forward drag at the last page leave the index
        // unchanged; the second one renders nothing.
        drag(0.1f, 0.9f);
        assertEquals(0, view.getCurrentIndex());
        view.setCurrentIndex(2);
        // Discards whatever setCurrentIndex itself rendered, so the next check covers only the
        // drag.
        take();
        drag(0.9f, 0.1f);
        assertEquals(2, view.getCurrentIndex());
        assertEquals(List.of(), take());
    }

    @Test
    public void pageFallsBackUnlessDraggedPastTheMiddle() {
        view.setCurrentIndex(1);
        // Each drag ends at or short of the middle (0.5 and 0.4 of the width), so the page falls
        // back and index 1 stays.
        drag(0.9f, 0.5f);
        assertEquals(1, view.getCurrentIndex());
        drag(0.1f, 0.4f);
        assertEquals(1, view.getCurrentIndex());
    }

    @Test
    public void framesDrawTheTurningPageOverTheOneBelow() {
        view.setCurrentIndex(1);
        // At rest the frame holds pageRight alone.
        assertEquals(List.of(view.pageRight), frame());

        touch(MotionEvent.ACTION_DOWN, 0.9f);
        touch(MotionEvent.ACTION_MOVE, 0.6f);
        // A drag from the right edge adds pageCurl ahead of pageRight in the renderables list.
        assertEquals(List.of(view.pageCurl, view.pageRight), frame());
        touch(MotionEvent.ACTION_UP, 0.6f);

        touch(MotionEvent.ACTION_DOWN, 0.1f);
        touch(MotionEvent.ACTION_MOVE, 0.3f);
        // A drag from the left edge puts pageRight first, with pageLeft after it.
        assertEquals(List.of(view.pageRight, view.pageLeft), frame());
        touch(MotionEvent.ACTION_UP, 0.3f);
        // Releasing short of the middle returns the frame to pageRight alone.
        assertEquals(List.of(view.pageRight), frame());
    }

    @Test
    public void indexIsKeptWithinThePages() {
        // Out-of-range indices clamp: 99 becomes 2 and -4 becomes 0.
        view.setCurrentIndex(99);
        assertEquals(2, view.getCurrentIndex());
        view.setCurrentIndex(-4);
        assertEquals(0, view.getCurrentIndex());
    }

    private List<GlRenderable> frame() {
        view.prepareFrame();
        // Copies the renderables so a later prepareFrame cannot change the returned list.
        return new ArrayList<>(view.renderer.renderables);
    }

    private void drag(float from, float to) {
        touch(MotionEvent.ACTION_DOWN, from);
        // The halfway move gives the view an intermediate position before the final one.
        touch(MotionEvent.ACTION_MOVE, (from + to) / 2);
        touch(MotionEvent.ACTION_MOVE, to);
        touch(MotionEvent.ACTION_UP, to);
        idle();
    }

    /** Touches at the given fraction of the view's width. */
    private void touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth(), 100, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private List<String> take() {
        // Copy, then clear, so each assertion sees only the renders since the previous take.
        List<String> taken = new ArrayList<>(rendered);
        rendered.clear();
        return taken;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
