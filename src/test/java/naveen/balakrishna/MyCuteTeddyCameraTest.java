/*
 * Tests the camera screen with Robolectric's shadow camera. A touch asks for autofocus, and the
 * focus callback takes the picture and saves it as PlayPhoto1.jpg. The file goes to external
 * storage when mounted and to the app's files dir otherwise. The screen then opens Change and
 * finishes. The tests also check that one tap yields one picture and that destroying the surface
 * releases the camera.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCuteTeddyCameraTest {
    /**
     * Sends one touch of the given action at (100, 100) through dispatchTouchEvent, so the
     * activity's own touch handling runs.
     */
    private static void touch(MyCuteTeddyCamera activity, int action) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, 100, 0));
    }

    @Test
    public void touchFocusesTakesThePictureSavesItAndOpensChange() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MyCuteTeddyCamera activity = Robolectric.setupActivity(MyCuteTeddyCamera.class);
        Camera camera = activity.cameraSurface.camera;
        ShadowCamera shadow = shadowOf(camera);
        SurfaceHolder holder = activity.cameraSurface.getHolder();
        // The surface is faked, so its callbacks are called by hand with an 800x480 size to start
        // the preview.
        for (SurfaceHolder.Callback callback : shadowOf(activity.cameraSurface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceChanged(holder, 0, 800, 480);
        }
        assertTrue(shadow.isPreviewing());
        touch(activity, MotionEvent.ACTION_DOWN);

        assertTrue(shadow.hasRequestedAutoFocus());
        // Reporting a successful focus is what leads to the picture being taken and saved.
        shadow.invokeAutoFocusCallback(true, camera);

        assertTrue(new File(Environment.getExternalStorageDirectory(), "PlayPhoto1.jpg").isFile());
        assertEquals(Change.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneTapOnePictureFilesDirWithoutExternalStorageCameraReleasedWithSurface() {
        // With storage removed, the picture must go to the files dir instead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        MyCuteTeddyCamera activity = Robolectric.setupActivity(MyCuteTeddyCamera.class);
        Camera camera = activity.cameraSurface.camera;
        touch(activity, MotionEvent.ACTION_DOWN);
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        // A following touch-up must not ask for focus a second time.
        touch(activity, MotionEvent.ACTION_UP);

        assertFalse(shadowOf(camera).hasRequestedAutoFocus());
        assertTrue(new File(activity.getFilesDir(), "PlayPhoto1.jpg").isFile());

        // surfaceDestroyed is called directly to check that it releases the camera.
        activity.cameraSurface.surfaceDestroyed(activity.cameraSurface.getHolder());
        assertTrue(shadowOf(camera).isReleased());
    }
}
