/*
 * Full-screen landscape camera screen. On creation it may lay a rotated background image over the
 * preview, then builds a CameraSurface inside the cam1 frame with this activity as its callback.
 * The overlay is chosen by the string stored under key "cam" in the "cam" preferences. Touches
 * request autofocus through AutoFocusListener. cameraContainer must be set before openCamera runs,
 * and openCamera sets the cameraSurface that the touch handler later focuses. When tapCount
 * reaches 4, the touch handler resets it and opens the camera again.
 */
package naveen.balakrishna;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import app.devotional.AutoFocusListener;
import camera.CameraCallback;

public class MyCuteTeddyCamera extends Activity implements CameraCallback {
    /**
     * Only compared and reset in this class: values below 4 allow the one-time focus request, and
     * exactly 4 reopens the camera.
     */
    public int tapCount = 0;
    /**
     * Goes from 0 to 1 after the first successful autofocus request and stays 1, so later touches
     * do not focus again.
     */
    public int focusRequested = 0;
    /**
     * The cam1 frame that openCamera adds the surface to. It must be assigned before openCamera is
     * called.
     */
    public FrameLayout cameraContainer = null;
    /**
     * Set by openCamera and then read by the touch handler for autofocus.
     */
    public CameraSurface cameraSurface = null;
    public boolean enabled = true;
    public int focusDelay = 1000;
    @Override
    public final boolean onTouchEvent(MotionEvent event) { 
    if(tapCount<4)
    {
	// If the request throws, the flag stays 0 and the next touch tries again.
	if (focusRequested == 0) {
        try {
    		cameraSurface.camera.autoFocus(new AutoFocusListener(cameraSurface));
    		focusRequested = 1;
			
		} catch (Exception e) {
		}
        }
    }
    // Every touch shows this message twice, whatever branch follows.
    Toast.makeText(this, "Saveing & Loading Image", 9).show();
    Toast.makeText(this, "Saveing & Loading Image", 9).show();
    // Looks up the container again before reopening, because openCamera depends on it.
    if (tapCount==4) {
    	tapCount=0;
    	cameraContainer = (FrameLayout) findViewById(R.id.cam1);
        openCamera();
        // Unlike the first-touch request, this call has no try, so any exception it throws leaves
        // this method.
        cameraSurface.camera.autoFocus(new AutoFocusListener(cameraSurface));
    	
	}
    
    return super.onTouchEvent(event);
    }
    
	/**
	 * Builds a new surface, adds it to cameraContainer with wrap-content size, and registers this
	 * activity as its CameraCallback. If any step throws, a toast is shown instead, and
	 * cameraSurface keeps its previous value if the constructor itself threw (null on the first
	 * call).
	 */
	public final void openCamera() {
    	 try {
             cameraSurface = new CameraSurface(this);
             cameraContainer.addView(cameraSurface, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
             cameraSurface.setCallback(this);
         } catch (Exception e) {
        	 Toast.makeText(this, "Camaera busy plesae try after some time",9).show();
		}
	}
	/** Called when the activity is first created. */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
	   	// Window flags and title removal are set before setContentView, which the platform
	   	// requires for requestWindowFeature.
	   	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	   	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.cam);
        String appName = this.getString(R.string.app_name);
		SharedPreferences camPrefs;
		String checkPref = "";
		// The same string is used as both the preferences file name and the key read from it.
		String pref = "cam";
		camPrefs = getSharedPreferences(pref, MODE_PRIVATE);
		SharedPreferences.Editor camEditor = camPrefs.edit();
		// Missing key gives "", which skips the whole chain so no overlay is shown.
		checkPref = camPrefs.getString(pref, "");
		// Values "1" to "12" pick bg1 to bg12. Any other text leaves imageview2 as the layout
		// defines it.
		if (checkPref.length() > 0) {
		    if (checkPref.equals("1")) {
                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
                imageview.setVisibility(View.VISIBLE);
                Matrix matrix = new Matrix();
                // Turns the drawable a quarter turn (270°) so it lines up with the forced
                // landscape orientation.
                matrix.postRotate(270); 
                Bitmap btmp = BitmapFactory.decodeResource(this.getResources(),R.drawable.bg1);
                // Copies the whole bitmap through the matrix with filtering on. For a 400x300
                // source, the result is 300x400.
                Bitmap trans = Bitmap.createBitmap(btmp, 0, 0,btmp.getWidth(), btmp.getHeight(), matrix, true);
                imageview.setImageBitmap(trans);
		    }
		   else  if (checkPref.equals("2")) {
	                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
	                imageview.setVisibility(View.VISIBLE);
	                Matrix matrix = new Matrix();
	                matrix.postRotate(270); 
	                Bitmap btmp = BitmapFactory.decodeResource(this.getResources(),R.drawable.bg2);
	                Bitmap trans = Bitmap.createBitmap(btmp, 0, 0,btmp.getWidth(), btmp.getHeight(), matrix, true);
	                imageview.setImageBitmap(trans);
			    }
		   else  if (checkPref.equals("3")) {
	                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
	                imageview.setVisibility(View.VISIBLE);
	                Matrix matrix = new Matrix();
	                matrix.postRotate(270); 
	                Bitmap btmp = BitmapFactory.decodeResource(this.getResources(),R.drawable.bg3);
	                Bitmap trans = Bitmap.createBitmap(btmp, 0, 0,btmp.getWidth(), btmp.getHeight(), matrix, true);
	                imageview.setImageBitmap(trans);
			    }
		   else  if (checkPref.equals("4")) {
	                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
	                imageview.setVisibility(View.VISIBLE);
	                Matrix matrix = new Matrix();
	                matrix.postRotate(270); 
	                Bitmap btmp = BitmapFactory.decodeResource(this.getResources(),R.drawable.bg4);
	                Bitmap trans = Bitmap.createBitmap(btmp, 0, 0,btmp.getWidth(), btmp.getHeight(), matrix, true);
	                imageview.setImageBitmap(trans);
			    }
		   else  if (checkPref.equals("5")) {
	                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
	                imageview.setVisibility(View.VISIBLE);
	                Matrix matrix = new Matrix();
	                matrix.postRotate(270); 
	                Bitmap btmp = BitmapFactory.decodeResource(this.getResources(),R.drawable.bg5);
	                Bitmap trans = Bitmap.createBitmap(btmp, 0, 0,btmp.getWidth(), btmp.getHeight(), matrix, true);
	                imageview.setImageBitmap(trans);
			    }
		   else  if (checkPref.equals("6")) {
	                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
	                imageview.setVisibility(View.VISIBLE);
	                Matrix matrix = new Matrix();
	                matrix.postRotate(270); 
	                Bitmap btmp = BitmapFactory.decodeResource(this.getResources(),R.drawable.bg6);
	                Bitmap trans = Bitmap.createBitmap(btmp, 0, 0,btmp.getWidth(), btmp.getHeight(), matrix, true);
	                imageview.setImageBitmap(trans);
			    }
		   else  if (checkPref.equals("7")) {
	                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
	                imageview.setVisibility(View.VISIBLE);
	                Matrix matrix = new Matrix();
	                matrix.postRotate(270); 
	                Bitmap btmp = BitmapFactory.decodeResource(this.getResources(),R.drawable.bg7);
	                Bitmap trans = Bitmap.createBitmap(btmp, 0, 0,btmp.getWidth(), btmp.getHeight(), matrix, true);
	                imageview.setImageBitmap(trans);
			    }
		   else  if (checkPref.equals("8")) {
	                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
	                imageview.setVisibility(View.VISIBLE);
	                Matrix matrix = new Matrix();
	                matrix.postRotate(270); 
	                Bitmap btmp = BitmapFactory.decodeResource(this.getResources(),R.drawable.bg8);
	                Bitmap trans = Bitmap.createBitmap(btmp, 0, 0,btmp.getWidth(), btmp.getHeight(), matrix, true);
	                imageview.setImageBitmap(trans);
			    }
		   else  if (checkPref.equals("9")) {
	                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
	                imageview.setVisibility(View.VISIBLE);
	                Matrix matrix = new Matrix();
	                matrix.postRotate(270); 
	                Bitmap btmp = BitmapFactory.decodeResource(this.getResources(),R.drawable.bg9);
	                Bitmap trans = Bitmap.createBitmap(btmp, 0, 0,btmp.getWidth(), btmp.getHeight(), matrix, true);
	                imageview.setImageBitmap(trans);
			    }
		   else  if (checkPref.equals("10")) {
	                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
	                imageview.setVisibility(View.VISIBLE);
	                Matrix matrix = new Matrix();
	                matrix.postRotate(270); 
	                Bitmap btmp = BitmapFactory.decodeResource(this.getResources(),R.drawable.bg10);
	                Bitmap trans = Bitmap.createBitmap(btmp, 0, 0,btmp.getWidth(), btmp.getHeight(), matrix, true);
	                imageview.setImageBitmap(trans);
			    }
		   else  if (checkPref.equals("11")) {
	                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
	                imageview.setVisibility(View.VISIBLE);
	                Matrix matrix = new Matrix();
	                matrix.postRotate(270); 
	                Bitmap btmp = BitmapFactory.decodeResource(this.getResources(),R.drawable.bg11);
	                Bitmap trans = Bitmap.createBitmap(btmp, 0, 0,btmp.getWidth(), btmp.getHeight(), matrix, true);
	                imageview.setImageBitmap(trans);
			    }
		   else  if (checkPref.equals("12")) {
	                ImageView imageview = (ImageView) findViewById(R.id.imageview2);
	                imageview.setVisibility(View.VISIBLE);
	                Matrix matrix = new Matrix();
	                matrix.postRotate(270); 
	                Bitmap btmp = BitmapFactory.decodeResource(this.getResources(),R.drawable.bg12);
	                Bitmap trans = Bitmap.createBitmap(btmp, 0, 0,btmp.getWidth(), btmp.getHeight(), matrix, true);
	                imageview.setImageBitmap(trans);
			    }
		}
    	// Assigned first because openCamera adds the new surface to this container.
    	cameraContainer = (FrameLayout) findViewById(R.id.cam1);
        openCamera();
    }


}
