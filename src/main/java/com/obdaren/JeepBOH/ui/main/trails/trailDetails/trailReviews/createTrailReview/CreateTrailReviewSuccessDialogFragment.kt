/*
 * Confirms a submitted trail review in a full-screen dialog, hiding the points panel and swapping
 * the body text when no achievement came with it. newInstance stores the achievement flag in the
 * arguments. onViewCreated routes both the close icon and the done button to this fragment's
 * onClick and then applies the flag.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailReviews.createTrailReview

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.BoHButton
import com.obdaren.JeepBOH.ui.common.BoHTextView

class CreateTrailReviewSuccessDialogFragment : DialogFragment(), View.OnClickListener {
    companion object {
        const val TAG = "CreateTrailReviewSuccessDialogFragment"
        private const val EARNED_ACHIEVEMENT_KEY = "earned_achievement"

        fun newInstance(achievementWasAdded: Boolean): CreateTrailReviewSuccessDialogFragment {
            val fragment = CreateTrailReviewSuccessDialogFragment()
            val args = Bundle()
            args.putBoolean(EARNED_ACHIEVEMENT_KEY, achievementWasAdded)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BadgeOfHonor)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Called once the dialog exists, so its window can take the blurry_black background behind
        // the frameless layout.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(requireContext(), R.color.blurry_black))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog adds the returned view itself.
        return inflater.inflate(R.layout.dialog_fragment_review_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.imageCreateTrailReviewSuccessClose).setOnClickListener(this)
        requireView().findViewById<BoHButton>(R.id.buttonCreateTrailReviewSuccessDone).setOnClickListener(this)

        // A missing bundle or key falls back to false, which takes the no-points path below.
        val achievementWasAdded = arguments?.getBoolean(EARNED_ACHIEVEMENT_KEY) ?: false

        if (!achievementWasAdded) {
            requireView().findViewById<RelativeLayout>(R.id.layoutCreateTrailReviewSuccessPoints).visibility = View.GONE
            requireView().findViewById<BoHTextView>(R.id.textCreateTrailReviewSuccessBody).setText(R.string.trail_review_confirmation_body_no_points)
        }
    }

    override fun onClick(view: View?) {
        // The sender is matched by looking both ids up again in the current view. Any other view
        // does nothing, and so does a click after the view is gone, because both lookups return
        // null.
        if (view == this.view?.findViewById<ImageView>(R.id.imageCreateTrailReviewSuccessClose) ||
            view == this.view?.findViewById<BoHButton>(R.id.buttonCreateTrailReviewSuccessDone))
            dismiss()
    }
}
