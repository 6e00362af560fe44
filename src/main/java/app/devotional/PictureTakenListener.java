/*
 * Raw-image callback that AutoFocusListener hands to takePicture; it keeps the surface but ignores
 * the data it receives.
 */
package app.devotional;

import android.hardware.Camera;

import naveen.balakrishna.CameraSurface;

public final class PictureTakenListener implements Camera.PictureCallback {
	public final CameraSurface surface;

	public PictureTakenListener(CameraSurface cameraSurface) {
		this.surface = cameraSurface;
	}

	@Override
	public final void onPictureTaken(byte[] data, Camera camera) {
	}
}
