package lock;

import android.app.Activity;

/** Plain Activity base of the voice lock screen. */
public class BaseActivity extends Activity {
}
