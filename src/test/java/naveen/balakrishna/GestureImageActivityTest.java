/*
 * Tests GestureImageActivity. A stub media provider registered under MediaStore.AUTHORITY answers
 * the picker's content Uri with a cache-file path, so the activity loads a 40x30 JPEG. The test
 * then drags and pinches the GestureImageView and reads its image matrix. It also checks the frame
 * button, saving a JPEG to the app folder in external storage under lastImageName, and sharing
 * that file once. setwall must save the frame, store its path under "ownkiss" in "cube2settings",
 * and request the live wallpaper preview for HuntFallWallpaper.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.GestureImageView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GestureImageActivityTest {
    /** The media store: every image id resolves to the file named by its last path segment. */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores selection, arguments and sort order. The row holds one value, so the caller's
         * projection must name exactly one column; otherwise MatrixCursor.addRow throws.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // For a Uri ending in "5", this resolves to the cache file named 5.
            cursor.addRow(new Object[] {new File(RuntimeEnvironment.getApplication().getCacheDir(), uri.getLastPathSegment()).getPath()});
            return cursor;
        }
        /**
         * The remaining operations do nothing and report nothing changed.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Starts the screen and answers its picker with a 40x30 gallery picture. */
    private static GestureImageActivity pick(int resultCode) throws Exception {
        // Registers the stub under the media store authority, so content Uris for that authority
        // reach it.
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
        // Named "5" to match the id appended to the picked Uri.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "5");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        GestureImageActivity activity = Robolectric.setupActivity(GestureImageActivity.class);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "5");
        // The result code is passed through as given; both tests use RESULT_OK.
        shadowOf(activity).receiveResult(request.intent, resultCode, new Intent().setData(picked));
        return activity;
    }

    private static void touch(ImageView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A two-finger event: fingers at (x, 0) and (x + gap, 0). */
    private static void pinch(ImageView view, int action, float x, float gap) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            // y is left at its default of 0, so only the gap between the two fingers changes.
            at[i].x = x + i * gap;
        }
        long now = SystemClock.uptimeMillis();
        // Pointer index 1 is placed in the action's index bits, so POINTER_DOWN refers to the
        // second finger. The remaining arguments are two pointers, zero meta and button state,
        // precision 1 on both axes, and zero device, edge flags, source and flags.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void pickedImageIsMovedFramedSavedAsJpegAndSharedOnce() throws Exception {
        GestureImageActivity activity = pick(Activity.RESULT_OK);
        GestureImageView image = activity.findViewById(R.id.iv_gesture);
        // A width of 40 shows the picked file was decoded into the view.
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        touch(image, MotionEvent.ACTION_DOWN, 10, 10);
        touch(image, MotionEvent.ACTION_MOVE, 25, 40);
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        // Moving from (10,10) to (25,40) translates the image by 15 and 30.
        assertEquals(15f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(30f, values[Matrix.MTRANS_Y], 0.01f);
        pinch(image, MotionEvent.ACTION_POINTER_DOWN, 100, 50);
        pinch(image, MotionEvent.ACTION_MOVE, 100, 150);
        image.getImageMatrix().getValues(values);
        // The finger gap grows from 50 to 150, so the scale is 150 / 50 = 3.
        assertEquals(3f, values[Matrix.MSCALE_X], 0.01f);

        activity.findViewById(R.id.fm9).performClick();
        ImageView frame = activity.findViewById(R.id.imageView1);
        // The frame background must match bg9, compared at pixel (1,1).
        assertEquals(BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg9).getPixel(1, 1),
                ((BitmapDrawable) frame.getBackground()).getBitmap().getPixel(1, 1));

        activity.findViewById(R.id.button1).performClick();
        // The saved file sits in the app_name folder in external storage, under the name the
        // activity records in lastImageName.
        File saved = new File(new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)),
                activity.lastImageName);
        assertTrue(saved.getName().endsWith(".jpg"));
        assertTrue(saved.length() > 0);

        // Clears activities started earlier, such as the picker, so the next one read is the
        // share.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.facebook).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The share click starts exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void setwallSavesTheFrameStoresItsPathAndOpensTheWallpaperPreview() throws Exception {
        GestureImageActivity activity = pick(Activity.RESULT_OK);
        // setwall is a click handler; the View argument is not needed here, so null is passed.
        activity.setwall(null);
        String path = activity.getSharedPreferences("cube2settings", 0).getString("ownkiss", null);
        assertTrue(new File(path).length() > 0);
        // The stored path must be exactly the app folder, "/", and lastImageName.
        assertEquals(new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name) + "/" + activity.lastImageName).getPath(), path);
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The preview request names HuntFallWallpaper as the live wallpaper component.
        assertEquals(new ComponentName(activity, HuntFallWallpaper.class),
                preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }
}
