/*
 * Tests the album screen GaleryList and its viewer GaleryListImageshow against the app-named
 * folder in Robolectric's external storage. Pictures get there either from Change's exit button or
 * by being written directly. GaleryList leaves the paths it found in the static
 * GaleryList.filePaths, and the viewer receives paths and a position through its intent. The tests
 * check row counts across visits, the empty-album toast, a missing thumbnail for a file that fails
 * to decode, and the viewer's next, previous and share buttons.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GaleryListTest {
    /** Where the photo frames save: the app's folder in the test's own external storage. */
    private File album;

    @Before
    public void mountStorage() {
        // Each test starts with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The album folder is named after the app_name string resource.
        album = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    private ListView listAlbum() {
        GaleryList list = Robolectric.setupActivity(GaleryList.class);
        // Idles so work posted while the list loads finishes before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewById(R.id.listView1);
    }

    @Test
    public void albumListsThePicturesTheFramesSavedOnEveryVisit() throws Exception {
        // ChangeTest.photo prepares what Change needs; each of the two exit clicks then saves one
        // picture into the album.
        ChangeTest.photo("3", Environment.getExternalStorageDirectory());
        Change frames = Robolectric.setupActivity(Change.class);
        frames.findViewById(R.id.exit_btn).performClick();
        frames.findViewById(R.id.exit_btn).performClick();
        // A text file in the same folder must not add a row; the count stays at the two saved
        // pictures.
        new File(album, "notes.txt").createNewFile();

        assertEquals(2, listAlbum().getAdapter().getCount());
        // a second visit counts from 0 again, so the rows stay within the listing
        ListView again = listAlbum();
        assertEquals(2, again.getAdapter().getCount());

        again.performItemClick(again.getAdapter().getView(1, null, again), 1, 1);
        // Clicking row 1 starts the viewer; that same intent is then used to build a real viewer.
        Intent show = shadowOf((android.app.Activity) again.getContext()).getNextStartedActivity();
        GaleryListImageshow viewer = Robolectric.buildActivity(GaleryListImageshow.class, show).setup().get();
        assertEquals(1, viewer.pos);
        // filePaths is static and holds the paths from the last listing, all inside the album
        // folder.
        assertEquals(album, new File(GaleryList.filePaths[1]).getParentFile());
        assertNotNull(((ImageView) viewer.findViewById(R.id.imageView1)).getDrawable());
    }

    @Test
    public void emptyAlbumSaysSoAndClosesWithoutLoading() {
        GaleryList list = Robolectric.setupActivity(GaleryList.class);
        // With no album folder at all, the screen shows the "Album Empty" toast and finishes
        // without opening any dialog.
        assertEquals("Album Empty", ShadowToast.getTextOfLatestToast());
        assertTrue(list.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void albumWithPicturesIsNotCalledEmptyAndAFileThatDoesNotDecodeGetsNoThumbnail() throws IOException {
        // With invalid image data disallowed, decoding the zero-byte broken.jpg returns null
        // instead of a placeholder bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        album.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(album, "a.jpg"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        new File(album, "broken.jpg").createNewFile();
        ListView list = listAlbum();
        assertNull(ShadowToast.getLatestToast());
        int blank = 0;
        for (int row = 0; row < 2; row++) {
            View view = list.getAdapter().getView(row, null, list);
            ImageView thumbnail = view.findViewById(R.id.imageView1);
            // Counts rows whose thumbnail drawable holds no bitmap; exactly one is expected, for
            // broken.jpg.
            blank += ((BitmapDrawable) thumbnail.getDrawable()).getBitmap() == null ? 1 : 0;
        }
        assertEquals(1, blank);
    }

    @Test
    public void viewerStepsNextAndPreviousAndShares() throws IOException {
        album.mkdirs();
        for (String name : new String[]{"a.jpg", "b.png", "c.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(album, name))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        listAlbum();
        String[] paths = GaleryList.filePaths;
        // Sorting makes indices 0, 1 and 2 match a, b and c without relying on the listing order.
        Arrays.sort(paths);
        Intent show = new Intent().putExtra("pos", 2).putExtra("patharr", paths);
        GaleryListImageshow viewer = Robolectric.buildActivity(GaleryListImageshow.class, show).setup().get();
        // Starting at 2, the last picture, next wraps to 0. Previous from 0 stays at 0, next then
        // gives 1, and previous gives 0 again.
        viewer.findViewById(R.id.next).performClick();
        assertEquals(0, viewer.pos);
        viewer.findViewById(R.id.prev).performClick();
        assertEquals(0, viewer.pos);
        viewer.findViewById(R.id.next).performClick();
        assertEquals(1, viewer.pos);
        viewer.findViewById(R.id.prev).performClick();
        assertEquals(0, viewer.pos);
        // The 8-pixel-wide picture at position 0 is the one on screen.
        assertEquals(8, ((android.graphics.drawable.BitmapDrawable) ((ImageView) viewer.findViewById(R.id.imageView1)).getDrawable()).getBitmap().getWidth());

        viewer.findViewById(R.id.bt).performClick();
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("file://" + paths[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
