/*
 * Passes each message to the base Handler; its switch on what has no cases.
 */
package naveen.balakrishna;

import android.os.Handler;
import android.os.Message;

public final class WallpaperMessageHandler extends Handler {
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		}
	}

}
