/*
 * Drives a screen with a banner ad, a camera button, a gallery button, and a settings button that
 * shows or hides a frame. The handlers b1 to b35 open AppFrbgSimpleActivity with their number as
 * the "banner" extra. onActivityResult acts only after the static pickMode has been set to 1 by
 * the settings button. Request 1 there turns a picked image into its file path and stores it, with
 * the value 11 under "new", in the "Score" preferences. Other handlers open the input method
 * picker, keyboard settings or a store page.
 */
package naveen.balakrishna;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

public class AppsGallerySocial extends Activity {

    /**
     * Static, so once a settings tap sets it to 1 it stays 1 for every instance until the process
     * ends; it starts at 0.
     */
    public static int pickMode;
    public Button settingsButton;
    public Button cameraButton;
    public Button galleryButton;
    public LinearLayout bannerFrame;
    /**
     * requestWindowFeature has to come before setContentView for the title bar to be dropped.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.socialbanners);
        settingsButton = (Button) findViewById(R.id.settings);

        InterstitialAdHelper.loadBannerAd((AdView) findViewById(R.id.adView));
        cameraButton = (Button) findViewById(R.id.came);
        galleryButton = (Button) findViewById(R.id.galary);
        bannerFrame = (LinearLayout) findViewById(R.id.fram1);
        // This second lookup replaces the first, so bannerFrame holds fram2, the frame the
        // settings button toggles.
        bannerFrame = (LinearLayout) findViewById(R.id.fram2);
        BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.sb1);
        Bitmap bitmap = bd.getBitmap();
        BitmapDrawable backgroundDrawable = new BitmapDrawable(bitmap);
        settingsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppsGallerySocial.pickMode = 1;
                Log.d("i is", "" + pickMode);
                // Anything other than INVISIBLE becomes INVISIBLE, so a frame that starts GONE
                // needs two taps to appear.
                if (bannerFrame.getVisibility() == View.INVISIBLE) {
                    bannerFrame.setVisibility(View.VISIBLE);
                } else {
                    bannerFrame.setVisibility(View.INVISIBLE);
                }

            }
        });
        cameraButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Request code 0 is handled by case 0 below; keyboard() starts its settings screen
                // with 0 as well, so that return goes through case 0 too.
                startActivityForResult(cameraIntent, 0);

            }
        });
        galleryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(AppsGallerySocial.this,
                        MainActivity.class));
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before any settings tap are ignored, whatever their request code.
        if (pickMode == 1) {
            switch (requestCode) {
                case 0:
                    // Only on RESULT_OK is the "data" extra read.
                    if (resultCode == RESULT_OK) {
                        // The capture intent is sent without an output location, so the camera
                        // returns a small bitmap in the "data" extra.
                        Bitmap bmp = data.getExtras().getParcelable("data");
                        Log.d("hi", "hi");
                        BitmapDrawable ob = new BitmapDrawable(bmp);
                    }
                    break;
                case 1:
                    if (resultCode == RESULT_OK) {
                        // The picked content URI becomes a file path through getImagePath and is
                        // then decoded.
                        String imagePath = getImagePath(data.getData());
                        Bitmap bmp = BitmapFactory.decodeFile(imagePath);
                        BitmapDrawable ob = new BitmapDrawable(bmp);
                        SharedPreferences settings = getSharedPreferences(
                                "Score", MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        int i2 = settings.getInt("new", 0);
                        SharedPreferences settings2 = getSharedPreferences(
                                "Score", MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = settings2.edit();
                        // Each pick overwrites the stored path and sets "new" to 11.
                        editor2.putInt("new", 11);
                        editor2.putString("path", imagePath);
                        editor2.commit();
                        Toast.makeText(
                                getBaseContext(),
                                "you have to restart phone or once change orientation for settings changes.",
                                9).show();
                        Toast.makeText(
                                getBaseContext(),
                                "you have to restart phone or once change orientation for settings changes.",
                                9).show();
                    }
                    break;
            }
        }
    }

    /**
     * Queries the DATA column for the URI and reads the first row; returns null when the query
     * gives no cursor. managedQuery leaves the cursor to the activity, so it is not closed here.
     */
    private String getImagePath(Uri uri) {
        String path = null;
        String[] projection = new String[] { MediaStore.Images.Media.DATA };
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
        }
        return path;
    }

    /**
     * Each b handler passes its own number, 1 to 35, as the "banner" extra.
     */
    public final void openBanner(int bId)
    {
        Intent in=new Intent(AppsGallerySocial.this,AppFrbgSimpleActivity.class);
        in.putExtra("banner", bId);
        startActivity(in);
    }

    public void b1(View v) {
        openBanner(1);
    }

    public void b2(View v) {
        openBanner(2);
    }

    public void b3(View v) {
        openBanner(3);
    }

    public void b4(View v) {
        openBanner(4);
    }

    public void b5(View v) {
        openBanner(5);
    }

    public void b6(View v) {
        openBanner(6);
    }

    public void b7(View v) {
        openBanner(7);
    }

    public void b8(View v) {
        openBanner(8);
    }

    public void b9(View v) {
        openBanner(9);
    }

    public void b10(View v) {
        openBanner(10);
    }

    public void b11(View v) {
        openBanner(11);
    }

    public void b12(View v) {
        openBanner(12);
    }

    public void b13(View v) {
        openBanner(13);
    }

    public void b14(View v) {
        openBanner(14);
    }

    public void b15(View v) {
        openBanner(15);
    }

    public void b16(View v) {
        openBanner(16);
    }

    public void b17(View v) {
        openBanner(17);
    }

    public void b18(View v) {
        openBanner(18);
    }

    public void b19(View v) {
        openBanner(19);
    }

    public void b20(View v) {
        openBanner(20);
    }

    public void b21(View v) {
        openBanner(21);
    }

    public void b22(View v) {
        openBanner(22);
    }

    public void b23(View v) {
        openBanner(23);
    }

    public void b24(View v) {
        openBanner(24);
    }

    public void b25(View v) {
        openBanner(25);
    }

    public void b26(View v) {
        openBanner(26);
    }

    public void b27(View v) {
        openBanner(27);
    }

    public void b28(View v) {
        openBanner(28);
    }

    public void b29(View v) {
        openBanner(29);
    }

    public void b30(View v) {
        openBanner(30);
    }

    public void b31(View v) {
        openBanner(31);
    }

    public void b32(View v) {
        openBanner(32);
    }

    public void b33(View v) {
        openBanner(33);
    }

    public void b34(View v) {
        openBanner(34);
    }

    public void b35(View v) {
        openBanner(35);
    }

    /**
     * Opens the same screen as the gallery button.
     */
    public void click2(View view) {
        startActivity(new Intent(AppsGallerySocial.this, MainActivity.class));
    }

    /**
     * Falls back to the main system settings when the picker can't be shown.
     */
    public void input(View v) {
        try{
            ((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
        }catch(Exception e){
            startActivity(new Intent(Settings.ACTION_SETTINGS));	}
    }

    public void keyboard(View v) {
        try {
            // Started for a result with code 0, which onActivityResult treats like the camera
            // request.
            startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
        } catch (Exception e) {
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    public void ripple(View v)
    {
        try{
            // Tries the market: scheme for the fixed package first; if starting it throws, opens
            // the https store page instead.
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("market://details?id=com.example.waterripple3dKeyBoard"));
            startActivity(marketIntent);
        }catch(Exception e){
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.waterripple3dKeyBoard"));
            startActivity(myAppLinkToMarket);

        }

    }

    public void rate(View v)
    {
    }

    /**
     * Back finishes this screen. It returns false for every key, so
     * none is marked handled here.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
