/*
 * Shows a preview of the wallpaper background and clock frame, lets the user step through the
 * backgrounds and clock frames with buttons, and stores the choice before opening the system live
 * wallpaper screen. onCreate reads the saved keys from the "cube2settings" preferences, draws the
 * matching background, clock frame and two ray images, and starts four animations. The click
 * handlers right and top3 move bgIndex and clockIndex along. bgSelected and clockSelected start at
 * 99 and become 0 once the user acts, and setwall only saves a key whose flag is 0. top3a writes
 * the current background to a file and shares it, and left opens the store page; a banner ad loads
 * at creation, an interstitial loads on every pause and is shown before the wallpaper screen
 * opens.
 */
package naveen.balakrishna;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Preview screen for choosing the wallpaper background and clock frame
 */
public class Backs extends Activity {

    // Background index
    public int bgIndex = 0;
    /**
     * Position of the previewed clock frame: 0 shows bg1 and top3 walks it up to 9 (bg10) before
     * wrapping. setwall stores it as "clock3" + (clockIndex + 1).
     */
    public int clockIndex = 0;
    /**
     * 99 means the user has not touched the background yet, so setwall leaves the saved "ownkiss"
     * value alone. right and top3a set it to 0, and after that setwall saves bgIndex. bgIndex
     * itself starts at 0 and is not read from the preferences, so the first tap on right restarts
     * the preview at n1 whatever was saved.
     */
    public int bgSelected = 99;
    /**
     * Same 99/0 flag for the clock frame: only top3 sets it to 0, and only then does setwall
     * overwrite "set_clock".
     */
    public int clockSelected = 99;

    // Clock name
    public String clockKey = "clock31";
    /**
     * Saved background key read in onCreate, in the form "bg3" + (index + 1), for example "bg31"
     * for n1 and "bg324" for n24.
     */
    public String bgName = "bg31";
    /**
     * Layout whose background is the previewed wallpaper background; right swaps its drawable
     * among n1..n24.
     */
    public LinearLayout bg;
    /**
     * Frame layout whose background is the previewed clock frame (drawables bg1..bg10 through
     * onCreate and top3).
     */
    public FrameLayout clock;

    /**
     * The four images are found in onCreate; each gets its own endless animation there.
     */
    public ImageView topImage;
    public ImageView rightImage;
    public ImageView leftImage;
    public ImageView bottomImage;

    /**
     * Saved choices for the top and right ray images, as the strings "1" to "24". They pick the
     * drawable only and are never written by this class.
     */
    public String flowerRays;
    public String flower2Rays;
    /**
     * Called when the activity is first created.
     */
    @SuppressLint("ResourceType")
	@Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs in a fixed order: window and layout first, then views, ad and preferences, then
        // drawables, and last the animations. Each view must be found after setContentView, or
        // findViewById returns null.
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView; Android rejects the
        // request once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sun);

        // Installs a VM policy built with no detections set, replacing any policy in force for the
        // process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Get background and clock layouts
        bg = (LinearLayout) findViewById(R.id.yearbg);
        clock = (FrameLayout) findViewById(R.id.yearfg);

        // Load banner ad
        AdView adView = (AdView) findViewById(R.id.adView);
        // The banner is loaded once per creation. Interstitials are handled separately in onPause
        // and setwall.
        InterstitialAdHelper.loadBannerAd(adView);

        // Load saved settings
        SharedPreferences cube = getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        cube.edit();
        // Defaults apply on first run or when a key was never saved: background "bg31" (n1), clock
        // "clock31" (bg1), top rays "1" and right rays "2".
        bgName = cube.getString("ownkiss", "bg31");
        clockKey = cube.getString("set_clock", "clock31");
        flowerRays = cube.getString("flowerrays", "1");
        flower2Rays = cube.getString("flower2rays", "2");

        // Set background based on preference
        if(bgName.equals("bg31")) {
            // Each key from "bg31" to "bg324" selects one drawable, from n1 to n24. The keys never
            // overlap, so at most one branch runs; an unknown key keeps the layout's own
            // background.
            bg.setBackgroundResource(R.drawable.n1);
        }
        if(bgName.equals("bg32")) {
            bg.setBackgroundResource(R.drawable.n2);
        }
        if(bgName.equals("bg33")) {
            bg.setBackgroundResource(R.drawable.n3);
        }
        if(bgName.equals("bg34")) {
            bg.setBackgroundResource(R.drawable.n4);
        }
        if(bgName.equals("bg35")) {
            bg.setBackgroundResource(R.drawable.n5);
        }
        if(bgName.equals("bg36")) {
            bg.setBackgroundResource(R.drawable.n6);
        }
        if(bgName.equals("bg37")) {
            bg.setBackgroundResource(R.drawable.n7);
        }
        if(bgName.equals("bg38")) {
            bg.setBackgroundResource(R.drawable.n8);
        }
        if(bgName.equals("bg39")) {
            bg.setBackgroundResource(R.drawable.n9);
        }
        if(bgName.equals("bg310")) {
            bg.setBackgroundResource(R.drawable.n10);
        }
        if(bgName.equals("bg311")) {
            bg.setBackgroundResource(R.drawable.n11);
        }
        if(bgName.equals("bg312")) {
            bg.setBackgroundResource(R.drawable.n12);
        }
        if(bgName.equals("bg313")) {
            bg.setBackgroundResource(R.drawable.n13);
        }
        if(bgName.equals("bg314")) {
            bg.setBackgroundResource(R.drawable.n14);
        }
        if(bgName.equals("bg315")) {
            bg.setBackgroundResource(R.drawable.n15);
        }
        if(bgName.equals("bg316")) {
            bg.setBackgroundResource(R.drawable.n16);
        }
        if(bgName.equals("bg317")) {
            bg.setBackgroundResource(R.drawable.n17);
        }
        if(bgName.equals("bg318")) {
            bg.setBackgroundResource(R.drawable.n18);
        }
        if(bgName.equals("bg319")) {
            bg.setBackgroundResource(R.drawable.n19);
        }
        if(bgName.equals("bg320")) {
            bg.setBackgroundResource(R.drawable.n20);
        }
        if(bgName.equals("bg321")) {
            bg.setBackgroundResource(R.drawable.n21);
        }
        if(bgName.equals("bg322")) {
            bg.setBackgroundResource(R.drawable.n22);
        }
        if(bgName.equals("bg323")) {
            bg.setBackgroundResource(R.drawable.n23);
        }
        if(bgName.equals("bg324")) {
            bg.setBackgroundResource(R.drawable.n24);
        }

        // Get animation images
        topImage = (ImageView) findViewById(R.id.imageview1);
        rightImage = (ImageView) findViewById(R.id.imageviewR);
        leftImage = (ImageView) findViewById(R.id.imageviewL);
        bottomImage = (ImageView) findViewById(R.id.imageviewLR);

        // Set top image animation
        if(flowerRays.equals("1")){
            // "1" maps to loading, "6" to transp and every other value n to loadingN. The chain
            // restarts at "11" and "21", but the values are distinct, so at most one drawable is
            // set; anything outside "1".."24" leaves the layout's image as it is.
            topImage.setBackgroundResource(R.drawable.loading);
        } else if(flowerRays.equals("2")){
            topImage.setBackgroundResource(R.drawable.loading2);
        } else if(flowerRays.equals("3")){
            topImage.setBackgroundResource(R.drawable.loading3);
        } else if(flowerRays.equals("4")){
            topImage.setBackgroundResource(R.drawable.loading4);
        } else if(flowerRays.equals("5")){
            topImage.setBackgroundResource(R.drawable.loading5);
        } else if(flowerRays.equals("6")){
            topImage.setBackgroundResource(R.drawable.transp);
        } else if(flowerRays.equals("7")){
            topImage.setBackgroundResource(R.drawable.loading7);
        } else if(flowerRays.equals("8")){
            topImage.setBackgroundResource(R.drawable.loading8);
        } else if(flowerRays.equals("9")){
            topImage.setBackgroundResource(R.drawable.loading9);
        } else if(flowerRays.equals("10")){
            topImage.setBackgroundResource(R.drawable.loading10);
        }
        if(flowerRays.equals("11")){
            topImage.setBackgroundResource(R.drawable.loading11);
        } else if(flowerRays.equals("12")){
            topImage.setBackgroundResource(R.drawable.loading12);
        } else if(flowerRays.equals("13")){
            topImage.setBackgroundResource(R.drawable.loading13);
        } else if(flowerRays.equals("14")){
            topImage.setBackgroundResource(R.drawable.loading14);
        } else if(flowerRays.equals("15")){
            topImage.setBackgroundResource(R.drawable.loading15);
        } else if(flowerRays.equals("16")){
            topImage.setBackgroundResource(R.drawable.loading16);
        } else if(flowerRays.equals("17")){
            topImage.setBackgroundResource(R.drawable.loading17);
        } else if(flowerRays.equals("18")){
            topImage.setBackgroundResource(R.drawable.loading18);
        } else if(flowerRays.equals("19")){
            topImage.setBackgroundResource(R.drawable.loading19);
        } else if(flowerRays.equals("20")){
            topImage.setBackgroundResource(R.drawable.loading20);
        }
        if(flowerRays.equals("21")){
            topImage.setBackgroundResource(R.drawable.loading21);
        } else if(flowerRays.equals("22")){
            topImage.setBackgroundResource(R.drawable.loading22);
        } else if(flowerRays.equals("23")){
            topImage.setBackgroundResource(R.drawable.loading23);
        } else if(flowerRays.equals("24")){
            topImage.setBackgroundResource(R.drawable.loading24);
        }

        // Set right image animation
        if(flower2Rays.equals("1")){
            // Same value-to-drawable mapping as the top image, applied to the right image with its
            // own saved value (default "2", giving loading2).
            rightImage.setBackgroundResource(R.drawable.loading);
        }
        else if(flower2Rays.equals("2")){
            rightImage.setBackgroundResource(R.drawable.loading2);
        }
        else if(flower2Rays.equals("3")){
            rightImage.setBackgroundResource(R.drawable.loading3);
        }
        else if(flower2Rays.equals("4")){
            rightImage.setBackgroundResource(R.drawable.loading4);
        }
        else if(flower2Rays.equals("5")){
            rightImage.setBackgroundResource(R.drawable.loading5);
        }
        else if(flower2Rays.equals("6")){
            rightImage.setBackgroundResource(R.drawable.transp);
        }
        else if(flower2Rays.equals("7")){
            rightImage.setBackgroundResource(R.drawable.loading7);
        }
        else if(flower2Rays.equals("8")){
            rightImage.setBackgroundResource(R.drawable.loading8);
        }
        else if(flower2Rays.equals("9")){
            rightImage.setBackgroundResource(R.drawable.loading9);
        }
        else if(flower2Rays.equals("10")){
            rightImage.setBackgroundResource(R.drawable.loading10);
        }
        if(flower2Rays.equals("11")){
            rightImage.setBackgroundResource(R.drawable.loading11);
        }
        else if(flower2Rays.equals("12")){
            rightImage.setBackgroundResource(R.drawable.loading12);
        }
        else if(flower2Rays.equals("13")){
            rightImage.setBackgroundResource(R.drawable.loading13);
        }
        else if(flower2Rays.equals("14")){
            rightImage.setBackgroundResource(R.drawable.loading14);
        }
        else if(flower2Rays.equals("15")){
            rightImage.setBackgroundResource(R.drawable.loading15);
        }
        else if(flower2Rays.equals("16")){
            rightImage.setBackgroundResource(R.drawable.loading16);
        }
        else if(flower2Rays.equals("17")){
            rightImage.setBackgroundResource(R.drawable.loading17);
        }
        else if(flower2Rays.equals("18")){
            rightImage.setBackgroundResource(R.drawable.loading18);
        }
        else if(flower2Rays.equals("19")){
            rightImage.setBackgroundResource(R.drawable.loading19);
        }
        else if(flower2Rays.equals("20")){
            rightImage.setBackgroundResource(R.drawable.loading20);
        }
        if(flower2Rays.equals("21")){
            rightImage.setBackgroundResource(R.drawable.loading21);
        }
        else if(flower2Rays.equals("22")){
            rightImage.setBackgroundResource(R.drawable.loading22);
        }
        else if(flower2Rays.equals("23")){
            rightImage.setBackgroundResource(R.drawable.loading23);
        }
        else if(flower2Rays.equals("24")){
            rightImage.setBackgroundResource(R.drawable.loading24);
        }

        // Apply rotate and swing animations to top and left images
        Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        // The top and left images use animations defined as resources, so their timing lives in
        // the anim files rather than here.
        topImage.startAnimation(rotation);
        Animation swing = AnimationUtils.loadAnimation(this, R.anim.swinging);
        leftImage.startAnimation(swing);

        // Bottom animation - rotate
        Animation rotate = new RotateAnimation(-15, 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
        rotate.setDuration(2000);
        // The swing goes from -15 to 15 degrees in 2 s and back again, without end.
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setRepeatMode(Animation.REVERSE);
        rotate.setInterpolator(new LinearInterpolator());
        bottomImage.startAnimation(rotate);

        // Right image animation - spin and rotate
        Animation turn = new RotateAnimation(0.0f, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        turn.setDuration(2500);
        turn.setRepeatCount(Animation.INFINITE);
        turn.setRepeatMode(Animation.RESTART);
        turn.setInterpolator(new LinearInterpolator());
        // rightImage turns from 90 to 0 degrees about its centre every 2.5 s. With no repeat mode set,
        // each cycle restarts at 90.
        turn = new RotateAnimation(90.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        turn.setDuration(2500);
        turn.setRepeatCount(Animation.INFINITE);
        turn.setInterpolator(new LinearInterpolator());
        rightImage.startAnimation(turn);

        // Set clock background based on preference
        if(clockKey.equals("clock31")) {
            // Keys "clock31" to "clock310" map to bg1 to bg10. An unknown key keeps the layout's
            // frame background.
            clock.setBackgroundResource(R.drawable.bg1);
        }
        if(clockKey.equals("clock32")) {
            clock.setBackgroundResource(R.drawable.bg2);
        }
        if(clockKey.equals("clock33")) {
            clock.setBackgroundResource(R.drawable.bg3);
        }
        if(clockKey.equals("clock34")) {
            clock.setBackgroundResource(R.drawable.bg4);
        }
        if(clockKey.equals("clock35")) {
            clock.setBackgroundResource(R.drawable.bg5);
        }
        if(clockKey.equals("clock36")) {
            clock.setBackgroundResource(R.drawable.bg6);
        }
        if(clockKey.equals("clock37")) {
            clock.setBackgroundResource(R.drawable.bg7);
        }
        if(clockKey.equals("clock38")) {
            clock.setBackgroundResource(R.drawable.bg8);
        }
        if(clockKey.equals("clock39")) {
            clock.setBackgroundResource(R.drawable.bg9);
        }
        if(clockKey.equals("clock310")) {
            clock.setBackgroundResource(R.drawable.bg10);
        }
    }

    /**
     * Open this app's store page
     */
    public void left(View view) {
        try
        {
            // Opens the Play Store app through the market scheme with this app's package id.
            String url = "market://details?id="+getPackageName();
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse(url));
            startActivity(marketIntent);
        }
        catch (Exception e)
        {
            // Reached when the market intent throws, for example when no app handles market URIs.
            // The same details page then opens over HTTPS, usually in a browser. This call is not
            // guarded, so a failure here propagates.
            String url="https://play.google.com/store/apps/details?id="+getPackageName();
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            webIntent.setData(Uri.parse(url));
            startActivity(webIntent);
        }
    }

    /**
     * Navigate to next background
     */
    public void right(View v) {
        // The first tap only marks the background as chosen and shows n1, without moving bgIndex.
        // Taps: 1 → n1 (index 0), 2 → n2 (index 1), … 24 → n24 (index 23), 25 → back to n1 (index
        // 0).
        if (bgSelected == 99) {
            bgSelected = 0;
            bg.setBackgroundResource(R.drawable.n1);
        } else {
            // Below 23 the index is raised first and then drawn, so index k shows drawable n(k+1).
            // The chain is split into separate ifs, but each tests a different value, so only one
            // branch fires.
            if (bgIndex < 23) {
                bgIndex++;
                if (bgIndex == 0) {
                    bg.setBackgroundResource(R.drawable.n1);
                } else if (bgIndex == 1) {
                    bg.setBackgroundResource(R.drawable.n2);
                } else if (bgIndex == 2) {
                    bg.setBackgroundResource(R.drawable.n3);
                } else if (bgIndex == 3) {
                    bg.setBackgroundResource(R.drawable.n4);
                } else if (bgIndex == 4) {
                    bg.setBackgroundResource(R.drawable.n5);
                } else if (bgIndex == 5) {
                    bg.setBackgroundResource(R.drawable.n6);
                } else if (bgIndex == 6) {
                    bg.setBackgroundResource(R.drawable.n7);
                } else if (bgIndex == 7) {
                    bg.setBackgroundResource(R.drawable.n8);
                } else if (bgIndex == 8) {
                    bg.setBackgroundResource(R.drawable.n9);
                } else if (bgIndex == 9) {
                    bg.setBackgroundResource(R.drawable.n10);
                }
                if (bgIndex == 10) {
                    bg.setBackgroundResource(R.drawable.n11);
                } else if (bgIndex == 11) {
                    bg.setBackgroundResource(R.drawable.n12);
                }
                if (bgIndex == 12) {
                    bg.setBackgroundResource(R.drawable.n13);
                }
                if (bgIndex == 13) {
                    bg.setBackgroundResource(R.drawable.n14);
                }
                if (bgIndex == 14) {
                    bg.setBackgroundResource(R.drawable.n15);
                }
                if (bgIndex == 15) {
                    bg.setBackgroundResource(R.drawable.n16);
                }
                if (bgIndex == 16) {
                    bg.setBackgroundResource(R.drawable.n17);
                }
                if (bgIndex == 17) {
                    bg.setBackgroundResource(R.drawable.n18);
                }
                if (bgIndex == 18) {
                    bg.setBackgroundResource(R.drawable.n19);
                }
                if (bgIndex == 19) {
                    bg.setBackgroundResource(R.drawable.n20);
                }
                if (bgIndex == 20) {
                    bg.setBackgroundResource(R.drawable.n21);
                }
                if (bgIndex == 21) {
                    bg.setBackgroundResource(R.drawable.n22);
                }
                if (bgIndex == 22) {
                    bg.setBackgroundResource(R.drawable.n23);
                }
                if (bgIndex == 23) {
                    bg.setBackgroundResource(R.drawable.n24);
                }
            } else {
                // After n24 (index 23), the preview wraps to the first background.
                bgIndex = 0;
                bg.setBackgroundResource(R.drawable.n1);
            }
        }
    }

    /**
     * Save the current background image and share it
     */
    @SuppressLint("ResourceType")
    public void top3a(View view) {
        // Sharing counts as choosing: setwall will then save bgIndex, even if right was never
        // tapped.
        bgSelected = 0;
        try {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            // Opens the raw bytes of the drawable currently at bgIndex. An index outside 0..23
            // falls back to n1.
            if (bgIndex == 0) {
                inputStream = getResources().openRawResource(R.drawable.n1);
            } else if (bgIndex == 1) {
                inputStream = getResources().openRawResource(R.drawable.n2);
            } else if (bgIndex == 2) {
                inputStream = getResources().openRawResource(R.drawable.n3);
            } else if (bgIndex == 3) {
                inputStream = getResources().openRawResource(R.drawable.n4);
            } else if (bgIndex == 4) {
                inputStream = getResources().openRawResource(R.drawable.n5);
            } else if (bgIndex == 5) {
                inputStream = getResources().openRawResource(R.drawable.n6);
            } else if (bgIndex == 6) {
                inputStream = getResources().openRawResource(R.drawable.n7);
            } else if (bgIndex == 7) {
                inputStream = getResources().openRawResource(R.drawable.n8);
            } else if (bgIndex == 8) {
                inputStream = getResources().openRawResource(R.drawable.n9);
            } else if (bgIndex == 9) {
                inputStream = getResources().openRawResource(R.drawable.n10);
            } else if (bgIndex == 10) {
                inputStream = getResources().openRawResource(R.drawable.n11);
            } else if (bgIndex == 11) {
                inputStream = getResources().openRawResource(R.drawable.n12);
            } else if (bgIndex == 12) {
                inputStream = getResources().openRawResource(R.drawable.n13);
            } else if (bgIndex == 13) {
                inputStream = getResources().openRawResource(R.drawable.n14);
            } else if (bgIndex == 14) {
                inputStream = getResources().openRawResource(R.drawable.n15);
            } else if (bgIndex == 15) {
                inputStream = getResources().openRawResource(R.drawable.n16);
            } else if (bgIndex == 16) {
                inputStream = getResources().openRawResource(R.drawable.n17);
            } else if (bgIndex == 17) {
                inputStream = getResources().openRawResource(R.drawable.n18);
            } else if (bgIndex == 18) {
                inputStream = getResources().openRawResource(R.drawable.n19);
            } else if (bgIndex == 19) {
                inputStream = getResources().openRawResource(R.drawable.n20);
            } else if (bgIndex == 20) {
                inputStream = getResources().openRawResource(R.drawable.n21);
            } else if (bgIndex == 21) {
                inputStream = getResources().openRawResource(R.drawable.n22);
            } else if (bgIndex == 22) {
                inputStream = getResources().openRawResource(R.drawable.n23);
            } else if (bgIndex == 23) {
                inputStream = getResources().openRawResource(R.drawable.n24);
            } else {
                inputStream = getResources().openRawResource(R.drawable.n1);
            }
            // The same fixed name in the external storage root is used every time, so each share
            // overwrites the previous copy.
            File file = new File(Environment.getExternalStorageDirectory(), "image.png");
            outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int bytesRead = 0;
            // Copies the drawable in 1 KB chunks. read returns -1 at end of stream, and only
            // bytesRead bytes of the last chunk are written.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            inputStream.close();
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
            e.printStackTrace();
            // Nothing is shared when the copy could not be written.
            return;
        }
        // Built only after the copy succeeded. It sends the file written above as a PNG through
        // the system chooser.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("image/png");
        i.putExtra(Intent.EXTRA_SUBJECT, "Greetings From Maple Studio");
        File outputFile = new File(Environment.getExternalStorageDirectory(), "image.png");
        // A content URI of the app's FileProvider, which the picked app is allowed to read.
        i.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "naveen.balakrishna.fileprovider", outputFile));
        // Lets the receiving app read the content URI for the duration of its activity.
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(i, "Send mail..."));
    }

    /**
     * Handle back key press
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Returning false for every key marks the event as not handled, so other keys keep their
        // default handling.
        return false;
    }

    // Set wallpaper with optional background selection
    public void setwall(View view) {

        // Confirmation dialog: "Yes" stores the choices and goes on to the wallpaper screen, while
        // "No" only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Do you want set This " + getString(R.string.app_name) + " image as live wallpaper");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                try {
                    SharedPreferences cube = getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = cube.edit();
                    // Only the parts the user touched are written. For example, bgIndex 9 stores
                    // "bg310" and bgIndex 23 stores "bg324", matching the keys onCreate reads.
                    if (bgSelected == 0) {
                        editor.putString("ownkiss", "bg3" + (bgIndex + 1));
                    }
                    if (clockSelected == 0) {
                        // clockIndex 0 stores "clock31" and clockIndex 9 stores "clock310", the
                        // keys mapped to bg1 and bg10 in onCreate.
                        editor.putString("set_clock", "clock3" + (clockIndex + 1));
                    }
                    // commit writes synchronously, so the choices are stored before the ad and the
                    // wallpaper screen open. Any exception while saving is swallowed, and the flow
                    // still continues to the ad.
                    editor.commit();
                } catch (Exception e) {
                }

                // Show interstitial, then apply wallpaper
                InterstitialAdHelper.showInterstitial(Backs.this, new InterstitialAdHelper.AdClosedListener() {
                    @Override
                    public final void onAdClosed() {
                        // Created outside the try so that the fallback can reuse the same intent
                        // with only its action changed.
                        Intent intent = new Intent();
                        try {
                            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                            // Names the HuntFallWallpaper service in this app's package as the
                            // live wallpaper to preview.
                            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Backs.class
                                    .getPackage().getName(), HuntFallWallpaper.class.getCanonicalName()));

                            startActivityForResult(intent, 0);
                        } catch (Exception e) {
                            // No preview for one service here: the live wallpaper chooser instead.
                            try {
                                startActivity(intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
                            } catch (Exception chooserMissing) {
                            }
                        }
                    }
                });
            }
        });
        // "No" dismisses the dialog without changing the preferences or the flags.
        builder.setNegativeButton("No", new NoOpClickListener());

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Load interstitial ad on pause
     */
    @Override
    public final void onPause() {
        // The superclass call comes first, as Activity requires for onPause.
        super.onPause();

        // Each pause asks the helper for a new interstitial, the same helper whose
        // showInterstitial call in setwall comes before the wallpaper screen.
        InterstitialAdHelper.loadInterstitial(Backs.this);
    }

    /**
     * Navigate to next clock
     */
    public void top3(View view) {
        // The first tap marks the clock as chosen and shows bg1 with clockIndex still 0. Later
        // taps show bg2..bg10, and the tap after bg10 returns to bg1.
        if (clockSelected == 99) {
            clockSelected = 0;
            clock.setBackgroundResource(R.drawable.bg1);
        } else {
            // The bound 9 caps clockIndex at 9, that is drawable bg10, after the increment.
            if (clockIndex < 9) {
                clockIndex++;
                if (clockIndex == 0) {
                    clock.setBackgroundResource(R.drawable.bg1);
                } else if(clockIndex == 1){
                    clock.setBackgroundResource(R.drawable.bg2);
                }
                else if(clockIndex == 2){
                    clock.setBackgroundResource(R.drawable.bg3);
                }
                else if(clockIndex == 3){
                    clock.setBackgroundResource(R.drawable.bg4);
                }
                if(clockIndex == 4){
                    clock.setBackgroundResource(R.drawable.bg5);
                }
                if(clockIndex == 5){
                    clock.setBackgroundResource(R.drawable.bg6);
                }
                if(clockIndex == 6){
                    clock.setBackgroundResource(R.drawable.bg7);
                }
                if(clockIndex == 7){
                    clock.setBackgroundResource(R.drawable.bg8);
                }
                if(clockIndex == 8){
                    clock.setBackgroundResource(R.drawable.bg9);
                }
                if(clockIndex == 9){
                    clock.setBackgroundResource(R.drawable.bg10);
                }
                if(clockIndex == 10){
                    clock.setBackgroundResource(R.drawable.bg11);
                }
                if(clockIndex == 11){
                    clock.setBackgroundResource(R.drawable.bg12);
                }
                if(clockIndex == 12){
                    clock.setBackgroundResource(R.drawable.bg13);
                }
                if(clockIndex == 13){
                    clock.setBackgroundResource(R.drawable.bg14);
                }
            } else {
                // Past the last frame, the preview wraps to bg1 and the index resets.
                clockIndex = 0;
                clock.setBackgroundResource(R.drawable.bg1);
            }
        }
    }

}
