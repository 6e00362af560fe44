/*
 * Builds the wallpaper settings screen from an XML resource and keeps the summaries of four list
 * preferences in step with their stored values. onCreate fills those summaries once from the
 * default shared preferences. The change listener registered there refreshes a summary whenever
 * its key is written, and onDestroy removes that listener. Seven image rows are looked up by key,
 * given a title and icon, and routed to onPreferenceClick. That method shares text, opens a live
 * wallpaper chooser, or starts one of five picker activities. Each update method maps a stored
 * code to a label string and puts the row's caption in front of it.
 */
package naveen.balakrishna;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

/**
 * The activity is its own listener for both preference changes and row clicks, so the callbacks
 * below read the fields that onCreate assigns.
 */
public class BubbleSettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener{
	/**
	 * List preferences whose summaries the update methods rewrite; each is found by the same key
	 * it is stored under.
	 */
	public ListPreference leafNumberPref;
	public ListPreference leafSpeedPref;
	public ListPreference leafDirectionPref;
	public ListPreference flowerPref;
	/**
	 * Image rows whose title and iconRes fields are set directly in onCreate; onPreferenceClick
	 * tells them apart by reference.
	 */
	public BubbleImagePreference sharePref;
	public BubbleImagePreference livePref;
	public BubbleImagePreference bgPref;
	public BubbleImagePreference bgRPref;
	public BubbleImagePreference bgR2Pref;
	public BubbleImagePreference bgGdPref;
	public BubbleImagePreference flowerStylePref;

	 @Override
	 public final void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Must run before any findPreference call, because the rows only exist once this XML
	        // has been inflated into the screen.
	        addPreferencesFromResource(R.xml.wallpaper_setting);
	        getWindow().setBackgroundDrawableResource(R.drawable.sb23);
	        // The listener is registered on the default store, which the preferences below write.
	        // The defaults passed to getString below are what the summaries show until a value is
	        // stored.
	        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
	        prefs.registerOnSharedPreferenceChangeListener(this);
	        
	        // The casts assume the XML declares these keys as ListPreference; any other type there
	        // throws ClassCastException here.
	        leafNumberPref = (ListPreference) findPreference("leaf_number");
	        leafSpeedPref = (ListPreference) findPreference("leaf_falling_speed");
	        leafDirectionPref = (ListPreference) findPreference("leaf_moving_direction");
	        flowerPref = (ListPreference) findPreference("flower");
	        
	        // With nothing stored yet, speed "20", number "50" and direction "0" give the medium,
	        // normal and downward labels.
	        String leafSpeedValue = prefs.getString("leaf_falling_speed", "20");
	        String leafNumberValue = prefs.getString("leaf_number", "50");
	        String leafDirectionValue = prefs.getString("leaf_moving_direction", "0");
	        updateLeafSpeedSummary(leafSpeedValue);
	        updateLeafNumberSummary(leafNumberValue);
	        updateLeafDirectionSummary(leafDirectionValue);

	        String paperBackground = prefs.getString("paper_background", "0");
	        String summary = "";
	        if (paperBackground.equals("0"))
	        {
	        	summary = getString(R.string.paper_bg_1);
	        }
	        else if (paperBackground.equals("1"))
	        {
	        	summary = getString(R.string.paper_bg_2);
	        }
	        else if (paperBackground.equals("2"))
	        {
	        	summary = getString(R.string.paper_bg_3);
	        }
	        else if (paperBackground.equals("3"))
	        {
	        	summary = getString(R.string.paper_bg_4);
	        }
	        else if (paperBackground.equals("4"))
	        {
	        	summary = getString(R.string.paper_bg_5);
	        }

	        // Same mapping as updateFlowerSummary: "0" and "1" select two label strings, and any
	        // other value leaves only the caption followed by ": ".
	        String flower = prefs.getString("flower", "0");
	        if (flower.equals("0")){
	        	summary = getString(R.string.leaf_sound_upward);
	        }
	        else if (flower.equals("1")){
	        	summary = getString(R.string.leaf_sound_downward);
	        }
	        else {
	        	summary = "";
	        }
	        flowerPref.setSummary(getString(R.string.leaf_fall_summary_prefix) + ": " + summary);

	        prefs.getString("flowerbg", "0");
	        
	        // Each image row is wired the same way: clicks go to this activity, then its title and
	        // iconRes fields are filled from resources.
	        sharePref = (BubbleImagePreference) findPreference("sharing");        
            
	        sharePref.setOnPreferenceClickListener(this);
            
	        sharePref.title =  getResources().getString(R.string.paper_share_to);
	        sharePref.iconRes =  R.drawable.sharethis;

	        livePref = (BubbleImagePreference) findPreference("set_as_live");
	        livePref.setOnPreferenceClickListener(this);
	        livePref.title =  getResources().getString(R.string.set_as_live);
	        livePref.iconRes =  R.drawable.ic_launcher;
	              
	        bgPref = (BubbleImagePreference) findPreference("bgT");
	        bgPref.setOnPreferenceClickListener(this);
	        bgPref.title =  getResources().getString(R.string.set_as_bg);
	        bgPref.iconRes =  R.drawable.icon200;
	              
	        bgGdPref = (BubbleImagePreference) findPreference("bgGD");
	        bgGdPref.setOnPreferenceClickListener(this);
	        bgGdPref.title =  getResources().getString(R.string.set_as_bgd);
	        bgGdPref.iconRes =  R.drawable.p26;
	              
	        flowerStylePref = (BubbleImagePreference) findPreference("flowerstyle");
	        flowerStylePref.setOnPreferenceClickListener(this);
	        flowerStylePref.title =  getResources().getString(R.string.set_as_flr);
	        flowerStylePref.iconRes =  R.drawable.iconflower;
	              
	        bgRPref = (BubbleImagePreference) findPreference("bgR");
	        bgRPref.setOnPreferenceClickListener(this);
	        bgRPref.title =  getResources().getString(R.string.set_as_bgR);
	        bgRPref.iconRes =  R.drawable.loading;
	              
	        bgR2Pref = (BubbleImagePreference) findPreference("bgR2");
	        bgR2Pref.setOnPreferenceClickListener(this);
	        bgR2Pref.title =  getResources().getString(R.string.set_as_bgR2);
	        bgR2Pref.iconRes =  R.drawable.loading2;
		 }

	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
	}


	@Override
	public final void onDestroy() {
		// Unregisters from the same default store that onCreate registered on, so this activity
		// gets no change callbacks once it is destroyed.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}


	@Override
	public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		if (key.equals("leaf_number")) {
			String leafNumberValue = leafNumberPref.getValue();
			updateLeafNumberSummary(leafNumberValue);
		}
		else if (key.equals("leaf_falling_speed")) {
			String leafSpeedValue = leafSpeedPref.getValue();
			updateLeafSpeedSummary(leafSpeedValue);
		}
		else if (key.equals("leaf_moving_direction")) {
			String leafDirectionValue = leafDirectionPref.getValue();
			updateLeafDirectionSummary(leafDirectionValue);
		}
		else if (key.equals("sound")) {
			// no sound preference is bound in this screen to read the value from
			throw null;
		}
		else if (key.equals("flower")) {
			String flowerValue = flowerPref.getValue();
			updateFlowerSummary(flowerValue);
		}
	}

	/**
	 * Maps "100", "50" and "20" to three label strings. Any other value, for example "30", leaves
	 * the label empty, so the summary shows only the caption and ": ".
	 */
	public final void updateLeafNumberSummary(String value) {
		String summary = "";
		if (value.equals("100")) {
			summary = getString(R.string.leaf_number_many);
		}
		else if (value.equals("50")) {
			summary = getString(R.string.leaf_number_normal);
		}
		else if (value.equals("20")) {
			summary = getString(R.string.leaf_number_few);
		}
		leafNumberPref.setSummary(getString(R.string.leaf_number_summary_prefix) + ": " + summary);		
	}

	/**
	 * Maps "0" and "1" to two direction labels; any other stored value leaves just the caption and
	 * ": ".
	 */
	public final void updateLeafDirectionSummary(String value) {
		String summary = "";
		if (value.equals("0")) {
			summary = getString(R.string.leaf_direction_downward);
		}
		else if (value.equals("1")) {
			summary = getString(R.string.leaf_direction_upward);
		}
		leafDirectionPref.setSummary(getString(R.string.leaf_moving_direction_summary_prefix) + ": " + summary);
	}

	/**
	 * Used by the change listener; onCreate repeats the same mapping inline for the initial
	 * summary.
	 */
	public final void updateFlowerSummary(String value) {
		String summary = "";
		if (value.equals("0")) {
			summary = getString(R.string.leaf_sound_upward);
		}
		else if (value.equals("1")) {
			summary = getString(R.string.leaf_sound_downward);
		}
		else {
			summary = "";
		}
		summary = getString(R.string.leaf_fall_summary_prefix) + ": " + summary;
		flowerPref.setSummary(summary);
	}

	/**
	 * Maps "10", "20" and "50" to the fast, medium and slow label resources; any other value
	 * yields the caption with an empty label.
	 */
	public final void updateLeafSpeedSummary(String value) {
		String summary = "";
		if (value.equals("10")) {
			summary = getString(R.string.leaf_speed_fast);
		}
		else if (value.equals("20")) {
			summary = getString(R.string.leaf_speed_medium);
		}
		else if (value.equals("50")) {
			summary = getString(R.string.leaf_speed_slow);
		}
		else {
			summary = "";
		}
		summary = getString(R.string.leaf_falling_speed_summary_prefix) + ": " + summary;
		leafSpeedPref.setSummary(summary);
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		if (preference == sharePref)
		{
			String shareTitle = getString(R.string.share_title);
			String shareText = getString(R.string.share_text_prefix);
			String shareLink = getString(R.string.share_text_content);
			
			// A plain-text ACTION_SEND is wrapped in a chooser titled with the activity title, so
			// the user picks the receiving app each time.
			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND); 
			shareIntent.setType("text/plain"); 
			shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareTitle); 
			shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText + shareLink);
			startActivity(Intent.createChooser(shareIntent, getTitle()));
		}
		else if (preference == livePref)
		{
			// Three attempts are made in turn: the live wallpaper chooser action, the same action
			// through startActivityForResult with request code 0, then a device-specific wallpaper
			// action. Each runs only if the one before found no activity. If the last also fails,
			// the click does nothing.
			try
			{
				Intent intent = new Intent();
				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				startActivity(intent);
			}
			catch(ActivityNotFoundException e)
			{
				try
				{
					Intent pickWallpaper = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					startActivityForResult(pickWallpaper, 0);
				}
				catch(ActivityNotFoundException e2)
				{
					try
					{
						Intent intent = new Intent();
						intent.setAction("com.bn.nook.CHANGE_WALLPAPER");
						startActivity(intent);
					}
					catch (ActivityNotFoundException activityNotFoundException)
					{
					}
				}
			}
		}
		 else if (preference == bgPref)
		{

                     // Each picker row starts its own explicit activity, and the intent carries no
                     // extras.
                     Intent intent = new Intent(this, MainActivityBg.class);
                        startActivity(intent);
		}
		else if (preference == bgGdPref)
		{

                     Intent intent = new Intent(this, MainActivityGd.class);
                        startActivity(intent);
		}
		else if (preference == bgRPref)
		{

                     Intent intent = new Intent(this, MainActivityR.class);
                        startActivity(intent);
		}
		else if (preference == bgR2Pref)
		{

                     Intent intent = new Intent(this, MainActivityR2.class);
                        startActivity(intent);
		}
		 else if (preference == flowerStylePref)
		{

                     Intent intent = new Intent(this, MainActivityF.class);
                        startActivity(intent);
		}
	    
		else if (preference == null)
		{
                     
			String url = "https://play.google.com/store/apps/details?id=com.ca";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}
		else if (preference == null)
		{
                     
			String url = "https://play.google.com/store/apps/details?id=com.ca";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

		else if (preference == null)
		{
                     
			String url = "https://play.google.com/store/apps/details?id=com.ca";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

		else if (preference == null)
		{
                     
			String url = "https://play.google.com/store/apps/details?id=com.ca";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

		return false;
	}
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
	}
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event){
	if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0)
	{
		// the back key is left to the default handling below
	}
	return  super.onKeyDown(keyCode, event);
	}  
}
