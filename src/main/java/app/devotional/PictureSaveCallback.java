/*
 * Handles the JPEG data of each capture according to the activity's tapCount. At 0 it stores
 * PlayPhoto1.jpg and replaces the camera screen with Change; at 1, 2 and 3 it stores PlayPhoto2 to
 * PlayPhoto4 under /sdcard and records the shot in the "cam" preferences, with 3 wrapping the
 * count back to 0. A CameraPollThread is then started and the preview restarted.
 */
package app.devotional;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.widget.Toast;

import java.io.FileOutputStream;

import naveen.balakrishna.CameraSurface;
import naveen.balakrishna.Change;
import naveen.balakrishna.MyCuteTeddyCamera;

public final class PictureSaveCallback implements Camera.PictureCallback {
	public final CameraSurface surface;

	public PictureSaveCallback(CameraSurface cameraSurface) {
		this.surface = cameraSurface;
	}

	@Override
	public final void onPictureTaken(byte[] data, Camera camera) {
		if(this.surface.captureListener != null) {
			// The cast sits outside the try, so a captureListener of any other type throws out of
			// the callback.
			MyCuteTeddyCamera activity = (MyCuteTeddyCamera)this.surface.captureListener;
			try {
				int tapCount = activity.tapCount;
				if(tapCount == 0) {
					// The first shot is saved and opens the Change screen
					boolean mounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
					// A write failure on the first shot shows a toast, and the Change screen does not open.
					try {
						if(mounted) {
							try(FileOutputStream stream = new FileOutputStream(Environment.getExternalStorageDirectory()
									+ "/PlayPhoto1.jpg")) {
								stream.write(data);
							}
							BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
									+ "/PlayPhoto1.jpg");
						}
						else {
							try(FileOutputStream stream = new FileOutputStream(activity.getFilesDir()
									.getAbsolutePath() + "/PlayPhoto1.jpg")) {
								stream.write(data);
							}
						}
					}
					catch(Exception e) {
						Toast.makeText(activity, "The photo could not be saved", Toast.LENGTH_SHORT).show();
						// Rethrowing reaches the outer catch, so Change is not opened and no poll
						// thread starts, but the preview still restarts.
						throw e;
					}

					activity.startActivity(new Intent().setClass(activity, Change.class));
					activity.finish();
				}
				else {
					SharedPreferences.Editor editor;
					String shot;
					if(tapCount == 1) {
						try(FileOutputStream stream = new FileOutputStream("/sdcard/PlayPhoto2.jpg")) {
							stream.write(data);
						}
						// The count advances only after the write returns, so a failed write
						// leaves tapCount and the preferences unchanged.
						++activity.tapCount;
						editor = activity.getSharedPreferences("cam", Context.MODE_PRIVATE).edit();
						editor.putBoolean("is", false);
						shot = "two";
					}
					else if(tapCount == 2) {
						try(FileOutputStream stream = new FileOutputStream("/sdcard/PlayPhoto3.jpg")) {
							stream.write(data);
						}
						++activity.tapCount;
						editor = activity.getSharedPreferences("cam", Context.MODE_PRIVATE).edit();
						editor.putBoolean("is", false);
						shot = "thr";
					}
					else if(tapCount == 3) {
						try(FileOutputStream stream = new FileOutputStream("/sdcard/PlayPhoto4.jpg")) {
							stream.write(data);
						}
						activity.tapCount = 0;
						editor = activity.getSharedPreferences("cam", Context.MODE_PRIVATE).edit();
						editor.putBoolean("is", false);
						shot = "four";
					}
					else {
						// Any other tapCount writes no file and no preferences.
						editor = null;
						shot = null;
					}

					if(editor != null) {
						editor.putString("cam", shot);
						editor.commit();
					}
				}

				new CameraPollThread(activity).start();
			}
			catch(Exception e) {
				e.printStackTrace();
			}

			CameraSurface preview = activity.cameraSurface;
			try {
				// The camera halts its preview after taking a picture, so it is restarted whatever
				// happened above; failures here are ignored.
				preview.camera.startPreview();
			}
			catch(Exception ignored) {
			}
		}
	}
}
