/*
 * Ties the legacy Camera's lifetime to the surface. The camera is opened at construction, or again
 * when a new surface is created after an earlier destroy. The preview restarts on every size or
 * format change, and the camera is stopped and released when the surface goes away. The capture
 * listener is only stored here.
 */
package naveen.balakrishna;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

import camera.CameraCallback;

/**
 * Camera preview surface. The camera is opened when the surface is built, so a busy camera throws
 * from the constructor; the preview starts on surfaceChanged and the camera is released on
 * surfaceDestroyed.
 */
public class CameraSurface extends SurfaceView implements SurfaceHolder.Callback {
	public Camera camera;
	public CameraCallback captureListener;

	public CameraSurface(Context context) {
		super(context);
		camera = Camera.open();
		getHolder().addCallback(this);
		getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	public void setCallback(CameraCallback callback) {
		this.captureListener = callback;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Reopens a camera released when the surface went away earlier.
		if (camera == null) {
			camera = Camera.open();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		try {
			// Stopping first lets setPreviewDisplay be called again when the surface changes more
			// than once; if setPreviewDisplay fails, the error is only logged and the preview
			// stays stopped.
			camera.stopPreview();
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		camera.stopPreview();
		camera.release();
		// The null is what lets surfaceCreated see that the camera must be reopened.
		camera = null;
	}
}
