/*
 * Shows a frameless dialog after a successful check-in with the earned badges, a count and points
 * line, and an EV ribbon, and offers to request a badge, share, or dismiss. newInstance stores the
 * trail list in the arguments and keeps the success callback in a field, and onCreatePresenter
 * reads that list back for the presenter. Once the router is attached, the presenter fills the
 * view through setBadges, setBadgeCountAndPoints and applyEvRibbon. Clicks and pager page changes
 * go back to the presenter, which closes the dialog through finishDialogFragment.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailCheckin.trailCheckinSuccessHardBadge

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprDialogFragment
import kotlinx.android.synthetic.main.fragment_trail_checkin_hard_badge.*

class TrailCheckinSuccessHardBadgeDialogFragment : MvprDialogFragment<ITrailCheckinSuccessHardBadgeView, ITrailCheckinSuccessHardBadgePresenter, IMainRouter>(),
        ITrailCheckinSuccessHardBadgeView, View.OnClickListener {

    // Set by newInstance and invoked by finishDialogFragment just before dismissal, so close,
    // remind-me-later and request clicks all run it.
    private var callback: (() -> Unit)? = null

    companion object {
        const val TAG = "TrailCheckinSuccessHardBadgeDialogFragment"

        private const val TRAILS_KEY = "TRAILS_KEY"

        fun newInstance(trails: ArrayList<Trail>, successCallback: (() -> Unit)?): TrailCheckinSuccessHardBadgeDialogFragment {
            val fragment = TrailCheckinSuccessHardBadgeDialogFragment()
            fragment.callback = successCallback
            val args = Bundle()
            args.putSerializable(TRAILS_KEY, trails)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dropping the default frame lets the layout and the BadgeOfHonor style control the whole
        // window, and onActivityCreated then tints its background.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BadgeOfHonor)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.blurry_black)))
        requestHardBadgeButton.setOnClickListener(this)
        checkInRemindMeLater.setOnClickListener(this)
        buttonCheckinSuccessHardBadgeClose.setOnClickListener(this)
        buttonCheckinSuccessHardBadgeShare.setOnClickListener(this)
    }

    // Falls back to an empty list when the arguments are missing or the stored value is not an
    // ArrayList, so the presenter always receives a non-null list.
    override fun onCreatePresenter(): ITrailCheckinSuccessHardBadgePresenter = TrailCheckinSuccessHardBadgePresenter(
            BadgeOfHonorApp.getInstance().dataManager,
            (arguments?.getSerializable(TRAILS_KEY) as? ArrayList<Trail>) ?: ArrayList()
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_trail_checkin_hard_badge, container, false)
    }

    // Passes the router only when the hosting activity implements IMainRouter; otherwise this does
    // nothing.
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let { presenter.onAttachRouter(it) }
    }

    override fun setBadges(badges: List<String>) {
        val context = context ?: return

        // A single badge is shown as one image, several as a swipeable pager with tabs
        bigBadgeImage.visibility = if (badges.size == 1) View.VISIBLE else View.GONE
        pagerTrailCheckinHardBadge.visibility = if (badges.size == 1) View.GONE else View.VISIBLE
        tabTrailCheckinHardBadgeMultiBadge.visibility = if (badges.size == 1) View.GONE else View.VISIBLE
        if (badges.size == 1) {
            Glide.with(context)
                    .load(badges[0])
                    .apply(RequestOptions().placeholder(R.drawable.badge_no_image))
                    .apply(RequestOptions().error(R.drawable.badge_no_image))
                    .into(bigBadgeImage)
        } else {
            // With three badges the pager gets three pages and matching tabs, and swiping to the
            // third page reports index 2, which the presenter then uses for request and share. An
            // empty list also takes this branch.
            val adapter = HardBadgePagerAdapter(context, badges)
            pagerTrailCheckinHardBadge.adapter = adapter
            tabTrailCheckinHardBadgeMultiBadge.setupWithViewPager(pagerTrailCheckinHardBadge)
            pagerTrailCheckinHardBadge.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    presenter.onBadgeIndexSelected(position)
                }
            })
        }
    }

    override fun applyEvRibbon(isEv: Boolean) {
        // INVISIBLE rather than GONE keeps the ribbon's space in the layout while it is hidden.
        imageTrailCheckinHardBadgeEvRibbon.visibility = if (isEv) View.VISIBLE else View.INVISIBLE
    }

    override fun onClick(v: View?) {
        when {
            // Close and remind-me-later share one path, and any other view falls through with no
            // action.
            v == checkInRemindMeLater || v == buttonCheckinSuccessHardBadgeClose -> presenter.onRemindMeLaterClicked()
            v == requestHardBadgeButton -> presenter.onRequestHardBadgeClicked()
            v == buttonCheckinSuccessHardBadgeShare -> presenter.onShareClicked()
        }
    }

    override fun finishDialogFragment() {
        callback?.invoke()
        dismiss()
    }

    override fun setBadgeCountAndPoints(badgeCount: Int, points: Int) {
        // For example, badgeCount 3 and points 600 put 3 into the plural string and 600 into the
        // points string, while a count of 1 uses the fixed singular text.
        textCheckinSuccessHardBadgeBadgeCount.text = if (badgeCount == 1) {
            getString(R.string.you_earned_a_badge)
        } else {
            String.format(getString(R.string.you_earned_multiple_badges), badgeCount)
        }
        checkinSuccessPointLabel.text = String.format(getString(R.string.point_value_awarded), points)
    }
}
