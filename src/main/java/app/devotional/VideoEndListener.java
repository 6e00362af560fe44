/*
 * Video lifecycle callback whose end-of-video handler only calls the inherited one.
 */
package app.devotional;

import com.google.android.gms.ads.VideoController;

public final class VideoEndListener extends VideoController.VideoLifecycleCallbacks {

	@Override
	public final void onVideoEnd() {
		super.onVideoEnd();
	}
}
