/*
 * Shows a saved photo, turned a quarter turn, under an optional overlay picked by a stored
 * preference, and lets the user capture the whole screen as an image to share or to use as a live
 * wallpaper. onCreate reads the "cam" preference, loads PlayPhoto1.jpg from external storage or
 * the app's files folder, and wires the Back and share buttons to one listener. The share handler
 * and setwall follow the same steps: hide the controls, draw the root view into its drawing cache,
 * write that bitmap to a new file in a folder named by appName, then show the controls again.
 * setwall then records the file path in the "cube2settings" preferences and asks the system to
 * make HuntFallWallpaper the live wallpaper.
 */
package naveen.balakrishna;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Change extends Activity {
	/**
	 * Its root view is what both capture paths draw, so the capture covers the whole window, not
	 * just this layout.
	 */
	public LinearLayout lin;
	/**
	 * Hidden during each capture along with the three buttons, so it is left out of the saved
	 * image.
	 */
	public LinearLayout lin1 ;
	/**
	 * Replaced in onCreate by the app_name string resource, and used as the folder name for every
	 * saved capture.
	 */
	public String  appName= "snapdecor";
	    
	    @Override
	    public final void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Window features must be requested before setContentView; asking afterwards throws,
	        // so this order has to stay.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);  
	        setContentView(R.layout.save);
	        
	        appName = getString(R.string.app_name);
	        
	        lin = (LinearLayout) findViewById(R.id.LinearLayout01);
	        lin1=(LinearLayout)findViewById(R.id.Back1);
	        // The editor made on the next line is never used, so this screen only reads "cam"; an
	        // empty default means no overlay is chosen.
	        SharedPreferences setting=getSharedPreferences("cam",MODE_PRIVATE);
	  		SharedPreferences.Editor userInfo = setting.edit();
	  		String value = setting.getString("cam", "");
	  		// An empty value, or any value outside "1" to "12", leaves imageview2 as the layout
	  		// defines it.
	  		if (value.length()>0)
	  		{
	          // Each number picks the drawable with the same suffix, for example "7" sets bg7 as
	          // the background of imageview2 and makes it visible.
	          if (value.equals("1")) {
	        	    ImageView iv=(ImageView) findViewById(R.id.imageview2);
	        	    iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg1));
	              	iv.setVisibility(View.VISIBLE);
	             
	          }
	          else if (value.equals("2")) {
	        	  ImageView iv=(ImageView) findViewById(R.id.imageview2);
	        	    iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg2));
	              	iv.setVisibility(View.VISIBLE);
	              
	          }
	          else if (value.equals("3")) {
	        	  ImageView iv=(ImageView) findViewById(R.id.imageview2);
	        	    iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg3));
	              	iv.setVisibility(View.VISIBLE);
	               
	          }
	          else if (value.equals("4")) {
	        	  ImageView iv=(ImageView) findViewById(R.id.imageview2);
	        	    iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg4));
	              	iv.setVisibility(View.VISIBLE);
	             
	          }
	          else if (value.equals("5")) {
	        	  ImageView iv=(ImageView) findViewById(R.id.imageview2);
	        	    iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg5));
	              	iv.setVisibility(View.VISIBLE);
	               
	          }
	          else if (value.equals("6")) {
	        	  ImageView iv=(ImageView) findViewById(R.id.imageview2);
	        	    iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg6));
	              	iv.setVisibility(View.VISIBLE);
	               
	          }
	          else if (value.equals("7")) {
	        	  ImageView iv=(ImageView) findViewById(R.id.imageview2);
	        	    iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg7));
	              	iv.setVisibility(View.VISIBLE);
	               
	          }
	          else if (value.equals("8")) {
	        	  ImageView iv=(ImageView) findViewById(R.id.imageview2);
	        	    iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg8));
	              	iv.setVisibility(View.VISIBLE);
	                
	          }
	          else if (value.equals("9")) {
	        	  ImageView iv=(ImageView) findViewById(R.id.imageview2);
	        	    iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg9));
	              	iv.setVisibility(View.VISIBLE);
	               
	          }
	          else if (value.equals("10")) {
	        	  ImageView iv=(ImageView) findViewById(R.id.imageview2);
	        	    iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg10));
	              	iv.setVisibility(View.VISIBLE);
	               
	          }
	          else if (value.equals("11")) {
	        	  ImageView iv=(ImageView) findViewById(R.id.imageview2);
	        	    iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg11));
	              	iv.setVisibility(View.VISIBLE);
	                
	          }
	          else if (value.equals("12")) {
	        	  ImageView iv=(ImageView) findViewById(R.id.imageview2);
	        	  iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg12));
	              	iv.setVisibility(View.VISIBLE);
	                
	          }
	  		}
	  		
	  		// Mounted external storage wins; otherwise the app's private files folder is used,
	  		// always with the file name PlayPhoto1.jpg.
	  		String path="";
	  		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
				path =Environment.getExternalStorageDirectory()+ "/PlayPhoto1.jpg";
			else
				path =getFilesDir().getAbsolutePath()+ "/PlayPhoto1.jpg";
	  		
	  		Bitmap b =BitmapFactory.decodeFile(path);
	  		ImageView img=(ImageView) findViewById(R.id.imageview1);
	  		// The unrotated bitmap is shown first and replaced at the end of onCreate by the
	  		// rotated copy.
	  		img.setImageBitmap(b);
	  		img.setVisibility(View.VISIBLE);
	  		
	        Matrix matrix = new Matrix();

	        // A 90 degree rotation swaps the sides, so a 640 by 480 photo becomes 480 by 640; the
	        // true flag asks createBitmap to filter while it transforms.
	        matrix.postRotate(90);
	     
	        b=Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
	        img.setImageBitmap(b);
	        Button exit_btn=(Button) findViewById(R.id.exit_btn);
	        // Both buttons share one listener, which tells them apart by view id.
	        exit_btn.setOnClickListener(lin_listener_btn);
	        Button exit_back=(Button) findViewById(R.id.Back);
			exit_back.setOnClickListener(lin_listener_btn);
			
	    
	    }  
	    
	    
	    /**
	     * Opens this app's store page, trying the market scheme first and then the web page.
	     */
	    public void rate(View v) {
	    	String appPackageName =getPackageName();// package name of the app
	        
	    	 try {
	    	        Intent intnt = new Intent(Intent.ACTION_VIEW);
	    	        // When no installed app handles the market scheme, startActivity throws and
	    	        // the catch below retries with the https address.
	    	        String url = "market://details?id=" + appPackageName;
	    	        intnt.setData(Uri.parse(url));
	    	        startActivity(intnt);
	    	    } catch (Exception e) {
	    	        // if market:// didn't work, open the regular web link
	    	        Intent intnt = new Intent(Intent.ACTION_VIEW);
	    	        String url = "https://play.google.com/store/apps/details?id=" + appPackageName;
	    	        intnt.setData(Uri.parse(url));
	    	        startActivity(intnt);
	    	    }
	    }
	    
		/**
		 * Back closes the activity, and exit_btn captures the screen, saves it as a JPEG and opens
		 * a share chooser.
		 */
		public View.OnClickListener lin_listener_btn = new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				
				if (v.getId()==R.id.Back)
				{
				    finish();
				}
				
				else if (v.getId()==R.id.exit_btn)
				{			
					// The buttons and lin1 are hidden before the capture so they do not appear in
					// the saved image. They are shown again once sharing starts.
					Button button=(Button) findViewById(R.id.Back);
					button.setVisibility(View.INVISIBLE);
					Button exit_btn=(Button) findViewById(R.id.exit_btn);
			        exit_btn.setVisibility(View.INVISIBLE);
			        Button exit_wall=(Button) findViewById(R.id.exit_wall);
			        exit_wall.setVisibility(View.INVISIBLE);
			        Change.this.lin1.setVisibility(View.INVISIBLE);
			        // The root view is the top of the window, so the rotated photo and the overlay
			        // both land in the capture.
			        final View root = Change.this.lin.getRootView(); 
			        root.setDrawingCacheEnabled(true); 
			        root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 
			        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)); 
			        // With the controls already invisible they are not drawn into the cache, and
			        // getDrawingCache hands back the bitmap the view keeps for that cache.
			        root.buildDrawingCache(true); 
			        Bitmap bit = root.getDrawingCache(); 
			        BitmapDrawable d=new BitmapDrawable(bit); 
			        
			        String path="";
			  		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
			  		{
						path =Environment.getExternalStorageDirectory().toString();
			  		}
			  			
					else
					{
						path =getFilesDir().getAbsolutePath();
					}
			  		
				    // The nanoTime value gives each capture its own file name, in the appName
				    // folder, made here if it is missing.
				    long l=System.nanoTime();
				    // With nanoTime 5000, the file is path plus "/", then appName, then
				    // "/5000.jpg".
				    String s=path + "/"+appName+"/"+l+".jpg";
				    // The folder must exist before the stream opens; otherwise FileOutputStream
				    // fails with FileNotFoundException and the "not found" toast shows.
				    new File(path, appName).mkdirs();
			        try {
			        	 
			        	  FileOutputStream ostream = new FileOutputStream(s);
			        	  // JPEG at quality 90 out of 100, written to the same path shown in the
			        	  // toast below.
			        	  bit.compress(Bitmap.CompressFormat.JPEG, 90, ostream);
			        	  ostream.flush();
			        	  ostream.close();
			        	  // This toast and the share run only once the file is written.
			        	  Toast toast=Toast.makeText(Change.this, s, Toast.LENGTH_SHORT);
			        	  toast.show();
			        	  // The saved file is attached as a file URI with type image/jpeg, and the
			        	  // chooser lets the user pick any app that takes it.
			        	  Intent shareIntent = new Intent(Intent.ACTION_SEND,Uri.parse("mms://"));
			        	  shareIntent.setType("image/jpeg");
			        	  shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+ s));
			        	  Change.this.startActivity(Intent.createChooser(shareIntent, "MMS:"));
			        	}
			        	catch (FileNotFoundException e) {
			        		Toast.makeText(Change.this, "not found", Toast.LENGTH_SHORT).show();
			        		e.printStackTrace();
			        	} catch (IOException ex) {
			                   Toast.makeText(Change.this, "io exception", Toast.LENGTH_SHORT).show();
			                    }
			        // Placed after the try and both catches, so the controls come back whether the
			        // write works or one of those two exceptions is caught.
			        button.setVisibility(View.VISIBLE);
					exit_btn.setVisibility(View.VISIBLE);
			        exit_wall.setVisibility(View.VISIBLE);
			        Change.this.lin1.setVisibility(View.VISIBLE);
			        return;
				}
			}
		};
		
		
  		/**
  		 * Returns true for every event, so any touch that reaches the activity is consumed;
  		 * neither case in the switch does any work.
  		 */
  		@Override
        public final boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
               case MotionEvent.ACTION_DOWN: 
            	   break;
               case MotionEvent.ACTION_UP:
                 break;
            }   

            return true;
        }

		/**
		 * Captures the screen the same way as the share button, then passes the saved file to a
		 * live wallpaper.
		 */
		public void setwall(View v)
		{
			Button button=(Button) findViewById(R.id.Back);
			button.setVisibility(View.INVISIBLE);
			Button exit_btn=(Button) findViewById(R.id.exit_btn);
	        exit_btn.setVisibility(View.INVISIBLE);
	        Button exit_wall=(Button) findViewById(R.id.exit_wall);
	        exit_wall.setVisibility(View.INVISIBLE);
	        lin1.setVisibility(View.INVISIBLE);
	        final View root = Change.this.lin.getRootView(); 
	        root.setDrawingCacheEnabled(true); 
	        root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 
	        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)); 
	        root.buildDrawingCache(true); 
	        Bitmap bit = root.getDrawingCache(); 
	        BitmapDrawable d=new BitmapDrawable(bit); 
	        
	        String path="";
	  		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
	  		{
				path =Environment.getExternalStorageDirectory().toString();
	  		}
	  			
			else
			{
				path =getFilesDir().getAbsolutePath();
			}
	  		
		    long l=System.nanoTime();
		    String s=path + "/"+appName+"/"+l+".jpg";
		    new File(path, appName).mkdirs();
	        try {
	        	 
	        	  FileOutputStream ostream = new FileOutputStream(s);
	        	  // PNG is lossless, so the quality of 90 has no effect, and the file keeps its
	        	  // .jpg name while holding PNG data.
	        	  bit.compress(Bitmap.CompressFormat.PNG, 90, ostream);
	        	  ostream.flush();
	        	  ostream.close();
	        	}
	        	catch (FileNotFoundException e) {
	        		Toast.makeText(this, "not found", Toast.LENGTH_SHORT).show();
	        		e.printStackTrace();
	        	} catch (IOException ex) {
	                   Toast.makeText(this, "io exception", Toast.LENGTH_SHORT).show();
	                    }
	       
	        button.setVisibility(View.VISIBLE);
			exit_btn.setVisibility(View.VISIBLE);
	        exit_wall.setVisibility(View.VISIBLE);
	        lin1.setVisibility(View.VISIBLE);

	        // Sets "is" to false and "ownkiss" to the new file path; commit writes both at once
	        // before the wallpaper request starts.
	        SharedPreferences setting=getSharedPreferences("cube2settings",MODE_PRIVATE);
	  		SharedPreferences.Editor userInfo = setting.edit();
	  		setting=getSharedPreferences("cube2settings",MODE_PRIVATE);
	  		userInfo = setting.edit();
	          userInfo.putBoolean("is", false);
	          userInfo.putString("ownkiss",s.toString());
	          userInfo.commit();
	          Intent intent = new Intent();
	          try{
	          // The component is built from this class's package name and the canonical name of
	          // HuntFallWallpaper, naming the service to preview.
	          intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER); 
	          intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
		              new ComponentName(Change.class
		              .getPackage().getName(), HuntFallWallpaper.class
		              .getCanonicalName())); 
		    // Request code 0 is used for this call. When no activity handles the live wallpaper
		    // action, the live wallpaper chooser opens instead.
		    startActivityForResult(intent, 0); 
          }catch (Exception e) {
        	  // If the chooser cannot open either, its exception is ignored, so the user sees no
        	  // error and the wallpaper stays as it was.
        	  try {
        		  startActivity(intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
        	  } catch (Exception chooserMissing) {
        	  }
  		}

	         
		}
		
		

}
