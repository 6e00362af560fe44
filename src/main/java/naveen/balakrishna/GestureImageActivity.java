/*
 * Photo-frame editor that lets the user pick a gallery image, place it under one of twelve frame
 * backgrounds, then save, share or set the result as a live wallpaper. onCreate only sets the
 * layout, reads the folder and package names and opens the image picker with request code 1. All
 * button listeners are attached in onActivityResult, so they exist only after a result comes back.
 * Saving captures the drawing cache of the frame layout to a JPEG under external storage and
 * records its name in lastImageName, which the email button and setwall then use.
 */
package naveen.balakrishna;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GestureImageView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class GestureImageActivity extends Activity {
	public FrameLayout drawingFrame;
	public ImageView backgroundImage;
	public Button emailButton;
	/**
	 * Both names are replaced in onCreate, by the app_name string and the real package name; the
	 * initial values apply only before that.
	 */
	public String folderName = "samplestudio";
	public String packageName = "samplestudio";

	public void rate(View v) {
		try {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + packageName)));
		} catch (Exception anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/details?id="
							+ packageName)));

		}
	}

	/**
	 * Holds the name of the last JPEG written by the save button or setwall, a millisecond
	 * timestamp followed by .jpg; it stays null until one of them runs.
	 */
	public String lastImageName;

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the picker started in onCreate. Code 0, from the wallpaper preview in
		// setwall, skips the image load but still runs the wiring below.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK && data != null) {
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };

				// The picked content URI is resolved to a file path through the MediaStore DATA
				// column so it can be decoded with BitmapFactory.
				Cursor cursor = getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);
				cursor.moveToFirst();

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String picturePath = cursor.getString(columnIndex);
				cursor.close();
				GestureImageView imageView = (GestureImageView) this.findViewById(R.id.iv_gesture);
				Bitmap bm = BitmapFactory.decodeFile(picturePath);
				imageView.setImageBitmap(bm);
			}
		}

		// Runs for every result, whatever its code or status, so the listeners below are set again
		// on each return and replace the earlier ones.
		drawingFrame = (FrameLayout) this.findViewById(R.id.iv_gesture1);
		backgroundImage = (ImageView) this.findViewById(R.id.imageView1);
		ImageButton fm1image = (ImageButton) this.findViewById(R.id.fm1);
		ImageButton fm2image = (ImageButton) this.findViewById(R.id.fm2);
		ImageButton fm3image = (ImageButton) this.findViewById(R.id.fm3);
		ImageButton fm4image = (ImageButton) this.findViewById(R.id.fm4);
		ImageButton fm5image = (ImageButton) this.findViewById(R.id.fm5);
		ImageButton fm6image = (ImageButton) this.findViewById(R.id.fm6);
		ImageButton fm7image = (ImageButton) this.findViewById(R.id.fm7);
		ImageButton fm8image = (ImageButton) this.findViewById(R.id.fm8);
		ImageButton fm9image = (ImageButton) this.findViewById(R.id.fm9);
		ImageButton fm10image= (ImageButton) this.findViewById(R.id.fm10);
		ImageButton fm11image= (ImageButton) this.findViewById(R.id.fm11);
		ImageButton fm12image= (ImageButton) this.findViewById(R.id.fm12);

		// Buttons fm1 to fm7 set bg2 to bg8, fm8 sets bg1, and fm9 to fm12 set bg9 to bg12 as the
		// background of backgroundImage.
		fm1image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backgroundImage.setBackgroundResource(R.drawable.bg2);

			}

		});
		fm2image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backgroundImage.setBackgroundResource(R.drawable.bg3);

			}

		});

		fm3image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backgroundImage.setBackgroundResource(R.drawable.bg4);

			}

		});
		fm4image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backgroundImage.setBackgroundResource(R.drawable.bg5);

			}

		});
		fm5image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backgroundImage.setBackgroundResource(R.drawable.bg6);

			}

		});
		fm6image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backgroundImage.setBackgroundResource(R.drawable.bg7);

			}

		});
		fm7image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backgroundImage.setBackgroundResource(R.drawable.bg8);

			}

		});
		fm8image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backgroundImage.setBackgroundResource(R.drawable.bg1);

			}

		});
		fm9image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backgroundImage.setBackgroundResource(R.drawable.bg9);

			}

		});
		fm10image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backgroundImage.setBackgroundResource(R.drawable.bg10);

			}

		});
		fm11image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backgroundImage.setBackgroundResource(R.drawable.bg11);

			}

		});
		fm12image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backgroundImage.setBackgroundResource(R.drawable.bg12);

			}

		});

	

		final Button photoButton = (Button) this.findViewById(R.id.button1);
		photoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				drawingFrame = (FrameLayout) GestureImageActivity.this
						.findViewById(R.id.iv_gesture1);
				backgroundImage = (ImageView) GestureImageActivity.this
						.findViewById(R.id.imageView1);
				// Enabling the drawing cache makes getDrawingCache render the frame layout and its
				// children into a bitmap.
				drawingFrame.setDrawingCacheEnabled(true);
				Bitmap b = drawingFrame.getDrawingCache();
				BitmapDrawable d = new BitmapDrawable(b);

				try {

					// The folder is named after the app and created on demand; mkdirs simply
					// returns false when it already exists.
					File file = new File(
							Environment.getExternalStorageDirectory() + "/"
									+ folderName + "/");
					file.mkdirs();
					lastImageName = "no";
					// A millisecond timestamp as the file name keeps successive saves from
					// overwriting each other, e.g. 1234567890123.jpg.
					lastImageName = Long.toString(System.currentTimeMillis())
							+ ".jpg";
					Log.d("image", "" + lastImageName);
					File newfile = new File(file, lastImageName);

					FileOutputStream fos = null;

					fos = new FileOutputStream(newfile);
					// Quality 100 is the highest JPEG setting; the finally closes the stream even
					// if compress or flush fails.
					try {
						b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
						fos.flush();
					} finally {
						fos.close();
					}
					// insertImage also adds a copy of the file to the device gallery.
					MediaStore.Images.Media.insertImage(getContentResolver(),newfile.getAbsolutePath(), newfile.getName(), newfile.getName());
					Toast.makeText(getApplicationContext(),
							"File is Saved in  " + newfile, 1000).show();
					Log.d("post wall", "" + b);
					// Turned off only after a successful write; any exception skips this line and
					// goes to the catch.
					drawingFrame.setDrawingCacheEnabled(false);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		});

		// emailButton was found in onCreate, so it is ready by the time results arrive. The
		// attachment is the file named by lastImageName, so a save or setwall must run first. Any
		// failure in building or starting the chooser is ignored.
		emailButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent share = new Intent(android.content.Intent.ACTION_SEND);
					share.setType("image/jpg");
					share.putExtra(
							android.content.Intent.EXTRA_EMAIL,
							"https://play.google.com/store/search?q="
									+ getPackageName());
					share.putExtra(
							android.content.Intent.EXTRA_SUBJECT,
							"Greetings Photo Frames camera & More apps by Sample Studio");
					share.putExtra(android.content.Intent.EXTRA_TEXT, "Thanks");

					Uri location = Uri.fromFile(new File(
							Environment.getExternalStorageDirectory() + "/"
									+ folderName + "/", lastImageName));
					Log.d("imageopen", "" + lastImageName);

					share.putExtra(android.content.Intent.EXTRA_STREAM,
							location);
					startActivity(Intent.createChooser(share, "Send Email"));

				} catch (Exception e) {
				}

			}
		});

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gesture);

		emailButton = (Button) this.findViewById(R.id.facebook);
		folderName = this.getString(R.string.app_name);
		packageName = this.getPackageName();
		Intent intent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

		startActivityForResult(intent, 1);

	}

	/**
	 * Saves the frame the same way as the save button, then stores the new file path for the
	 * wallpaper and opens the live wallpaper preview.
	 */
	public void setwall(View view) {
		drawingFrame = (FrameLayout) this.findViewById(R.id.iv_gesture1);
		backgroundImage = (ImageView) this.findViewById(R.id.imageView1);
		drawingFrame.setDrawingCacheEnabled(true);
		Bitmap b = drawingFrame.getDrawingCache();
		BitmapDrawable d = new BitmapDrawable(b);

		try {

			File file = new File(Environment.getExternalStorageDirectory() + "/"
					+ folderName + "/");
			file.mkdirs();
			lastImageName = "no";
			lastImageName = Long.toString(System.currentTimeMillis()) + ".jpg";
			Log.d("image", "" + lastImageName);
			File newfile = new File(file, lastImageName);

			FileOutputStream fos = null;

			fos = new FileOutputStream(newfile);
			try {
				b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
			} finally {
				fos.close();
			}
			MediaStore.Images.Media.insertImage(getContentResolver(),
					newfile.getAbsolutePath(),
					newfile.getName(), newfile.getName());
			Toast.makeText(getApplicationContext(),
					"File is Saved in  " + newfile, 1000).show();
			Log.d("post wall", "" + b);
			drawingFrame.setDrawingCacheEnabled(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Writes to the cube2settings store: is is set to false, and ownkiss to the full path
		// built from folderName and lastImageName, the file just saved.
		SharedPreferences cubePrefs = getSharedPreferences(
				"cube2settings", MODE_PRIVATE);

		SharedPreferences.Editor cubeEditor = cubePrefs.edit();

		SharedPreferences wallPrefs = getSharedPreferences(
				"cube2settings", MODE_PRIVATE);
		SharedPreferences.Editor edit = wallPrefs.edit();
		edit.putBoolean("is", false);
		edit.putString(
				"ownkiss",
				Environment.getExternalStorageDirectory() + "/"
						+ folderName + "/" + lastImageName);

		// commit writes synchronously, so the values are stored before the wallpaper preview
		// starts.
		edit.commit();
		Intent i = new Intent();
		try {
			i.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			// The preview targets HuntFallWallpaper, with the package name taken from the Backs
			// class.
			String wallpaperPackage = Backs.class.getPackage().getName();
			i.putExtra(
					android.app.WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(wallpaperPackage, HuntFallWallpaper.class
							.getCanonicalName()));
			// Started for result with code 0, so returning from the preview calls
			// onActivityResult, which rewires the buttons without loading a picked image.
			startActivityForResult(i, 0);

		} catch (Exception e) {
			// No preview for one service here: the live wallpaper chooser instead.
			try {
				startActivity(i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
			} catch (Exception chooserMissing) {
			}
		}

	}

}
