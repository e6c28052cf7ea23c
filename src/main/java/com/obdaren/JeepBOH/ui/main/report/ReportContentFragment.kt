/*
 * Shows a form for reporting content or blocking a user, backed by a ReportContentPresenter built
 * from the fragment arguments. Text edits and button taps go to the presenter, which calls back
 * through setContentType, enableReporting, showLoading and setResult. The outcome is published as
 * a fragment result under REPORT_CONTENT_RESULT_KEY, holding the flag type and content id. The
 * hosting activity becomes the router only when it implements IMainRouter.
 */
package com.obdaren.JeepBOH.ui.main.report

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.setFragmentResult
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.FragmentReportBinding
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.solbelia.internal.mvp.base.mvpr.MvprFragment
import java.util.Locale

class ReportContentFragment : MvprFragment<IReportContentView, IReportContentPresenter, IMainRouter, FragmentReportBinding>(), IReportContentView, View.OnClickListener {

    companion object {
        private const val FLAG_TYPE_KEY = "flag_type_key"
        private const val CONTENT_ID_KEY = "content_id_key"
        const val CONTENT_RESULT_TYPE_KEY = "content_result_type_key"
        const val CONTENT_RESULT_ID_KEY = "content_result_id_key"
        const val REPORT_CONTENT_RESULT_KEY = "report_content_result_key"

        /**
         * Saves the type as a Serializable and the id as an Int in the arguments, where
         * onCreatePresenter reads them back.
         */
        fun newInstance(flagType: FlagType, contentId: Int): ReportContentFragment =
            ReportContentFragment().also { frag ->
                frag.arguments = Bundle().also {
                    it.putSerializable(FLAG_TYPE_KEY, flagType)
                    it.putInt(CONTENT_ID_KEY, contentId)
                }
            }
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentReportBinding = FragmentReportBinding::inflate

    override fun onInitialViewSetup() {
        viewBinding?.let {
            it.buttonReportSend.setOnClickListener(this)
            it.buttonReportCancel.setOnClickListener(this)
            it.editReportMessage.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Reads the field itself instead of the callback argument, and sends an empty
                    // string when the text is null, so the presenter always gets a non-null
                    // message.
                    presenter.onMessageUpdated(it.editReportMessage.text?.toString() ?: "")
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            })
        }
    }

    override fun setContentType(@StringRes content: Int, block: Boolean) {
        viewBinding?.let {
            // Blocking uses a fixed title, while reporting puts the content label into
            // report_title; the same text goes to the activity title, when the activity implements
            // INavigationController, and to the send button.
            val titleText =
                if (block) getString(R.string.report_block_title)
                else String.format(getString(R.string.report_title), getString(content))
            ((activity as? INavigationController?)?.setTitle(titleText))
            it.buttonReportSend.text = titleText
            it.textReportMessageTitle.text = getString(if (block) R.string.report_reason_title_optional else R.string.report_reason_title)
            // The content label is lowercased with the default locale before it is inserted into
            // the reason hint.
            it.editReportMessage.hint = if (block) getString(R.string.report_block_reason_hint) else String.format(getString(R.string.report_reason_hint), getString(content).lowercase(Locale.getDefault()))
        }
    }

    override fun enableReporting(enable: Boolean) {
        viewBinding?.let { it.buttonReportSend.isEnabled = enable }
    }

    override fun onClick(v: View?) {
        viewBinding?.let {
            // Matches the clicked view by identity against the two buttons, so clicks from any
            // other view do nothing.
            if (v == it.buttonReportCancel) {
                presenter.onCancelClicked()
            } else if (v == it.buttonReportSend) {
                presenter.onReportClicked()
            }
        }
    }

    /**
     * While loading, this hides the message field and its title and disables both buttons.
     * Clearing loading enables the send button whatever enableReporting last set.
     */
    override fun showLoading(loading: Boolean) {
        viewBinding?.let {
            it.progressReportLoading.visibility = if (loading) View.VISIBLE else View.GONE
            it.editReportMessage.visibility = if (loading) View.GONE else View.VISIBLE
            it.textReportMessageTitle.visibility = if (loading) View.GONE else View.VISIBLE
            it.buttonReportSend.isEnabled = !loading
            it.buttonReportCancel.isEnabled = !loading
        }
    }

    override fun setResult(type: FlagType, contentId: Int) {
        // Fragment result listeners registered for REPORT_CONTENT_RESULT_KEY get the type under
        // CONTENT_RESULT_TYPE_KEY and the id under CONTENT_RESULT_ID_KEY.
        setFragmentResult(REPORT_CONTENT_RESULT_KEY, Bundle().also {
            it.putSerializable(CONTENT_RESULT_TYPE_KEY, type)
            it.putInt(CONTENT_RESULT_ID_KEY, contentId)
        })
    }

    /**
     * If the arguments are missing or hold no valid type, the presenter falls back to
     * REPORT_COMMENT and content id 0.
     */
    override fun onCreatePresenter(): IReportContentPresenter =
        ReportContentPresenter(
            arguments?.getSerializable(FLAG_TYPE_KEY) as? FlagType ?: FlagType.REPORT_COMMENT,
            arguments?.getInt(CONTENT_ID_KEY, 0) ?: 0,
            BadgeOfHonorApp.instance.dataManager
        )

    /**
     * The presenter gets a router only when the activity implements IMainRouter; otherwise no
     * router is attached.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let { router -> presenter.onAttachRouter(router) }
    }
}
