/*
 * Opens a ColorPickerDialog for AppFrbgSimpleActivity when its view is clicked. It sets the
 * activity's colorTarget to 0 first, so the activity can tell which colour the result is for. The
 * activity is passed as both of the dialog's first two arguments.
 */
package naveen.balakrishna;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;

public final class FontColorChooserListener implements View.OnClickListener {

    /**
     * Held for as long as the listener lives; it supplies both the preferences and the colorTarget
     * that onClick writes.
     */
    public final AppFrbgSimpleActivity activity;

    public FontColorChooserListener(AppFrbgSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Target 0 tells the activity which colour the picker result is for. The dialog starts
        // from the shared "color" key, or black when nothing is saved.
        activity.colorTarget = 0;
        SharedPreferences prefs
                = PreferenceManager.getDefaultSharedPreferences(activity);
        new ColorPickerDialog(activity, activity,
                prefs.getInt("color", Color.BLACK)).show();
    }
}
