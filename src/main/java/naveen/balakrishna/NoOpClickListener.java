package naveen.balakrishna;

import android.content.DialogInterface;

/**
 * No-op click listener for dialog negative buttons
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    /**
     * Nothing to do, because AlertDialog closes itself after any button click.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Intentionally empty - used as "No" button in dialogs
    }
}
