/*
 * Returns folders for saved cards, one under the app's external Pictures directory and one at the
 * shared external storage root, each created on demand before it is returned.
 */
package app.devotional;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class AppDirectories {
	public static File getAppDirectory(Context context) {
		File directory = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Devotional Cards");
		directory.mkdirs();
		return directory;
	}

	public static File getExternalAppDirectory() {
		File directory = new File(Environment.getExternalStorageDirectory(), "/Devotional Card Maker/");
		if(!directory.isDirectory()) {
			directory.mkdirs();
		}

		return directory;
	}
}
