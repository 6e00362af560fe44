/*
 * Shows a full-screen page that can appear over the lock screen, holding either a WebView with a
 * local HTML page from the app's assets or a single image. The choice is read once in onCreate
 * from the "myclick" value of the "click" preferences. The Hindi, English and Telugu handlers
 * later switch the WebView to another asset page. Each of these paths leaves exactly one of the
 * WebView and the image visible.
 */
package naveen.balakrishna.Sevices;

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

import naveen.balakrishna.R;

public class LaxmiPujaChalisa extends Activity implements Animation.AnimationListener {

	public ImageView img;
	public TextView tv;
  public String clickChoice;
  public WebView wv;

  public LaxmiPujaChalisa() {
    new Random();
  }

@Override
public final void onPause() {

	super.onPause(); 
    try{  
      Log.v("", "onPause");
   }
    catch(Exception ex){
      Log.v("", "onPause" + ex.toString());
    }
  }	
	
	

	@Override
		  public final void onCreate(Bundle savedInstanceState) { 
		    super.onCreate(savedInstanceState);
	// These flags make the window full screen, dismiss a non-secure keyguard and let the activity
	// show while the device is locked; onAttachedToWindow adds the same flags again.
	getWindow().addFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN |  WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager. LayoutParams.FLAG_SHOW_WHEN_LOCKED);
			    // requestWindowFeature has to run before setContentView, because Android throws
			    // when a window feature is requested after content has been set.
			    requestWindowFeature(Window.FEATURE_NO_TITLE);
			   setContentView(R.layout.chalisa_activity_main2);
         RelativeLayout rl=(RelativeLayout)findViewById(R.id.flaglay);
			    wv=(WebView)findViewById(R.id.webView1);
			    img=(ImageView)findViewById(R.id.imagesel);
				tv=(TextView)findViewById(R.id.text);
				ImageView droid=(ImageView)findViewById(R.id.droid);
		    	TextView blink=(TextView)findViewById(R.id.blink);
				Date d=new Date();
				tv.setText(" ");
				
			wv.getSettings().setJavaScriptEnabled(true);
			wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
			wv.setBackgroundColor(Color.TRANSPARENT);
			wv.getSettings().setBuiltInZoomControls(true);
			wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		 	
		  	SharedPreferences setting = this.getSharedPreferences("click", MODE_PRIVATE);
		 	 // The default "A" means a missing value takes the WebView branch; only a stored value
		 	 // other than "A" or "B" shows the image instead.
		 	 clickChoice = setting.getString("myclick", "A");

         if(clickChoice.equals("B") || clickChoice.equals("A")){
	
	      	wv.setVisibility(View.VISIBLE);
	      	        	wv.loadUrl("file:///android_asset/badshahindi.html");
                      img.setVisibility(View.GONE);
          	 }
          else { 
             wv.setVisibility(View.GONE);
				     img.setVisibility(View.VISIBLE);
			    	img.setBackgroundResource(R.drawable.n1);
		 
         }
}
	  	
		
		@Override
		public final void onStop() {
		  super.onStop();
		    
		}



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
		  public final boolean onKeyDown(int keyCode, KeyEvent event) 
		  {
		      // Every key event returns true, so all keys are consumed here; Back also finishes
		      // the activity, which is why onBackPressed can stay empty.
		      if (keyCode == KeyEvent.KEYCODE_BACK) 
		      {
		        finish();
		      }


		      return true;
		  }
		 
		 @Override
			public final void onResume() {
				super.onResume();
				
		} 
		  
		 @Override
    public final void onDestroy()
    {
    super.onDestroy();
    }
		
		@Override
		public final void onAttachedToWindow() {
			this.getWindow().addFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN |  WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
					  WindowManager. LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		}


/**
 * Each language handler has the public void (View) form that an XML onClick attribute needs; it
 * shows the WebView, loads its asset page and hides the image, whatever branch onCreate took.
 */
public void Hindi(View v){
 wv.setVisibility(View.VISIBLE);
 wv.loadUrl("file:///android_asset/hindi.html");
 img.setVisibility(View.GONE);
}
public void English(View v){
 wv.setVisibility(View.VISIBLE);
 wv.loadUrl("file:///android_asset/english.html");
 img.setVisibility(View.GONE);
}
public void Telugu(View v){
 wv.setVisibility(View.VISIBLE);
 wv.loadUrl("file:///android_asset/telugu.html");
 img.setVisibility(View.GONE);
}
		
// Back is handled in onKeyDown
@Override
public final void onBackPressed() {
}

}
