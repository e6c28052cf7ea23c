/*
 * Stand-in for Play services' fused location provider (see LocationServices.java).
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
