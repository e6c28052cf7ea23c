/*
 * Top-level Kotlin helpers for map markers, fragment navigation, event date windows, network error
 * checks and window-inset handling. The inset helpers share one pattern. Each records a view's
 * base padding or margin, either in view tags or in local maps. It then sets an
 * OnApplyWindowInsetsListener that adds the system bar insets to that base and asks for insets to
 * be dispatched. A view holds only one such listener, so calling a second inset helper on the same
 * view replaces the first helper's listener.
 */
package com.obdaren.JeepBOH.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.ui.common.maps.MapMarkerItem
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import timber.log.Timber
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Draws the drawable at its intrinsic size into an ARGB bitmap for use as a marker icon, and
 * returns null only when the resource cannot be resolved. Bitmap.createBitmap needs a positive
 * width and height, so the drawable must report a positive intrinsic size.
 */
fun getMarkerIconFromResource(context: Context, resourceId: Int): BitmapDescriptor? {
    val drawable = ContextCompat.getDrawable(context, resourceId) ?: return null
    val canvas = Canvas()
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
    )
    canvas.setBitmap(bitmap)
    // A drawable's bounds start empty, so without this call draw() would paint nothing into the
    // bitmap.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    drawable.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

// Runs action on the first element matching condition, then stops iterating.
fun <T> Iterable<T>.forEachBreaking(action: (T) -> Unit, condition: (T) -> Boolean) {
    for (element in this) {
        if (condition(element)) {
            action(element)
            break
        }
    }
}

/**
 * With the condition it > 3 and the list 1..5, only 4 is printed, because iteration stops after
 * the first match.
 */
private fun forEachBreakingSample() {
    val list: List<Int> = listOf(1, 2, 3, 4, 5)
    list.forEachBreaking(
        action = { println(it) },
        condition = { it > 3 },
    )
}


/**
 * Replaces whatever is in the container with the given fragment and can add the change to the back
 * stack. customTransaction runs after the animations and the replace are set and before commit, so
 * anything it adds joins the same transaction.
 */
fun FragmentActivity.pushContentToStack(
    containerId: Int = R.id.fragmentContainer,
    fragment: Fragment,
    addToBackStack: Boolean = true,
    animEnter: Int = R.anim.enter_from_right,
    animExit: Int = R.anim.exit_to_left,
    animPopEnter: Int = R.anim.enter_from_left,
    animPopExit: Int = R.anim.exit_to_right,
    customTransaction: FragmentTransaction.() -> Unit = {}
) {
    supportFragmentManager.beginTransaction().apply {
        // Custom animations apply only to operations added after them, so this call must come
        // before replace().
        setCustomAnimations(animEnter, animExit, animPopEnter, animPopExit)
        replace(containerId, fragment)
        if (addToBackStack) addToBackStack(null)
        customTransaction()
        commit()
    }
}

/**
 * Each element is truncated toward zero, so 2.9f becomes 2 and -1.5f becomes -1.
 */
fun FloatArray.toIntArray(): IntArray {
    val intArray = IntArray(this.size)
    for (i in indices) {
        intArray[i] = this[i].toInt()
    }
    return intArray
}

/**
 * Returns true when the current instant lies between start and end, with both ends included.
 * Unparseable or null dates are logged and yield false instead of throwing.
 */
fun Event.isCurrentTimeWithinEventDates(): Boolean {
    return try {
        val dateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        // The strings carry no zone, so they are read as UTC. Date compares epoch instants, so the
        // device's own zone does not change the result.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val startDate: Date? = dateFormat.parse(this.start)
        val endDate: Date? = dateFormat.parse(this.end)
        val currentDate = Date()

        // The parsed dates have zero milliseconds, so the equality branches match only when the
        // clock lands exactly on that whole second.
        if (startDate != null && endDate != null) {
            (currentDate.after(startDate) || currentDate == startDate) &&
                    (currentDate.before(endDate) || currentDate == endDate)
        } else {
            false
        }
    } catch (e: Exception) {
        Timber.e(e, "Error parsing event dates")
        false
    }
}

val Marker.mapMarkerItem: MapMarkerItem? get() {
    // Null when the marker has no tag or its tag is some other type.
    return this.tag as? MapMarkerItem
}

/**
 * Reads mapType only as a probe. Any exception from it is logged and reported as unavailable.
 */
fun GoogleMap.isAvailable(): Boolean {
    return try {
        this.mapType
        true
    } catch (e: Exception) {
        Timber.e(e, "GoogleMap is not available")
        false
    }
}

fun View.applySystemBarPadding(applyTop: Boolean = false, applyBottom: Boolean = false) {
    // Returning here leaves any existing insets listener on the view in place.
    if (!applyTop && !applyBottom) return

    // The original padding is kept in tags so repeated calls don't add insets twice.
    val initialPaddingTop = (getTag(R.id.tag_initial_padding_top) as? Int) ?: paddingTop
    this.setTag(R.id.tag_initial_padding_top, initialPaddingTop)
    val initialPaddingBottom = (getTag(R.id.tag_initial_padding_bottom) as? Int) ?: paddingBottom
    this.setTag(R.id.tag_initial_padding_bottom, initialPaddingBottom)

    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // For example, a base top padding of 8 and a status bar of 24 give 32. A later dispatch
        // starts again from 8, so the result stays 32 rather than growing to 56.
        val newPaddingTop = if (applyTop) initialPaddingTop + systemBars.top else initialPaddingTop
        val newPaddingBottom =
            if (applyBottom) initialPaddingBottom + systemBars.bottom else initialPaddingBottom
        view.setPadding(view.paddingLeft, newPaddingTop, view.paddingRight, newPaddingBottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

fun View.applySystemBarTopMargin() {
    // The base comes from the tag if one is set, otherwise from the current top margin, or 0 when
    // the layout params carry no margins.
    val initialTopMargin = (getTag(R.id.tag_initial_margin_top) as? Int)
        ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    this.setTag(R.id.tag_initial_margin_top, initialTopMargin)

    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // This cast is unchecked, so the view must have MarginLayoutParams by the time insets
        // arrive.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = initialTopMargin + systemBars.top
        view.layoutParams = layoutParams
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

fun View.applySystemBarBottomMargin() {
    // Same approach as the top-margin helper, but it stores the bottom margin under its own tag
    // and adds the bottom inset.
    val initialTopMargin = (getTag(R.id.tag_initial_margin_bottom) as? Int)
        ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    this.setTag(R.id.tag_initial_margin_bottom, initialTopMargin)

    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = initialTopMargin + systemBars.bottom
        view.layoutParams = layoutParams
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

fun View.useAsStatusBarBackground() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // This makes the view exactly as tall as the top system bar inset. requestLayout is needed
        // because changing layoutParams.height in place does not trigger a new layout.
        view.layoutParams.height = systemBars.top
        view.requestLayout()
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

fun Throwable.isNetworkConnectionError(): Boolean {
    // Order matters here: SocketTimeoutException is a subclass of InterruptedIOException, so it is
    // matched first. Only other interrupted I/O errors need "timeout" in their message to count.
    return when (this) {
        is UnknownHostException -> true
        is SocketTimeoutException -> true
        is SocketException -> true
        is InterruptedIOException -> this.localizedMessage?.contains("timeout", ignoreCase = true) ?: false
        else -> false
    }
}

/**
 * Insets received by this view are applied as padding to other views. Each target's base padding
 * is cached in its R.id.initial_padding tag the first time insets arrive, so later dispatches add
 * insets to that stored base.
 */
fun View.applySystemBarInsetsAsPaddingToTargets(
    targetsForPadding: Array<View>,
    applyTop: Boolean = false,
    applyBottom: Boolean = true
) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        targetsForPadding.forEach { targetView ->
            val initialPaddingRect = (targetView.getTag(R.id.initial_padding) as? Rect)
                ?: Rect(targetView.paddingLeft, targetView.paddingTop, targetView.paddingRight, targetView.paddingBottom).also {
                    targetView.setTag(R.id.initial_padding, it)
                }
            targetView.setPadding(
                initialPaddingRect.left,
                if (applyTop) initialPaddingRect.top + systemBars.top else initialPaddingRect.top,
                initialPaddingRect.right,
                if (applyBottom) initialPaddingRect.bottom + systemBars.bottom else initialPaddingRect.bottom
            )
        }
        // The insets are returned unconsumed, so this view's children still receive them.
        insets
    }

    // Insets are dispatched only to attached views, so the request waits for the first attach. The
    // listener removes itself so later attaches do not request again.
    if (!this.isAttachedToWindow) {
        this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                this@applySystemBarInsetsAsPaddingToTargets.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }
            override fun onViewDetachedFromWindow(v: View) {}
        })
    } else {
        this.requestApplyInsets()
    }
}

/**
 * Base padding and margins are read from the targets at call time and kept in maps owned by this
 * listener, not in tags. The base is therefore whatever the targets hold when this is called.
 */
fun View.applySystemBarInsets(
    vararg targets: Pair<View, InsetApplication>
) {
    val targetsPaddingInitialState = mutableMapOf<View, Rect>()
    val targetsMarginsInitialState = mutableMapOf<View, Rect>()

    targets.forEach { (targetView, applicationType) ->
        when (applicationType) {
            is InsetApplication.AsPadding -> {
                targetsPaddingInitialState[targetView] = Rect(
                    targetView.paddingLeft, targetView.paddingTop,
                    targetView.paddingRight, targetView.paddingBottom
                )
            }
            is InsetApplication.AsMargin -> {
                // A margin target without MarginLayoutParams fails right away at call time, before
                // any insets arrive.
                val marginParams = targetView.layoutParams as? ViewGroup.MarginLayoutParams
                    ?: throw IllegalArgumentException("Target view for margins must have MarginLayoutParams")
                targetsMarginsInitialState[targetView] = Rect(
                    marginParams.leftMargin, marginParams.topMargin,
                    marginParams.rightMargin, marginParams.bottomMargin
                )
            }
        }
    }

    ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsets ->
        val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        targets.forEach { (targetView, applicationType) ->
            when (applicationType) {
                is InsetApplication.AsPadding -> {
                    // The fallback to an empty Rect means a zero base, but every target was
                    // recorded above, so the map lookup always finds it.
                    val initialPadding = targetsPaddingInitialState[targetView] ?: Rect()
                    val config = applicationType.config
                    targetView.setPadding(
                        if (config.applyLeft) initialPadding.left + systemBars.left else initialPadding.left,
                        if (config.applyTop) initialPadding.top + systemBars.top else initialPadding.top,
                        if (config.applyRight) initialPadding.right + systemBars.right else initialPadding.right,
                        if (config.applyBottom) initialPadding.bottom + systemBars.bottom else initialPadding.bottom
                    )
                }
                is InsetApplication.AsMargin -> {
                    val initialMargin = targetsMarginsInitialState[targetView] ?: Rect()
                    val config = applicationType.config
                    val marginParams = targetView.layoutParams as ViewGroup.MarginLayoutParams
                    // Margins change only on enabled sides and other sides keep their current
                    // value. Padding, in contrast, resets every side from the recorded base.
                    if (config.applyLeft) marginParams.leftMargin = initialMargin.left + systemBars.left
                    if (config.applyTop) marginParams.topMargin = initialMargin.top + systemBars.top
                    if (config.applyRight) marginParams.rightMargin = initialMargin.right + systemBars.right
                    if (config.applyBottom) marginParams.bottomMargin = initialMargin.bottom + systemBars.bottom
                    targetView.layoutParams = marginParams
                }
            }
        }
        // Returning CONSUMED stops the insets from reaching this view's children.
        WindowInsetsCompat.CONSUMED
    }

    // Same deferral as in the padding-only helper: the request waits until the view is attached.
    if (!this.isAttachedToWindow) {
        this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                this@applySystemBarInsets.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }
            override fun onViewDetachedFromWindow(v: View) {}
        })
    } else {
        this.requestApplyInsets()
    }
}
