/*
 * Shows every image in external MediaStore storage as a grid of micro thumbnails, each with a
 * checkbox. onCreate queries image ids and file paths ordered by id. It loads every thumbnail and
 * path up front into arrays of one length, then closes the cursor. The adapter reads only those
 * arrays: ticking a box flips that row's flag in thumbnailsselection, and lifting a finger on a
 * thumbnail opens the image file in a viewer.
 */
package naveen.balakrishna;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

public class AndroidCustomGalleryActivity extends Activity {
	/**
	 * thumbnails, thumbnailsselection and arrPath all have length count and are indexed by grid
	 * position, which equals the cursor row.
	 */
	public int count;
	public Bitmap[] thumbnails;
	public boolean[] thumbnailsselection;
	public String[] arrPath;
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customgalery);
		final String[] columns = { MediaStore.Images.Media.DATA,
				MediaStore.Images.Media._ID };
		final String orderBy = MediaStore.Images.Media._ID;
		Cursor imagecursor = getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,
				null, orderBy);
		int image_column_index = imagecursor
				.getColumnIndex(MediaStore.Images.Media._ID);
		this.count = imagecursor.getCount();
		this.thumbnails = new Bitmap[this.count];
		this.arrPath = new String[this.count];
		this.thumbnailsselection = new boolean[this.count];
		// Each row's thumbnail is fetched here before anything is shown, so start-up time grows
		// with the number of images.
		for (int i = 0; i < this.count; i++) {
			imagecursor.moveToPosition(i);
			int id = imagecursor.getInt(image_column_index);
			int dataColumnIndex = imagecursor
					.getColumnIndex(MediaStore.Images.Media.DATA);
			thumbnails[i] = MediaStore.Images.Thumbnails.getThumbnail(
					getApplicationContext().getContentResolver(), id,
					MediaStore.Images.Thumbnails.MICRO_KIND, null);
			arrPath[i] = imagecursor.getString(dataColumnIndex);
		}
		GridView imagegrid = (GridView) findViewById(R.id.PhoneImageGrid);
		ImageAdapter imageAdapter = new ImageAdapter();
		imagegrid.setAdapter(imageAdapter);
		// Closed only after the loop, since every value the grid needs has been copied out.
		imagecursor.close();
	}
	public final class ImageAdapter extends BaseAdapter {
		public LayoutInflater mInflater;
		public ImageAdapter() {
			mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		@Override
		public final View getView(final int position, View convertView,
				ViewGroup parent) {
			final GalleryItemHolder holder;
			// Recycled row views keep their holder in the tag, so inflation and view lookups
			// happen once per row view.
			if (convertView == null) {
				holder = new GalleryItemHolder();

				convertView = mInflater.inflate(R.layout.galleryitem, null);
				holder.thumbImage = (ImageView) convertView.findViewById(R.id.thumbImage);
				holder.checkBox = (CheckBox) convertView.findViewById(R.id.itemCheckBox);
				convertView.setTag(holder);
			}
			else {
				holder = (GalleryItemHolder) convertView.getTag();
			}

			// Both views take the position as their id so the shared listeners can find their row.
			// This replaces the layout ids, which is why reuse goes through the holder rather than
			// findViewById.
			holder.checkBox.setId(position);
			holder.thumbImage.setId(position);
			holder.checkBox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CheckBox cb = (CheckBox) v;
					int id = cb.getId();
					// Flips the stored flag and mirrors it on the box.
					if (thumbnailsselection[id]) {
						cb.setChecked(false);
						thumbnailsselection[id] = false;
					} else {
						cb.setChecked(true);
						thumbnailsselection[id] = true;
					}
				}
			});

			// The thumbnail takes the whole touch and opens the viewer only when the finger lifts;
			// a drag scrolls the grid, which then cancels the touch.
			holder.thumbImage.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent ev) {
					// Returning true for the down event keeps the touch stream coming, so the up
					// event reaches this listener.
					if (ev.getAction() != MotionEvent.ACTION_UP) {
						return true;
					}
					int id = v.getId();
					Intent intent = new Intent();
					intent.setAction(android.content.Intent.ACTION_VIEW);
					// Builds a file: URI from the path stored for this row.
					intent.setDataAndType(Uri.parse("file://" + arrPath[id]),
							"image/*");
					startActivity(intent);
					return false;
				}
			});
			holder.thumbImage.setImageBitmap(thumbnails[position]);
			// Set from the array on every bind, because a recycled view still shows the previous
			// row's check state.
			holder.checkBox.setChecked(thumbnailsselection[position]);
			return convertView;
		}
		@Override
		public final int getCount() {
			return count;
		}
		@Override
		public final Object getItem(int position) {
			// Item and id are both just the position; the data lives in the activity's arrays.
			return position;
		}
		@Override
		public final long getItemId(int position) {
			return position;
		}
	}
	public final class GalleryItemHolder {
		public ImageView thumbImage;
		public CheckBox checkBox;
	}
}
