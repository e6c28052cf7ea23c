/*
 * Draws a crop overlay and crops bitmaps to the same shape. The overlay is a yellow outline of
 * either a circle or a full-width rectangle, with everything outside the shape filled dark. The
 * shape path is built lazily from the view's size and the chosen shape. Both draw and
 * clipBitmapToShape read that path, so the frame on screen and the cropped result share one
 * geometry. For circles, the crop is also masked so the corners outside the circle become
 * transparent.
 */
package com.obdaren.JeepBOH.ui.main.profile.photo.add.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.obdaren.JeepBOH.R

import kotlin.math.roundToInt

class ShapeClippedView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0
): View(context, attrs, defStyleAttr) {
    companion object {
        const val CIRCLE = 0
        const val RECTANGLE = 1
        private const val CIRCLE_SIZE = 295
        /**
         * Sets the rectangle's proportions: its height is the view width times this value.
         */
        private const val RECT_ASPECT_RATIO = 0.6986667f
    }
    private val density = context.resources.displayMetrics.density
    /**
     * Circle diameter in pixels: CIRCLE_SIZE is scaled by screen density, so at density 3.0 the
     * circle is 885 px across.
     */
    private val size = CIRCLE_SIZE  * density

    private var shape = CIRCLE

    /**
     * Computed once, on first access, from the shape, width and height at that moment. setShape
     * must be called, and the view laid out, before anything reads this, because later changes are
     * not picked up.
     */
    val shapePath : Path? by lazy {
        Path().apply {
            when (shape) {
                CIRCLE -> addCircle(width / 2.0f, height / 2.0f, size / 2.0f, Path.Direction.CW)
                else -> {
                    // Full-width rectangle, vertically centred
                    val verticalMargin = (height - (width * RECT_ASPECT_RATIO)) / 2
                    addRect(0f, verticalMargin, width.toFloat(), height - verticalMargin, Path.Direction.CW)
                }
            }
        }
    }

    fun setShape(shape: Int) {
        this.shape = shape
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val shapePathNonNull = shapePath ?: return

        canvas?.apply {
            // The outline stroke is 3 dp wide, scaled by density like the circle size.
            val borderPaint = Paint().apply {
                color = ContextCompat.getColor(context, R.color.jeep_yellow)
                strokeWidth = context.resources.displayMetrics.density * 3.0f
                isAntiAlias = true
                style = Paint.Style.STROKE
            }
            // The outline is drawn before any clip is set, so the whole stroke reaches the canvas.
            drawPath(shapePathNonNull, borderPaint)
        }

        // Both branches leave drawing allowed only outside the shape: clipOutPath is used from API
        // 26, and older versions use clipPath with DIFFERENCE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas?.clipOutPath(shapePathNonNull)
        } else {
            canvas?.clipPath(shapePathNonNull, Region.Op.DIFFERENCE)
        }

        canvas?.apply {
            val paint = Paint().apply {
                color = ContextCompat.getColor(context, R.color.crop_black)
                this.style = Paint.Style.FILL
            }
            // drawPaint fills the whole clip, which is now the area outside the shape, darkening
            // everything but the crop window.
            drawPaint(paint)
        }
    }

    /**
     * Expects a bitmap in the view's pixel coordinates that covers the shape's bounds;
     * Bitmap.createBitmap throws if the rounded bounds reach past it. Returns the input unchanged
     * when there is no path.
     */
    fun clipBitmapToShape(bitmap: Bitmap): Bitmap {
        val path = shapePath ?: return bitmap
        val bounds = RectF()
        path.computeBounds(bounds, true)

        // Example: an 885 px circle centred in a 1080x1920 view has bounds starting at (97.5,
        // 517.5), which round to (98, 518) and give an 885x885 crop.
        val clippedBitmap = Bitmap.createBitmap(
            bitmap,
            bounds.left.roundToInt(),
            bounds.top.roundToInt(),
            bounds.width().roundToInt(),
            bounds.height().roundToInt()
        )
        val clippedResultBitmap = Bitmap.createBitmap(
            bounds.width().roundToInt(),
            bounds.height().roundToInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(clippedResultBitmap)
        val paint = Paint().apply {
            this.isAntiAlias = true
            this.color = ContextCompat.getColor(context, R.color.black)
            this.style = Paint.Style.FILL
        }
        // For a circle, the filled circle is drawn first, then SRC_IN keeps the photo only where
        // that circle is opaque, leaving the corners transparent; a rectangle is copied as is with
        // no xfermode.
        if (shape == CIRCLE) {
            canvas.drawCircle(
                canvas.width / 2.0f,
                canvas.height / 2.0f,
                canvas.width / 2.0f,
                paint
            )
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
        canvas.drawBitmap(clippedBitmap, 0.0f, 0.0f, paint)
        // The intermediate crop is no longer needed once it has been drawn into the result.
        clippedBitmap.recycle()
        return clippedResultBitmap
    }
}
