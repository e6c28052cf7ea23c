/*
 * Shows a photo under an overlay that has a hole cut out in a circle or rectangle, framed by a
 * stroke, and cuts a bitmap down to that hole. onSizeChanged and setShape rebuild strokePath and
 * clipPath through updatePaths, draw paints them, and clipBitmapToShape reuses clipPath. Both
 * paths are in view coordinates, so clipBitmapToShape reads the bitmap as if its pixels line up
 * with the view. It needs a prior size change, since clipPath is lateinit.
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
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.obdaren.JeepBOH.R
import com.github.chrisbanes.photoview.PhotoView

import kotlin.math.roundToInt

class MaskedPhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
    ) : PhotoView(context, attrs, defStyle)
{
    companion object
    {
        const val CIRCLE = 0
        const val RECTANGLE = 1

        // Height-to-width ratio of the rectangle mask; updatePaths shrinks one side of the 90% box
        // to match it.
        private const val RECT_ASPECT_RATIO = 0.85333335f
        const val STROKE_WIDTH = 3.0f
    }

    private var shape: Int = CIRCLE
    private val eraserPaint: Paint
    private val strokePaint: Paint
    private val overlayPaint: Paint
    /**
     * Converts the dp stroke width to pixels, so a density of 2.0 gives 6 px.
     */
    private val strokeWidthInPixels = STROKE_WIDTH * context.resources.displayMetrics.density
    lateinit var strokePath: Path
    private lateinit var clipPath: Path

    init
    {
        // CLEAR turns the pixels under the clip path transparent inside the overlay layer, which
        // cuts the hole.
        eraserPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.jeep_yellow)
            strokeWidth = strokeWidthInPixels
        }

        overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.crop_white)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int)
    {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePaths()
    }

    fun setShape(shape: Int)
    {
        if (this.shape != shape)
        {
            this.shape = shape
            // Before layout there is no size to fit, and onSizeChanged builds the paths once the
            // size is known.
            if (width > 0 && height > 0)
            {
                updatePaths()
            }
            invalidate()
        }
    }

    private fun updatePaths()
    {
        // The mask fits within 90% of the view on each axis.
        var w = width * 0.9f
        var h = height * 0.9f
        val side = w.coerceAtMost(h)

        val halfStrokeWidth = strokeWidthInPixels / 2.0f

        strokePath = Path()
        clipPath = Path()

        if (shape == CIRCLE)
        {
            val cx = width / 2.0f
            val cy = height / 2.0f
            // Example: a 1000x800 view gives w=900, h=720, side=720 and radius 360.
            val radius = side / 2.0f
            strokePath.addCircle(cx, cy, radius, Path.Direction.CW)
            // The stroke is centred on the path, so shrinking the clip radius by half the stroke
            // makes the hole end at the stroke's inner edge.
            clipPath.addCircle(cx, cy, radius - halfStrokeWidth, Path.Direction.CW)
        }
        else
        {
            // A box taller than the ratio loses height, otherwise it loses width: 900x720 gives
            // 0.8 < 0.8533, so w = 720 / 0.8533 ≈ 843.75.
            if (h / w > RECT_ASPECT_RATIO)
            {
                h = w * RECT_ASPECT_RATIO
            }
            else
            {
                w = h / RECT_ASPECT_RATIO
            }

            val left = (width - w) / 2.0f
            val top = (height - h) / 2.0f
            // The right and bottom edges mirror left and top, which centres the rectangle.
            val rect = RectF(left, top, width - left, height - top)
            strokePath.addRect(rect, Path.Direction.CW)

            val inset = RectF(rect).apply {
                inset(halfStrokeWidth, halfStrokeWidth)
            }
            clipPath.addRect(inset, Path.Direction.CW)
        }
    }

    override fun draw(canvas: Canvas)
    {
        super.draw(canvas)
        // draw can run before the first size change, and the overlay is skipped until the paths
        // exist.
        if (!::strokePath.isInitialized) return

        // Draw the overlay, cleared inside the clip shape
        val sc = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        // These calls draw into the offscreen layer from saveLayer, so CLEAR erases only overlay
        // pixels and not the photo drawn by super.draw.
        canvas.drawPaint(overlayPaint)
        canvas.drawPath(clipPath, eraserPaint)
        canvas.restoreToCount(sc)

        // Draw the stroke
        canvas.drawPath(strokePath, strokePaint)
    }

    fun clipBitmapToShape(bitmap: Bitmap): Bitmap
    {
        val drawRect = RectF()
        // Gives the clip shape's bounding box in view pixels, which is used as the crop area in
        // the bitmap.
        clipPath.computeBounds(drawRect, true)

        // Make sure the rect is entirely contained by the bitmap (bounds-safe)
        val x = drawRect.left.coerceAtLeast(0.0f).roundToInt()
        val y = drawRect.top.coerceAtLeast(0.0f).roundToInt()
        // Caps the width at what is left of the bitmap: a 1000-px bitmap with x=78 and a rect
        // width of 844 gives min(922, 844) = 844.
        val w = (bitmap.width - x).coerceAtMost(drawRect.width().roundToInt())
        val h = (bitmap.height - y).coerceAtMost(drawRect.height().roundToInt())

        // If for some reason the clipped rectangle is still invalid (such as being completely out of bounds)
        // return a really boring bitmap.
        if (w <= 0 || h <= 0)
        {
            // A new ARGB_8888 bitmap starts fully transparent.
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }

        // Extract the clipped rect from the bitmap
        val dst = Bitmap.createBitmap(bitmap, x, y, w, h)
        val target = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(target)

        // Offset the clip path by the drawRect's top/left (accounting for the translation of the bitmap data, above)
        val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Shifts the path so the crop's top-left corner becomes the target's origin.
        val offsetPath = Path(clipPath).apply { offset(-x.toFloat(), -y.toFloat()) }
        // Fills the shape with the paint's default opaque colour, which marks where pixels are
        // kept.
        canvas.drawPath(offsetPath, maskPaint)
        // SRC_IN keeps bitmap pixels only where the mask has alpha, so the target stays
        // transparent outside the shape.
        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(dst, 0.0f, 0.0f, maskPaint)
        dst.recycle()

        return target
    }
}
