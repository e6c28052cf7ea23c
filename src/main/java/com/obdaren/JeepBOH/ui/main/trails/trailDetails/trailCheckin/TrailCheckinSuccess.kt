/*
 * Shows the success dialog after a trail check-in, with the points awarded and actions to close or
 * share the trail's badge. newInstance stores the trail, points and offline flag in the arguments
 * and keeps the completion callback in a plain field. onViewCreated wires three clickable views to
 * onClick and writes the points label. OK and close both run the callback and then dismiss, while
 * share leaves the dialog open and asks the hosting activity to present a badge share dialog.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailCheckin

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.common.BoHButton
import com.obdaren.JeepBOH.ui.common.BoHTextView
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.social.ShareContentType

class TrailCheckinSuccess : DialogFragment(), View.OnClickListener {
    /**
     * Set only by newInstance; it can be null, and it runs on OK or close.
     */
    private var callback : (()-> Unit)?=null
    companion object {
        private const val TRAIL_KEY = "trail"
        private const val OFFLINE_KEY = "check_in_offline_key"
        private const val POINTS_KEY = "checked_in_points_key"

        fun newInstance(trail: Trail, points: Int, isOffline: Boolean, callback:  (()-> Unit)?) =
            TrailCheckinSuccess().apply {
                this.callback = callback
                arguments = Bundle().apply {
                    // The trail is stored as Serializable and cast back to Trail in onClick when
                    // sharing.
                    putSerializable(TRAIL_KEY, trail)
                    putBoolean(OFFLINE_KEY, isOffline)
                    putInt(POINTS_KEY, points)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BadgeOfHonor)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_trail_checkin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<BoHButton>(R.id.okButtonCheckinSuccess).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.buttonTrailCheckinShare).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.buttonTrailCheckinClose).setOnClickListener(this)
        val isOffline = arguments?.getBoolean(OFFLINE_KEY, false)
        // getInt gives 0 for a missing key, so the label then reads 0 points; a negative value
        // such as -1 leaves the layout's own text.
        arguments?.getInt(POINTS_KEY)?.let { pointsValue ->
            if (pointsValue >= 0) {
                requireView().findViewById<BoHTextView>(R.id.checkinSuccessPointLabel).let {
                    val pointsString =
                        String.format(getString(R.string.point_value_awarded_capital), pointsValue)
                    it.text = pointsString
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.blurry_black
                )
            )
        )
    }

    override fun onClick(view: View?) {
        when (view) {
            // OK and close share one branch, and the callback runs before the dismiss.
            this.view?.findViewById<View>(R.id.okButtonCheckinSuccess) , this.view?.findViewById<View>(R.id.buttonTrailCheckinClose)-> {
                callback?.invoke()
                this.dismiss()
            }
            // Sharing does not dismiss; if the trail cast fails or the activity is not an
            // IMainRouter, nothing happens.
            this.view?.findViewById<View>(R.id.buttonTrailCheckinShare) -> {
                (arguments?.getSerializable(TRAIL_KEY) as? Trail)?.let {
                    (this.activity as? IMainRouter)?.presentShareBadgeDialog(it.badgeIconUrl, it.title, contentType = ShareContentType.BADGE)
                }
            }
        }
    }
}
