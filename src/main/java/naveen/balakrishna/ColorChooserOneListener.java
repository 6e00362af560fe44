package naveen.balakrishna;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

public final class ColorChooserOneListener implements View.OnClickListener {

    public final AppFrbgSimpleActivity activity;

    public ColorChooserOneListener(AppFrbgSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Target 1 tells the activity which colour the picker result is for. The dialog starts
        // from the same "color" key as target 0, or -16777216 when nothing is saved.
        activity.colorTarget = 1;
        SharedPreferences prefs
                = PreferenceManager.getDefaultSharedPreferences(activity);
        new ColorPickerDialog(activity, activity,
                prefs.getInt("color", -16777216)).show();
    }
}
