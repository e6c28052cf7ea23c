/*
 * Shows a row of five star images that can be sized from XML attributes, and reports taps as
 * ratings from 1 to 5. setRating tints the first rating stars as filled and the rest as empty.
 * When animated, it instead plays a staggered pop and colour fade on the filled stars only. The
 * stars are held in the inflated binding, and the same five are listed again, in order, wherever
 * they are used.
 */
package com.obdaren.JeepBOH.ui.main.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ComponentStarRatingBinding
import com.obdaren.JeepBOH.util.AnimationConfigurationUtil
import kotlin.math.roundToInt

class StarRatingView(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs), View.OnClickListener {

    //region Companion Object
    companion object {
        /**
         * Per-star start offset: star i waits i × 100 ms, so a rating of 3 starts its stars at 0,
         * 100 and 200 ms.
         */
        const val ANIMATION_DELAY = 100L
        const val ANIMATION_DURATION = 333L

        /**
         * These are resource IDs; each use resolves them to colour values through
         * ContextCompat.getColor.
         */
        @JvmField @ColorRes val EMPTY_STAR_COLOR_ID: Int = R.color.N17
        @JvmField @ColorRes val FILLED_STAR_COLOR_ID: Int = R.color.P03
    }
    //endregion

    //region Private Properties
    /**
     * Invoked with the tapped star's rating (1-5)
     */
    private var callback: ((Int) -> Unit)? = null

    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Passing true attaches the star layout as a child of this RelativeLayout. Property
     * initializers run before the init block below, so the binding is ready when init reads it.
     */
    private val viewBinding = ComponentStarRatingBinding.inflate(
        layoutInflater,
        this,
        true)
    //endregion

    //region Initialization and setup
    init {
        val stars = arrayListOf(
            viewBinding.starRatingImage1,
            viewBinding.starRatingImage2,
            viewBinding.starRatingImage3,
            viewBinding.starRatingImage4,
            viewBinding.starRatingImage5)

        // The typed array must be recycled once the values have been read, which happens below.
        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.StarRatingView, 0, 0)
        // Height and width are read as plain floats in dp and converted later by dpToPixel. A
        // value of 0 means the attribute was not set.
        val imageHeight = arr.getFloat(R.styleable.StarRatingView_image_height, 0f)
        val imageWidth = arr.getFloat(R.styleable.StarRatingView_image_width, 0f)
        // getDimension returns pixels. The default is 4 dp converted to pixels, for example 8 px
        // at density 2.
        val margin = arr.getDimension(
            R.styleable.StarRatingView_image_margin,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                resources.displayMetrics
            )
        )

        arr.recycle()

        // If height or width == 0 then default to view attrs
        if (imageHeight != 0f && imageWidth != 0f) {
            // For example, image_width 24 at density 2 gives each star a width of 48 px.
            stars.forEach { star ->
                val starLayoutParams: MarginLayoutParams = star.layoutParams as MarginLayoutParams
                starLayoutParams.width = dpToPixel(imageWidth)
                starLayoutParams.height = dpToPixel(imageHeight)
                // The first star keeps no left margin so the row starts flush. Each later star is
                // spaced from its neighbour by the margin.
                if (star != viewBinding.starRatingImage1) {
                    starLayoutParams.leftMargin = margin.roundToInt()
                }
                // The params are assigned back so the view picks up the changed size.
                star.layoutParams = starLayoutParams
            }
        }

        // All five stars share one listener, and onClick tells them apart by identity.
        stars.forEach { star ->
            star.setOnClickListener(this)
        }
    }
    //endregion

    //region Public Methods
    fun setAnimationStars() {
        // Passes the five stars to the helper in order from 1 to 5.
        AnimationConfigurationUtil.setAnimationStars(
            viewBinding.starRatingImage1,
            viewBinding.starRatingImage2,
            viewBinding.starRatingImage3,
            viewBinding.starRatingImage4,
            viewBinding.starRatingImage5
        )
    }

    fun setStarCallback(callback: (Int) -> Unit) {
        this.callback = callback
    }
    //endregion

    //region View.OnClickListener
    override fun onClick(view: View?) {
        // Any view other than the five stars is ignored.
        when (view) {
            viewBinding.starRatingImage1 -> callback?.invoke(1)
            viewBinding.starRatingImage2 -> callback?.invoke(2)
            viewBinding.starRatingImage3 -> callback?.invoke(3)
            viewBinding.starRatingImage4 -> callback?.invoke(4)
            viewBinding.starRatingImage5 -> callback?.invoke(5)
        }
    }
    //endregion

    //region Public Methods
    fun setRating(rating: Int, animated: Boolean = false) {
        val starImageViews = arrayListOf(
            viewBinding.starRatingImage1,
            viewBinding.starRatingImage2,
            viewBinding.starRatingImage3,
            viewBinding.starRatingImage4,
            viewBinding.starRatingImage5)

        // take clamps the count, so a rating of 7 animates all five stars and 0 gives an empty
        // array. A negative rating makes take throw IllegalArgumentException. Stars after the
        // first rating keep whatever tint they had.
        if (animated) {
            animateStarsIn(starImageViews.take(rating).toTypedArray())
            return
        } else {
            // i < rating fills indices below the rating. For example, a rating of 3 fills stars 0,
            // 1 and 2 and empties stars 3 and 4.
            starImageViews.forEachIndexed { i, star ->
                star.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        if (i < rating) FILLED_STAR_COLOR_ID else EMPTY_STAR_COLOR_ID))
            }
        }
    }
    //endregion

    //region Private Methods
    private fun dpToPixel(dp: Float) : Int {
        // For example, 24 dp at density 2.625 gives 63.0, which rounds to 63 px.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
        return px.roundToInt()
    }
    //endregion

    //region Animations
    private fun animateStarsIn(stars: Array<ImageView>, completion: (() -> Unit)? = null) {
        // Nothing to animate for a zero rating
        if (stars.isEmpty()) return

        // The two colours are resolved once, from the first star's context, and used for every
        // star.
        val emptyColor = ContextCompat.getColor(stars[0].context, EMPTY_STAR_COLOR_ID)
        val fillColor = ContextCompat.getColor(stars[0].context, FILLED_STAR_COLOR_ID)

        stars.forEachIndexed { i, star ->
            val scaleLargeX = ObjectAnimator.ofFloat(star, "scaleX", 1.25f)
            val scaleLargeY = ObjectAnimator.ofFloat(star, "scaleY", 1.25f)

            val scaleSmallX = ObjectAnimator.ofFloat(star, "scaleX", 1f)
            val scaleSmallY = ObjectAnimator.ofFloat(star, "scaleY", 1f)

            // ArgbEvaluator blends the packed ARGB values channel by channel. Each frame tints the
            // star with SRC_IN so the star's shape keeps the blended colour.
            val colorChange = ValueAnimator.ofObject(ArgbEvaluator(), emptyColor, fillColor).apply {
                addUpdateListener { animator -> star.setColorFilter(PorterDuffColorFilter(animator.animatedValue as Int, PorterDuff.Mode.SRC_IN)) }
            }

            val scaleAnim = AnimatorSet().apply {
                // Both grow animations run together. Both shrink animations start only after they
                // finish.
                play(scaleLargeX).with(scaleLargeY).before(scaleSmallX).before(scaleSmallY)
            }

            // The duration set on this outer set is applied to each child, so the pop and the
            // colour fade run side by side.
            val anim = AnimatorSet().apply {
                playTogether(scaleAnim, colorChange)
                duration = ANIMATION_DURATION
                // The delay grows with the star's index, so the stars fill from left to right.
                startDelay = (i * ANIMATION_DELAY)
                interpolator = DecelerateInterpolator()

                // Notify completion once the last star has finished
                if (i == (stars.size - 1)) {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // setRating passes no completion, so from there this listener does
                            // nothing.
                            completion?.let { it() }
                        }
                    })
                }
            }

            // Each star's set is started on its own; their staggered delays alone give the order.
            anim.start()
        }
    }
    //endregion
}
