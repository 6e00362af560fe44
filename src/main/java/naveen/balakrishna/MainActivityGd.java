/*
 * Shows a grid of 14 background drawables. A tap speaks and toasts a confirmation, then stores
 * "clock3" plus the one-based position under "set_clock" in the "cube2settings" preferences. After
 * an interstitial it opens the live wallpaper preview for HuntFallWallpaper. KrishnaGridAdapter
 * maps grid positions directly onto krishnaImages. The banner is loaded before the speech engine
 * is created, the reverse of the order in the sibling grids.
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
public class MainActivityGd extends Activity 
{
	public TextToSpeech speech;
   /**
    * Static, so the last tapped position survives across instances of this class for the life of
    * the process.
    */
   public static int selectedIndex;
   
    /**
     * The stored number comes from the tile's index here, so reordering entries changes what each
     * tile writes.
     */
    public Integer[] krishnaImages = {
    		R.drawable.bg1,
    		R.drawable.bg2,
    		R.drawable.bg3,
    		R.drawable.bg4,
    		R.drawable.bg5,
    		R.drawable.bg6,
    		R.drawable.bg7,
    		R.drawable.bg8,
    		R.drawable.bg9,
    		R.drawable.bg10,
    		R.drawable.bg11,
    		R.drawable.bg12,
    		
    		R.drawable.bg13,
    		R.drawable.bg14,
    		};
			
			@Override
			public final void onCreate (Bundle bundle) {
	    		super.onCreate(bundle);
	    		 requestWindowFeature(Window.FEATURE_NO_TITLE);
	    		setContentView(R.layout.gridlayout);
	    		InterstitialAdHelper.loadBannerAd((AdView) findViewById(R.id.adView));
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
				
				GridView g = (GridView)findViewById(R.id.gridview);
	    		KrishnaGridAdapter adapter = new KrishnaGridAdapter (this);
	    		g.setAdapter(adapter);
	    		g.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					public void onItemClick(AdapterView<?> parent, View itemView,final int position,long id) 
					{
						speech.speak("Selected Lord Krishna Style Applies", TextToSpeech.QUEUE_FLUSH, null);
						try {
							// Exceptions in this block are swallowed, so a failed decode skips
							// just the toast and the preference write still runs.
							selectedIndex = position;
							final int index = selectedIndex;
							Bitmap bmImg = BitmapFactory.decodeResource(getResources(),
									krishnaImages[index]);
							Random ran = new Random();
							int rno = ran.nextInt(9000);
							
							
							Runtime.getRuntime().gc();
							Toast.makeText(MainActivityGd.this, "SELECTED Lord Krishna Style Applies", Toast.LENGTH_SHORT).show();
						}
						catch(Exception e)
						{
							
						}
						
						try{
							  final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(MainActivityGd.this);
							  final SharedPreferences.Editor editor = MainActivityGd.this.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit();
							  // Example: position 0 stores "clock31" and position 13 stores
							  // "clock314". The key differs from "ownkiss", so the shake toggle's
							  // stored value is untouched.
							  editor.putString("set_clock","clock3" + (position + 1));
							  editor.commit();
							  // The wallpaper preview opens only from onAdClosed. If that start
							  // throws, the chooser is tried and its own failure is ignored.
							  InterstitialAdHelper.showInterstitial(MainActivityGd.this, new InterstitialAdHelper.AdClosedListener() {
								@Override public void onAdClosed() {
									Intent live = new Intent();
								    try{
								        live.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
								        live.putExtra(
								            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
								        new ComponentName(MainActivityGd.class.getPackage().getName(),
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
			

			public final class KrishnaGridAdapter extends BaseAdapter
	    	{
	    		public LayoutInflater vi = null;
	    		public KrishnaGridAdapter(Context vw)
	    		{

	    			vi = (LayoutInflater)vw.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    		}
	    		public int getCount()
	    		{
	    			// Sizing the grid from the array keeps each tapped position a valid index into
	    			// krishnaImages.
	    			return krishnaImages.length;
	    		}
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
	    			// Reuses a recycled cell when one is offered, otherwise inflates one without a
	    			// parent, then sets the image at this position.
	    			View v = convertView;
	    			if(v == null)
	    			{
	    				v = vi.inflate(R.layout.flowergridview_item, null);
	    			}
	    			ImageView img = (ImageView)v.findViewById(R.id.image);
	    			img.setImageResource(krishnaImages[position]);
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
			InterstitialAdHelper.loadInterstitial(this);
		}
}
