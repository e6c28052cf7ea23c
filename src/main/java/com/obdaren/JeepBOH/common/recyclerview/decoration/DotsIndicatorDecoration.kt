package com.obdaren.JeepBOH.common.recyclerview.decoration

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.R

/**
 * Draws one short line per item below a horizontal list and slides a highlight along with the
 * first visible item.
 */
open class DotsIndicatorDecoration(
	context: Context,
	indicatorItemLength: Float = DP * 2,
) : RecyclerView.ItemDecoration() {

	private val colorActive =
		ContextCompat.getColor(context, R.color.N20)

	private val colorInactive =
		ContextCompat.getColor(context, R.color.N09)

	/**
	 * Height of the space the indicator takes up at the bottom of the view.
	 */
	private val mIndicatorHeight = (DP * 32).toInt()

	/**
	 * Indicator stroke width.
	 */
	private val mIndicatorStrokeWidth = DP * 8

	/**
	 * Indicator width.
	 */
	private val mIndicatorItemLength = indicatorItemLength

	/**
	 * Padding between indicators.
	 */
	private val mIndicatorItemPadding = DP * 12

	/**
	 * Some more natural animation interpolation
	 */
	private val mInterpolator = AccelerateDecelerateInterpolator()

	private val mPaint = Paint()

	init {
		mPaint.strokeCap = Paint.Cap.ROUND
		// With ROUND caps, half the 8dp stroke is added at each end, so each 2dp line shows as a
		// pill about 10dp long.
		mPaint.strokeWidth = mIndicatorStrokeWidth
		mPaint.style = Paint.Style.STROKE
		mPaint.isAntiAlias = true
	}

	override fun onDrawOver(
		c: Canvas, parent: RecyclerView, state: RecyclerView.State
	) {
		super.onDrawOver(c, parent, state)
		val adapter = parent.adapter ?: return

		val itemCount = adapter.itemCount

		// center horizontally, calculate width and subtract half from center
		val totalLength =
			mIndicatorItemLength * itemCount +
				mIndicatorItemPadding * (itemCount - 1).coerceAtLeast(0)
		// Example at density 1 with 3 items: 2*3 + 12*2 = 30, so in a 330 px wide parent the row
		// starts at x = 150.
		val indicatorStartX = (parent.width - totalLength) / 2f

		// center vertically in the allotted space
		val indicatorPosY = parent.height - mIndicatorHeight / 2f

		// Inactive lines are drawn even without a LinearLayoutManager; only the highlight is
		// skipped then.
		drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)

		// find active page (which should be highlighted)
		val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return

		// find offset of active page (if the user is scrolling)  
		val activePosition = layoutManager.findFirstVisibleItemPosition()
		// NO_POSITION means no item is visible, so there is nothing to highlight.
		if (activePosition == RecyclerView.NO_POSITION) {
			return
		}

		val activeChild = layoutManager.findViewByPosition(activePosition)
		// Progress is the share of the first visible child scrolled off the left edge. For
		// example, left -150 and width 600 give 0.25 before interpolation.
		if (activeChild != null) {
			val left = activeChild.left
			val width = activeChild.width

			// draw the highlight
			drawHighlights(
				c,
				indicatorStartX,
				indicatorPosY,
				activePosition,
				mInterpolator.getInterpolation(left * -1 / width.toFloat()),
				itemCount
			)
		}
	}

	private fun drawInactiveIndicators(
		c: Canvas,
		indicatorStartX: Float,
		indicatorPosY: Float,
		itemCount: Int
	) {
		mPaint.color = colorInactive

		// width of item indicator including padding
		val itemWidth = mIndicatorItemLength + mIndicatorItemPadding

		var start = indicatorStartX
		for (i in 0 until itemCount) {
			c.drawLine(start, indicatorPosY, start + mIndicatorItemLength, indicatorPosY, mPaint)
			start += itemWidth
		}
	}

	private fun drawHighlights(
		c: Canvas,
		indicatorStartX: Float,
		indicatorPosY: Float,
		highlightPosition: Int,
		progress: Float,
		itemCount: Int
	) {

		mPaint.color = colorActive

		// width of item indicator including padding
		val itemWidth = mIndicatorItemLength + mIndicatorItemPadding

		// Exactly 0 means the page is at rest.
		if (progress == 0f) {
			// no swipe, draw a normal indicator
			val highlightStart = indicatorStartX + itemWidth * highlightPosition
			c.drawLine(
				highlightStart,
				indicatorPosY,
				highlightStart + mIndicatorItemLength,
				indicatorPosY,
				mPaint
			)
		} else {
			var highlightStart = indicatorStartX + itemWidth * highlightPosition
			// The active line loses this leading share while the next line gains the same share,
			// so the highlight slides across.
			val partialLength = mIndicatorItemLength * progress

			// draw the cut off highlight
			c.drawLine(
				highlightStart + partialLength,
				indicatorPosY,
				highlightStart + mIndicatorItemLength,
				indicatorPosY,
				mPaint
			)

			// draw the highlight overlapping to the next item as well
			if (highlightPosition < itemCount - 1) {
				// Skipped for the last item, which has no next indicator.
				highlightStart += itemWidth
				c.drawLine(
					highlightStart,
					indicatorPosY,
					highlightStart + partialLength,
					indicatorPosY,
					mPaint
				)
			}
		}
	}

	override fun getItemOffsets(
		outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
	) {
		super.getItemOffsets(outRect, view, parent, state)
		// Reserves mIndicatorHeight below each child so the lines sit in that space rather than
		// over item content.
		outRect.bottom = mIndicatorHeight
	}

	companion object {
		/**
		 * Density comes from the system resources and is read once, when the class loads.
		 */
		private val DP: Float =
			Resources.getSystem().displayMetrics.density
	}
}
