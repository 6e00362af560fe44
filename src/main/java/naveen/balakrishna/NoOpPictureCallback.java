/*
 * Picture callback that ignores its data; CameraActivity passes it for raw images.
 */
package naveen.balakrishna;

import android.hardware.Camera;

public final class NoOpPictureCallback implements Camera.PictureCallback 
{
   @Override
   public final void onPictureTaken(byte[] imageData, Camera camera) {}
}
