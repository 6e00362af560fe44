/*
 * No-op dialog button listener; the dialog still closes on its own.
 */
package naveen.balakrishna;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
