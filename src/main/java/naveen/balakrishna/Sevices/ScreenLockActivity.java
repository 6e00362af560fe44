/*
 * Shows the voice lock screen. On creation it records in "MyPref" that the lock is showing, then
 * adds a full-screen overlay window inflated from a layout and wires its mic button to a
 * MicClickListener. The overlay is added straight to the WindowManager, so it is a window separate
 * from this activity's own content and sits above other apps.
 */
package naveen.balakrishna.Sevices;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lock.BaseActivity;
import lock.MicClickListener;
import naveen.balakrishna.R;

public class ScreenLockActivity extends BaseActivity {

    public ScreenLockActivity self;
    public View overlayView;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;

    public ScreenLockActivity() {
        new SimpleDateFormat("HHmm",
                Locale.getDefault()).format(new Date());
        new SimpleDateFormat("hhmm",
                Locale.getDefault()).format(new Date());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hide Notification Bar and Expand Layout
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        self = this;

        int setVoiceLockCheck = getIntent().getIntExtra("setVoiceLockCheck",0);

        SharedPreferences preference = self.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        // LockReceiver checks this value, so screen-on events stop launching this activity while
        // it stays 1; apply writes the change in the background.
        editor.putInt("checkPin",1);
        editor.apply();

        // From API 26 on, TYPE_APPLICATION_OVERLAY is the overlay type apps must use, and
        // TYPE_PHONE serves older releases; both need the draw-over-other-apps permission.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_FULLSCREEN,PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        try {
           overlayView = LayoutInflater.from(self).inflate(R.layout.activity_splash_screen, null);
        } catch (Exception e) {
            Log.i("screenlock","error"+e.getMessage());
        }
        windowManager.addView(overlayView, layoutParams);

        RelativeLayout main=overlayView.findViewById(R.id.main);
        ImageView iv_mic=overlayView.findViewById(R.id.iv_mic);
        iv_mic.setOnClickListener(new MicClickListener(self));

    }
}
