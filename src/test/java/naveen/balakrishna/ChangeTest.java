/*
 * The Change screen loads the photo the camera screen saved and the frame choice from the "cam"
 * store. It shows the photo turned a quarter with the frame over it, and saves the composed
 * picture in a folder named after the app to share it or set it as wallpaper. photo() seeds both
 * inputs, and each test sets the external storage state to choose where Change reads and writes.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;


import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangeTest {
    /** Stores the frame choice and a 40x30 photo where the camera screen leaves it. */
    static void photo(String frame, File dir) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The frame choice is stored as a string under "cam"; "5" is expected to show bg5, and an
        // empty choice hides the frame.
        context.getSharedPreferences("cam", 0).edit().putString("cam", frame).commit();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "PlayPhoto1.jpg"))) {
            // Only the size and the file's existence matter; a blank 40x30 bitmap is enough.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static File savedFile(Intent share) {
        return new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    /** Back, Share and Wallpaper are on screen again after a capture, for the next tap. */
    private static void assertButtonsShown(Change activity) {
        for (int id : new int[]{R.id.Back, R.id.exit_btn, R.id.exit_wall}) {
            Activity_Main_Dialpad_SelectionTest.onScreen(activity.findViewById(id));
        }
    }

    @Test
    public void showsThePhotoInTheChosenFrameAndSharesTheComposedPicture() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        photo("5", Environment.getExternalStorageDirectory());
        Change activity = Robolectric.setupActivity(Change.class);

        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageview1)).getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth()); // the 40x30 photo, turned a quarter
        ImageView frame = activity.findViewById(R.id.imageview2);
        assertEquals(View.VISIBLE, frame.getVisibility());
        // The frame background is built from a bitmap, so one pixel is compared with the decoded
        // bg5 instead of a resource id.
        assertEquals(BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg5).getPixel(1, 1),
                ((BitmapDrawable) frame.getBackground()).getBitmap().getPixel(1, 1));

        activity.findViewById(R.id.exit_btn).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        File saved = savedFile(share);
        // The picture goes into a folder named by app_name under the external storage root.
        assertEquals(new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)),
                saved.getParentFile());
        assertTrue(saved.length() > 0);
        assertButtonsShown(activity);
    }

    @Test
    public void setwallSavesThePictureStoresItsPathAndOpensTheWallpaperPreview() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        photo("2", Environment.getExternalStorageDirectory());
        Change activity = Robolectric.setupActivity(Change.class);

        activity.findViewById(R.id.exit_wall).performClick();
        // ownkiss in "cube2settings" receives the saved picture's path, the same key Backs writes
        // its background choice to.
        String path = activity.getSharedPreferences("cube2settings", 0).getString("ownkiss", null);
        assertTrue(new File(path).length() > 0);
        assertButtonsShown(activity);
        // (The action is read when the system takes the intent; the code changes it afterwards.)
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The preview request names HuntFallWallpaper as the live wallpaper to show.
        assertEquals(new ComponentName(activity, HuntFallWallpaper.class),
                preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void withoutExternalStorageThePhotoComesFromAndGoesToTheFilesDir() throws Exception {
        // With storage removed, both the photo read and the saved picture use the app's files
        // directory; the empty frame choice leaves imageview2 INVISIBLE while the photo stays
        // visible.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Context context = RuntimeEnvironment.getApplication();
        photo("", context.getFilesDir());
        Change activity = Robolectric.setupActivity(Change.class);

        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imageview2).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageview1).getVisibility());
        activity.findViewById(R.id.exit_btn).performClick();
        File saved = savedFile(shadowOf(activity).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals(new File(context.getFilesDir(), activity.getString(R.string.app_name)), saved.getParentFile());
        assertTrue(saved.length() > 0);
    }
}
