/*
 * Shows one award or badge as a frameless dialog, with the item carried as a Parcelable ItemData
 * in the fragment arguments. showItemDetails stores it there and onCreatePresenter reads it back
 * to build the presenter, while the three buttons forward their clicks to that presenter.
 * setItemData fills the views for whichever ItemData variant arrives. Awards draw through a
 * Compose image driven by two state holders, and badges load through Glide into an ImageView with
 * optional ribbons.
 */
package com.obdaren.JeepBOH.ui.main.profile.itemdetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.data.persistentStore.entities.BadgeType
import com.obdaren.JeepBOH.databinding.DialogFragmentItemDetailsBinding
import com.obdaren.JeepBOH.domain.models.Award
import com.obdaren.JeepBOH.ui.common.BlurryBlackLifecycleObserver
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.map.uiComponents.AspectRatioProgressImage
import com.obdaren.JeepBOH.util.setThrottledClickListener

class ItemDetailsFragment :
    BaseDialogFragment<IItemDetailsDialogView, IItemDetailsDialogPresenter, IMainRouter, DialogFragmentItemDetailsBinding>(),
    IItemDetailsDialogView {
    companion object {
        const val TAG = "GenericDialogFragment"
        const val DIALOG_TYPE_KEY = "DIALOG_TYPE_KEY"
        const val ITEM_DATA_KEY = "ITEM_DATA_KEY"
        /**
         * Puts the item in the arguments Bundle rather than a field, so it is still there after
         * the fragment is recreated and onCreatePresenter can read it back, then shows the dialog
         * under TAG.
         */
        fun showItemDetails(
            fragmentManager: FragmentManager,
            itemData: ItemData
        ) {
            ItemDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ITEM_DATA_KEY, itemData)
                }
            }.show(fragmentManager, TAG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A frameless style with a transparent theme lets the layout draw the dialog's whole
        // visible area itself.
        setStyle(STYLE_NO_FRAME, R.style.TransparentCompat)
    }

    override fun onCreateBinding(): (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> DialogFragmentItemDetailsBinding {
        // Hands the host activity to the background blur observer and registers it with the activity's lifecycle
        lifecycle.addObserver(BlurryBlackLifecycleObserver(activity as Context, this.dialog))
        // The dialog can still be null at this point, in which case the safe calls skip the
        // animation setting without error.
        this.dialog?.window?.attributes?.windowAnimations = R.style.AnimationHamburgerMenu
        return DialogFragmentItemDetailsBinding::inflate
    }

    override fun onInitialViewSetup() {
        viewBinding?.apply {
            // The composable reads imageUrlState and progressState, so later writes to them in
            // setItemData recompose the image without calling setContent again.
            composeItemDetailsImage.setContent {
                AspectRatioProgressImage(
                    imageUrlState.value,
                    progressState.floatValue,
                    Modifier.fillMaxWidth(),
                    R.drawable.badge_placeholder,
                    0.2f
                )
            }

            // Each button only forwards a throttled click to the presenter; what happens next is
            // decided there.
            buttonItemDetailsDialogClose.setThrottledClickListener({
                presenter.onCloseClicked()
            })

            buttonItemDetailsFragmentShare.setThrottledClickListener({
                presenter.onShareClicked()
            })

            buttonItemDetailsFragmentDetails.setThrottledClickListener({
                presenter.onDetailsClicked()
            })
        }
    }

    override fun onCreatePresenter(): IItemDetailsDialogPresenter {
        // A missing argument fails fast with IllegalStateException instead of building a presenter
        // with no item.
        val itemData = arguments?.getParcelable<ItemData>(ITEM_DATA_KEY)
            ?: error("ItemData must not be null when creating ItemDetailsDialogPresenter")

        return ItemDetailsDialogPresenter(
            BadgeOfHonorApp.instance.dataManager,
            itemData
        )
    }

    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    /**
     * They start as no image and zero progress until setItemData writes the chosen item's values.
     */
    private val imageUrlState = mutableStateOf<String?>(null)
    private val progressState = mutableFloatStateOf(0f)
    override fun setItemData(itemData: ItemData) {
        viewBinding?.apply {
            // Toggles the badge and award image containers before filling either, so only the one
            // matching this item is visible.
            setImageToShow(itemData)

            when (itemData) {
                is ItemData.AwardItem -> {
                    val award = itemData.award

                    imageUrlState.value = award.awardImageUrl
                    progressState.floatValue = award.progress?.percentage() ?: 0f

                    textItemDetailsName.text = award.title
                    textItemDetailsDescription.text = award.description

                    // isCompleted is nullable, so null is handled like false and the award shows
                    // progress instead of the completed state.
                    if (award.isCompleted == true) {
                        progressItemDetails.visibility = View.GONE

                        textItemDetailsStatus.text = getString(R.string.item_details_complete)
                        textItemDetailsStatus.context?.let {
                            textItemDetailsStatus.setTextColor(ContextCompat.getColor(it, R.color.profile_completed))
                        }
                    } else {
                        // Scaled and truncated, so 0.376f becomes 37 for both the progress bar and
                        // the status text.
                        val progressPercent = (progressState.floatValue * 100).toInt()
                        progressItemDetails.apply {
                            progress = progressPercent
                            visibility = View.VISIBLE
                        }

                        textItemDetailsStatus.text =
                            getString(R.string.profile_awards_complete_percent, progressPercent)
                        textItemDetailsStatus.setTextColor(
                            textItemDetailsStatus.context?.getColor(R.color.N07) ?: 0
                        )
                    }

                    // Sharing is offered only for completed awards.
                    buttonItemDetailsFragmentShare.visibility =
                        if (award.isCompleted == true) View.VISIBLE else View.GONE

                    buttonItemDetailsFragmentDetails.text =
                        getString(R.string.item_details_details_button_title)
                    // The details button appears only for TRAIL_SET awards, while badges always
                    // show it with a different title.
                    buttonItemDetailsFragmentDetails.visibility =
                        if (award.getAwardType() == Award.AwardType.TRAIL_SET) View.VISIBLE else View.GONE
                }
                is ItemData.BadgeItem -> {
                    imageItemDetailsBadge.apply {
                        val badge = itemData.badge
                        Glide.with(requireContext())
                            .load(
                                badge.iconUrl?.takeIf { it.isNotEmpty() } ?: R.drawable.badge_placeholder
                            )
                            .apply(RequestOptions().error(R.drawable.badge_placeholder))
                            .into(this)

                        // Ribbon visibility is set only for TRAIL badges; for other types the
                        // ribbons keep whatever visibility they already have.
                        if (itemData.badge.type == BadgeType.TRAIL) {
                            imageItemDetailsRibbonEv.visibility =
                                if (badge.ev) View.VISIBLE else View.GONE
                            imageItemDetailsRibbonLimited.visibility =
                                if (badge.isLimited) View.VISIBLE else View.GONE
                            imageItemDetailsRibbonDigital.visibility =
                                if (badge.isDigital) View.VISIBLE else View.GONE
                        }
                    }

                    // Badges count as fully complete, even though the Compose image that reads
                    // this value is hidden for badges.
                    progressState.floatValue = 1f

                    textItemDetailsName.text = itemData.badge.name
                    textItemDetailsDescription.text = itemData.badge.location

                    progressItemDetails.visibility = View.GONE

                    buttonItemDetailsFragmentShare.visibility = View.VISIBLE

                    buttonItemDetailsFragmentDetails.text =
                        getString(R.string.item_details_badges_button_title)
                    buttonItemDetailsFragmentDetails.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The two image containers are mutually exclusive, because each is visible only for its own
     * ItemData variant.
     */
    fun setImageToShow(itemData: ItemData) {
        viewBinding?.apply {
            layoutItemDetailsBadgeContainer.visibility =
                if (itemData is ItemData.BadgeItem) View.VISIBLE else View.GONE
            composeItemDetailsImage.visibility =
                if (itemData is ItemData.AwardItem) View.VISIBLE else View.GONE
        }
    }

    /**
     * Closes the dialog through DialogFragment.dismiss.
     */
    override fun dismissDialog() {
        dismiss()
    }

}
