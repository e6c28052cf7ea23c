/*
 * Hosts the negative review screen by inflating its binding, creating a NegativePresenter, handing
 * it the host activity as router and turning taps on four views into presenter calls. The feedback
 * button asks for email feedback and the remind text asks for a later reminder. The close area and
 * the footer text both cancel through the same presenter call.
 */
package com.obdaren.JeepBOH.ui.appreview.negative

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obdaren.JeepBOH.databinding.FragmentAppReviewNegativeBinding
import com.obdaren.JeepBOH.ui.appreview.IAppReviewRouter
import com.solbelia.internal.mvp.base.mvpr.MvprFragment

class NegativeFragment: MvprFragment<INegativeView, INegativePresenter, IAppReviewRouter, FragmentAppReviewNegativeBinding>(), INegativeView, View.OnClickListener {
    companion object {
        /**
         * Always sets an empty arguments Bundle, so the fragment carries no parameters.
         */
        fun newInstance(): NegativeFragment {
            return NegativeFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAppReviewNegativeBinding {
        return FragmentAppReviewNegativeBinding::inflate
    }

    override fun onInitialViewSetup() {
        viewBinding?.run {
            buttonAppReviewNegativeFeedbackButton.setOnClickListener(this@NegativeFragment)
            textAppReviewNegativeRemind.setOnClickListener(this@NegativeFragment)
            textAppReviewNegativeFooter.setOnClickListener(this@NegativeFragment)
            layoutAppReviewNegativeCloseButtonArea.setOnClickListener(this@NegativeFragment)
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

    override fun onCreatePresenter(): INegativePresenter {
        return NegativePresenter()
    }

    override fun onClick(v: View?) {
        // Clicks that arrive while the binding is null are ignored, and the tapped view is matched
        // by equality against the bound children.
        viewBinding?.run {
            when (v) {
                buttonAppReviewNegativeFeedbackButton -> {
                    presenter.onFeedbackButtonClicked()
                }
                textAppReviewNegativeRemind -> {
                    presenter.onRemindButtonClicked()
                }
                layoutAppReviewNegativeCloseButtonArea -> {
                    presenter.onNoThanksClicked()
                }
                textAppReviewNegativeFooter -> {
                    // Do the same thing when the "No thanks" text in the footer is clicked.
                    presenter.onNoThanksClicked()
                }
            }
        }
    }
}
