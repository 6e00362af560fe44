/*
 * Shutter callback that does nothing; CameraActivity passes it to takePicture.
 */
package naveen.balakrishna;

import android.hardware.Camera;

public final class NoOpShutterCallback implements Camera.ShutterCallback 
{
   @Override
   public final void onShutter() {}
}
