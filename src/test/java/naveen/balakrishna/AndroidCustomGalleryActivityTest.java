/*
 * Tests AndroidCustomGalleryActivity against a fake media store holding two images, p7 and p8.
 * Every query returns both rows, with no filtering or sorting. Grid rows are reached through their
 * GalleryItemHolder tags. The tests check thumbnails, check-box selection kept in
 * thumbnailsselection, opening a full image on touch release, and that no managed cursor is left
 * closed.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaStore;

@RunWith(RobolectricTestRunner.class)
public class AndroidCustomGalleryActivityTest {
    /** The media store, holding two images. */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns rows with ids 7 and 8, whatever the URI, selection, arguments or
         * order, using whatever columns the caller asked for.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int id = 7; id <= 8; id++) {
                cursor.newRow().add(MediaStore.Images.Media.DATA, "/sdcard/DCIM/p" + id + ".jpg")
                        .add(MediaStore.Images.Media._ID, id);
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void listsTheMediaStoreImagesWithCheckBoxes() {
        // Registering under MediaStore.AUTHORITY routes the activity's media-store queries to this
        // provider.
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
        Bitmap thumb = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Robolectric returns this stub for every thumbnail request, so assertSame can prove the
        // grid shows the thumbnail the activity fetched.
        ShadowMediaStore.setStubBitmapForThumbnails(thumb);
        AndroidCustomGalleryActivity activity = Robolectric.setupActivity(AndroidCustomGalleryActivity.class);

        GridView grid = activity.findViewById(R.id.PhoneImageGrid);
        // Two rows come from the provider, so the grid has two items.
        assertEquals(2, grid.getAdapter().getCount());
        // Each bind renumbers the row's views by position, so they are reached through the holder.
        AndroidCustomGalleryActivity.GalleryItemHolder item =
                (AndroidCustomGalleryActivity.GalleryItemHolder) grid.getChildAt(1).getTag();
        assertSame(thumb, ((BitmapDrawable) item.thumbImage.getDrawable()).getBitmap());

        CheckBox box = item.checkBox;
        box.performClick();
        assertTrue(box.isChecked());
        // thumbnailsselection is indexed by grid position: checking row 1 sets index 1 only.
        assertTrue(activity.thumbnailsselection[1]);
        assertFalse(activity.thumbnailsselection[0]);
        box.performClick();
        assertFalse(box.isChecked());
        // Clicking again clears both the box and the array entry, so the two stay in step.
        assertFalse(activity.thumbnailsselection[1]);
    }

    @Test
    public void onlyALiftedTouchOpensTheImageAndNoClosedCursorIsLeftToRequery() {
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
        AndroidCustomGalleryActivity activity = Robolectric.setupActivity(AndroidCustomGalleryActivity.class);
        // the framework requeries an activity's managed cursors when it comes back from a stop
        for (Cursor managed : shadowOf(activity).getManagedCursors()) {
            assertFalse(managed.isClosed());
        }
        GridView grid = activity.findViewById(R.id.PhoneImageGrid);
        AndroidCustomGalleryActivity.GalleryItemHolder item =
                (AndroidCustomGalleryActivity.GalleryItemHolder) grid.getChildAt(1).getTag();
        item.thumbImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // A press alone starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        item.thumbImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("file:///sdcard/DCIM/p8.jpg"), view.getData());
    }
}
