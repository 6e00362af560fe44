/*
 * Home screen with four image buttons: rate, start, privacy and share. Start and share first call
 * checkStoragePermission, which either returns true or may request permissions and return false.
 * The answer then arrives in onRequestPermissionsResult, which can ask again through a dialog or
 * move on to the dialpad screen. In this class, the dialpad screen is opened only through
 * openDialpadSelection, which shows the preloaded interstitial first, and onPause reloads that ad.
 * A native ad loads into a frame on create, and back shows an exit-confirm dialog.
 */
package naveen.balakrishna;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.devotional.AdFailureListener;
import app.devotional.DismissListener;
import app.devotional.ExitDialogListener;
import listeners.NativeAdLoadedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StartActivity2 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request codes: 2000 for the read/write pair and 1 for READ_MEDIA_IMAGES.
     * onRequestPermissionsResult treats both alike.
     */
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 2000;
    private static final int STORAGE_PERMISSION_REQUEST_READ_MEDIA_IMAGES = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start2);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageView llmore = (ImageView) findViewById(R.id.llmore);
        llmore.setOnClickListener(this);
        ImageView llshare = (ImageView) findViewById(R.id.llshare);
        llshare.setOnClickListener(this);
        Animation slide1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.s_blink);

        ImageView llstart = (ImageView) findViewById(R.id.llstart);
        llstart.setOnClickListener(this);

        ImageView llprivacy = (ImageView) findViewById(R.id.llprivacy);
        llprivacy.setOnClickListener(this);
        final FrameLayout frameLayout = (FrameLayout) findViewById(R.id.native_frame);

        // The ad unit id comes from the g_native string resource. NativeAdLoadedListener is given
        // the activity and the frame to fill, and AdFailureListener is registered as the loader's
        // ad listener.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.g_native));
        builder.forNativeAd(new NativeAdLoadedListener(this, frameLayout));

        AdLoader adLoader = builder.withAdListener(new AdFailureListener()).build();
        adLoader.loadAd(new AdRequest.Builder().build());

        // Turns the image half a turn around its own centre every five seconds, endlessly, at
        // constant speed. Each repeat restarts from 0 degrees.
        RotateAnimation rotate = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        ImageView imageView = (ImageView) findViewById(R.id.iv_rotate);
        imageView.startAnimation(rotate);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case STORAGE_PERMISSION_REQUEST_READ_MEDIA_IMAGES:
            case STORAGE_PERMISSION_REQUEST_CODE: {
                //Map to store permission status with permission key
                Map<String, Integer> perms = new HashMap<>();
                // All defaults are 0, which equals PERMISSION_GRANTED, so a permission absent
                // from the results counts as granted.
                perms.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                perms.put(android.Manifest.permission.READ_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.READ_MEDIA_IMAGES, 0);
                //Check if result is not empty
                if (grantResults.length > 0) {
                    // permissions and grantResults are parallel arrays. Only the permissions
                    // actually requested overwrite their 0 defaults. Example: on API 33, a denied
                    // READ_MEDIA_IMAGES puts -1 in the map while the storage pair stays 0, so the
                    // check below fails on the media entry alone.
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    //Checking if all the permissions are granted or not
                    if (perms.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED
                            || perms.get(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED
                            || perms.get(Manifest.permission.READ_MEDIA_IMAGES)
                            != PackageManager.PERMISSION_GRANTED) {
                        //No rationale to show: the user has to enable the permissions in the settings
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(StartActivity2.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                                !ActivityCompat.shouldShowRequestPermissionRationale(StartActivity2.this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                                !ActivityCompat.shouldShowRequestPermissionRationale(StartActivity2.this, Manifest.permission.READ_MEDIA_IMAGES)) {
                            // The rationale checks are also false after "don't ask again"; in
                            // that case the next screen still opens.
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_SHORT).show();
                            openDialpadSelection();
                        }
                        //you can ask the permission again
                        else {
                            // One listener serves both buttons: OK runs checkStoragePermission
                            // again, which can show the system request, and Cancel only closes the
                            // dialog. When every permission comes back granted, this method does
                            // nothing more, and the user taps start or share again.
                            DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        checkStoragePermission();
                                    }
                                }
                            };
                            new AlertDialog.Builder(StartActivity2.this)
                                    .setMessage("Permission required for this app")
                                    .setPositiveButton("OK", clickListener)
                                    .setNegativeButton("Cancel", clickListener)
                                    .create()
                                    .show();
                        }
                    }
                }
            }

            break;
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog fills the whole screen. Its yes and no views come from
        // confirm_addialog_layout, so they are looked up on the dialog, not on the activity.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        // As with activities, the feature request has to come before the dialog's setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.confirm_addialog_layout);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        TextView yes = (TextView) dialog.findViewById(R.id.btnYes);
        yes.setOnClickListener(new ExitDialogListener(StartActivity2.this, dialog));

        TextView no = (TextView) dialog.findViewById(R.id.btnNo);
        no.setOnClickListener(new DismissListener(dialog));
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llmore:
                try {
                    // Tries the market: link first. If no app handles it, the web store page is
                    // tried, and only when that also fails does a toast appear.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e1) {
                        Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.llstart:
                // Below API 23, permissions are granted at install time, so start proceeds without
                // a runtime check.
                if (Build.VERSION.SDK_INT < 23) {
                    openDialpadSelection();
                } else {
                    // A false result means the dialpad screen is not opened now. If a request was
                    // started, its answer comes back through onRequestPermissionsResult.
                    if (checkStoragePermission())
                        openDialpadSelection();
                }

                break;

            case R.id.llprivacy:
                Intent i = new Intent(this, CurlActivity.class);
                startActivity(i);
                break;
            case R.id.llshare:
                if (Build.VERSION.SDK_INT < 23) {
                    shareImage();
                } else {
                    if (checkStoragePermission())
                        shareImage();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each time the screen pauses, for example when another activity opens, a fresh
        // interstitial is requested. InterstitialAdHelper replaces its stored ad only when the new
        // load succeeds, and a failed load just logs.
        InterstitialAdHelper.loadInterstitial(this);
    }

    // Shows the interstitial ad, then opens the dialpad selection
    public void openDialpadSelection() {
        // With no ad loaded, showInterstitial calls this listener at once and the dialpad screen
        // opens directly. Otherwise the screen opens once FullScreenAdCallback reports that the ad
        // was dismissed or failed to show.
        InterstitialAdHelper.showInterstitial(this, new InterstitialAdHelper.AdClosedListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(StartActivity2.this, Activity_Main_Dialpad_Selection.class));
            }
        });
    }

    /**
     * Returns true when both WRITE_ and READ_EXTERNAL_STORAGE are granted, or, on API 33 and above,
     * when READ_MEDIA_IMAGES, the permission requested there, is granted.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // An empty list after these two checks means both are granted, and the method returns
        // true.
        int writecheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readcheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> requestPermissions = new ArrayList<>();
        if (writecheck != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readcheck != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!requestPermissions.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13 and above require READ_MEDIA_IMAGES permission
                    if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        // On API 33 and above, only READ_MEDIA_IMAGES is requested, with code 1;
                        // the legacy pair is not requested there.
                        ActivityCompat.requestPermissions(
                                this,
                                new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                                STORAGE_PERMISSION_REQUEST_READ_MEDIA_IMAGES);
                    }
                } else {
                    // For Android 6.0 to Android 12 (Marshmallow to S), request read/write permissions
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // On API 23 to 32, read and write are requested together with code 2000
                        // whenever READ is missing.
                        ActivityCompat.requestPermissions(
                                this,
                                new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                },
                                STORAGE_PERMISSION_REQUEST_CODE);
                    }
                }
            }
            // false tells the caller not to proceed. Any request started above reports later
            // through onRequestPermissionsResult.
            return false;
        }

        return true;
    }

    /**
     * Writes the banner1 drawable into the device's shared image store through insertImage and
     * shares the returned URI, together with a text line holding the app name and its store link.
     */
    public void shareImage() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " Created By :" + "https://play.google.com/store/apps/details?id=" + getPackageName());
        // Lets the receiving app read the content URI placed in EXTRA_STREAM.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri path = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeResource(getResources(), R.drawable.banner1), null, null));
        shareIntent.putExtra(Intent.EXTRA_STREAM, path);
        // createChooser shows the app picker every time instead of using a remembered default.
        startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }
}
