/*
 * Shutter callback that AutoFocusListener hands to takePicture; it keeps the surface and ignores
 * the event.
 */
package app.devotional;

import android.hardware.Camera;

import naveen.balakrishna.CameraSurface;

public final class ShutterListener implements Camera.ShutterCallback {
	public final CameraSurface surface;

	public ShutterListener(CameraSurface cameraSurface) {
		this.surface = cameraSurface;
	}

	@Override
	public final void onShutter() {
	}
}
