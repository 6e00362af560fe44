/*
 * Full-screen viewer that steps through the image file paths passed in the launching intent.
 * onCreate reads the starting index and path array, shows that image, and wires share, next and
 * previous buttons. All three listeners read and move the shared pos field, so pos names the image
 * currently on screen.
 */
package naveen.balakrishna;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class GaleryListImageshow extends Activity {
	public ImageView imageView;
	public Button shareButton;
	public Button nextButton, prevButton;
	public String[] paths;
	public int pos;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.galeryimage_zoomdialog);
		shareButton = (Button) findViewById(R.id.bt);
		imageView = (ImageView) findViewById(R.id.imageView1);
		nextButton = (Button) findViewById(R.id.next);
		prevButton = (Button) findViewById(R.id.prev);
		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			pos = extras.getInt("pos");
			paths = extras.getStringArray("patharr");
			// The key argument here must match that used in the other activity
		}
		// Shows the starting image; pos must be a valid index into paths.
		String strImgPath = paths[pos];
		Bitmap bm = BitmapFactory.decodeFile(strImgPath);
		imageView.setImageBitmap(bm);

		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/*");
				share.putExtra(Intent.EXTRA_STREAM,
						Uri.parse("file://" + paths[pos]));
				startActivity(Intent.createChooser(share, "Share Image!"));
			}
		});

		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// pos is already below paths.length here, so the step and the out-of-bounds
				// exception do the wrapping: with three paths, pos 2 becomes 3, paths[3] throws,
				// and the catch resets pos to 0.
				if (pos < paths.length) {
					try {
						pos += 1;
						String strImgPath = paths[pos];
						Bitmap bm = BitmapFactory.decodeFile(strImgPath);
						imageView.setImageBitmap(bm);
					} catch (Exception e) {
						// past the last image: wrap around to the first one
						pos = 0;
						String strImgPath = paths[0];
						Bitmap bm = BitmapFactory.decodeFile(strImgPath);
						imageView.setImageBitmap(bm);
						
					}

				}
			}
		});
		prevButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Unlike next, this stops at the first image instead of wrapping.
				if (pos > 0) {
					pos -= 1;
					String strImgPath = paths[pos];
					Bitmap bm = BitmapFactory.decodeFile(strImgPath);
					imageView.setImageBitmap(bm);

				}
			}
		});

	}

}
