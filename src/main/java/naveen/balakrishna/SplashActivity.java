/*
 * Shows a splash layout for four seconds, then opens MainActivity and closes itself. Pressing back
 * during the wait opens MainActivity at once and sets skipSplash to a non-zero value. The
 * still-pending delayed task then only calls finish and does not start MainActivity a second time.
 */
package naveen.balakrishna;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;

public class SplashActivity extends Activity {

    /**
     * 0 means the delayed task should start MainActivity; any other value means back already did
     * it.
     */
    public int skipSplash = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_splash);

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                if (skipSplash == 0) {
                    startActivity(i);
                }
                finish();
            }
        }, 4 * 1000);
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                skipSplash = 11;
                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(i);
                finish();
                break;
        }

        return false;
    }
}
