/*
 * Offers twelve choices. Each writes its number, "1" to "12", as the string "cam" into the private
 * "cam" preferences, sets the "is" flag to false, and then opens MyCuteTeddyCamera. Choices 1 and
 * 2 are click listeners set on two buttons in onCreate. Choices 3 to 12 are the public bgN
 * methods, which take a single View, the signature a layout onClick handler needs. A banner ad is
 * loaded into the layout's adView when the screen is created.
 */
package naveen.balakrishna;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

public class SelectPhoto extends Activity
{

	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, because a window feature cannot be
		// requested once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.selectsanta);

		AdView mAdView=(AdView)findViewById(R.id.adView);
		// loadBannerAd sends a default AdRequest to this view; the view has to exist in the
		// selectsanta layout, since the cast result is used without a null check.
		InterstitialAdHelper.loadBannerAd(mAdView);
		

		final Button recordStartStopButton = (Button) findViewById(R.id.record_start_stop);
		final Button recordStartStopButton1 = (Button) findViewById(R.id.record_start_stop1);
		
	
        recordStartStopButton.setOnClickListener(new View.OnClickListener ()
         {
			
			@Override
			public void onClick(View v) 
			{
				// Every choice writes the same file and keys, so only the most recent choice is
				// kept.
				SharedPreferences prefs= getSharedPreferences("cam", MODE_PRIVATE);
				 SharedPreferences.Editor editor=prefs.edit();
				 editor.putBoolean("is",false);
				 editor.putString("cam", "1");
				 // commit() writes synchronously, so the stored value is on disk before the next
				 // activity starts; apply() would finish in the background instead.
				 editor.commit();
			 // Explicit intent to MyCuteTeddyCamera with no extras; the choice travels only
			 // through the preferences.
			 Intent intent = new Intent().setClass(SelectPhoto.this, MyCuteTeddyCamera.class);
				
		            Bundle bundle = new Bundle();
		            
		            // Fire that second activity
		            startActivity(intent);
				
			}
		});
        
        
        // Second button: the same steps as the first, storing "2".
        recordStartStopButton1.setOnClickListener(new View.OnClickListener ()
        {
			
			@Override
			public void onClick(View v)
			{
				SharedPreferences prefs= getSharedPreferences("cam", MODE_PRIVATE);
				 SharedPreferences.Editor editor=prefs.edit();
				 editor.putBoolean("is",false);
				 editor.putString("cam", "2");
				 editor.commit();
				
				
			 Intent intent = new Intent().setClass(SelectPhoto.this, MyCuteTeddyCamera.class);
				
		            Bundle bundle = new Bundle();
		            
		            // Fire that second activity
		            startActivity(intent);
			
			}
		});
 
	}
	/**
	 * Same sequence as the button listeners, with "3"; bg4 to bg12 differ only in the string they
	 * store.
	 */
	public void bg3(View view)
	{
		
		
		 SharedPreferences prefs= getSharedPreferences("cam", MODE_PRIVATE);
		 
		 SharedPreferences.Editor editor=prefs.edit();
		 // "is" is reset to false on every choice, whatever it held before.
		 editor.putBoolean("is",false);
		 
		 editor.putString("cam", "3");
		 editor.commit();
		Intent intent = new Intent().setClass(SelectPhoto.this, MyCuteTeddyCamera.class);
		
        Bundle bundle = new Bundle();
        
        // Fire that second activity
        startActivity(intent);
		
	}
	public void bg4(View view)
	{
		
		
		 SharedPreferences prefs= getSharedPreferences("cam", MODE_PRIVATE);
		 
		 SharedPreferences.Editor editor=prefs.edit();
		 editor.putBoolean("is",false);
		 
		 editor.putString("cam", "4");
		 editor.commit();
		Intent intent = new Intent().setClass(SelectPhoto.this, MyCuteTeddyCamera.class);
		
        Bundle bundle = new Bundle();
        
        // Fire that second activity
        startActivity(intent);
		
	}
	public void bg5(View view)
	{
		
		
		 SharedPreferences prefs= getSharedPreferences("cam", MODE_PRIVATE);
		 
		 SharedPreferences.Editor editor=prefs.edit();
		 editor.putBoolean("is",false);
		 
		 editor.putString("cam", "5");
		 editor.commit();
		Intent intent = new Intent().setClass(SelectPhoto.this, MyCuteTeddyCamera.class);
		
        Bundle bundle = new Bundle();
        
        // Fire that second activity
        startActivity(intent);
		
	}
	public void bg6(View view)
	{
		
		
		 SharedPreferences prefs= getSharedPreferences("cam", MODE_PRIVATE);
		 
		 SharedPreferences.Editor editor=prefs.edit();
		 editor.putBoolean("is",false);
		 
		 editor.putString("cam", "6");
		 editor.commit();
		Intent intent = new Intent().setClass(SelectPhoto.this, MyCuteTeddyCamera.class);
		
        Bundle bundle = new Bundle();
        
        // Fire that second activity
        startActivity(intent);
		
	}
	public void bg7(View view)
	{
		
		
		 SharedPreferences prefs= getSharedPreferences("cam", MODE_PRIVATE);
		 
		 SharedPreferences.Editor editor=prefs.edit();
		 editor.putBoolean("is",false);
		 
		 editor.putString("cam", "7");
		 editor.commit();
		Intent intent = new Intent().setClass(SelectPhoto.this, MyCuteTeddyCamera.class);
		
        Bundle bundle = new Bundle();
        
        // Fire that second activity
        startActivity(intent);
		
	}
	public void bg8(View view)
	{
		
		
		 SharedPreferences prefs= getSharedPreferences("cam", MODE_PRIVATE);
		 
		 SharedPreferences.Editor editor=prefs.edit();
		 editor.putBoolean("is",false);
		 
		 editor.putString("cam", "8");
		 editor.commit();
		Intent intent = new Intent().setClass(SelectPhoto.this, MyCuteTeddyCamera.class);
		
        Bundle bundle = new Bundle();
        
        // Fire that second activity
        startActivity(intent);
		
	}
	public void bg9(View view)
	{
		
		
		 SharedPreferences prefs= getSharedPreferences("cam", MODE_PRIVATE);
		 
		 SharedPreferences.Editor editor=prefs.edit();
		 editor.putBoolean("is",false);
		 
		 editor.putString("cam", "9");
		 editor.commit();
		Intent intent = new Intent().setClass(SelectPhoto.this, MyCuteTeddyCamera.class);
		
        Bundle bundle = new Bundle();
        
        // Fire that second activity
        startActivity(intent);
		
	}
	public void bg10(View view)
	{
		
		
		 SharedPreferences prefs= getSharedPreferences("cam", MODE_PRIVATE);
		 
		 SharedPreferences.Editor editor=prefs.edit();
		 editor.putBoolean("is",false);
		 
		 editor.putString("cam", "10");
		 editor.commit();
		Intent intent = new Intent().setClass(SelectPhoto.this, MyCuteTeddyCamera.class);
		
        Bundle bundle = new Bundle();
        
        // Fire that second activity
        startActivity(intent);
		
	}
	public void bg11(View view)
	{
		
		
		 SharedPreferences prefs= getSharedPreferences("cam", MODE_PRIVATE);
		 
		 SharedPreferences.Editor editor=prefs.edit();
		 editor.putBoolean("is",false);
		 
		 editor.putString("cam", "11");
		 editor.commit();
		Intent intent = new Intent().setClass(SelectPhoto.this, MyCuteTeddyCamera.class);
		
        Bundle bundle = new Bundle();
        
        // Fire that second activity
        startActivity(intent);
		
	}
	/**
	 * The highest value stored here is "12"; there is no "0" choice.
	 */
	public void bg12(View view)
	{
		
		
		 SharedPreferences prefs= getSharedPreferences("cam", MODE_PRIVATE);
		 
		 SharedPreferences.Editor editor=prefs.edit();
		 editor.putBoolean("is",false);
		 
		 editor.putString("cam", "12");
		 editor.commit();
		Intent intent = new Intent().setClass(SelectPhoto.this, MyCuteTeddyCamera.class);
		
        Bundle bundle = new Bundle();
        
        // Fire that second activity
        startActivity(intent);
		
	}
	 /**
	  * finish() closes only this screen, so the activity below it in the back stack, if any, shows
	  * next.
	  */
	 @Override
	    public void onBackPressed()
	    {
	        finish();
	    }
}
