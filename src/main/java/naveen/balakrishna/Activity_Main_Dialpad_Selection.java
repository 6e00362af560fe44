/*
 * Shows a menu screen whose handlers start other activities, open the store listing, and offer a
 * live wallpaper. A shake icon shows and flips the string stored under "ownkiss" in the
 * "cube2settings" preferences. onCreate picks the icon from the stored value; each tap reads the
 * value again, writes the other one, and swaps the icon and toast. The on-screen back image and
 * the system back key both go through onBackPressed, which starts StartActivity2.
 */
package naveen.balakrishna;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Activity_Main_Dialpad_Selection extends AppCompatActivity {

    public ImageView shakeIcon;
    /**
     * Reset from the stored preference at the start of each tap, so neither its starting value of
     * 1 nor the value a tap leaves behind carries over.
     */
    public int state = 1;

    /**
     * Makes the on-screen back image act like the system back key.
     */
    class BackClickListener implements View.OnClickListener {
        public void onClick(View v) {
            onBackPressed();
        }
    }

    /**
     * This and the other handlers that take a View each start one screen without finishing this
     * one.
     */
    public void photoCallerScrrenClick(View v)
    {
        Intent myIntent = new Intent(this, AppsGallerySocial.class);
        startActivity(myIntent);
    }

    public void dailorClick(View v) {
        Intent myIntent = new Intent(Activity_Main_Dialpad_Selection.this, MainActivityBg.class);
        Activity_Main_Dialpad_Selection.this.startActivity(myIntent);

    }

    class ShakeToggleListener implements View.OnClickListener {
        public void onClick(View v) {
            SharedPreferences settings = Activity_Main_Dialpad_Selection.this.getSharedPreferences("cube2settings", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // A missing key reads as "shake", so the first tap on a fresh install takes the state
            // 0 branch.
            if (settings.getString("ownkiss", "shake").equals("shake")) {
                state = 0;
            }
            else {
                state = 1;
            }

            // Example: a stored "shake" gives state 0, so this branch writes "bg31", shows shakeon
            // and says it stops. The next tap finds "bg31", takes the else branch and writes
            // "shake" again.
            if (state == 0) {
                shakeIcon.setImageDrawable(getResources().getDrawable(R.drawable.shakeon));
                state = 1;
                Toast.makeText(getApplicationContext(), "Enable Shake: " + " Stops", Toast.LENGTH_SHORT).show();
                SharedPreferences settings1 = Activity_Main_Dialpad_Selection.this.getSharedPreferences("cube2settings", MODE_PRIVATE);
                SharedPreferences.Editor editor1 = settings1.edit();
                editor1.putString("ownkiss", "bg31");
                // commit writes synchronously, so the next onCreate reads the new value.
                editor1.commit();
            } else {
                shakeIcon.setImageDrawable(getResources().getDrawable(R.drawable.shakeoff));

                SharedPreferences settings2 = Activity_Main_Dialpad_Selection.this.getSharedPreferences("cube2settings", MODE_PRIVATE);
                SharedPreferences.Editor editor2 = settings2.edit();
                editor2.putString("ownkiss", "shake");
                editor2.commit();
                state = 0;
                Toast.makeText(getApplicationContext(), "Enable Shake: " + " Activate", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks the system to preview HuntFallWallpaper as a live wallpaper. Without a handler
     * for it, the live wallpaper chooser opens instead.
     */
    public void settingclick(View v) {
        Intent intent = new Intent();
        try{
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            // The component's package part is the Java package name of Backs, and its class part
            // is the full name of HuntFallWallpaper.
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(naveen.balakrishna.Backs.class.getPackage().getName(), naveen.balakrishna.HuntFallWallpaper.class.getCanonicalName()));
            startActivityForResult(intent, 0);
        }catch(Exception e){
            // No preview for one service here: the live wallpaper chooser instead.
            try {
                // Reuses the same intent with only the action changed; if this also throws, the
                // tap does nothing.
                startActivity(intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
            } catch (Exception chooserMissing) {
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dailor);

        // The window goes fullscreen, hiding the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ((ImageView) findViewById(R.id.img_back)).setOnClickListener(new BackClickListener());
        shakeIcon = (ImageView) findViewById(R.id.moresha);
        SharedPreferences settings = getSharedPreferences("cube2settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // A missing value and "shake" both show shakeoff, and "shake" is written back so the key
        // exists from then on.
        if (settings.getString("ownkiss", "shake").equals("shake")) {
            shakeIcon.setImageDrawable(getResources().getDrawable(R.drawable.shakeoff));
            SharedPreferences settings4 = Activity_Main_Dialpad_Selection.this.getSharedPreferences("cube2settings", MODE_PRIVATE);
            SharedPreferences.Editor editor4 = settings4.edit();
            editor4.putString("ownkiss", "shake");
            editor4.commit();
        }
        else{
            shakeIcon.setImageDrawable(getResources().getDrawable(R.drawable.shakeon));
        }
        shakeIcon.setOnClickListener(new ShakeToggleListener());

    }

    @Override
    public final void onBackPressed() {
        startActivity(new Intent(this, StartActivity2.class));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Tries the market: scheme first, then the web page for the same package; only when neither
     * has a handler does it show a toast.
     */
    public void ratings(View v) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void setarchana(View v)
    {
        Intent myIntent = new Intent(Activity_Main_Dialpad_Selection.this, GaneshChalisa.class);
        Activity_Main_Dialpad_Selection.this.startActivity(myIntent);
    }

    public void setgod(View v)
    {
        Intent myIntent = new Intent(Activity_Main_Dialpad_Selection.this, MainActivityGd.class);
        Activity_Main_Dialpad_Selection.this.startActivity(myIntent);
    }

    public void setsms(View v)
    {
        Intent myIntent = new Intent(Activity_Main_Dialpad_Selection.this, SMSAndroidListViewActivity.class);
        Activity_Main_Dialpad_Selection.this.startActivity(myIntent);
    }

    public void settings(View v)
    {
        Intent myIntent = new Intent(Activity_Main_Dialpad_Selection.this, BubbleSettingsActivity.class);
        Activity_Main_Dialpad_Selection.this.startActivity(myIntent);
    }

}
