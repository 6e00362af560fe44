/*
 * Supplies gallery rows: each row inflates the row layout, decodes the image at paths[position],
 * down-sampled and stretched to 50x50, and shows captions[position] beside it. The item and the id
 * are both just the position.
 */
package app.devotional;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import naveen.balakrishna.GaleryList;
import naveen.balakrishna.R;

public final class GalleryAdapter extends BaseAdapter {
	/**
	 * Static, so all adapters share one inflater, which each constructor replaces.
	 */
	public static LayoutInflater inflater;
	/**
	 * Reassigned in every getView call, so it only refers to the latest row's image view.
	 */
	public ImageView thumbnail;
	public String[] paths;
	public String[] captions;

	public GalleryAdapter(Activity activity, String[] paths, String[] captions) {
		this.paths = paths;
		this.captions = captions;
		GalleryAdapter.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		// The row count comes from GaleryList, so paths and captions must each hold at least
		// imageCount entries.
		return GaleryList.imageCount;
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated every time, and the convertView passed in is discarded.
		convertView = GalleryAdapter.inflater.inflate(R.layout.galerycustom, null);
		this.thumbnail = (ImageView)convertView.findViewById(R.id.imageView1);
		Log.v("path", paths[position]);
		File file = new File(Uri.fromFile(new File(this.paths[position])).getPath());
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		// This pass decodes only the dimensions; both stay -1 when the file cannot be decoded, and
		// then no thumbnail is made.
		bounds.inJustDecodeBounds = true;
		Log.v("p in pre", file.getPath());
		BitmapFactory.decodeFile(file.getPath(), bounds);
		Bitmap bitmap = null;
		if((bounds.outWidth != -1)
				&& bounds.outHeight != -1) {
			int largestSide = bounds.outHeight > bounds.outWidth ? bounds.outHeight : bounds.outWidth;
			BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
			// A 4000x3000 image asks for sample size 100; a longest side under 40 pixels gives 0,
			// which the decoder treats as 1.
			sampleOptions.inSampleSize = largestSide / 40;
			bitmap = BitmapFactory.decodeFile(file.getPath(), sampleOptions);
		}

		// The thumbnail is forced to 50x50 whatever the aspect ratio. A file that does not decode
		// leaves the row without a thumbnail.
		Bitmap scaled = bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, 50, 50, true);
		this.thumbnail.setImageBitmap(scaled);
		((TextView)convertView.findViewById(R.id.textView1)).setText(this.captions[position]);
		return convertView;
	}
}
