/*
 * Shows a frameless, transparent report menu for a user and/or one piece of user content, and
 * hands the chosen action back to the caller through the Fragment Result API. show() packs the
 * optional ids and content type into arguments, and onCreatePresenter() reads them back into a
 * ReportUgcMenuPresenter. That presenter calls initializeView() when the view attaches, which
 * decides which buttons appear. Clicks are forwarded to the presenter, which either calls
 * finishWithResult() to post the selection under REQUEST_KEY and close, or leaves the menu open
 * and asks a guest to log in.
 */
package com.obdaren.JeepBOH.ui.main.report.menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.databinding.DialogFragmentReportUgcMenuBinding
import com.obdaren.JeepBOH.ui.common.BlurryBlackLifecycleObserver
import com.obdaren.JeepBOH.ui.main.IMainRouter

class ReportUgcMenuDialogFragment :
    BaseDialogFragment<IReportMenuView, IReportMenuPresenter, IMainRouter, DialogFragmentReportUgcMenuBinding>(),
    IReportMenuView, View.OnClickListener {

    /**
     * Callers listen on REQUEST_KEY and read the selection from RESULT_BUNDLE_KEY. The three
     * DIALOG_ keys are the argument names that show() writes and onCreatePresenter() reads, so
     * both sides must keep using the same constants.
     */
    companion object {
        const val TAG = "ReportDialogFragment"
        const val DIALOG_BUNDLE_CONTENT_TYPE_KEY = "DIALOG_BUNDLE_CONTENT_TYPE_KEY"
        const val DIALOG_BUNDLE_CONTENTID_KEY = "DIALOG_BUNDLE_CONTENTID_KEY"
        const val DIALOG_BUNDLE_USERID_KEY = "DIALOG_BUNDLE_USERID_KEY"

        const val REQUEST_KEY = "REQUEST_KEY"
        const val RESULT_BUNDLE_KEY = "RESULT_BUNDLE_KEY"

        fun show(
            fragmentManager: FragmentManager,
            userId: Int? = null,
            contentType: ReportUgcContentType? = null,
            contentId: Int? = null
        ) {

            val fragment =
                ReportUgcMenuDialogFragment()

            // Each value is written only when it is non-null, so for onCreatePresenter() an absent
            // key, not a zero, marks a value that was not given.
            val bundle = Bundle()
            userId?.let {
                bundle.putInt(DIALOG_BUNDLE_USERID_KEY, it)
            }
            contentType?.let {
                bundle.putSerializable(DIALOG_BUNDLE_CONTENT_TYPE_KEY, it)
            }
            contentId?.let {
                bundle.putInt(DIALOG_BUNDLE_CONTENTID_KEY, it)
            }
            fragment.arguments = bundle
            fragment.show(
                fragmentManager,
                "GenericDialogFragment"
            )

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before the dialog is built, so the frameless style and theme
        // apply to it.
        setStyle(
            STYLE_NO_FRAME,
            R.style.TransparentCompat
        )
    }


    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentReportUgcMenuBinding {
        lifecycle.addObserver(
            BlurryBlackLifecycleObserver(
                getActivity() as Context,
                dialog
            )
        )
        // The ?. chain sets nothing when the dialog or its window is still null at this point.
        dialog?.window?.attributes?.windowAnimations = R.style.AnimationHamburgerMenu

        // The generated inflate is returned as a function reference, so the caller supplies the
        // inflater, the parent and the attach flag.
        return DialogFragmentReportUgcMenuBinding::inflate
    }

    override fun onInitialViewSetup() {

    }


    override fun initializeView(
        contentType: ReportUgcContentType?,
        contentId: Int?,
        userId: Int?
    ) {

        // Nothing is set up when viewBinding is null. The content button is shown only when
        // contentId and contentType are both given and the type is not USER. For example, PHOTO
        // with id 5 gets the title format filled with the report_photo string and stays visible,
        // while USER with id 5 gets a null title and GONE.
        viewBinding?.let { binding ->
            contentId?.let {
                contentType?.let {
                    binding.buttonUgcReportMenuContent.text = when (contentType) {
                        ReportUgcContentType.REVIEW -> String.format(
                            getString(R.string.ugc_menu_content_button_title),
                            getString(R.string.report_review)
                        )
                        ReportUgcContentType.PHOTO -> String.format(
                            getString(R.string.ugc_menu_content_button_title),
                            getString(R.string.report_photo)
                        )
                        ReportUgcContentType.COMMENT -> String.format(
                            getString(R.string.ugc_menu_content_button_title),
                            getString(R.string.report_comment)
                        )
                        ReportUgcContentType.USER -> null
                    }

                    binding.buttonUgcReportMenuContent.visibility =
                        if (contentType != ReportUgcContentType.USER) View.VISIBLE else View.GONE

                    binding.buttonUgcReportMenuContent.setOnClickListener(this)
                } ?: run { binding.buttonUgcReportMenuContent.visibility = View.GONE }
            } ?: run { binding.buttonUgcReportMenuContent.visibility = View.GONE }

            // Without a userId, both user buttons are hidden and get no listener. The close button
            // is wired in every case.
            userId?.let {
                binding.buttonUgcReportMenuReportUser.setOnClickListener(this)
                binding.buttonUgcReportMenuBlockUser.setOnClickListener(this)
            } ?: run {
                binding.buttonUgcReportMenuReportUser.visibility = View.GONE
                binding.buttonUgcReportMenuBlockUser.visibility = View.GONE
            }
            binding.buttonUgcReportMenuClose.setOnClickListener(this)
        }
    }

    /**
     * The clicked view is matched by reference against the bound buttons, so a null view, or any
     * other view, matches no branch and is ignored.
     */
    override fun onClick(v: View?) {
        viewBinding?.let { binding ->
            when (v) {
                binding.buttonUgcReportMenuReportUser -> {
                    presenter.onReportUserClicked()
                }

                binding.buttonUgcReportMenuBlockUser -> {
                    presenter.onBlockUserClicked()
                }

                binding.buttonUgcReportMenuClose -> {
                    presenter.onCloseClicked()
                }

                binding.buttonUgcReportMenuContent -> {
                    presenter.onReportContentClicked()
                }
            }
        }
    }


    override fun dismissView() {
        dismiss()
    }

    override fun finishWithResult(type: ReportUgcMenuSelectionType) {

        // The result is posted before dismiss(), so a listener registered under REQUEST_KEY still
        // receives the selection as the dialog closes.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_BUNDLE_KEY to type))

        dismiss()
    }


    override fun onCreatePresenter(): IReportMenuPresenter {
        // The as? cast yields null when the key is missing or holds another type, and the
        // presenter then gets no content type.
        val contentType = arguments?.getSerializable(DIALOG_BUNDLE_CONTENT_TYPE_KEY) as? ReportUgcContentType
        // getInt falls back to 0, so ids that were never passed stay null
        val userId = getArguments()?.takeIf { it.containsKey(DIALOG_BUNDLE_USERID_KEY) }
            ?.getInt(DIALOG_BUNDLE_USERID_KEY)
        val contentId = getArguments()?.takeIf { it.containsKey(DIALOG_BUNDLE_CONTENTID_KEY) }
            ?.getInt(DIALOG_BUNDLE_CONTENTID_KEY)
        return ReportUgcMenuPresenter(
            BadgeOfHonorApp.instance.dataManager, contentType,
            contentId, userId
        )
    }

    /**
     * A router reaches the presenter only when the hosting activity implements IMainRouter.
     * Otherwise nothing is attached here.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let { router ->
            presenter.onAttachRouter(router)
        }
    }
}
