/*
 * Draws a drawable at its own intrinsic size into an ARGB_8888 bitmap and wraps that bitmap as a
 * Google Maps BitmapDescriptor.
 */
package com.obdaren.JeepBOH.ui.common.maps

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

fun Drawable.toBitmapDescriptor(): BitmapDescriptor {
    // Bounds must be set before drawing, because the drawable paints only inside its bounds.
    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    // Throws if the intrinsic width or height is zero or negative, which is the case for drawables
    // without an intrinsic size (-1).
    val bmp = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bmp)
}
