/*
 * Reacts to screen-on and screen-off broadcasts; on screen-on it opens ScreenLockActivity unless
 * the "checkPin" flag in "MyPref" is set.
 */
package naveen.balakrishna.Sevices;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public class LockReceiver extends BroadcastReceiver {
    @SuppressLint("WrongConstant")
    @Override
    public final void onReceive(Context context, Intent intent) {
        SharedPreferences preference = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // A missing key reads as 0, so the lock opens on first use; ScreenLockActivity writes 1
        // when it opens, which stops further launches while the value stays 1.
        int checkPin = preference.getInt("checkPin",0);
        Log.i("screenlock","i value"+checkPin);
        if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            if(checkPin == 0) {
                Intent intent1 = new Intent(context, ScreenLockActivity.class);
                // NEW_TASK is required because the start comes from a receiver context, not from
                // an activity.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Log.i("screenlock","intent----------");
                context.startActivity(intent1);
            }

        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)){
            Log.i("Check","Screen went OFF");
        }
    }
}
