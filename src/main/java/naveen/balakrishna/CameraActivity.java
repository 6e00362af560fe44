/*
 * Shows a full-screen camera preview with a chosen frame image as the preview view's background,
 * and merges that frame into each photo taken. The SurfaceHolder callbacks open the camera, size
 * and start the preview, and release the camera again. The capture button runs CaptureTask, whose
 * takePicture call later delivers JPEG bytes to pictureTakenCallback. That callback decodes the
 * photo, draws it and the current frame onto a new bitmap of the photo's size, saves the result
 * and restarts the preview. The frame buttons change both the preview background and the drawable
 * used in that merge, through the shared myfrm field.
 */
package naveen.balakrishna;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class CameraActivity extends Activity implements SurfaceHolder.Callback {
/**
 * Frame drawn over each captured photo. It starts as R.drawable.frame and is replaced by whichever
 * frame button was pressed last.
 */
public Drawable myfrm;
/**
 * Created in CaptureTask.onPreExecute; both the picture callback and onPostExecute dismiss it.
 */
public ProgressDialog progressDialog;
/**
 * Static, so every instance shares them. onCreate sets them to the display size, and each captured
 * picture then overwrites them with the photo's pixel size.
 */
public static int screenHeight, screenWidth;
public Camera camera = null;
public SurfaceView surfaceView = null;
public SurfaceHolder surfaceHolder = null;
/**
 * Set true after startPreview in surfaceChanged, so the next surfaceChanged knows it has to stop
 * the preview first; surfaceDestroyed resets it.
 */
public boolean previewRunning = false;
public Display display = null;
public LayoutInflater layoutInflater = null;
public View overlayView = null;
public RelativeLayout.LayoutParams layoutParams = null;
/**
 * The shutter and raw callbacks do nothing; only the JPEG callback below does any work.
 */
public NoOpShutterCallback shutterCallback = new NoOpShutterCallback();
public NoOpPictureCallback rawPictureCallback = new NoOpPictureCallback();




/****** Callback When image is Captured from Camera **********/
public Camera.PictureCallback pictureTakenCallback = new Camera.PictureCallback() {
@Override
public void onPictureTaken(byte[] jpeg, Camera mCamera) {


// The spinner was shown in CaptureTask.onPreExecute before takePicture was called.
progressDialog.dismiss();
// Decodes the whole JPEG at full resolution. Its width and height size the merged bitmap, so a
// 3264x2448 photo yields a 3264x2448 output, and setBounds stretches the frame to match.
Bitmap originalImage = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);  
screenWidth = originalImage.getWidth();
screenHeight = originalImage.getHeight();
/******** An empty overlayBitmap of the captured picture's size is created ***********/  
Bitmap overlayBitmap = Bitmap.createBitmap(screenWidth, screenHeight,Bitmap.Config.ARGB_8888);
Canvas canvas = new Canvas(overlayBitmap);

/*********** Captured bitmap is drawn on Canvas of empty overlayBitmap ***********/  
canvas.drawBitmap(originalImage, 0, 0, null);

/*************** Frame Drawable is drawn on canvas of overlayBitmap **********/  
myfrm.setBounds (0,0, screenWidth, screenHeight);
// Picks the destination. With external storage mounted, the frame is drawn and a timestamped JPEG
// goes to a folder there. Otherwise the bitmap is saved without drawing the frame, to a fixed file
// in app-private storage.
Boolean isSDPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
if(isSDPresent) 
{
myfrm.draw(canvas);
/************* Create directory for saved image location **************/ 
File dir1 = new File (Environment.getExternalStorageDirectory() + "/foruframes/"); 
// mkdirs returns false when the folder already exists, and that result is ignored; if the folder
// can't be made, the FileOutputStream below throws FileNotFoundException instead.
dir1.mkdirs();
// A millisecond timestamp as the name means each capture writes a new file rather than replacing
// an earlier one.
String fname = ""+System.currentTimeMillis()+".jpg";
Log.d("image", ""+fname);
File file = new File (dir1, fname);

try
{

/************** FileOutputStream to save File to file *****************/  
FileOutputStream fOut = new FileOutputStream(file);

/**************** Compress and save it to your folder ***********************/ 
overlayBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
Log.d("nrrrrrrrrrrrrrrrrrrrrrrrrrrro", "nnnnnnnnnnnnno");

// The share chooser is started right after compress returns, with a file Uri built from the same
// folder and name just written.
try  
{   
/******************* Share the saved image through a chooser **************************/
Intent openFile = new Intent(Intent.ACTION_SEND);
openFile.setType("image/jpg");
openFile.putExtra(android.content.Intent.EXTRA_EMAIL, "https://play.google.com/store/search?q=framestudio.diwaliphotoframe");
openFile.putExtra(android.content.Intent.EXTRA_SUBJECT, "Valentains Day Camera & More apps by Frame Studio");
openFile.putExtra(android.content.Intent.EXTRA_TEXT, "Happy Valentains Day");
Uri uri = Uri.fromFile(new File (Environment.getExternalStorageDirectory() + "/foruframes/", fname));
Log.d("imageopen", ""+fname);
openFile.putExtra(Intent.EXTRA_STREAM, uri);
startActivity(Intent.createChooser(openFile,"Send Email"));

}

catch (Exception e)
{
// sharing is optional; the image is written either way
}


fOut.flush();
fOut.close();
} 
catch(FileNotFoundException e)  
{
Log.d("In Saving File", e+""); 
} 
catch(IOException e)
{
Log.d("In Saving File", e+"");
}

}
else
{
Log.d("no", "nnnnnnnnnnnnno");
// Fallback under the app's private files dir. The fixed name image.jpg means each capture replaces
// the previous one here.
String root = getFilesDir().toString();
File myDir = new File(root + "/folder/subfolder");
myDir.mkdirs();
String fname = "image.jpg";
File file = new File(myDir, fname);
try {

FileOutputStream fOut = new FileOutputStream(file);
// PNG is lossless, so the quality argument 80 has no effect on this path.
overlayBitmap.compress(Bitmap.CompressFormat.PNG, 80, fOut);
fOut.flush();
fOut.close();
} catch (FileNotFoundException e) {
Log.d("In Saving File", ""+ e);
} catch (IOException e) {
Log.d("In Saving File", ""+ e);
}
}

// The camera stops its preview after taking a picture, so it has to be restarted here for the next
// shot.
mCamera.startPreview();

// Both bitmaps are recycled only after the saving branch has finished, since compress reads their
// pixels.
overlayBitmap.recycle();
originalImage.recycle();
}

};

@Override
public final void onCreate(Bundle savedInstanceState){
super.onCreate(savedInstanceState);
display = getWindowManager().getDefaultDisplay();
screenWidth = display.getWidth();
screenHeight = display.getHeight();
getWindow().setFormat(PixelFormat.TRANSLUCENT);
// requestWindowFeature has to come before setContentView, which Android enforces by throwing; with
// the fullscreen flag, the preview fills the whole screen.
requestWindowFeature(Window.FEATURE_NO_TITLE);  
getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);




setContentView(R.layout.activity_camera);

surfaceView = (SurfaceView)findViewById(R.id.cameraSurfaceView);
surfaceHolder = surfaceView.getHolder();
surfaceHolder.addCallback(this);
// Needed by the older Camera preview API on early releases; newer releases ignore this call and
// set the type themselves.
surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
layoutInflater = LayoutInflater.from(getBaseContext());
layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
// Two overlay layouts are added on top of the surface. overlayView ends up referring only to the
// second one, but both stay in the window.
overlayView = layoutInflater.inflate(R.layout.cambutton, null);
addContentView(overlayView, layoutParams);
overlayView = layoutInflater.inflate(R.layout.showfram, null);
addContentView(overlayView, layoutParams);
myfrm = getResources().getDrawable(R.drawable.frame);



// The twelve frame buttons follow one pattern: show bgN as the preview background and make the
// same drawable the frame merged into the next photo.
ImageButton fm1=(ImageButton)findViewById(R.id.fm1);
fm1.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
surfaceView.setBackgroundResource(R.drawable.bg1);
myfrm = getResources().getDrawable(R.drawable.bg1);
}
});

ImageButton fm2=(ImageButton)findViewById(R.id.fm2);
fm2.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
surfaceView.setBackgroundResource(R.drawable.bg2);
myfrm = getResources().getDrawable(R.drawable.bg2);
}
});

ImageButton fm3=(ImageButton)findViewById(R.id.fm3);
fm3.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
surfaceView.setBackgroundResource(R.drawable.bg3);
myfrm = getResources().getDrawable(R.drawable.bg3);
}
});

ImageButton fm4=(ImageButton)findViewById(R.id.fm4);
fm4.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
surfaceView.setBackgroundResource(R.drawable.bg4);
myfrm = getResources().getDrawable(R.drawable.bg4);
}
});

ImageButton fm5=(ImageButton)findViewById(R.id.fm5);
fm5.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
surfaceView.setBackgroundResource(R.drawable.bg5);
myfrm = getResources().getDrawable(R.drawable.bg5);
}
});

ImageButton fm6=(ImageButton)findViewById(R.id.fm6);
fm6.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
surfaceView.setBackgroundResource(R.drawable.bg6);
myfrm = getResources().getDrawable(R.drawable.bg6);
}
});

ImageButton fm7=(ImageButton)findViewById(R.id.fm7);
fm7.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
surfaceView.setBackgroundResource(R.drawable.bg7);
myfrm = getResources().getDrawable(R.drawable.bg7);
}
});

ImageButton fm8=(ImageButton)findViewById(R.id.fm8);
fm8.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
surfaceView.setBackgroundResource(R.drawable.bg8);
myfrm = getResources().getDrawable(R.drawable.bg8);
}
});

ImageButton fm9=(ImageButton)findViewById(R.id.fm9);
fm9.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
surfaceView.setBackgroundResource(R.drawable.bg9);
myfrm = getResources().getDrawable(R.drawable.bg9);
}
});

ImageButton fm10=(ImageButton)findViewById(R.id.fm10);
fm10.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
surfaceView.setBackgroundResource(R.drawable.bg10);
myfrm = getResources().getDrawable(R.drawable.bg10);
}
});

ImageButton fm11=(ImageButton)findViewById(R.id.fm11);
fm11.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
surfaceView.setBackgroundResource(R.drawable.bg11);
myfrm = getResources().getDrawable(R.drawable.bg11);
}
});

ImageButton fm12=(ImageButton)findViewById(R.id.fm12);
fm12.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
surfaceView.setBackgroundResource(R.drawable.bg12);
myfrm = getResources().getDrawable(R.drawable.bg12);
}
});

/************  Called When user clicks on the Screen (Button) **************/  
Button capture = (Button)findViewById(R.id.btnCapture);
// Each click builds a new CaptureTask, because an AsyncTask instance can be executed only once.
capture.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
new CaptureTask().execute();
}
});
}
@Override
public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
// Returns at once when surfaceCreated could not open the camera.
if (camera == null) {
return;
}

/*********
Stop a preview that is still running before setting it up again
 ***********/
if (previewRunning){
// The preview size can't be changed while the preview runs, so the preview is stopped before the
// parameters are set.
camera.stopPreview();
previewRunning = false;
}
try{
Camera.Parameters parameters;
parameters = camera.getParameters();
/********** following code is to set the orientation ******************/
if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
parameters.set("orientation", "landscape");
}
else {
parameters.set("orientation", "portrait");
}
/********** code snippet to find the most suitable preview size **********/
List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
double minDiff = Double.MAX_VALUE; 
int targetWidth = width;
// Pick the supported size whose width is closest to the surface width
for (Camera.Size size : sizes) {
// Example: a surface width of 720 with supported widths 640, 800 and 1280 gives differences of 80,
// 80 and 560. The strict < keeps the first match, so 640 and its paired height are used, never the
// surface height.
if (Math.abs(size.width - targetWidth) < minDiff) {
width = size.width;
height = size.height;
minDiff = Math.abs(width - targetWidth);
}
}
/********* calling the preview size to camera **********/
parameters.setPreviewSize(width, height);
camera.setParameters(parameters);
// surfaceHolder is the same holder that onCreate took from surfaceView, so the preview is drawn
// into this view's surface.
camera.setPreviewDisplay(surfaceHolder);
camera.startPreview();
previewRunning = true;     

}catch (IOException e) {
e.printStackTrace();
}
}

@Override
public final void surfaceCreated(SurfaceHolder holder) {
try
{
// Camera.open() opens the first back-facing camera. If it fails, only a toast is shown and camera
// stays null; the other surface callbacks and the capture then leave it alone.
camera = Camera.open();
}catch(RuntimeException e){
Toast.makeText(getApplicationContext(), "Device camer is not working properly, please try after sometime.", Toast.LENGTH_LONG).show();
}
}

@Override
public final void surfaceDestroyed(SurfaceHolder holder) {
// Releasing the camera lets other apps open it. camera is nulled and the flag reset, so a later
// surfaceChanged or capture finds no camera.
if (camera != null) {
camera.stopPreview();
camera.release();
}
camera = null;
previewRunning = false;
}


/******************** Code for capturing the image **********************/

public final class CaptureTask extends AsyncTask<Void,Void,Void>{ 

@Override
public final Void doInBackground(Void... params) {
super.onPreExecute();
// takePicture returns at once, and the JPEG arrives later through pictureTakenCallback. Without a
// camera nothing is taken.
if (camera != null) {
camera.takePicture(shutterCallback, rawPictureCallback, pictureTakenCallback);
}
return null;
}

@Override
public final void onPostExecute(Void result) {
super.onPostExecute(result);
progressDialog.dismiss();
}
@Override
public final void onPreExecute() {
progressDialog = new ProgressDialog(CameraActivity.this);
progressDialog.setMessage(" Loading Image.....");
progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
progressDialog.show();
super.onPreExecute();
}

}
}
