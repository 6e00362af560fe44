/*
 * Once autofocus finishes, successful or not, takes a picture on the surface's camera, passing new
 * shutter, raw-data and JPEG callbacks that all hold the same CameraSurface.
 */
package app.devotional;

import android.hardware.Camera;

import naveen.balakrishna.CameraSurface;

public final class AutoFocusListener implements Camera.AutoFocusCallback {
	public final CameraSurface surface;

	public AutoFocusListener(CameraSurface cameraSurface) {
		this.surface = cameraSurface;
	}

	@Override
	public final void onAutoFocus(boolean success, Camera camera) {
		this.surface.camera.takePicture(new ShutterListener(this.surface), 
				new PictureTakenListener(this.surface), 
				new PictureSaveCallback(this.surface));
	}
}
