/*
 * Full-screen screen that shows either a local HTML page in a WebView or a single image, chosen
 * from a saved preference when it opens. The window flags let it appear over the lock screen.
 * Three public handlers switch the WebView to the Telugu, English or Hindi page and hide the
 * image. Back is handled in onKeyDown, which finishes the activity.
 */
package naveen.balakrishna;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Date;
import java.util.Random;

public class GaneshChalisa extends Activity implements Animation.AnimationListener
{
	public WebView webView;
	public ImageView selectedImage;
	public TextView text;
	public String clickChoice;

	@Override
	public final void onAnimationEnd(Animation animation) {
		throw null;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		throw null;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		throw null;
	}

	@Override
    public final void onPause()
	{
		super.onPause();
		try {
			Log.v("", "onPause");
		} catch (Exception e) {
			Log.v("", "onPause" + e.toString());
		}

	}
	public GaneshChalisa() {
		new Random();
	}

	@Override
	public final void onAttachedToWindow() {
		// Adds the same flags as onCreate once the window is attached: full screen, dismiss the
		// keyguard and show when locked.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
				|

				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
						WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
	}

	/**
	 * Left empty so the default back action does nothing; back closes the screen through onKeyDown
	 * instead.
	 */
	@Override
	public final void onBackPressed() {
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
				|

				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
						WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

		// Must run before setContentView, since window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.chalisa_activity_main);
		webView = (WebView) findViewById(R.id.webView1);
		selectedImage = (ImageView) findViewById(R.id.imagesel);
		 text=(TextView) findViewById(R.id.text);
		ImageView iv = (ImageView) findViewById(R.id.droid);
		TextView blink = (TextView) findViewById(R.id.blink);
		RelativeLayout flayout = (RelativeLayout) findViewById(R.id.flaglay);


		Date now = new Date();
	  text.setText(" ");


		// JavaScript is on for the asset pages and caching is off. The background is transparent
		// so the layout behind the WebView shows through.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.setBackgroundColor(Color.TRANSPARENT);

		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		final SharedPreferences prefs = getSharedPreferences("click",
				MODE_PRIVATE);
		// The myclick value in the private click store decides the starting view. When it is
		// unset, the default A applies, which like B loads the Telugu page. Any other value hides
		// the WebView and shows drawable n1 instead.
		clickChoice = prefs.getString("myclick", "A");
		if (clickChoice.equals("A") || clickChoice.equals("B")) {
			webView.setVisibility(View.VISIBLE);

			webView.loadUrl("file:///android_asset/telugu.html");

			selectedImage.setVisibility(View.GONE);
		
		} 
		else {
			webView.setVisibility(View.GONE);
			selectedImage.setVisibility(View.VISIBLE);
			selectedImage.setBackgroundResource(R.drawable.n1);

		}

	}

	
	/**
	 * Each language handler has the public void name(View) form used for layout click handlers,
	 * and shows its asset page while hiding the image.
	 */
	public void Telugu(View v) {

		webView.setVisibility(View.VISIBLE);

		webView.loadUrl("file:///android_asset/telugu.html");

		selectedImage.setVisibility(View.GONE);


	}

	public void English(View v) {

		webView.setVisibility(View.VISIBLE);

		webView.loadUrl("file:///android_asset/english.html");

		selectedImage.setVisibility(View.GONE);


	}

	public void Hindi(View v) {

		webView.setVisibility(View.VISIBLE);

		webView.loadUrl("file:///android_asset/hindi.html");

		selectedImage.setVisibility(View.GONE);


	}



	@Override
	public final void onDestroy() {
		super.onDestroy();

	}

	@Override
	public final void onResume() {
		super.onResume();
	
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only back is consumed; volume and other keys keep their usual handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
		
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}






	@Override
	public final void onStop() {
		super.onStop();
		
	}







}
