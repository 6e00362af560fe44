// Stand-in for the Google Mobile Ads SDK (not served by any registry): how every stand-in load ends.
// There is no ad network here: a load with an ad unit id completes on the main looper with a plain
// ad; one without an id fails with a LoadAdError.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class AdLoads {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdLoads() {
    }

    /** Posts {@code loaded} when the unit id is set, else hands {@code failed} a LoadAdError. */
    public static void complete(String adUnitId, Runnable loaded, Failure failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                failed.onFailed(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Missing ad unit id", "com.google.android.gms.ads"));
            } else {
                loaded.run();
            }
        });
    }

    public interface Failure {
        void onFailed(LoadAdError error);
    }
}
