package naveen.balakrishna;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

public final class ColorChooserZeroListener implements View.OnClickListener {

    public final AppFrbgSimpleActivity activity;

    public ColorChooserZeroListener(AppFrbgSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Target 0 tells the activity which colour the picker result is for. The dialog starts
        // from the shared "color" key, or -16777216 when nothing is saved.
        activity.colorTarget = 0;
        SharedPreferences prefs
                = PreferenceManager.getDefaultSharedPreferences(activity);
        new ColorPickerDialog(activity, activity,
                prefs.getInt("color", -16777216)).show();
    }
}
