// Stand-in for the ad SDK's internals.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class zzbrw {
    public zzbrw(String name, Bundle extras) {
    }
}
