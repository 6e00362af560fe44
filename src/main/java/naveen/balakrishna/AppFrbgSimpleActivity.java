/*
 * Builds a greeting card from layers and lets the user save, share or set it as a live wallpaper.
 * A banner picked by the launching intent sits behind a fixed frame inside editImage, where
 * stickers, cropped photos and styled text are added. onCreate wires the views, the save button
 * and the text button. Text comes back through onActivityResult under request code 12 and photos
 * under code 6, and both end up as layers in editImage. The save button sets savedFile, which
 * shares and set read later. Color picks arrive in onColorSelected, which uses colorTarget to
 * choose between the preview text and its shadow.
 */
package naveen.balakrishna;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ktmt.vlcamera.custom.DraggableImageView;

import ads.internal.BitmapEffects;

import app.devotional.AdEventListener;
import app.devotional.AppDirectories;
import app.devotional.DismissListener;
import app.devotional.FontChoiceListener1;
import app.devotional.FontChoiceListener2;
import app.devotional.FontChoiceListener3;
import app.devotional.FontChoiceListener4;
import app.devotional.FontChoiceListener16;
import app.devotional.FontChoiceListener17;
import app.devotional.FontChoiceListener18;
import app.devotional.FontClickListener5;
import app.devotional.FontClickListener6;
import app.devotional.FontClickListener7;
import app.devotional.FontClickListener8;
import app.devotional.FontClickListener9;
import app.devotional.FontClickListener10;
import app.devotional.FontClickListener11;
import app.devotional.FontClickListener12;
import app.devotional.FontClickListener13;
import app.devotional.FontClickListener14;
import app.devotional.FontClickListener15;
import app.devotional.OkClickListener;
import app.devotional.TextChangeWatcher;

import helper.EditorHelper;
import base.BaseEditActivity;
import sticker.StickerItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * Also implements ColorPickerDialog.OnColorSelectedListener, so a color pick lands in
 * onColorSelected. The methods that take a View are click handlers, and they all work on the
 * shared editImage and the three panel fields.
 */
public class AppFrbgSimpleActivity extends BaseEditActivity implements View.OnClickListener, ColorPickerDialog.OnColorSelectedListener {

	public EditorHelper imageHelper;
	/**
	 * Canvas that holds the frame bitmap and the sticker layers. onCreate and the save button
	 * disable it. addphotos, setwall, set and a photo result enable it. delete and flip read its
	 * selectedSticker and stickers list.
	 */
	public DraggableImageView editImage;
	/**
	 * Stays null until a save succeeds. While it is null, shares sends no image stream and set
	 * leaves the stored wallpaper path as it is.
	 */
	public File savedFile;
	/**
	 * Read by onColorSelected. A value of 0 sends the picked color to the preview text, and any
	 * other value sends it to the text's shadow. No method in this class changes it from its
	 * starting 0.
	 */
	public int colorTarget = 0;
	/**
	 * Starts as the placeholder shown here and is replaced by the "hindi" extra each time a
	 * request 12 result returns.
	 */
	public String hindiText = "Hindi";
	/**
	 * Label inside the text dialog. It is assigned only when a request 12 result builds that
	 * dialog, so onColorSelected needs the dialog to have been opened at least once.
	 */
	public TextView previewText;
	/**
	 * Made visible by the save button and by set. Hidden at start, by the text button, by setwall
	 * and by the photo result.
	 */
	public LinearLayout textPanel;
	public Button textButton;
	public AdView adView;
	/**
	 * scrollView is set invisible by every handler that touches it. stickerStrip is visible at
	 * start and after setwall, and the sticker-adding handlers hide it once a sticker is chosen.
	 */
	public HorizontalScrollView scrollView, stickerStrip;
	/**
	 * Gives anonymous listeners and the helper listener constructors a way to reach the activity,
	 * because inside a listener body `this` means the listener.
	 */
	public final AppFrbgSimpleActivity activity=this;
	/**
	 * The view whose drawing cache becomes the saved JPEG. It therefore fixes what the saved card
	 * contains.
	 */
	public FrameLayout gestureLayout;
	/**
	 * The default here is replaced in onCreate by the app_name string. Below API 23, shares uses
	 * it to build the path of the file it sends.
	 */
	public String folderName = "appztrends";
	/**
	 * Shows the chosen banner as its background.
	 */
	public ImageView bannerImage;

  	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window calls come before setContentView, because requestWindowFeature throws once
		// the content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.appfrbgsimpleactivity);
	    // A VmPolicy built with no detect calls replaces the current one, so no VM-level
	    // StrictMode checks stay active after this point.
	    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
	    StrictMode.setVmPolicy(builder.build());

		imageHelper = new EditorHelper();
		editImage = (DraggableImageView) findViewById(R.id.edit_imageview);

	    // The banner ad is made in code. Its unit id comes from resources and AdEventListener
	    // receives its events. It is added to the root as its last child.
	    adView = new AdView(this);
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
	    adView.setAdListener(new AdEventListener());

	// Add the AdView to the view hierarchy. The view will have no size
	// until the ad is loaded.
	ViewGroup rootLayout = (LinearLayout) findViewById(R.id.rootViewGroup);
	RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
	      RelativeLayout.LayoutParams.MATCH_PARENT,
	      RelativeLayout.LayoutParams.WRAP_CONTENT);

	rootLayout.addView(adView, adParams);

	// Start loading the ad in the background.
	adView.loadAd(new AdRequest.Builder().build());

	// The button with id facebook is the text button; its handler further down starts the text
	// entry screen.
	textButton = (Button) findViewById(R.id.facebook);

	    // Replaces the default folder name, so the API < 23 branch of shares looks in a folder
	    // named after the app.
	    folderName=getString(R.string.app_name);

		gestureLayout = (FrameLayout) findViewById(R.id.iv_gesture1);

		bannerImage = ((ImageView) findViewById(R.id.imageView1));

		// Editing starts off and is turned on by addphotos, setwall, set or a photo result.
		editImage.setEnabled(false);

		// read intent data and set the chosen banner as background
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// getInt returns 0 when "banner" is absent. Any value outside 1 to 34 matches no
			// branch and leaves the layout's own background in place.
			int banner = extras.getInt("banner");

			// Banner n maps to drawable sbn. For example, an extra of 7 sets R.drawable.sb7 behind
			// the frame.
			if (banner == 1) 
			{
				bannerImage.setBackgroundResource(R.drawable.sb1);
			} 
			
			else if (banner == 2) {
				bannerImage.setBackgroundResource(R.drawable.sb2);
			} else if (banner == 3) {
				bannerImage.setBackgroundResource(R.drawable.sb3);
			} else if (banner == 4) {
				bannerImage.setBackgroundResource(R.drawable.sb4);
			} else if (banner == 5) {
				bannerImage.setBackgroundResource(R.drawable.sb5);
			} else if (banner == 6) {
				bannerImage.setBackgroundResource(R.drawable.sb6);
			} else if (banner == 7) {
				bannerImage.setBackgroundResource(R.drawable.sb7);
			} else if (banner == 8) {
				bannerImage.setBackgroundResource(R.drawable.sb8);
			} else if (banner == 9) {
				bannerImage.setBackgroundResource(R.drawable.sb9);
			} else if (banner == 10) {
				bannerImage.setBackgroundResource(R.drawable.sb10);
			} else if (banner == 11) {
				bannerImage.setBackgroundResource(R.drawable.sb11);
			} else if (banner == 12) {
				bannerImage.setBackgroundResource(R.drawable.sb12);
			} else if (banner == 13) {
				bannerImage.setBackgroundResource(R.drawable.sb13);
			} else if (banner == 14) {
				bannerImage.setBackgroundResource(R.drawable.sb14);
			} else if (banner == 15) {
				bannerImage.setBackgroundResource(R.drawable.sb15);
			} else if (banner == 16) {
				bannerImage.setBackgroundResource(R.drawable.sb16);
			} else if (banner == 17) {
				bannerImage.setBackgroundResource(R.drawable.sb17);
			} else if (banner == 18) {
				bannerImage.setBackgroundResource(R.drawable.sb18);
			} else if (banner == 19) {
				bannerImage.setBackgroundResource(R.drawable.sb19);
			} else if (banner == 20) {
				bannerImage.setBackgroundResource(R.drawable.sb20);
			} else if (banner == 21) {
				bannerImage.setBackgroundResource(R.drawable.sb21);
			} else if (banner == 22) {
				bannerImage.setBackgroundResource(R.drawable.sb22);
			} else if (banner == 23) {
				bannerImage.setBackgroundResource(R.drawable.sb23);
			} else if (banner == 24) {
				bannerImage.setBackgroundResource(R.drawable.sb24);
			} else if (banner == 25) {
				bannerImage.setBackgroundResource(R.drawable.sb25);
			} else if (banner == 26) {
				bannerImage.setBackgroundResource(R.drawable.sb26);
			} else if (banner == 27) {
				bannerImage.setBackgroundResource(R.drawable.sb27);
			} else if (banner == 28) {
				bannerImage.setBackgroundResource(R.drawable.sb28);
			} else if (banner == 29) {
				bannerImage.setBackgroundResource(R.drawable.sb29);
			} else if (banner == 30) {
				bannerImage.setBackgroundResource(R.drawable.sb30);
			}	 
			else if (banner == 31) {
				bannerImage.setBackgroundResource(R.drawable.sb31);
			}
			else if (banner == 32) {
				bannerImage.setBackgroundResource(R.drawable.sb32);
			}
			else if (banner == 33) {
				bannerImage.setBackgroundResource(R.drawable.sb33);
			}
			else if (banner == 34) {
				bannerImage.setBackgroundResource(R.drawable.sb34);
			}
			
		}
				
				// sbt, a frame with a clear middle, is laid over the chosen banner in the edit view
				// on every start. A failure here is only logged, and the screen still opens.
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.sbt);
				try {
					editImage.setImageBitmap(frame);
				} catch (Exception e) {
					Log.v("EditActivityHelper", "some error occur");
					e.printStackTrace();
				}
				// Logged whether or not setImageBitmap threw.
				Log.i("EditActivityHelper", "display ok");

		scrollView = (HorizontalScrollView) findViewById(R.id.scroll);
		stickerStrip = (HorizontalScrollView) findViewById(R.id.scrollstk);
		textPanel = (LinearLayout) findViewById(R.id.lineartxt);
		
		// Each panel handler sets all three of textPanel, stickerStrip and scrollView, so at most
		// one is visible at a time. Only the sticker strip shows at start.
		textPanel.setVisibility(View.INVISIBLE);
		stickerStrip.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.INVISIBLE);

		Button saveButton = (Button) findViewById(R.id.button1);
		  
		// saves the composed frame as a JPEG and adds it to the gallery
		saveButton.setOnClickListener(new View.OnClickListener() {
	    	@Override
	    	public void onClick(View v) {

	    		// Saving disables editing and switches to the text panel before the capture.
	    		editImage.setEnabled(false);
	    		textPanel.setVisibility(View.VISIBLE);
	    		stickerStrip.setVisibility(View.INVISIBLE);
	    		scrollView.setVisibility(View.INVISIBLE);
	    		
	    		// Looks up the same view that onCreate already stored.
	    		gestureLayout = (FrameLayout) findViewById(R.id.iv_gesture1);

	    		 // With the drawing cache on, getDrawingCache renders gestureLayout into a bitmap:
	    		 // banner, frame, stickers and any text child it holds. The success path turns the
	    		 // cache off again at the end.
	    		 gestureLayout.setDrawingCacheEnabled(true);
	            
	             Bitmap b = gestureLayout.getDrawingCache();

	    	        try {
	    	        // Milliseconds since the epoch make the name unique per millisecond. For
	    	        // example, a prefix "card" gives "card1234567890123.jpg".
	    	        String timeCreated = String.valueOf(Calendar.getInstance().getTimeInMillis());

	    	        String newFileName = activity.getString(R.string.app_filename)+timeCreated
	    	                   + ".jpg";

	    	          File file;

	    	          // Below API 30 the file goes in AppDirectories.getExternalAppDirectory(). From
	    	          // API 30 on it goes in the app's own cards directory.
	    	          if (Build.VERSION.SDK_INT < 30) {
	    	              File outputDirectory = AppDirectories.getExternalAppDirectory();
	    	              file = new File(outputDirectory, newFileName);
	    	          } else {
	    	              File outputDirectory = AppDirectories.getAppDirectory(activity);
	    	              file = new File(outputDirectory, newFileName);
	    	          }
	    	               // The finally block closes the stream even if compress or flush throws.
	    	               // Quality 100 is the highest JPEG quality setting.
	    	               FileOutputStream fos = new FileOutputStream(file);
	                     try {
	                     b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
	                     fos.flush();
	                     } finally {
	                     fos.close();
	                     }
	    	          // shares() and set() read this field later. It is set only once the write has
	    	          // succeeded, so a failed save leaves the last card that was saved.
	    	          savedFile = file;
	                     // Registers the written file with MediaStore, using the file name as both
	                     // title and description, so the gallery lists the card.
	                     MediaStore.Images.Media.insertImage(
	                                getContentResolver(), file.getAbsolutePath(),
	                                file.getName(), file.getName()); 
	                                Toast.makeText(activity.getApplicationContext(), "File is Saved in  " + file, Toast.LENGTH_SHORT)
	                                .show();
	    	        
	    	              Log.d("post wall",  b+"");
	    	              gestureLayout.setDrawingCacheEnabled(false);
	    	            } catch (Exception e) {
	    	                e.printStackTrace();
	    	                Toast.makeText(activity.getApplicationContext(), "The card could not be saved to the gallery", Toast.LENGTH_SHORT).show();
	    	            }
   
	    	}
	    	});		
		
		// Hides all three panels and starts MainActivityT with request code 12. Its answer is
		// handled in case 12 of onActivityResult.
		textButton.setOnClickListener(new View.OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		stickerStrip.setVisibility(View.INVISIBLE);
	    		scrollView.setVisibility(View.INVISIBLE);
	    		textPanel.setVisibility(View.INVISIBLE);
	    		Intent i = new Intent(activity,  MainActivityT.class);
	    		startActivityForResult(i, 12);
			}
	    	});
		
	}

	  @Override
	 public void onActivityResult(int requestCode, int resultCode, Intent data) {
		  super.onActivityResult(requestCode, resultCode, data);

	// Any result code other than RESULT_OK, such as a cancelled screen, is ignored.
	switch(resultCode){
	default:
		break;
	case Activity.RESULT_OK:
		
		// Request 12 is text from MainActivityT and request 6 is a photo from CropActivity. The 0
		// used by set falls to default and does nothing.
		switch(requestCode){
		
		default:
			break;
		case 12:
			// This assumes the OK result carries an intent with extras.
			Bundle extra = data.getExtras();
			hindiText= extra.getString("hindi");
			// Theme_Light makes the dialog a full window. The layout holds the preview, the color
			// buttons, the font rows and the ok and cancel images.
			final Dialog dialog = new Dialog(activity,
					android.R.style.Theme_Light);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.drawtextcustom);
			 previewText = (TextView) dialog.findViewById(R.id.textView1);

			previewText.setText(hindiText);

			final EditText textField = (EditText) dialog.findViewById(R.id.editText1);
			textField.setHint("Type text here...");
			// The edit field is hidden but still wired. The OK listener receives it, and a
			// TextChangeWatcher watches it.
			textField.setVisibility(View.INVISIBLE);
			final Button fontColorButton = (Button) dialog.findViewById(R.id.button1);
			fontColorButton.setText("Set a Font Color");
			// The font color button and the shadow color button each get their own chooser
			// listener, built with the activity.
			fontColorButton.setOnClickListener(new FontColorChooserListener(
					activity));
			
			final Button shadowColorButton = (Button) dialog.findViewById(R.id.button2);
			shadowColorButton.setText("Select Shadow Color");

			shadowColorButton.setOnClickListener(new ShadowColorChooserListener(
					activity));
			final ImageView ok = (ImageView) dialog.findViewById(R.id.ok);
			final ImageView cancel = (ImageView) dialog.findViewById(R.id.cancel);

			// Eighteen font rows follow. Row n loads assets/txtn.ttf, draws its own label in that
			// font and gets a listener built with the activity. Rows 1 to 4 and 16 to 18 use
			// FontChoiceListener classes, and rows 5 to 15 use FontClickListener classes.
			// createFromAsset throws if a font file is missing, which stops the dialog before
			// show.
			TextView ck1 = (TextView) dialog.findViewById(R.id.txt1);
			Typeface font = Typeface.createFromAsset(getAssets(), "txt1.ttf");
			ck1.setTypeface(font);
			ck1.setOnClickListener(new FontChoiceListener1(activity));
			TextView ck2 = (TextView) dialog.findViewById(R.id.txt2);
			Typeface font2 = Typeface.createFromAsset(getAssets(), "txt2.ttf");
			ck2.setTypeface(font2);
			ck2.setOnClickListener(new FontChoiceListener2(activity));
			TextView ck3 = (TextView) dialog.findViewById(R.id.txt3);
			Typeface font3 = Typeface.createFromAsset(getAssets(), "txt3.ttf");
			ck3.setTypeface(font3);
			ck3.setOnClickListener(new FontChoiceListener3(activity));
			TextView ck4 = (TextView) dialog.findViewById(R.id.txt4);
			Typeface font4 = Typeface.createFromAsset(getAssets(), "txt4.ttf");
			ck4.setTypeface(font4);
			ck4.setOnClickListener(new FontChoiceListener4(activity));
			TextView ck5 = (TextView) dialog.findViewById(R.id.txt5);
			Typeface font5 = Typeface.createFromAsset(getAssets(), "txt5.ttf");
			ck5.setTypeface(font5);
			ck5.setOnClickListener(new FontClickListener5(activity));
			TextView ck6 = (TextView) dialog.findViewById(R.id.txt6);
			Typeface font6 = Typeface.createFromAsset(getAssets(), "txt6.ttf");
			ck6.setTypeface(font6);
			ck6.setOnClickListener(new FontClickListener6(activity));
			TextView ck7 = (TextView) dialog.findViewById(R.id.txt7);
			Typeface font7 = Typeface.createFromAsset(getAssets(), "txt7.ttf");
			ck7.setTypeface(font7);
			ck7.setOnClickListener(new FontClickListener7(activity));
			TextView ck8 = (TextView) dialog.findViewById(R.id.txt8);
			Typeface font8 = Typeface.createFromAsset(getAssets(), "txt8.ttf");
			ck8.setTypeface(font8);
			ck8.setOnClickListener(new FontClickListener8(activity));
			TextView ck9 = (TextView) dialog.findViewById(R.id.txt9);
			Typeface font9 = Typeface.createFromAsset(getAssets(), "txt9.ttf");
			ck9.setTypeface(font9);
			ck9.setOnClickListener(new FontClickListener9(activity));
			TextView ck10 = (TextView) dialog.findViewById(R.id.txt10);
			Typeface font10 = Typeface.createFromAsset(getAssets(), "txt10.ttf");
			ck10.setTypeface(font10);
			ck10.setOnClickListener(new FontClickListener10(activity));
			TextView ck11 = (TextView) dialog.findViewById(R.id.txt11);
			Typeface font11 = Typeface.createFromAsset(getAssets(), "txt11.ttf");
			ck11.setTypeface(font11);
			ck11.setOnClickListener(new FontClickListener11(activity));
			TextView ck12 = (TextView) dialog.findViewById(R.id.txt12);
			Typeface font12 = Typeface.createFromAsset(getAssets(), "txt12.ttf");
			ck12.setTypeface(font12);
			ck12.setOnClickListener(new FontClickListener12(activity));
			TextView ck13 = (TextView) dialog.findViewById(R.id.txt13);
			Typeface font13 = Typeface.createFromAsset(getAssets(), "txt13.ttf");
			ck13.setTypeface(font13);
			ck13.setOnClickListener(new FontClickListener13(activity));
			TextView ck14 = (TextView) dialog.findViewById(R.id.txt14);
			Typeface font14 = Typeface.createFromAsset(getAssets(), "txt14.ttf");
			ck14.setTypeface(font14);
			ck14.setOnClickListener(new FontClickListener14(activity));
			TextView ck15 = (TextView) dialog.findViewById(R.id.txt15);
			Typeface font15 = Typeface.createFromAsset(getAssets(), "txt15.ttf");
			ck15.setTypeface(font15);
			ck15.setOnClickListener(new FontClickListener15(activity));
			TextView ck16 = (TextView) dialog.findViewById(R.id.txt16);
			Typeface font16 = Typeface.createFromAsset(getAssets(), "txt16.ttf");
			ck16.setTypeface(font16);
			ck16.setOnClickListener(new FontChoiceListener16(activity));
			
			TextView ck17 = (TextView) dialog.findViewById(R.id.txt17);
			Typeface font17 = Typeface.createFromAsset(getAssets(), "txt17.ttf");
			ck17.setTypeface(font17);
			ck17.setOnClickListener(new FontChoiceListener17(activity));
			TextView ck18 = (TextView) dialog.findViewById(R.id.txt18);
			Typeface font18 = Typeface.createFromAsset(getAssets(), "txt18.ttf");
			ck18.setTypeface(font18);
			ck18.setOnClickListener(new FontChoiceListener18(activity));
			
			// Both ok and cancel receive the dialog, and ok also receives the hidden text field.
			ok.setOnClickListener(new OkClickListener(activity, textField, dialog));
			cancel.setOnClickListener(new DismissListener(dialog));
			textField.addTextChangedListener(new TextChangeWatcher(activity, textField));
			dialog.show(); 
			break;

		case 6:
			// The cropped image path is read from the "Score" preferences under "cpath", not from
			// the returned intent. The default is "3".
			SharedPreferences preferences = getSharedPreferences("Score", Context.MODE_PRIVATE);
		       String storedimage=preferences.getString("cpath", "3"); 
		       // The length test rejects the one-character default and any path of three
		       // characters or fewer. "/a.jpg" passes, while "3" does not.
		       if(storedimage.length()> 3){ 
		     
		       // BitmapFactory.decodeFile returns null if the file cannot be decoded.
		       Bitmap photo = BitmapFactory.decodeFile(storedimage);
			    // A new photo turns editing on and hides the text panel and scroll view.
			    // stickerStrip is left as it is.
			    editImage.setEnabled(true);
			    textPanel.setVisibility(View.INVISIBLE);
			    scrollView.setVisibility(View.INVISIBLE);
			    
			    StickerItem stickerItem= new StickerItem(photo);
			    editImage.addSticker(stickerItem );
			    editImage.invalidate();

		       }
			
			break; 

		}

	}

}
	
	/**
	 * Required by View.OnClickListener. The buttons here use their own listeners or the named
	 * handler methods instead.
	 */
	@Override
	public void onClick(View paramView) {
}

	// removes the currently selected sticker
	public void delete(View paramView) {
		StickerItem selected = editImage.selectedSticker;
		// With no selection nothing is removed, and the view is only redrawn.
		if (selected != null) {
			editImage.stickers.remove(selected);
		}
		editImage.invalidate();
	}

	// replaces the selected sticker with a horizontally mirrored copy
	public void flip(View paramView) {
		// If no sticker is selected, reading .bitmap throws and the catch ends the method with
		// nothing changed. The old sticker is removed only after the mirrored bitmap has been
		// built.
		try {
			Bitmap source = editImage.selectedSticker.bitmap;
			Matrix matrix = new Matrix();
			// Scaling x by -1 mirrors the image left to right. createBitmap applies the matrix
			// with filtering on, which keeps the original width and height.
			matrix.preScale(-1.0F, 1.0F);
			Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
			StickerItem selected = editImage.selectedSticker;
			if (selected != null) {
				editImage.stickers.remove(selected);
			}
			editImage.invalidate();
			// The mirrored copy goes in as a new sticker through addSticker. It does not replace
			// the old item in place.
			StickerItem stickerItem = new StickerItem(bitmap);
			editImage.addSticker(stickerItem);
			editImage.invalidate();
		} catch (Exception e) {
		}
	}
	
	/**
	 * The sticker handlers follow one pattern: hide the strip, load a drawable through
	 * BitmapEffects.loadSticker with editImage and true, wrap it in a StickerItem, add it and
	 * redraw. st41 to st50 use love drawables out of order; here st49 loads love9a.
	 */
	public void st49(View paramView) {
		stickerStrip.setVisibility(View.INVISIBLE);
    	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.love9a);
    
		 StickerItem stickerItem= new StickerItem(bitmap);
		
		 
		 editImage.addSticker(stickerItem );
		  editImage.invalidate();
		 
    }
	
/**
 * st50 loads love20a, breaking the numbering that st41 to st49 follow.
 */
public void st50(View paramView) {
		stickerStrip.setVisibility(View.INVISIBLE);
    	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.love20a);
    
		 StickerItem stickerItem= new StickerItem(bitmap);
		
		 
		 editImage.addSticker(stickerItem );
		  editImage.invalidate();
		 
    }
	
/**
 * st48 loads love8a.
 */
public void st48(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.love8a);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

/**
 * st47 loads love12a.
 */
public void st47(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.love12a);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

/**
 * st46 loads love6a.
 */
public void st46(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.love6a);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st45(View paramView) {
	
}
 
/**
 * st44 loads love4a.
 */
public void st44(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.love4a);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st43(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.love3a);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st42(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.love2a);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

/**
 * st41 loads love1a.
 */
public void st41(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.love1a);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

/**
 * st1 to st40 load the p drawables in order, so stN loads pN; here st40 loads p40.
 */
public void st40(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p40);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st39(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p39);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st38(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p38);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st37(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p37);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st36(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p36);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st35(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p35);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st34(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p34);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st33(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p33);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st32(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p32);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st31(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p31);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st30(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p30);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st29(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p29);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st28(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p28);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st27(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p27);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st26(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p26);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st25(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p25);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st24(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p24);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st23(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p23);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st22(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p22);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st21(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p21);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st20(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p20);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st19(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p19);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st18(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p18);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st17(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p17);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st16(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p16);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st15(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p15);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st14(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p14);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st13(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p13);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st12(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p12);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st11(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p11);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st10(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p10);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st9(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p9);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st8(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p8);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st7(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p7);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st6(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p6);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st5(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p5);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st4(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p4);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st3(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p3);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

public void st2(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p2);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

/**
 * The last of the p handlers: st1 loads p1.
 */
public void st1(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.p1);
 
	 StickerItem stickerItem= new StickerItem(bitmap);
	
	 
	 editImage.addSticker(stickerItem );
	  editImage.invalidate();
	 
}

/**
 * stck1 to stck6 repeat the same steps with drawables ck1 to ck6, passing this.editImage, which is
 * the same field.
 */
public void stck6(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	final Bitmap bitmap = BitmapEffects.loadSticker(editImage, true, this, R.drawable.ck6);
	final StickerItem stickerItem = new StickerItem(bitmap);
editImage.addSticker(stickerItem);
editImage.invalidate();
}

public void stck5(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	final Bitmap bitmap = BitmapEffects.loadSticker(this.editImage, true, this, R.drawable.ck5);
	final StickerItem stickerItem = new StickerItem(bitmap);
	editImage.addSticker(stickerItem);
	editImage.invalidate();

}
 
public void stck4(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	final Bitmap bitmap = BitmapEffects.loadSticker(this.editImage, true, this, R.drawable.ck4);
	final StickerItem stickerItem = new StickerItem(bitmap); 
	editImage.addSticker(stickerItem);
	editImage.invalidate();
	
}

public void stck3(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	final Bitmap bitmap = BitmapEffects.loadSticker(this.editImage, true, this, R.drawable.ck3);
	final StickerItem stickerItem = new StickerItem(bitmap);
editImage.addSticker(stickerItem);
editImage.invalidate();
}


public void stck2(View paramView) { 
	stickerStrip.setVisibility(View.INVISIBLE);
	final Bitmap bitmap = BitmapEffects.loadSticker(this.editImage, true, this, R.drawable.ck2);
	final StickerItem stickerItem = new StickerItem(bitmap);
	
	editImage.addSticker(stickerItem);
	editImage.invalidate();
	
}

public void stck1(View paramView) {
	stickerStrip.setVisibility(View.INVISIBLE);
	final Bitmap bitmap = BitmapEffects.loadSticker(this.editImage, true, this, R.drawable.ck1);
	final StickerItem stickerItem = new StickerItem(bitmap);
	
	editImage.addSticker(stickerItem);
 editImage.invalidate(); 
}
  
 
	/**
	 * Turns on editing and starts CropActivity with request 6. Case 6 then reads the cropped path
	 * from preferences.
	 */
	public void addphotos(View paramView) {
		editImage.setEnabled(true);
		Intent intent = new Intent(this,  CropActivity.class);
          startActivityForResult( intent, 6);
    	
	}
  

/**
 * Shows the sticker strip and hides the other two panels, the reverse of set's panel layout. It
 * also turns on editing.
 */
public void setwall(View paramView) {
	editImage.setEnabled(true);
	stickerStrip.setVisibility(View.VISIBLE);
	textPanel.setVisibility(View.INVISIBLE);
	scrollView.setVisibility(View.INVISIBLE);
}

@Override
public void onColorSelected(int color) {
	// Each pick is stored under "color" in the default preferences. commit writes it before
	// returning.
	PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("color", color).commit();
	// The pick goes to the preview text when colorTarget is 0 and to the shadow otherwise. For
	// example, red with target 0 turns the text red, while red with target 1 gives a red shadow
	// and leaves the text color alone.
	if(colorTarget == 0){
		previewText.setTextColor(color);
	}else{
		// The shadow has radius 1 and offset (1, 1), so it sits one pixel right and one pixel down
		// from the text.
		previewText.setShadowLayer(1,1,1, color);
	}
	
}

/**
 * Shares the last saved card. With no saved card, the intent is sent with a null stream.
 */
public void shares(View v) {
	Uri uri;
if       (savedFile != null)
         {
             File file = new File(savedFile.getPath());
             File shareDirectory = AppDirectories.getAppDirectory(activity);
             File shareFile = new File(shareDirectory, "share.jpg");

             // The saved JPEG is decoded again, so the share shows what was written to disk, not
             // the live view.
             Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

             // The copy is mutable ARGB_8888 so a Canvas can draw into it. White fills the copy
             // first, and the decoded card is then drawn over it at the origin.
             Bitmap  bitmap2 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
             Canvas canvas = new Canvas(bitmap2);
 
             canvas.drawColor(Color.WHITE);
             canvas.drawBitmap(bitmap, 0, 0, null);

            	 // This stores the white-backed copy as a new MediaStore image. The string it
            	 // returns is parsed into the Uri sent on API 23 and up.
            	 String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap2, "Image Description", null);
            	 uri = Uri.parse(path);
             }
             else
             {
            	 uri = null;
             }
             try {
              // An ACTION_SEND intent with type image/jpg, a subject and store-link text. The
              // store link is built from the package name.
              Intent intent = new Intent(android.content.Intent.ACTION_SEND);
              intent.setType("image/jpg");
              intent.putExtra(Intent.EXTRA_EMAIL, "https://play.google.com/store/search?q="+getPackageName());
              intent.putExtra(Intent.EXTRA_SUBJECT, "Greetings Photo Frames camera & More apps by Sample Studio");
              intent.putExtra(Intent.EXTRA_TEXT, "Krishna Touch Blessings "+"https://play.google.com/store/search?q="+getPackageName());

	          // API 23 and up send the MediaStore Uri. Below that, the stream is a file Uri built
	          // from the external storage root, folderName and the saved file's name. For example,
	          // folderName "Cards" and a card "x.jpg" give <root>/Cards/x.jpg.
	          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { 
			          intent.putExtra(Intent.EXTRA_STREAM, uri);
			      } else { 
			    	  String folder = Environment.getExternalStorageDirectory() + "/" + folderName + "/";
			          // Below API 30 the card was saved in this folder; with no card the stream
			          // stays empty, as above.
			          intent.putExtra(Intent.EXTRA_STREAM, savedFile == null ? null : Uri.fromFile(new File(folder, savedFile.getName())));
              }
              // Opens a chooser instead of a single app. Any exception while building or starting
              // the intent shows a toast.
              startActivity(Intent.createChooser(intent, "Send Email")); 
                    	 
                  } catch (Exception e) {
              Toast.makeText(activity.getApplicationContext(), "The card could not be shared", Toast.LENGTH_SHORT).show();
              } 
} 

/**
 * Closes this editor and returns to the previous screen.
 */
public void rate(View v) { 
	finish();
}

/**
 * Switches to the text panel with editing on, then stores the wallpaper settings and opens the
 * live wallpaper screen.
 */
public void set(View v) { 
	editImage.setEnabled(true);
	stickerStrip.setVisibility(View.INVISIBLE);
	textPanel.setVisibility(View.VISIBLE);
	scrollView.setVisibility(View.INVISIBLE);

	// Settings for the live wallpaper go to "cube2settings": "is" becomes false, "set_background"
	// becomes "paths", and "ownkiss" holds the card path.
	SharedPreferences sp=getSharedPreferences("cube2settings", MODE_PRIVATE);
     SharedPreferences.Editor editor = sp.edit();
     editor.putBoolean("is", false);
     editor.putString("set_background", "paths");
     // The wallpaper reads the card under "ownkiss"; with no saved card the key is left as it is.
     if (savedFile != null) {
         editor.putString("ownkiss", savedFile.getAbsolutePath());
     }
     // commit writes synchronously, so the values are on disk before the wallpaper screen opens.
     editor.commit();
	Intent intent = new Intent();

	try {
        // Asks the system to preview HuntFallWallpaper directly. The component's package is taken
        // from this class's Java package.
        intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                     intent.putExtra(
                             WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                             new ComponentName(AppFrbgSimpleActivity.class.getPackage().getName(),
                                     HuntFallWallpaper.class.getCanonicalName()));

                     // Request code 0 has no case in onActivityResult, so its result is ignored.
                     startActivityForResult(intent, 0);
                 } catch (Exception e) {
                     // No preview for one service here: the live wallpaper chooser instead.
                     try {
                         // If this fallback also fails, the method returns without telling the
                         // user.
                         startActivity(intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
                     } catch (Exception chooserMissing) {
                     }
                 }
}



}
