/*
 * Shows a grid of 24 drawable thumbnails. Tapping one announces the choice by speech and a toast,
 * saves its one-based position under "flowerrays" in the private "cube2settings" preferences, and
 * then asks the system to preview the HuntFallWallpaper live wallpaper. The speech engine is
 * created in onCreate and shut down in onDestroy, and the click handler depends on it in between.
 * Creating the activity loads a banner ad, and pausing it requests an interstitial.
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

public class MainActivityR extends Activity {
	public TextToSpeech tts;

	/**
	 * Static, so the last tapped position is readable through the class and outlives any one
	 * instance of this activity within the process.
	 */
	public static int selectedIndex;

	/**
	 * The array order fixes how a grid position maps to a drawable and to the stored number.
	 * Position 0 shows the first entry and stores "1"; position 23 stores "24".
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
	 * Backed directly by flowerImages, so getCount follows the array length. getItem and getItemId
	 * return fixed values because the click listener works only from the position.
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
			// Reuses the grid's old cell when one is passed in and inflates a new item otherwise.
			// The image is reset in both cases, so a recycled cell never keeps its previous
			// drawable.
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
		
		// The listener reads the tts field, which holds the engine by the time initialization
		// reports back. English is set only when the status is not ERROR.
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
				// QUEUE_FLUSH drops any announcement still playing, so quick repeated taps speak
				// only the latest one.
				tts.speak("Selected Animation Style Applies",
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
							MainActivityR.this,
							"SELECTED Flower Applies", Toast.LENGTH_SHORT)
							.show();
				} catch (Exception e) {

				}
				// This block runs even if the one above threw, so the choice is still saved and
				// the preview still opened.
				try {
					PreferenceManager
							.getDefaultSharedPreferences(MainActivityR.this);
					SharedPreferences sharedPreferences = getSharedPreferences(
							"cube2settings", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sharedPreferences.edit();
					// The position is stored as one-based text: tapping the fifth cell (position
					// 4) writes "5". commit finishes writing before the preview is launched.
					editor.putString("flowerrays", (position + 1) + "");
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
	 * Every key reports itself as unhandled. Back also finishes the activity directly.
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
	 * The target service is named by this class's package name plus the canonical name of
	 * HuntFallWallpaper.
	 */
	public final void startLiveWallpaper() {
		Intent setWall = new Intent();
		// When no activity handles the preview, the live wallpaper chooser opens instead.
		try {
			setWall.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			setWall.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(MainActivityR.class.getPackage().getName(),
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
