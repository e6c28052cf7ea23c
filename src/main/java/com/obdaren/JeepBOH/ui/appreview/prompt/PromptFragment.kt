/*
 * Fragment that shows the review prompt: it inflates its binding, wires three tap targets to
 * itself, and forwards each tap to a PromptPresenter, which it creates and gives the host activity
 * as router.
 */
package com.obdaren.JeepBOH.ui.appreview.prompt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obdaren.JeepBOH.databinding.FragmentAppReviewPromptBinding
import com.obdaren.JeepBOH.ui.appreview.IAppReviewRouter
import com.solbelia.internal.mvp.base.mvpr.MvprFragment

class PromptFragment :
    MvprFragment<IPromptView, IPromptPresenter, IAppReviewRouter, FragmentAppReviewPromptBinding>(),
    IPromptView, View.OnClickListener {

    companion object {
        /**
         * Builds the fragment with an empty argument bundle; no values are passed in.
         */
        fun newInstance(): PromptFragment {
            return PromptFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAppReviewPromptBinding =
        FragmentAppReviewPromptBinding::inflate

    override fun onInitialViewSetup() {
        this.viewBinding?.apply {
            imageAppReviewPromptThumbDown.setOnClickListener(this@PromptFragment)
            imageAppReviewPromptThumbUp.setOnClickListener(this@PromptFragment)
            layoutAppReviewPromptCloseButtonArea.setOnClickListener(this@PromptFragment)
        }
    }

    override fun onAttachRouterToPresenter() {
        // Only a host activity implementing IAppReviewRouter is attached; any other host makes
        // this return early, so no router is attached from here.
        presenter.onAttachRouter(this.activity as? IAppReviewRouter ?: return)
    }

    override fun onCreatePresenter(): IPromptPresenter {
        return PromptPresenter()
    }

    override fun onClick(v: View?) {
        this.viewBinding?.apply {
            // Taps are matched by view identity; any other view is ignored.
            when (v) {
                imageAppReviewPromptThumbDown -> presenter.onThumbDownClicked()
                imageAppReviewPromptThumbUp -> presenter.onThumbUpClicked()
                layoutAppReviewPromptCloseButtonArea -> presenter.onCancelClicked()
            }
        }
    }
}
