package base;

import android.app.Activity;

/**
 * Base of the editor screens: a plain Activity, so subclasses may request window features before
 * setContentView.
 */
public class BaseEditActivity extends Activity {
}
