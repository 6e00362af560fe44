/*
 * Help screen that picks a language-specific layout from the paramName extra, then loads a banner
 * ad into whichever layout is showing. An interstitial is loaded on each pause.
 */
package naveen.balakrishna;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdView;

public class HelpMainActivityT extends Activity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helps);
		Bundle extras = getIntent().getExtras();
		// The helps layout set above stays when there are no extras or when paramName matches none
		// of the eight names.
		if (extras != null) {

			String name = extras.getString("paramName");
			if (name.equals("Telugu")) {
				setContentView(R.layout.telugu);
			} else if (name.equals("Bangla")) {
				setContentView(R.layout.bengali);
			} else if (name.equals("Gujarati")) {
				setContentView(R.layout.gujaranth);
			} else if (name.equals("Tamil")) {
				setContentView(R.layout.tamil);
			} else if (name.equals("Oriya")) {
				setContentView(R.layout.oriya);
			} else if (name.equals("Kannada")) {
				setContentView(R.layout.kanada);
			} else if (name.equals("Malayalam")) {
				setContentView(R.layout.malayalam);
			} else if (name.equals("Punjabi")) {
				setContentView(R.layout.punjab);
			}
			
			// Looked up after the layout choice, so each chosen layout must contain an adView.
			final AdView mAdView = (AdView) findViewById(R.id.adView);
			InterstitialAdHelper.loadBannerAd(mAdView);
			
		}
	}
	
	@Override
	public final void onPause() {
		super.onPause();
		InterstitialAdHelper.loadInterstitial(this);
	}
	
	

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for every key and never calls super; only back has an effect, finishing
		// the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}

}
