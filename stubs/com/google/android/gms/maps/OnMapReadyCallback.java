/*
 * Stand-in for the Google Maps SDK (com.google.android.gms.maps), whose renderer lives in Play services
 * and can't run here. See GoogleMap.java.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
