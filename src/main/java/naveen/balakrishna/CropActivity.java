/*
 * Runs two activities for a result in turn, the gallery picker and then the shape chooser, and
 * keeps the decoded photo in a field between them. The saved file's path reaches the caller
 * through preferences, not through the result intent.
 */
package naveen.balakrishna;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.devotional.AppDirectories;
import app.devotional.BitmapCompositor;

/**
 * Photo step of the card editor: the user picks a photo, then a shape in TemplateSelectDialog.
 * The photo is cut to that shape, saved as a PNG in the app's pictures folder, and its path is
 * stored under "cpath" in the "Score" preferences before RESULT_OK. Backing out of either step
 * ends with RESULT_CANCELED.
 */
public class CropActivity extends Activity {
	public static final int PICK_PHOTO = 1;
	public static final int PICK_SHAPE = 2;
	public Bitmap photo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cropactivity);
		// Set first, so any finish before a successful save, including a failed decode or write,
		// reports cancellation.
		setResult(RESULT_CANCELED);
		// Skipped on recreation so the picker does not open a second time.
		if (savedInstanceState == null) {
			pickPhoto(null);
		}
	}

	public void pickPhoto(View view) {
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or empty result from either step ends the activity.
		if (resultCode != RESULT_OK || data == null) {
			finish();
		} else if (requestCode == PICK_PHOTO) {
			try (InputStream in = getContentResolver().openInputStream(data.getData())) {
				// decodeStream returns null for data it cannot decode; that and any exception both
				// lead to the toast below.
				photo = BitmapFactory.decodeStream(in);
			} catch (Exception e) {
				photo = null;
			}
			if (photo == null) {
				Toast.makeText(this, "This photo cannot be opened", Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
			((ImageView) findViewById(R.id.crop_preview)).setImageBitmap(photo);
			startActivityForResult(new Intent(this, TemplateSelectDialog.class), PICK_SHAPE);
		} else if (requestCode == PICK_SHAPE && photo != null) {
			// A result without POSITION falls back to the first shape, index 0.
			int position = data.getIntExtra("POSITION", 0);
			Bitmap mask = BitmapFactory.decodeResource(getResources(), TemplateSelectDialog.shapeImages[position]);
			// An empty ARGB bitmap the size of the mask, passed to applyMask together with the
			// photo and the mask.
			Bitmap frame = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
			Bitmap shaped = BitmapCompositor.applyMask(photo, mask, frame);
			File file = new File(AppDirectories.getAppDirectory(this), "photo" + System.currentTimeMillis() + ".png");
			try (FileOutputStream out = new FileOutputStream(file)) {
				// PNG keeps the shaped bitmap's alpha, and the quality argument has no effect for
				// this lossless format.
				shaped.compress(Bitmap.CompressFormat.PNG, 100, out);
			} catch (Exception e) {
				Toast.makeText(this, "The photo could not be saved", Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
			getSharedPreferences("Score", Context.MODE_PRIVATE).edit()
					.putString("cpath", file.getAbsolutePath()).commit();
			setResult(RESULT_OK);
			finish();
		}
	}
}
