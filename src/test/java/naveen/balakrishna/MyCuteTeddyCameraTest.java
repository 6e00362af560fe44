package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCuteTeddyCameraTest {
    @Test
    public void touchFocusesTakesThePictureSavesItAndOpensChange() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MyCuteTeddyCamera activity = Robolectric.setupActivity(MyCuteTeddyCamera.class);
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));

        Camera camera = activity.cameraSurface.camera;
        ShadowCamera shadow = shadowOf(camera);
        assertTrue(shadow.hasRequestedAutoFocus());
        shadow.invokeAutoFocusCallback(true, camera);

        assertTrue(new File(Environment.getExternalStorageDirectory(), "PlayPhoto1.jpg").isFile());
        assertEquals(Change.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(shadow.isPreviewing());
    }
}
