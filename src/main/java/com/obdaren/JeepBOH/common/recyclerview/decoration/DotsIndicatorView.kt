/*
 * Draws a row of page dots centred in the view, with one active-colour dot that slides between
 * them as an attached RecyclerView scrolls. attachToRecyclerView registers a scroll listener, and
 * each scroll runs updateActivePosition, which stores the item count, the first visible position
 * and a fractional offset. invalidate() then makes onDraw redraw from those fields. Until
 * attachToRecyclerView is called, itemCount stays 0 and nothing is drawn.
 */
package com.obdaren.JeepBOH.common.recyclerview.decoration

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.R

class DotsIndicatorView(
	context: Context,
	attrs: AttributeSet?
) : View(context, attrs) {

	private val mPaint = Paint()

	/**
	 * The property initialisers below read this in declaration order, and init, which runs after
	 * them, recycles it, so a read placed after init would hit a recycled array.
	 */
	private val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DotsIndicatorView)

	private val colorActive =
		typedArray.getColor(
			0,
			ContextCompat.getColor(context, R.color.N20)
		)

	private val colorInactive =
		typedArray.getColor(
			1,
			ContextCompat.getColor(context, R.color.N09)
		)

	private var mIndicatorCircleDiameter = typedArray.getDimension(
		2,
		DP * 8
	)

	private var mIndicatorItemSpace = typedArray.getDimension(
		3,
		DP * 8
	)

	private var itemCount = 0

	private var activePosition = 0
	private var activePositionOffset = 0f

	init {
		mPaint.strokeCap = Paint.Cap.ROUND
		mPaint.style = Paint.Style.FILL_AND_STROKE
		mPaint.isAntiAlias = true
		typedArray.recycle()
	}

	override fun onDraw(canvas: Canvas){
        super.onDraw(canvas)
		if (itemCount == 0) return
        val totalLength = mIndicatorCircleDiameter * itemCount + mIndicatorItemSpace * (itemCount - 1).coerceAtLeast(0)
        val indicatorStartX = (width - totalLength) / 2f
        val indicatorPosY = height / 2f

		drawInactiveIndicators(canvas, indicatorStartX, indicatorPosY)

		// Example with DP = 2: diameter and space are 16 px, so 3 items in a 200 px view give a
		// total of 80 and a start of 60. Position 1 at offset 0.5 shifts by 1.5 × 32 = 48 to x
		// 108, halfway between the second and third dots.
		val highlightOffset = (activePosition + activePositionOffset) * (mIndicatorCircleDiameter + mIndicatorItemSpace)
		val highLightStartX = indicatorStartX + highlightOffset

		mPaint.color = colorActive
		canvas.drawCircle(
			highLightStartX + mIndicatorCircleDiameter / 2,
			indicatorPosY,
			mIndicatorCircleDiameter / 2,
			mPaint
		)
    }

	private fun drawInactiveIndicators(
		canvas: Canvas,
		indicatorStartX: Float,
		indicatorPosY: Float
	) {
		mPaint.color = colorInactive
		var x = indicatorStartX
		val lengthWithSpace = mIndicatorCircleDiameter + mIndicatorItemSpace
        repeat(itemCount) {
            canvas.drawCircle(
                x + mIndicatorCircleDiameter / 2,
                indicatorPosY,
                mIndicatorCircleDiameter / 2,
                mPaint
            )
            x += lengthWithSpace
			}
		}

	fun attachToRecyclerView(recyclerView: RecyclerView) {

		recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(rv, dx, dy)
				updateActivePosition(rv)
				invalidate()
			}
		})

		updateActivePosition(recyclerView)
		invalidate()
	}

	private fun updateActivePosition(recyclerView: RecyclerView) {

		val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

		activePosition = layoutManager.findFirstVisibleItemPosition()

		val activeChild = layoutManager.findViewByPosition(activePosition)
		val width = activeChild?.width ?: 0

		// Fraction of the first visible child scrolled past the left edge: left -540 on a 1080 px
		// child gives 0.5. The width check avoids dividing by zero.
		activePositionOffset = if (width > 0) -(activeChild?.left?.toFloat() ?: 0f) / width else 0f

		itemCount = recyclerView.adapter?.itemCount ?: 0

		}

	companion object {
		private val DP: Float =
			Resources.getSystem().displayMetrics.density
		}
		}
