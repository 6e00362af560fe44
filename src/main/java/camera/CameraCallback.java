package camera;

/**
 * Marks the screen that receives a CameraSurface's pictures; PictureSaveCallback casts it back to
 * MyCuteTeddyCamera.
 */
public interface CameraCallback {
}
