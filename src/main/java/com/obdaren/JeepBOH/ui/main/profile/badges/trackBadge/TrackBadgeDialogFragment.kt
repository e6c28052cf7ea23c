/*
 * Shows a badge order's tracking status as a dialog: a ListView with an inflated header (badge
 * image, EV ribbon, close button) and footer, whose step rows come from BadgeStepsAdapter. The
 * badge item and status response travel in the arguments bundle from newInstance to
 * onCreatePresenter, which passes them to TrackBadgeDialogPresenter. When the activity is attached
 * as router, the presenter sends the data back through setBadgeOrderStatusData. That call binds
 * only while headerBinding exists, so it has effect only after onInitialViewSetup. Button taps go
 * to the presenter, which either dismisses the dialog or calls the router.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.trackBadge

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.data.network.models.BadgeOrderStatusResponse
import com.obdaren.JeepBOH.databinding.DialogFragBadgeStatusFooterBinding
import com.obdaren.JeepBOH.databinding.DialogFragBadgeStatusHeaderBinding
import com.obdaren.JeepBOH.databinding.DialogFragmentTrackBadgeBinding
import com.obdaren.JeepBOH.ui.common.BlurryBlackLifecycleObserver
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeListItemData

class TrackBadgeDialogFragment:
        BaseDialogFragment<ITrackBadgeView, ITrackBadgePresenter, IMainRouter, DialogFragmentTrackBadgeBinding>(), ITrackBadgeView,
                View.OnClickListener {

    /**
     * Kept as a field, unlike the footer, because setBadgeOrderStatusData and onClick both reach
     * the header's views after setup.
     */
    private var headerBinding: DialogFragBadgeStatusHeaderBinding? = null

    companion object{
        const val TAG: String = "TrackBadgeDialogFragment"
        private const val BADGE_INFO_KEY: String = "BADGE_INFO_KEY"
        private const val BADGE_STATUS_KEY: String = "BADGE_STATUS_KEY"

        /**
         * Both values go in as Parcelables in the fragment arguments, so they come back with the
         * arguments when the fragment is recreated.
         */
        fun newInstance(badgeListItemData: BadgeListItemData, badgeStatus: BadgeOrderStatusResponse): TrackBadgeDialogFragment {
            val dialogFrag = TrackBadgeDialogFragment()
            val bundle = Bundle()

            bundle.putParcelable(BADGE_INFO_KEY, badgeListItemData)
            bundle.putParcelable(BADGE_STATUS_KEY, badgeStatus)
            dialogFrag.arguments = bundle
            return dialogFrag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the dialog's default frame, and the transparent theme leaves the
        // background to the layout.
        setStyle(STYLE_NO_FRAME, R.style.TransparentCompat)
    }

    /**
     * The window setup runs when the binding factory is requested, before the inflate reference is
     * returned.
     */
    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentTrackBadgeBinding {
        // The safe calls skip the animation when no dialog or window exists yet. The blur observer
        // is added to the lifecycle either way, and the cast needs an attached activity.
        dialog?.window?.attributes?.windowAnimations = R.style.AnimationHamburgerMenu
        lifecycle.addObserver(BlurryBlackLifecycleObserver(activity as Context, dialog))
        return DialogFragmentTrackBadgeBinding::inflate
    }

    override fun onInitialViewSetup() {
        viewBinding?.let { vb ->
            headerBinding = DialogFragBadgeStatusHeaderBinding.inflate(layoutInflater, null, false)
            val footerBinding = DialogFragBadgeStatusFooterBinding.inflate(layoutInflater, null, false)

            headerBinding?.let {
                vb.listTrackBadgeStatusStages.addHeaderView(it.root)
                vb.listTrackBadgeStatusStages.addFooterView(footerBinding.root)

                // One listener, this fragment, serves all three buttons; onClick tells them apart
                // by view identity.
                it.buttonTrackBadgeClose.setOnClickListener(this)
                vb.buttonTrackBadgeDone.setOnClickListener(this)
                vb.buttonTrackBadgeContactSupport.setOnClickListener(this)
            }
        }

    }

    override fun setBadgeOrderStatusData(badgeImgUrl: String, badgeOrderStatusData: BadgeOrderStatusResponse, isEV: Boolean) {
        headerBinding?.let {
            // An empty URL becomes null, so the placeholder drawable is loaded instead. Fallback,
            // placeholder and error all use the same image, so a missing or failed image looks
            // like one still loading.
            Glide.with(this)
                    .load(badgeImgUrl.ifEmpty { null } ?: R.drawable.badge_placeholder)
                    .fallback(R.drawable.badge_placeholder)
                    .apply(RequestOptions
                            .placeholderOf(R.drawable.badge_placeholder)
                            .error(R.drawable.badge_placeholder))
                    .into(it.imageTrackBadgeTracked)

            context?.let { ctx->
                viewBinding?.listTrackBadgeStatusStages?.adapter = BadgeStepsAdapter(ctx, badgeOrderStatusData){
                    presenter.onTrackingNumberClicked()
                }
            }

            // Invisible rather than gone, so the ribbon keeps its layout space in the header for
            // non-EV badges.
            it.imageTrackBadgeEvRibbon.isInvisible = !isEV
        }
    }

    override fun onCreatePresenter(): ITrackBadgePresenter =
            TrackBadgeDialogPresenter(arguments?.getParcelable(BADGE_INFO_KEY), arguments?.getParcelable(BADGE_STATUS_KEY))

    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    override fun dismissDialog() {
        dismiss()
    }

    override fun onClick(v: View) {
        // Clicks are ignored once the main binding is gone; the close button belongs to the header
        // binding and is matched through it.
        viewBinding?.let{ vb->
            when (v) {
                headerBinding?.buttonTrackBadgeClose -> {
                    presenter.onCloseClicked()
                }
                vb.buttonTrackBadgeDone -> {
                    presenter.onDoneClicked()
                }
                vb.buttonTrackBadgeContactSupport -> {
                    presenter.onSupportEmailClicked()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy so the header views are not held past the fragment's life.
        headerBinding = null
    }
}
