/*
 * Drives CropActivity through its two chained requests: a photo picker, then the
 * TemplateSelectDialog shape list. Each request is answered with a canned result through
 * Robolectric's shadow activity. The tests then check the PNG the activity writes and the "cpath"
 * entry in the "Score" preferences. Further tests cover a cancelled or unreadable photo,
 * BitmapCompositor.cropToMask with a result smaller than its inputs, and the position the shape
 * list returns.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import app.devotional.AppDirectories;
import app.devotional.BitmapCompositor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    /**
     * Runs CropActivity: picks a 100x80 photo of the colour, then the shape at the position.
     * Returns the stored "cpath".
     */
    static String cropTo(int colour, int position) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The photo is one solid colour. It is written as a lossless PNG into the cache directory
        // so the activity can decode it from a file Uri.
        Bitmap photo = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        File file = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropActivity crop = Robolectric.setupActivity(CropActivity.class);
        // getNextStartedActivityForResult takes the request off the queue. The next call therefore
        // returns the shape request, which starts only after the photo result arrives.
        ShadowActivity.IntentForResult pick = shadowOf(crop).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(crop).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowActivity.IntentForResult shape = shadowOf(crop).getNextStartedActivityForResult();
        assertEquals(TemplateSelectDialog.class.getName(), shape.intent.getComponent().getClassName());
        // "POSITION" is the extra the shape list returns, as shapeListReturnsThePickedPosition
        // checks.
        shadowOf(crop).receiveResult(shape.intent, Activity.RESULT_OK, new Intent().putExtra("POSITION", position));
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // Reads the application's "Score" preferences; the result is null if the activity stored
        // no path.
        return context.getSharedPreferences("Score", Context.MODE_PRIVATE).getString("cpath", null);
    }

    @Test
    public void cutsThePhotoToTheShapeAndStoresThePngPath() throws Exception {
        String path = cropTo(Color.BLUE, 1);
        File file = new File(path);
        assertTrue(path.endsWith(".png"));
        // The PNG must sit directly in AppDirectories' app folder, not in a subfolder.
        assertEquals(AppDirectories.getAppDirectory(RuntimeEnvironment.getApplication()), file.getParentFile());
        assertTrue(file.length() > 0);
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved image is 64x64 whatever the photo's 100x80 size, so its dimensions come from
        // the chosen shape, not the photo.
        assertEquals(64, saved.getWidth());
        assertEquals(64, saved.getHeight());
    }

    @Test
    public void compositorCropsToASmallerResult() {
        // No marker colour: a 400x300 merge is cropped to its 200x200 middle instead of writing past the result.
        Bitmap cropped = BitmapCompositor.cropToMask(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888),
                Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888), 200, 200);
        // Only the height is asserted; a result of 200 shows the 300-high merge was cut down to
        // the requested size.
        assertEquals(200, cropped.getHeight());
    }

    @Test
    public void cancelledOrUnreadablePhotoEndsCancelledWithNoPath() {
        CropActivity crop = Robolectric.setupActivity(CropActivity.class);
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        // A cancelled picker returns no data intent at all.
        shadowOf(crop).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());

        crop = Robolectric.setupActivity(CropActivity.class);
        pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        // Second case: the picker reports success, but the file behind the Uri does not exist, so
        // decoding cannot succeed.
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("/nonexistent.png"))));
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        // After a failed read the shape list is never requested and no path is stored.
        assertNull(shadowOf(crop).getNextStartedActivityForResult());
        assertNull(crop.getSharedPreferences("Score", Context.MODE_PRIVATE).getString("cpath", null));
    }

    @Test
    public void shapeListReturnsThePickedPosition() {
        TemplateSelectDialog dialog = Robolectric.setupActivity(TemplateSelectDialog.class);
        shadowOf(dialog.listView).performItemClick(2);
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        // The -1 default separates a missing extra from a real position.
        assertEquals(2, shadowOf(dialog).getResultIntent().getIntExtra("POSITION", -1));
    }
}
