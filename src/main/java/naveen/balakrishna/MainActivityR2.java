/*
 * Grid picker that mirrors the flower picker, but speaks a rotate-style message. A tap saves the
 * one-based position under "flower2rays" in the same "cube2settings" file, next to "flowerrays",
 * so the two choices are stored side by side. After saving, it opens the HuntFallWallpaper
 * live-wallpaper preview. The speech engine lives from onCreate to onDestroy. Creation loads a
 * banner ad, and each pause requests an interstitial.
 */
package naveen.balakrishna;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.Locale;
import java.util.Random;

public class MainActivityR2 extends Activity {
	public TextToSpeech tts;
	/**
	 * Static, so the most recent tap is readable through the class from anywhere in the process.
	 */
	public static int selectedIndex;
	/**
	 * Grid position n shows entry n and is saved as n + 1, so the 24 entries give stored values
	 * "1" through "24".
	 */
	public Integer[] flowerImages = {
			R.drawable.loading, R.drawable.loading2, R.drawable.loading3,
			R.drawable.loading4, R.drawable.loading5, R.drawable.loading6,
			R.drawable.loading7, R.drawable.loading8, R.drawable.loading9,
			R.drawable.loading10, R.drawable.loading11, R.drawable.loading12,
			R.drawable.loading13, R.drawable.loading14, R.drawable.loading15,
			R.drawable.loading16, R.drawable.loading17, R.drawable.loading18,
			R.drawable.loading19, R.drawable.loading20, R.drawable.loading21,
			R.drawable.loading22, R.drawable.loading23, R.drawable.loading24
	};

	/**
	 * getCount is tied to flowerImages. Items and ids are placeholders because selection uses only
	 * the position.
	 */
	public final class ImageAdapter extends BaseAdapter {
		public LayoutInflater inflater = null;

		public ImageAdapter(Context c) {
			inflater = (LayoutInflater) c
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public final int getCount() {
			return flowerImages.length;
		}

		@Override
		public final Object getItem(int position) {
			return null;
		}

		@Override
		public final long getItemId(int position) {
			return 0;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled cell when one is given, otherwise inflates a fresh one. The image
			// is always set again so reused cells show the right drawable.
			View vi = convertView;
			if (convertView == null)
				vi = inflater.inflate(R.layout.flowergridview_item, null);
			ImageView imageView = (ImageView) vi.findViewById(R.id.image);
			imageView.setImageResource(flowerImages[position]);
			return vi;
		}
	}
	/** Called when the activity is first created. */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gridlayout);

		// English is set only when initialization did not report ERROR. The callback reads the tts
		// field, which is assigned once the constructor returns.
		tts = new TextToSpeech(getApplicationContext(),
				new TextToSpeech.OnInitListener() {

					@Override
					public final void onInit(int status) {
						if (status != TextToSpeech.ERROR) {
							tts.setLanguage(Locale.ENGLISH);
						}

					}
				});
       
		InterstitialAdHelper.loadBannerAd((com.google.android.gms.ads.AdView)findViewById(R.id.adView));
		GridView gridView = (GridView) findViewById(R.id.gridview);
		gridView.setAdapter(new ImageAdapter(this));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public final void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// QUEUE_FLUSH interrupts any earlier announcement.
				tts.speak("Selected Rotate Style Applies",
						TextToSpeech.QUEUE_FLUSH,
						null);
				try {
					
					selectedIndex = position;
					int i = selectedIndex;
					Random r;
					r = new Random();
					BitmapFactory.decodeResource(
							getResources(),
							flowerImages[selectedIndex]);
					i = r.nextInt(9000);
					Runtime.getRuntime().gc();
					Toast.makeText(
							MainActivityR2.this,
							"SELECTED Flower Applies", Toast.LENGTH_SHORT)
							.show();
				} catch (Exception e) {

				}
				// This block is independent of the toast block above; a failure there does not
				// stop the save or the preview.
				try {
					PreferenceManager
							.getDefaultSharedPreferences(MainActivityR2.this);
					SharedPreferences sharedPreferences = getSharedPreferences(
							"cube2settings", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sharedPreferences.edit();
					// Example: tapping the first cell (position 0) stores "1" under "flower2rays".
					// commit writes synchronously before startLiveWallpaper runs.
					editor.putString("flower2rays", (position + 1) + "");
					editor.commit();
					startLiveWallpaper();
				} catch (Exception e) {

				}
			}
		});
	}

	@Override
	public final void onDestroy() {
		// Don't forget to shutdown tts!
		tts.shutdown();
		super.onDestroy();
	}
	/**
	 * Back finishes the activity. Every key, Back included, returns false.
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		 if (keyCode == KeyEvent.KEYCODE_BACK) {
		        finish();
		    }
		return false;
	}
	
	@Override
	public final void onPause() {
		super.onPause();
		InterstitialAdHelper.loadInterstitial(this);
	}
	/**
	 * Names HuntFallWallpaper by this class's package name and the service's canonical class name.
	 * If the preview cannot be started, the generic chooser is tried; if that also fails, nothing
	 * happens.
	 */
	public final void startLiveWallpaper() {
		Intent setWall = new Intent();
		try {
			setWall.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			setWall.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(MainActivityR2.class.getPackage().getName(),
							HuntFallWallpaper.class.getCanonicalName()));
			startActivityForResult(setWall, 0);
		} catch (Exception e) {
			// No preview for one service here: the live wallpaper chooser instead.
			try {
				startActivity(setWall.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
			} catch (Exception chooserMissing) {
			}
		}
	}

}
