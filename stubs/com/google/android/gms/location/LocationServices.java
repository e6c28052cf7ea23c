/*
 * Stand-in for Play services' fused location provider (com.google.android.gms.location), which can't run
 * here. It answers from Android's own LocationManager (whose fixes Robolectric lets a test set); the
 * returned Tasks are the real play-services-tasks ones.
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
