/*
 * Opens a ColorPickerDialog for AppFrbgSimpleActivity with colorTarget set to 1, the case its font
 * listener does not cover. Its start colour is the same shared "color" preference, so it does not
 * open on any separate saved shadow colour.
 */
package naveen.balakrishna;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;

public final class ShadowColorChooserListener implements View.OnClickListener {

    /**
     * The activity whose colorTarget is set and whose default preferences are read on every click.
     */
    public final AppFrbgSimpleActivity activity;

    public ShadowColorChooserListener(AppFrbgSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Target 1 tells the activity which colour the picker result is for. The dialog starts
        // from the same "color" key as target 0, or black when nothing is saved.
        activity.colorTarget = 1;
        SharedPreferences prefs
                = PreferenceManager.getDefaultSharedPreferences(activity);
        new ColorPickerDialog(activity, activity,
                prefs.getInt("color", Color.BLACK)).show();
    }
}
