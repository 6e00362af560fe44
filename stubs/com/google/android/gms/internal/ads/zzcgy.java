// Stand-in for the ad SDK's internals.
package com.google.android.gms.internal.ads;

public final class zzcgy {
}
