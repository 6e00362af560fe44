package naveen.balakrishna;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a fixed-text snackbar without an action button.
 */
public final class FabClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG).setAction("Action", null).show();
    }
}
