/*
 * Shows a full-screen confirmation after a trail comment is posted, choosing its title, body and
 * points line from two arguments. A caller builds it through newInstance, which packs the offline
 * flag and point value into the arguments bundle. onViewCreated reads them back once the layout
 * exists, and onActivityCreated then tints the dialog window. Offline hides the points line and
 * switches the title and body strings.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailPostComment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.BoHButton
import com.obdaren.JeepBOH.ui.common.BoHTextView

class PostCommentSuccessDialogFragment : DialogFragment() {

    companion object {
        private const val COMMENT_SUCCESS_OFFLINE_KEY = "comment_success_offline_key"
        private const val POINT_VALUE_KEY = "comment_point_value_key"

        /**
         * Values go into the arguments Bundle rather than fields, so a fragment recreated by the
         * system still gets the same flag and points.
         */
        fun newInstance(points: Int, offline: Boolean): PostCommentSuccessDialogFragment {
            val dialog = PostCommentSuccessDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean(COMMENT_SUCCESS_OFFLINE_KEY, offline)
            bundle.putInt(POINT_VALUE_KEY, points)
            dialog.arguments = bundle
            return dialog
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BadgeOfHonor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_post_comment_success, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<BoHButton>(R.id.postCommentOkButton).setOnClickListener { dismiss() }
        // With no arguments bundle, both blocks are skipped and the texts and visibility stay as
        // the layout declares them.
        arguments?.let {
            val commentOfflineFlag=it.getBoolean(COMMENT_SUCCESS_OFFLINE_KEY)

            requireView().findViewById<BoHTextView>(R.id.postCommentSuccessPoints).visibility =
                if ( commentOfflineFlag ) View.GONE else View.VISIBLE

            requireView().findViewById<BoHTextView>(R.id.postCommentSuccessDescription).text =
                getString( if(commentOfflineFlag) R.string.comment_added_offline else R.string.comment_added_online  )

            requireView().findViewById<BoHTextView>(R.id.postCommentSuccessTitle).text =
                getString( if(commentOfflineFlag) R.string.success else R.string.thankyou  )
        }

        arguments?.let {
            val commentPointValue = it.getInt(POINT_VALUE_KEY)
            // getInt yields 0 for a missing key, which passes this check, while a negative value
            // keeps the layout's own text. The text is set even offline, so points 5 with offline
            // true is formatted into a view that is already gone.
            if ( commentPointValue >= 0 )
            {
                requireView().findViewById<BoHTextView>(R.id.postCommentSuccessPoints).text =
                    String.format( getString(R.string.point_value_awarded), commentPointValue )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.blurry_black)))
    }
}
