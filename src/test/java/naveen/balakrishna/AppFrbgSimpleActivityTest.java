/*
 * Drives the card editor, AppFrbgSimpleActivity, through its banner, tool bar, sticker strip, text
 * dialog, colour picker and photo crop. Each test starts the activity with a "banner" extra and
 * idles until the edit view has a size. Helpers find controls by position in the layout and answer
 * the text request with chosen data. Stickers end up in editImage.stickers. Save writes a JPEG to
 * savedFile, which Share and Set then use. So Save must run before either, and a failed save must
 * leave Share with no attachment.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import sticker.StickerItem;

@RunWith(RobolectricTestRunner.class)
public class AppFrbgSimpleActivityTest {

    /**
     * The width check makes sure layout has run, because sticker placement and saving use the edit
     * view's size.
     */
    private static AppFrbgSimpleActivity start(int banner) {
        Intent intent = new Intent().putExtra("banner", banner);
        AppFrbgSimpleActivity a = Robolectric.buildActivity(AppFrbgSimpleActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.editImage.getWidth() > 0);
        return a;
    }

    /** The n-th control of the sticker strip: st1..st50, then stck1..stck6. */
    private static View stickerButton(AppFrbgSimpleActivity a, int n) {
        // The strip's first child holds the buttons, and n counts from 1: 1..50 are st1..st50 and
        // 51 is stck1.
        return ((ViewGroup) a.stickerStrip.getChildAt(0)).getChildAt(n - 1);
    }

    /** The n-th control of the tool bar: Text, Save, Photo, Stickers, Delete, Flip. */
    private static View tool(AppFrbgSimpleActivity a, int n) {
        ViewGroup root = a.findViewById(R.id.rootViewGroup);
        // The tool index counts from 0: 0 Text, 1 Save, 2 Photo, 3 Stickers, 4 Delete, 5 Flip. A
        // change in layout order shifts every test that uses it.
        return ((ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getChildAt(n);
    }

    private static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Clicks "Text" and answers MainActivityT's request with the given result data. */
    private static Dialog openTextDialog(AppFrbgSimpleActivity a, Intent data) {
        a.textButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MainActivityT.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(12, started.requestCode);
        // MainActivityT is answered as if the user pressed OK; the activity then shows the text
        // dialog, taken as the latest dialog.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, data);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void banner20ShowsOnTheBannerImage() {
        AppFrbgSimpleActivity a = start(20);
        // Banner 20 sets sb20 as the banner image's background, and the edit view is given no
        // background.
        assertEquals(R.drawable.sb20, shadowOf(a.bannerImage.getBackground()).getCreatedFromResId());
        assertNull(a.editImage.getBackground());
    }

    @Test
    public void theBannerShowsThroughTheSbtFrameOfTheEditView() throws Exception {
        AppFrbgSimpleActivity a = start(1);
        assertEquals(R.drawable.sbt, shadowOf(((BitmapDrawable) a.editImage.getDrawable()).getBitmap()).getCreatedFromResId());
        try (InputStream png = a.getResources().openRawResource(R.drawable.sbt)) {
            BufferedImage sbt = ImageIO.read(png);
            // The sbt frame is opaque at its corner (alpha 0xff) and clear at its centre (alpha
            // 0), so the banner shows through its middle.
            assertEquals(0xff, sbt.getRGB(0, 0) >>> 24);
            assertEquals("a clear middle", 0, sbt.getRGB(sbt.getWidth() / 2, sbt.getHeight() / 2) >>> 24);
        }
    }

    @Test
    public void stickerButtonsAddAndDeleteRemovesTheSelected() {
        AppFrbgSimpleActivity a = start(1);
        stickerButton(a, 1).performClick();
        // st1 and stck1 each add one sticker: 32 and 48 pixels wide. Choosing one hides the strip.
        stickerButton(a, 51).performClick();
        assertEquals(2, a.editImage.stickers.size());
        assertEquals(32, a.editImage.stickers.get(0).bitmap.getWidth());
        assertEquals(48, a.editImage.stickers.get(1).bitmap.getWidth());
        assertEquals(View.INVISIBLE, a.stickerStrip.getVisibility());

        StickerItem first = a.editImage.stickers.get(0);
        a.editImage.selectedSticker = first;
        // Delete removes only the selected sticker, here the first of the two.
        tool(a, 4).performClick();
        assertEquals(1, a.editImage.stickers.size());
        assertFalse(a.editImage.stickers.contains(first));
    }

    @Test
    public void flipMirrorsTheSelectedSticker() {
        AppFrbgSimpleActivity a = start(1);
        Bitmap b = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        a.editImage.addSticker(new StickerItem(b));
        tool(a, 5).performClick();
        assertEquals(1, a.editImage.stickers.size());
        Bitmap flipped = a.editImage.stickers.get(0).bitmap;
        // Flip replaces the sticker's bitmap with one made from b. The matrix scales x by -1 and y
        // by 1, a horizontal mirror, so the width stays 2 and the count stays 1.
        assertSame(b, shadowOf(flipped).getCreatedFromBitmap());
        float[] m = new float[9];
        shadowOf(flipped).getCreatedFromMatrix().getValues(m);
        assertEquals(-1f, m[Matrix.MSCALE_X], 0f);
        assertEquals(1f, m[Matrix.MSCALE_Y], 0f);
        assertEquals(2, flipped.getWidth());
    }

    @Test
    public void dragMovesTheSelectedSticker() {
        AppFrbgSimpleActivity a = start(1);
        tool(a, 3).performClick();
        stickerButton(a, 1).performClick();
        StickerItem s = a.editImage.stickers.get(0);
        // The selection is cleared so the touch itself must select the sticker before dragging it.
        a.editImage.selectedSticker = null;
        float x = s.x, y = s.y;
        touch(a.editImage, MotionEvent.ACTION_DOWN, x + 5, y + 5);
        // The finger moves by (10,20), from +5,+5 to +15,+25, and the sticker moves by the same
        // amount.
        touch(a.editImage, MotionEvent.ACTION_MOVE, x + 15, y + 25);
        touch(a.editImage, MotionEvent.ACTION_UP, x + 15, y + 25);
        assertEquals(s, a.editImage.selectedSticker);
        assertEquals(x + 10, s.x, 0.01);
        assertEquals(y + 20, s.y, 0.01);
    }

    @Test
    public void textFlowPutsTheStyledTextOnTheCard() {
        AppFrbgSimpleActivity a = start(1);
        Dialog dialog = openTextDialog(a, new Intent().putExtra("hindi", "Om Namah"));
        assertTrue(dialog.isShowing());
        assertEquals("Om Namah", a.previewText.getText().toString());

        Typeface before = a.previewText.getTypeface();
        // txt1 changes the preview's typeface, so the dialog restyles the text live.
        dialog.findViewById(R.id.txt1).performClick();
        assertNotEquals(before, a.previewText.getTypeface());

        dialog.findViewById(R.id.button1).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof ColorPickerDialog);
        ViewGroup content = picker.findViewById(android.R.id.content);
        View wheel = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // The wheel is the first child of the picker content. The touches are down at (300,160),
        // then down and up at (160,160); the up closes the picker.
        touch(wheel, MotionEvent.ACTION_DOWN, 300, 160);
        touch(wheel, MotionEvent.ACTION_DOWN, 160, 160);
        touch(wheel, MotionEvent.ACTION_UP, 160, 160);
        assertFalse(picker.isShowing());
        // The picked colour is saved under the default "color" key, the one both colour listeners
        // start from, and is applied as the text colour.
        int picked = PreferenceManager.getDefaultSharedPreferences(a).getInt("color", 0);
        assertNotEquals(0, picked);
        assertEquals(picked, a.previewText.getCurrentTextColor());

        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        // OK closes the dialog and adds the styled text as a single bitmap sticker.
        assertEquals(1, a.editImage.stickers.size());
        assertNotNull(a.editImage.stickers.get(0).bitmap);
    }

    @Test
    public void emptyTextAddsNoSticker() {
        AppFrbgSimpleActivity a = start(1);
        Dialog dialog = openTextDialog(a, new Intent().putExtra("hindi", ""));
        assertEquals("", a.previewText.getText().toString());
        // With empty text, OK still closes the dialog but adds no sticker.
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(a.editImage.stickers.isEmpty());
    }

    @Test
    public void addPhotosAddsTheShapedPhotoFromCropActivity() throws Exception {
        AppFrbgSimpleActivity a = start(1);
        tool(a, 2).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), started.intent.getComponent().getClassName());
        // Photo starts CropActivity with request code 6.
        assertEquals(6, started.requestCode);
        String path = CropActivityTest.cropTo(Color.GREEN, 1);
        // The result has no data, so the photo path comes from what cropTo left behind.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(1, a.editImage.stickers.size());
        Bitmap photo = a.editImage.stickers.get(0).bitmap;
        assertEquals("Bitmap for file:" + path, shadowOf(photo).getDescription());
        // The photo is decoded from the cropped file, comes out 64 wide, and the edit view stays
        // enabled.
        assertEquals(64, photo.getWidth());
        assertTrue(a.editImage.isEnabled());
    }

    @Test
    public void photoResultsThatAreNotOkOrHaveNoPathAreDropped() throws Exception {
        AppFrbgSimpleActivity a = start(1);
        tool(a, 2).performClick();
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        // These cases are dropped: OK with no path, OK with a "/x" path in the "Score" preferences
        // under "cpath", and a cancelled result after a real crop.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        a.getSharedPreferences("Score", Context.MODE_PRIVATE).edit().putString("cpath", "/x").commit();
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        CropActivityTest.cropTo(Color.GREEN, 0);
        shadowOf(a).receiveResult(crop, Activity.RESULT_CANCELED, null);
        assertTrue(a.editImage.stickers.isEmpty());
    }

    @Test
    public void saveWritesTheCardJpegAndSharesSendsIt() throws Exception {
        AppFrbgSimpleActivity a = start(1);
        tool(a, 3).performClick();
        stickerButton(a, 1).performClick();
        a.findViewById(R.id.button1).performClick();
        // Save leaves the edit view disabled, which keeps the selection frame out of the drawing,
        // and writes savedFile.
        assertFalse(a.editImage.isEnabled());
        assertTrue(a.savedFile.isFile());
        try (FileInputStream in = new FileInputStream(a.savedFile)) {
            // The file starts with FF D8, the JPEG start-of-image marker.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        assertEquals(View.VISIBLE, a.textPanel.getVisibility());

        // textPanel child 0 is Share. It wraps a single ACTION_SEND carrying the saved card as
        // EXTRA_STREAM in a chooser.
        a.textPanel.getChildAt(0).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertNull("one share sheet", shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void shareAfterASaveThatFailedSendsNoCard() {
        // Invalid image data is not allowed here, so saving from an empty drawing cache fails
        // instead of producing a stub image.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // not laid out yet, so the frame has no drawing cache to save
        AppFrbgSimpleActivity a = Robolectric.buildActivity(AppFrbgSimpleActivity.class,
                new Intent().putExtra("banner", 1)).create().start().resume().get();
        a.findViewById(R.id.button1).performClick();
        a.textPanel.getChildAt(0).performClick();
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // After the failed save, Share still opens, but its send has no attachment.
        assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void setStoresTheSavedCardAsOwnkissAndOpensThePreview() {
        AppFrbgSimpleActivity a = start(1);
        a.findViewById(R.id.button1).performClick();
        // textPanel child 1 is Set. It stores the saved path as "ownkiss" in "cube2settings",
        // starts the HuntFallWallpaper preview for a result, and enables the edit view again.
        a.textPanel.getChildAt(1).performClick();
        assertEquals(a.savedFile.getAbsolutePath(),
                a.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).getString("ownkiss", null));
        Intent preview = shadowOf(a).getNextStartedActivityForResult().intent;
        ComponentName wallpaper = preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(new ComponentName(a, HuntFallWallpaper.class), wallpaper);
        assertTrue(a.editImage.isEnabled());
    }

    @Test
    public void shadowColourButtonSetsTheShadowNotTheTextColour() {
        AppFrbgSimpleActivity a = start(1);
        Dialog dialog = openTextDialog(a, new Intent().putExtra("hindi", "Om"));
        int textColour = a.previewText.getCurrentTextColor();
        dialog.findViewById(R.id.button2).performClick();
        // After button2, a picked colour becomes the preview's shadow colour and leaves the text
        // colour unchanged.
        a.onColorSelected(Color.MAGENTA);
        assertEquals(Color.MAGENTA, a.previewText.getShadowColor());
        assertEquals(textColour, a.previewText.getCurrentTextColor());
        // Cancel closes the dialog.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
