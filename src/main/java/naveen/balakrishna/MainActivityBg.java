/*
 * Shows a grid of 30 theme drawables. A tap speaks and toasts a confirmation, then stores "bg3"
 * plus the one-based position under "ownkiss" in the "cube2settings" preferences. After an
 * interstitial it opens the live wallpaper preview for HuntFallWallpaper. ThemeGridAdapter
 * supplies one image per array entry, so grid positions line up with themeImages indexes. The
 * speech engine lives from onCreate to onDestroy.
 */
package naveen.balakrishna;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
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

import com.google.android.gms.ads.AdView;

import java.util.Locale;
import java.util.Random;

@SuppressWarnings("deprecation")
public class MainActivityBg extends Activity 
{
	public TextToSpeech speech;
   /**
    * Static, so it keeps the last tapped position across instances of this class for the life of
    * the process.
    */
   public static int selectedIndex;
   
    /**
     * A tile's position in this array becomes the number in the stored value, so reordering
     * entries changes what each tile writes.
     */
    public Integer[] themeImages = {
    		R.drawable.n1,
    		R.drawable.n2,
    		R.drawable.n3,
    		R.drawable.n4,
    		R.drawable.n5,
    		R.drawable.n6,
    		R.drawable.n7,
    		R.drawable.n8,
    		R.drawable.n9,
    		R.drawable.n10,
    		R.drawable.n11,
    		R.drawable.n12,
    		R.drawable.n13,
    		R.drawable.n14,
    		R.drawable.n15,
    		R.drawable.n16,
    		R.drawable.n17,
    		R.drawable.n18,
    		R.drawable.n19,
    		R.drawable.n20,
    		R.drawable.n21,
    		R.drawable.n22,
    		R.drawable.n23,
    		R.drawable.n24,
    		R.drawable.bg,
    		R.drawable.n26,
    		R.drawable.n27,
    		R.drawable.n28,
    		R.drawable.n29,
    		R.drawable.n30,    		
    		};
			
			@Override
			public final void onCreate (Bundle bundle) {
	    		super.onCreate(bundle);
	    		 requestWindowFeature(Window.FEATURE_NO_TITLE);
	    		setContentView(R.layout.gridlayout);
	    		// Initialization is asynchronous, and English is set only once onInit reports a
	    		// status other than ERROR.
	    		speech = new TextToSpeech(getApplicationContext(), 
						new TextToSpeech.OnInitListener() {
							@Override
							public void onInit(int status) {
								if(status != TextToSpeech.ERROR){
									speech.setLanguage(Locale.ENGLISH);
								}				
							}
							
						});
				InterstitialAdHelper.loadBannerAd((AdView) findViewById(R.id.adView));
				GridView g = (GridView)findViewById(R.id.gridview);
	    		ThemeGridAdapter adapter = new ThemeGridAdapter (this);
	    		g.setAdapter(adapter);
	    		g.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					public void onItemClick(AdapterView<?> parent, View itemView, final int position,long id) 
					{
						
						speech.speak("Selected Theme Applies", TextToSpeech.QUEUE_FLUSH, null);
						try {
							// Any exception in this block is swallowed. A failed decode therefore
							// only skips the toast, and the preference write below still runs.
							selectedIndex = position;
							final int index = selectedIndex;
							Bitmap bmImg = BitmapFactory.decodeResource(getResources(),
									themeImages[index]);
							Random ran = new Random();
							int rno = ran.nextInt(9000);
							
							Runtime.getRuntime().gc();
							Toast.makeText(MainActivityBg.this, "SELECTED Theme Applies", Toast.LENGTH_SHORT).show();
						}
						catch(Exception e)
						{
							
						}
						
						try{
							  final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(MainActivityBg.this);
							  final SharedPreferences.Editor editor = MainActivityBg.this.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit();
							  // Zero-based position plus one: the first tile stores "bg31" and the
							  // thirtieth "bg330". The first of these is the same value the shake
							  // toggle in MainActivity writes.
							  editor.putString("ownkiss","bg3" + (position + 1));
							  editor.commit();
							  // The wallpaper preview opens only from onAdClosed. If starting it
							  // throws, the chooser is tried, and a failure there is ignored.
							  InterstitialAdHelper.showInterstitial(MainActivityBg.this, new InterstitialAdHelper.AdClosedListener() {
								@Override public void onAdClosed() {
									Intent live = new Intent();
								    try{
								        live.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
								        live.putExtra(
								            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
								        new ComponentName(MainActivityBg.class.getPackage().getName(),
								        HuntFallWallpaper.class.getCanonicalName()));
								                startActivityForResult(live, 0);
								    }
								    catch (Exception e)
								    {
								      // No preview for one service here: the live wallpaper chooser instead.
								      try {
								        startActivity(live.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
								      } catch (Exception chooserMissing) {
								      }
								    }
								}
							});
							 
						}
						catch (Exception e)
						{
							
						}
					}});
			}
			public final class ThemeGridAdapter extends BaseAdapter
	    	{
	    		public LayoutInflater vi = null;
	    		public ThemeGridAdapter(Context vw)
	    		{

	    			vi = (LayoutInflater)vw.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    		}
	    		public int getCount()
	    		{
	    			// Sizing the grid from the array keeps every tapped position a valid index
	    			// into themeImages.
	    			return themeImages.length;
	    		}
	    		/**
	    		 * Neither item objects nor stable ids are provided; the click handler relies only
	    		 * on the position.
	    		 */
	    		public Object getItem(int position) 
	    		{
	    			return null;
	    		}
						
						public long getItemId(int position) 
						{
							return 0;
						} 
	    		public View getView(int position, View convertView, ViewGroup parent)
	    		{
	    			// Reuses a recycled cell when one is offered, otherwise inflates a new one
	    			// without a parent, then sets the image for this position.
	    			View v = convertView;
	    			if(v == null)
	    			{
	    				v = vi.inflate(R.layout.flowergridview_item, null);
	    			}
	    			ImageView img = (ImageView)v.findViewById(R.id.image);
	    			img.setImageResource(themeImages[position]);
	    			return v;
	    		}
	    	}
		
		@Override
		public final boolean onKeyDown(int keyCode, KeyEvent event) 
		  {
			    // Back finishes; every key returns false, and the superclass handler is never
			    // called.
			    if (keyCode == KeyEvent.KEYCODE_BACK)
			    	finish();
				return false;
			}
		
		@Override
	 	public final void onDestroy() {
	 		// Releases the speech engine created in onCreate.
	 		speech.shutdown();
	 		super.onDestroy();
	 	}	
		@Override
		public final void onPause() {
			super.onPause();
			// Requests a fresh interstitial after each pause.
			InterstitialAdHelper.loadInterstitial(this);
		}
}
