/*
 * Stand-in for the Google Maps SDK (see GoogleMap.java): Web Mercator between the map view's pixels and
 * the world, for the camera the map has when the projection is taken.
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final double worldSize;
    private final double centerX;
    private final double centerY;
    private final double screenCenterX;
    private final double screenCenterY;
    private final int width;
    private final int height;

    /**
     * Tilt and bearing are ignored here, so points are placed as on a flat, north-up map; the
     * SDK's projection accounts for both.
     */
    Projection(CameraPosition camera, int width, int height, float density, int[] padding) {
        this.width = width;
        this.height = height;
        worldSize = 256.0 * density * Math.pow(2.0, camera.zoom);
        centerX = worldX(camera.target.longitude);
        centerY = worldY(camera.target.latitude);
        screenCenterX = padding[0] + (width - padding[0] - padding[2]) / 2.0;
        screenCenterY = padding[1] + (height - padding[1] - padding[3]) / 2.0;
    }

    private double worldX(double longitude) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    public LatLng fromScreenLocation(Point point) {
        double x = centerX + (point.x - screenCenterX);
        double y = centerY + (point.y - screenCenterY);
        double longitude = x / worldSize * 360.0 - 180.0;
        double latitude = 90.0 - 360.0 * Math.atan(Math.exp((y / worldSize - 0.5) * 2 * Math.PI)) / Math.PI;
        return new LatLng(latitude, longitude);
    }

    public Point toScreenLocation(LatLng location) {
        return new Point((int) Math.round(screenCenterX + worldX(location.longitude) - centerX),
                (int) Math.round(screenCenterY + worldY(location.latitude) - centerY));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng northWest = fromScreenLocation(new Point(0, 0));
        LatLng southEast = fromScreenLocation(new Point(width, height));
        return new VisibleRegion(new LatLngBounds(new LatLng(southEast.latitude, northWest.longitude),
                new LatLng(northWest.latitude, southEast.longitude)));
    }
}
