/*
 * Hosts the positive review screen by inflating its binding, creating a PositivePresenter, handing
 * it the host activity as router and turning taps on four views into presenter calls.
 * buttonAppReviewPositiveFeedbackButton triggers the rate-app action and the remind text asks for
 * a later reminder. The close area and the footer text both cancel through the same presenter
 * call.
 */
package com.obdaren.JeepBOH.ui.appreview.positive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obdaren.JeepBOH.databinding.FragmentAppReviewPositiveBinding
import com.obdaren.JeepBOH.ui.appreview.IAppReviewRouter
import com.solbelia.internal.mvp.base.mvpr.MvprFragment

class PositiveFragment: MvprFragment<IPositiveView, IPositivePresenter, IAppReviewRouter, FragmentAppReviewPositiveBinding>(), IPositiveView, View.OnClickListener {
    companion object {
        /**
         * Always sets an empty arguments Bundle, so the fragment carries no parameters.
         */
        fun newInstance(): PositiveFragment {
            return PositiveFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAppReviewPositiveBinding {
        return FragmentAppReviewPositiveBinding::inflate
    }

    override fun onInitialViewSetup() {
        viewBinding?.run {
            buttonAppReviewPositiveFeedbackButton.setOnClickListener(this@PositiveFragment)
            textAppReviewPositiveRemind.setOnClickListener(this@PositiveFragment)
            textAppReviewPositiveFooter.setOnClickListener(this@PositiveFragment)
            layoutAppReviewPositiveCloseButtonArea.setOnClickListener(this@PositiveFragment)
        }
    }

    /**
     * A host activity that is not an IAppReviewRouter gets no router attached here.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IAppReviewRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    override fun onCreatePresenter(): IPositivePresenter {
        return PositivePresenter()
    }

    override fun onClick(v: View?) {
        // Clicks that arrive while the binding is null are ignored, and the tapped view is matched
        // by equality against the bound children.
        viewBinding?.run {
            when (v) {
                buttonAppReviewPositiveFeedbackButton -> {
                    presenter.onRateAppButtonClicked()
                }
                textAppReviewPositiveRemind -> {
                    presenter.onRemindButtonClicked()
                }
                layoutAppReviewPositiveCloseButtonArea -> {
                    presenter.onNoThanksClicked()
                }
                textAppReviewPositiveFooter -> {
                    // Do the same thing when the "No thanks" text in the footer is clicked.
                    presenter.onNoThanksClicked()
                }
            }
        }
    }
}
