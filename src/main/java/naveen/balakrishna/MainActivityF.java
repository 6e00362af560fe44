/*
 * Shows a grid of 40 flower drawables. A tap speaks and toasts a confirmation, then stores the
 * zero-based position under "flowerbg" in the "cube2settings" preferences. It then calls
 * setLiveWallpaper straight away, without an interstitial. FlowerGridAdapter maps each grid
 * position to the same index in flowerImages. The speech engine lives from onCreate to onDestroy,
 * and an interstitial is requested on each pause.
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
public class MainActivityF extends Activity 
{
	public TextToSpeech speech;
   /**
    * Static, so the last tapped position is kept across instances of this class while the process
    * lives.
    */
   public static int selectedIndex;
   
    /**
     * The tapped position is what gets stored, so inserting or reordering entries changes the
     * value saved for a given tile.
     */
    public Integer[] flowerImages = {
    		R.drawable.p1,
    		R.drawable.p2,
    		R.drawable.p3,
    		R.drawable.p4,
    		R.drawable.p5,
    		R.drawable.p6,
    		R.drawable.p7,
    		R.drawable.p8,
    		R.drawable.p9,
    		R.drawable.p10,
    		R.drawable.p11,
    		R.drawable.p12,
    		R.drawable.p13,
    		R.drawable.p14,
    		R.drawable.p15a,
    		R.drawable.p16,
    		R.drawable.p17,
    		R.drawable.p18,
    		R.drawable.p19,
    		R.drawable.p20,
    		R.drawable.p21,
    		R.drawable.p22,
    		R.drawable.p23,
    		R.drawable.p24,    		
    		R.drawable.p50,
    		R.drawable.p51,
    		R.drawable.p52,
    		R.drawable.p53,
    		R.drawable.p54,
    		R.drawable.p55,
    		R.drawable.p56,
    		R.drawable.p57,
    		R.drawable.p58,
    		R.drawable.p59,    
    		R.drawable.p60,    
    		R.drawable.p61,    
    		R.drawable.p62,    
    		R.drawable.p63,    
    		R.drawable.p64,    
    		R.drawable.p65    
    		};
			
			/**
			 * Back finishes, as on the other screens. Every key returns false.
			 */
			@Override
			public final boolean onKeyDown(int keyCode, KeyEvent event) 
			  {
				    if (keyCode == KeyEvent.KEYCODE_BACK)
				    	finish();
					return false;
				}	
			
			@Override
			public final void onCreate (Bundle bundle) {
	    		super.onCreate(bundle);
	    		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    		setContentView(R.layout.gridlayout);
	    		// Initialization is asynchronous, and English is set only after onInit reports a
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
				
	    		FlowerGridAdapter adapter = new FlowerGridAdapter (this);
	    		g.setAdapter(adapter);
	    		g.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View itemView, final int position,long id) 
					{
						
						speech.speak("Selected Fall Flower Style Applies", TextToSpeech.QUEUE_FLUSH, null);
						try {
							// Exceptions here are swallowed, so a failed decode skips only the
							// toast while the preference write below still happens.
							selectedIndex = position;
							final int index = selectedIndex;
							Bitmap bmImg = BitmapFactory.decodeResource(getResources(),
									flowerImages[index]);
							Random ran = new Random();
							int rno = ran.nextInt(9000);
							
							
							Runtime.getRuntime().gc();
							Toast.makeText(MainActivityF.this, "SELECTED Flower Applies", Toast.LENGTH_SHORT).show();
						}
						catch(Exception e)
						{
							
						}
						
						try{
							  final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(MainActivityF.this);
							  final SharedPreferences.Editor editor = MainActivityF.this.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit();
							  // Stored as a plain zero-based decimal string: the first tile saves
							  // "0" and the last "39". This differs from the one-based values
							  // written by MainActivityBg and MainActivityGd.
							  editor.putString("flowerbg",""+ (position));
							  editor.commit();
							  // Runs inside the surrounding try, so anything escaping
							  // setLiveWallpaper is swallowed as well.
							  setLiveWallpaper();
							 
						}
						catch (Exception e)
						{
							
						}
					}});
			}
			
			/**
			 * Asks the system to preview HuntFallWallpaper, naming the component with
			 * MainActivityF's Java package. If that start throws, the generic live wallpaper
			 * chooser is tried, and a failure of the chooser is ignored.
			 */
			public final void setLiveWallpaper() {
				Intent live = new Intent();
			    try{
			        live.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			        live.putExtra(
			            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
			        new ComponentName(MainActivityF.class.getPackage().getName(),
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

			public final class FlowerGridAdapter extends BaseAdapter
	    	{
	    		public LayoutInflater vi = null;
	    		public FlowerGridAdapter(Context vw)
	    		{

	    			vi = (LayoutInflater)vw.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    		}
	    		public int getCount()
	    		{
	    			// Sizing the grid from the array keeps each tapped position a valid index into
	    			// flowerImages.
	    			return flowerImages.length;
	    		}
	    		/**
	    		 * No item objects or stable ids are offered; taps are handled by position alone.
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
	    			// Reuses a recycled cell when one is offered, otherwise inflates one without a
	    			// parent, then binds the image at this position.
	    			View v = convertView;
	    			if(v == null)
	    			{
	    				v = vi.inflate(R.layout.flowergridview_item, null);
	    			}
	    			ImageView img = (ImageView)v.findViewById(R.id.image);
	    			img.setImageResource(flowerImages[position]);
	    			return v;
	    		}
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
			// Runs after super.onPause and requests a fresh interstitial each time the screen
			// pauses.
			InterstitialAdHelper.loadInterstitial(this);		
		}
}
