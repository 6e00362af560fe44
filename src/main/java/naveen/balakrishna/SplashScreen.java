/*
 * A fullscreen splash that starts loading an interstitial into InterstitialAdHelper. After three
 * seconds it opens StartActivity2 and finishes, so back does not return here. The ad may still be
 * loading when the splash ends.
 */
package naveen.balakrishna;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        // ======================= Admob ================================
        InterstitialAdHelper.loadInterstitial(this);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreen.this, StartActivity2.class));
                finish();
            }
        }, 3000);
    }
}
