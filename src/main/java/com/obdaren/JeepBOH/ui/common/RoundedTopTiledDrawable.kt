/*
 * A Drawable that fills its bounds with a bitmap repeated in both directions, clipped to a shape
 * whose top two corners are rounded by mCornerRadius while the bottom corners stay square. A
 * bounds change updates the cached rect, and each draw builds a path from it and paints it with
 * the shader-backed paint, which setAlpha and setColorFilter modify.
 */
package com.obdaren.JeepBOH.ui.common

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

class RoundedTopTiledDrawable(bitmap: Bitmap, private val mCornerRadius: Float) :
    Drawable() {
    private val mRect = RectF()
    private val mBitmapShader: BitmapShader
    private val mTilePaint: Paint

    init {
        // Shader tiling is anchored at the canvas origin, not at the bounds' top-left.
        mBitmapShader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        mTilePaint = Paint()
        mTilePaint.isAntiAlias = true
        mTilePaint.shader = mBitmapShader
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // The rect matches bounds, including bounds.left and bounds.top.
        mRect.set(bounds)
    }

    override fun draw(canvas: Canvas) {
        // Radii come as x,y pairs clockwise from top-left, so a radius of 16 gives 16x16 arcs on
        // the top corners only.
        val corners = floatArrayOf(
            mCornerRadius,
            mCornerRadius,           // Top Left
            mCornerRadius,
            mCornerRadius,           // Top right
            0F,
            0F,    // Bottom right
            0F,
            0F // Bottom left
        )
        val path = Path()
        path.addRoundRect(mRect, corners, Path.Direction.CW)
        canvas.drawPath(path, mTilePaint)
    }

    override fun setAlpha(alpha: Int) {
        mTilePaint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        mTilePaint.setColorFilter(cf)
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
