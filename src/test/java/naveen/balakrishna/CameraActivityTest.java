/*
 * These tests run CameraActivity against Robolectric's shadow camera and fake surface holder.
 * Surface callbacks open the camera, pick a preview size and start the preview. A capture with
 * frame fm3 saves a photo framed with bg3 and shares it, and destroying the surface releases the
 * camera. A shadow whose open always throws checks that the same calls still complete without a
 * camera.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.view.SurfaceHolder;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    @Test
    public void captureSavesThePhotoWithTheChosenFrameAndSharesIt() throws Exception {
        // With storage mounted, the captured photo is written to external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A camera calls back on the thread that opened it: run the capture task inline.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CameraActivity activity = Robolectric.setupActivity(CameraActivity.class);
        // The fake holder never creates a surface itself, so the callbacks the activity registered
        // are fired by hand, created before changed.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(activity.surfaceView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 480, 800);
        }
        assertTrue(shadowOf(activity.camera).isPreviewing());

        // Tapping fm3 picks the frame before the capture, which is why bg3 is the frame expected
        // in the saved photo.
        activity.findViewById(R.id.fm3).performClick();
        activity.findViewById(R.id.btnCapture).performClick();

        // The started activity is a chooser; the send intent travels inside it as EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        File file = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // The stream URI names a real file, so ImageIO on the JVM reads the saved JPEG directly.
        BufferedImage saved = ImageIO.read(file);
        // The frame's border covers the photo's corner.
        int frame = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg3).getPixel(0, 0);
        int corner = saved.getRGB(1, 1);
        // Red, green and blue (shifts 0, 8 and 16) must each be within 12 to allow for JPEG loss;
        // alpha is not compared. For example, a frame blue of 0x99 accepts a corner blue from 0x8d
        // to 0xa5.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals(frame >> shift & 0xff, corner >> shift & 0xff, 12);
        }
        // The preview must be running again after the capture.
        assertTrue(shadowOf(activity.camera).isPreviewing());
    }

    @Test
    public void surfaceTakesThePreviewSizeClosestInWidthAndReleasesTheCamera() {
        CameraActivity activity = Robolectric.setupActivity(CameraActivity.class);
        SurfaceHolder holder = activity.surfaceHolder;
        activity.surfaceCreated(holder);
        android.hardware.Camera camera = activity.camera;
        // The shadow camera offers 320x240 and 640x480.
        activity.surfaceChanged(holder, 0, 400, 900);
        assertEquals(320, camera.getParameters().getPreviewSize().width);
        // For width 500, 640 is 140 away and 320 is 180 away, so 640x480 is taken, checked here by
        // its height.
        activity.surfaceChanged(holder, 0, 500, 900);
        assertEquals(480, camera.getParameters().getPreviewSize().height);
        assertTrue(shadowOf(camera).isPreviewing());

        activity.surfaceDestroyed(holder);
        // Destroying the surface both releases the camera and clears the field, so later callbacks
        // find no camera to use.
        assertTrue(shadowOf(camera).isReleased());
        assertEquals(null, activity.camera);
    }

    /** A camera another app holds: opening it fails. */
    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void surfaceAndCaptureSurviveACameraHeldByAnotherApp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CameraActivity activity = Robolectric.setupActivity(CameraActivity.class);
        SurfaceHolder holder = activity.surfaceHolder;
        activity.surfaceCreated(holder);
        assertNull(activity.camera);
        activity.surfaceChanged(holder, 0, 480, 800);
        activity.findViewById(R.id.btnCapture).performClick();
        activity.surfaceDestroyed(holder);
    }
}
