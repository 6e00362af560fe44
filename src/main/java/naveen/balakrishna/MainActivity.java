/*
 * Serves as the home menu. Most buttons call InterstitialAdHelper.showInterstitial first and start
 * their target activity only from its onAdClosed callback. A toggle button flips the string under
 * "ownkiss" in the private preference file "cube2settings" between "shake" and "bg31". That
 * button's label is recomputed from the key in onCreate, onResume, onPause and
 * onSharedPreferenceChanged. Store links try a market: URI first and fall back to the Play Store
 * web page when that start throws.
 */
package naveen.balakrishna;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

@SuppressWarnings("deprecation")
public class MainActivity extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener
{
	
	/**
	 * Scratch flag for the shake click handler. It is overwritten from the preference on each
	 * click before it is read, so its starting value of 1 never affects the result.
	 */
	public int shakeMode =1;
	public Button gestureButton,shakeButton,moreButton,imageMapButton;
	
	/**
	 * Opens this app's own store listing. Any exception from starting the market: intent, such as
	 * no app handling it, sends the user to the web URL instead. An exception from that second
	 * start is not caught here.
	 */
	public void nave(View v)
    {    String marketPrefix="market://details?id=";
    String webPrefix="https://play.google.com/store/apps/details?id=";
    String packageName= getPackageName();
    String marketUrl = marketPrefix+packageName;
    try{
    	 Intent i = new Intent(Intent.ACTION_VIEW);
    	 i.setData(Uri.parse(marketUrl));
    	 startActivity(i);
    }
    catch(Exception e)
    { String webUrl=webPrefix+packageName;
    	 Intent i1 = new Intent(Intent.ACTION_VIEW);
    	 i1.setData(Uri.parse(webUrl));
    	 startActivity(i1);	
    }
    }
	public void world(View v)
	{
		// Same flow as nave, but the web URL is built through UrlHelper.PathJoiner.join instead of
		// plain concatenation.
		String packageName = getPackageName();
		try {
		    Intent intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse("market://details?id=" + packageName));
		    startActivity(intent);
		} catch (Exception e) {
		    Intent intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse(UrlHelper.PathJoiner.join(
		        "https://play.google.com/store/apps/details?id=", packageName)));
		    startActivity(intent);
		}
	}
	public void banner(View v)
	{
		// Navigation depends on InterstitialAdHelper invoking onAdClosed, since the activity is
		// started only there.
		InterstitialAdHelper.showInterstitial(this, new InterstitialAdHelper.AdClosedListener() {
			@Override public void onAdClosed() {
				startActivity(new Intent(MainActivity.this, AppsGallerySocial.class));
			}
		});
	}
	public void falsettings(View v)
	{
		InterstitialAdHelper.showInterstitial(this, new InterstitialAdHelper.AdClosedListener() {
			@Override public void onAdClosed() {
				startActivity(new Intent(MainActivity.this, BubbleSettingsActivity.class));
			}
		});
	}
	
	/**
	 * Links to a fixed other package's listing rather than this app's, with the same
	 * market-then-web fallback as nave.
	 */
	public void frames(View v)
	{
		try{
    	 Intent i = new Intent(Intent.ACTION_VIEW);
    	 i.setData(Uri.parse("market://details?id=appshunt.ramzan.ramadanphotoframes"));
    	 startActivity(i);
		}
		    catch(Exception e)
		    {
		    	 Intent i1 = new Intent(Intent.ACTION_VIEW);
		    	 i1.setData(Uri.parse("https://play.google.com/store/apps/details?id=appshunt.ramzan.ramadanphotoframes"));
		    	 startActivity(i1);	
		    }
	}
	
	public void galery(View v)
	{
		// No interstitial is shown here. An ActivityNotFoundException is swallowed, so a tap does
		// nothing if GaleryList cannot be started.
		try
{
	
					startActivity(new Intent().setClass(this, GaleryList.class));	
			
		  }
		  catch (ActivityNotFoundException anfe)
		  {
		  }
	}
	
	  @Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) 
	  {
		    // Back finishes the activity. False is returned for every key and the superclass
		    // handler is never called.
		    if (keyCode == KeyEvent.KEYCODE_BACK)
		    	finish();
			return false;
		}

	@Override
	public final void onCreate(Bundle b) {
		super.onCreate(b);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.activity_main);
	    // Installs a VM policy built with no detections, replacing any process-wide VM policy set
	    // earlier.
	    StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
	    StrictMode.setVmPolicy(policy);
	    InterstitialAdHelper.loadBannerAd((AdView) findViewById(R.id.adView));
	
	    SharedPreferences prefs = this.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
		  prefs.edit();
	    // Once registered, any commit to this file calls onSharedPreferenceChanged, whether it
	    // comes from the toggle below or from another screen.
	    prefs.registerOnSharedPreferenceChangeListener(this);
	   String selected = prefs.getString("ownkiss", "shake");
	   shakeButton = (Button) findViewById(R.id.moresha);
	   // An absent key reads as "shake" and is then written back explicitly, so the file holds the
	   // key after the first launch.
	   if (selected.equals("shake")){
		   shakeButton.setText("Disable Shake: Off");
	   SharedPreferences.Editor editor = prefs.edit();
	   editor.putString("ownkiss","shake");
	   editor.commit();
	   }
		else
		shakeButton.setText("Enable Shake: On");
		
	   
	   gestureButton = (Button) findViewById(R.id.btn_gestureimage);
	   moreButton = (Button) findViewById(R.id.more);
		
		gestureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InterstitialAdHelper.showInterstitial(MainActivity.this, new InterstitialAdHelper.AdClosedListener() {
				@Override public void onAdClosed() {
					startActivity(new Intent(MainActivity.this, GestureImageActivity.class));
				}
			});
			}
		});
		
	   
		imageMapButton = (Button) findViewById(R.id.btn_imagemapgestureview);
		   
		shakeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences prefs = MainActivity.this.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
				  prefs.edit();
			   // Reads the stored value on each click instead of trusting the label. Example: a
			   // stored "shake" gives shakeMode 0, so the first branch stores "bg31". Any other
			   // value, such as "bg35" from the theme grid, gives 1, and the else branch stores
			   // "shake".
			   String selected = prefs.getString("ownkiss", "shake");
			   if (selected.equals("shake")){
			    shakeMode = 0;
			   }
			   else{
			    shakeMode = 1;
			   }
			   if(shakeMode == 0)
			   {
				   shakeButton.setText("Enable Shake: On");
			shakeMode = 1;
					 Toast.makeText(getApplicationContext(), "Enable Shake:  Stops", Toast.LENGTH_SHORT).show();
			SharedPreferences.Editor editor = MainActivity.this.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit();
			// commit writes synchronously and notifies the registered listener, which recomputes
			// the label from the new value.
			editor.putString("ownkiss","bg31");
			editor.commit();
			   }
			else{
				 shakeButton.setText("Disable Shake: Off");
				 
				 SharedPreferences.Editor editor = MainActivity.this.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit();
					editor.putString("ownkiss","shake");
					editor.commit();
					shakeMode = 0;
					 Toast.makeText(getApplicationContext(), "Enable Shake:  Activate", Toast.LENGTH_SHORT).show();
			}
			   
			}
		});
		moreButton.setOnClickListener(new View.OnClickListener(){
		public void onClick(View v) {
			InterstitialAdHelper.showInterstitial(MainActivity.this, new InterstitialAdHelper.AdClosedListener() {
				@Override public void onAdClosed() {
					startActivity(new Intent(MainActivity.this, Backs.class));
				}
			});
		}});
		imageMapButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InterstitialAdHelper.showInterstitial(MainActivity.this, new InterstitialAdHelper.AdClosedListener() {
				@Override public void onAdClosed() {
					startActivity(new Intent(MainActivity.this, SelectPhoto.class));
				}
			});
			}
		});
		
		
	    }
	@Override
	public final void onPause() {
		// Requests the next interstitial each time the screen is left, before the label refresh
		// and super.onPause.
		InterstitialAdHelper.loadInterstitial(this);
		SharedPreferences prefs = this.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
		  prefs.edit();
	   String selected = prefs.getString("ownkiss", "shake");
	   shakeButton = (Button) findViewById(R.id.moresha);
	   if (selected.equals("shake")){
		   shakeButton.setText("Disable Shake: Off");	   
		}
		else
		shakeButton.setText("Enable Shake: On");
		
	
       super.onPause();
	}
	@Override
    public final void onResume() {

		// Re-reads the key on return, since another screen may have changed it while this one was
		// paused.
		SharedPreferences prefs = this.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
		  prefs.edit();
	   String selected = prefs.getString("ownkiss", "shake");
	   shakeButton = (Button) findViewById(R.id.moresha);
	   if (selected.equals("shake")){
		   shakeButton.setText("Disable Shake: Off");	   
		}
		else
		shakeButton.setText("Enable Shake: On");
		
	
       super.onResume();
    }
	@Override
	public final void onSharedPreferenceChanged(final SharedPreferences pref, final String key) {
		// Ignores its pref and key arguments and re-reads "ownkiss" on any change. Commits of
		// other keys in this file, such as "flowerbg", therefore also relabel the button.
		SharedPreferences prefs = this.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
		  prefs.edit();
	   String selected = prefs.getString("ownkiss", "shake");
	   shakeButton = (Button) findViewById(R.id.moresha);
	   if (selected.equals("shake")){
		   shakeButton.setText("Disable Shake: Off");	   
		}
		else
		shakeButton.setText("Enable Shake: On");
		
	   }
	
/**
 * After the ad, asks the system to preview HuntFallWallpaper directly. The component's package
 * part comes from Backs' Java package, so it resolves only while that equals the application
 * package.
 */
public void setwalls(View v){
	InterstitialAdHelper.showInterstitial(this, new InterstitialAdHelper.AdClosedListener() {
		@Override public void onAdClosed() {
	
	Intent live = new Intent();
    try{
        live.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        live.putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
        new ComponentName(Backs.class.getPackage().getName(),
        HuntFallWallpaper.class.getCanonicalName()));
                startActivityForResult(live, 0);
    }
    catch (Exception e)
    {
      // No preview for one service here: the live wallpaper chooser instead.
      try {
        // If the chooser also fails, the exception is swallowed and the user stays on this screen.
        startActivity(live.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
      } catch (Exception chooserMissing) {
      }
    }
		}
	});
}
public void sms2(View v)
{
	InterstitialAdHelper.showInterstitial(this, new InterstitialAdHelper.AdClosedListener() {
		@Override public void onAdClosed() {
			startActivity(new Intent(MainActivity.this, SMSAndroidListViewActivity.class));
		}
	});
}
}
