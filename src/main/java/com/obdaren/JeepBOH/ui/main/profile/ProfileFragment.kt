/*
 * Builds a user's profile screen, with a header, rank, vehicle card, awards, badges, favorites,
 * photos and activity, as the view half of a presenter pair. A ProfilePresenter is built from the
 * fragment arguments and observes the fragment lifecycle. It fills the screen through the
 * IProfileView setters here, and clicks and list callbacks are passed back to presenter methods.
 * Three pieces of state are shared across calls: isOnceAnimation gates first-fill animations,
 * isModListExtended holds the modification list state, and startTime times the loading indicator.
 * Call order matters because setProfileInfo clears isOnceAnimation, so header zooms and the value
 * handed to the rank view depend on whether they run before it.
 */
package com.obdaren.JeepBOH.ui.main.profile

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Photo
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.models.local.toPhoto
import com.obdaren.JeepBOH.data.network.models.UserProfile
import com.obdaren.JeepBOH.data.persistentStore.entities.UserInfo
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentProfileBinding
import com.obdaren.JeepBOH.domain.models.Award
import com.obdaren.JeepBOH.domain.models.PhotoData
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.common.OnPhotoClickListener
import com.obdaren.JeepBOH.ui.common.PhotosComponent
import com.obdaren.JeepBOH.ui.common.RecyclerClearDecorator
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.ui.main.profile.activity.ActivityPacket
import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeListItemData
import com.obdaren.JeepBOH.ui.main.profile.favorite.OnFavoriteClickListener
import com.obdaren.JeepBOH.ui.main.profile.itemdetails.ItemData
import com.obdaren.JeepBOH.ui.main.profile.itemdetails.ItemDetailsFragment
import com.obdaren.JeepBOH.ui.main.profile.myjeep.ModificationsRecyclerAdapter
import com.obdaren.JeepBOH.util.countAnimation
import com.obdaren.JeepBOH.util.MiscUtil
import com.obdaren.JeepBOH.util.PhotoUtil
import com.obdaren.JeepBOH.util.zoomOut2Full
import timber.log.Timber

/**
 * Acts as both the view the presenter drives and the listener for every button, photo, favorite,
 * badge and award callback on the screen. It keeps no profile data of its own beyond three flags,
 * so redrawing always starts from a presenter call.
 */
class ProfileFragment :
    ConnectivityMvprFragment<IProfileView, IProfilePresenter, IMainRouter, FragmentProfileBinding>(),
    IProfileView,
    View.OnClickListener,
    OnPhotoClickListener,
    OnFavoriteClickListener,
    OnBadgeClickListener,
    OnAwardClickListener {

    /**
     * True until setProfileInfo first runs its count animations. The header zoom and the rank view
     * read it too, so they animate only when they are filled before that first profile info.
     */
    private var isOnceAnimation = true
    /**
     * Remembers whether the modification list is expanded. setMyJeep passes it back into
     * setMyJeepModsList, so a vehicle redraw keeps the list's current state.
     */
    var isModListExtended = false

    /**
     * Wall-clock time in milliseconds when the loader was last shown. It stays 0 until
     * showLoading(true) runs, and delayedHideLoading measures elapsed time against it.
     */
    private var startTime: Long = 0

    /**
     * Reads the user id and an optional profile from the arguments. With no arguments the id falls
     * back to 0, and the profile is null when the fragment came from currentUserNewInstance, which
     * never stores one. Registering the presenter on the lifecycle lets it react to lifecycle
     * events without the fragment forwarding them.
     */
    override fun onCreatePresenter(): IProfilePresenter {
        val userId = arguments?.getInt(USER_ID_KEY) ?: 0
        val userProfile = arguments?.getParcelable<UserProfile?>(USER_PROFILE_KEY)
        return ProfilePresenter(BadgeOfHonorApp.instance.dataManager, userId, userProfile).apply {
            lifecycle.addObserver(this)
        }
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding {
        return FragmentProfileBinding::inflate
    }

    /**
     * Points the connectivity base class at the profile's no-connectivity component. It yields
     * null while there is no binding.
     */
    override val limitedConnectivityBinding: ComponentNoConnectivityBinding? get() {
        return viewBinding?.componentProfileNoConnectivity
    }

    /**
     * Sets this fragment as the click listener on each button that onClick routes, and as the
     * photo listener. Without this wiring the matching when branches in onClick would never fire.
     */
    override fun onInitialViewSetup() {
        viewBinding?.apply {
            cardProfileVehicle.buttonProfileVehicleExpandMods.setOnClickListener(this@ProfileFragment)
            cardProfileVehicle.buttonProfileVehicleAddVehicle.setOnClickListener(this@ProfileFragment)
            cardProfileVehicle.buttonProfileVehicleEdit.setOnClickListener(this@ProfileFragment)
            componentProfileBadges.buttonProfileBadgesViewAll.setOnClickListener(this@ProfileFragment)
            componentProfileBadges.buttonProfileBadgesViewTrails.setOnClickListener(this@ProfileFragment)
            actionsProfile.viewBinding.buttonProfileActionsViewAll.setOnClickListener(this@ProfileFragment)
            componentProfilePhotos.setPhotoClickListener(this@ProfileFragment)
            buttonProfileMissingDataTryAgain.setOnClickListener(this@ProfileFragment)
            (activity as? INavigationController)?.setTitle(getString(R.string.profile))
        }
    }

    /**
     * The router is attached only when the host activity implements IMainRouter. Under any other
     * host the presenter gets no router.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    /**
     * Sets only the public or private label. The lock icon is set separately by the display-mode
     * methods.
     */
    override fun setProfilePrivacyState(isPublic: Boolean) {
        viewBinding?.textProfilePublic?.setText(if (isPublic) R.string.profile_status_text_public else R.string.profile_status_text_private)
    }

    override fun setAwardsComponentData(
        mode: AwardComponentViewMode,
        isUsersProfile: Boolean,
        awardList: List<Award>?,
    ) {
        // The result of logAwards is discarded. When the list is null a warning is logged and
        // drawing continues.
        awardList?.let { logAwards(it) } ?: Timber.w("Award list is null, setting empty state")

        val awardsComponent = viewBinding?.componentProfileAwards ?: return

        awardsComponent.textProfileAwardsTitle.setText(
            if (isUsersProfile) R.string.profile_awards_component_title_user
            else R.string.profile_awards_component_title_other
        )

        // Counts only awards whose isCompleted is exactly true, so a null flag counts as not
        // completed. For example, awards with flags true, null and false give a pip of 1, and a
        // null list gives 0.
        val completedAwardCount = awardList?.count { it.isCompleted == true } ?: 0
        awardsComponent.layoutAwardsCountPip.visibility = View.VISIBLE
        awardsComponent.textAwardsCountPip.text = completedAwardCount.toString()

        val ctx = context
        // All three modes need a context, so with the fragment detached none of the wrappers
        // change, although the title and count pip above have already been set.
        if (ctx != null) {
            when (mode) {
                AwardComponentViewMode.WITH_AWARDS -> {
                    awardsComponent.layoutProfileAwardWrapper.visibility = View.VISIBLE
                    awardsComponent.layoutProfileAwardEmptyWrapper.visibility = View.GONE
                    awardsComponent.layoutProfileAwardErrorWrapper.visibility = View.GONE

                    val recyclerView = awardsComponent.recyclerProfileAwards

                    if (awardList != null) {
                        // A decorator is added only while the list has none. Repeated calls
                        // therefore reuse the first decorator instead of stacking spacing on every
                        // refresh.
                        if (recyclerView.itemDecorationCount == 0) {
                            val itemSpacing = 16

                            val decorator = RecyclerClearDecorator(
                                ctx, itemSpacing, itemSpacing, itemSpacing
                            )
                            recyclerView.addItemDecoration(decorator)
                        }
                        recyclerView.layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
                        // A new adapter is created on every call with the given list. When
                        // WITH_AWARDS arrives with a null list, the wrapper is shown but the
                        // recycler keeps whatever adapter it had.
                        recyclerView.adapter = ProfileAwardsRecyclerAdapter(awardList, isUsersProfile, this)
                    }
                }

                AwardComponentViewMode.EMPTY -> {
                    awardsComponent.layoutProfileAwardWrapper.visibility = View.GONE
                    awardsComponent.layoutProfileAwardEmptyWrapper.visibility = View.VISIBLE
                    awardsComponent.layoutProfileAwardErrorWrapper.visibility = View.GONE
                    // For another user's profile, an empty award list hides the whole component
                    // rather than showing the empty message.
                    if (!isUsersProfile) awardsComponent.root.visibility = View.GONE
                }

                AwardComponentViewMode.LIMITED_CONNECTIVITY -> {
                    awardsComponent.layoutProfileAwardWrapper.visibility = View.GONE
                    awardsComponent.layoutProfileAwardEmptyWrapper.visibility = View.GONE
                    awardsComponent.layoutProfileAwardErrorWrapper.visibility = View.VISIBLE
                    awardsComponent.textProfileAwardsErrorBody.setText(if (isUsersProfile) R.string.profile_awards_error_user else R.string.profile_awards_error_other)
                }
            }
        }
    }

    /**
     * Opens the award in the shared item-details dialog, hosted on the child fragment manager.
     */
    override fun onAwardClick(award: Award) {
        ItemDetailsFragment.showItemDetails(childFragmentManager, ItemData.AwardItem(award))
    }

    override fun setBadgesComponentData(
        mode: BadgesComponentViewMode,
        isUsersProfile: Boolean,
        badgeListItemDataList: List<BadgeListItemData>?,
        badgeRequestAvailable: Boolean,
    ) {
        // Unlike the awards setter, the count pip here is the size of the whole list, so every
        // item counts. Three items give "3" and a null list gives "0".
        viewBinding?.componentProfileBadges?.let { badgesComponent ->

            badgesComponent.textProfileBadgesTitle.setText(
                if (isUsersProfile) R.string.profile_badges_component_title_user
                else R.string.profile_badges_component_title_other
            )

            // This first sets the view-all button from whether the list is non-empty. The
            // WITH_BADGES branch below then replaces that with isUsersProfile, so the earlier
            // value holds only in the EMPTY and LIMITED_CONNECTIVITY modes.
            badgesComponent.buttonProfileBadgesViewAll.isVisible = (badgeListItemDataList != null && badgeListItemDataList.isNotEmpty())

            val completedBadgeCount = badgeListItemDataList?.size ?: 0
            badgesComponent.layoutBadgesCountPip.visibility = View.VISIBLE
            badgesComponent.textBadgesCountPip.text = completedBadgeCount.toString()

            context?.let { ctx ->
                when (mode) {
                    BadgesComponentViewMode.WITH_BADGES -> {
                        badgesComponent.layoutProfileBadgesWrapper.visibility = View.VISIBLE
                        badgesComponent.layoutProfileBadgesEmptyWrapper.visibility = View.GONE
                        badgesComponent.layoutProfileBadgesErrorWrapper.visibility = View.GONE
                        val recyclerView = badgesComponent.recyclerProfileBadges

                        if (badgeListItemDataList != null) {
                            if (recyclerView.itemDecorationCount == 0) {
                                val itemSpacing = 16

                                // Same guard as the awards list: the decorator is added only once,
                                // so redraws keep the first spacing values.
                                val decorator = RecyclerClearDecorator(
                                    ctx, itemSpacing, 6, itemSpacing
                                )
                                recyclerView.addItemDecoration(decorator)
                            }
                            recyclerView.layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
                            recyclerView.adapter =
                                ProfileBadgesRecyclerAdapter(
                                    badgeListItemDataList,
                                    false,
                                    isUsersProfile,
                                    { badgeIndex, badgeAction ->
                                        presenter.onBadgeOrderLinkClicked(badgeIndex.toInt(), badgeAction)
                                    }, this
                                )
                        }

                        if (isUsersProfile) {
                            badgesComponent.buttonProfileBadgesViewAll.visibility = View.VISIBLE
                        } else {
                            badgesComponent.buttonProfileBadgesViewAll.visibility = View.GONE
                        }

                    }

                    BadgesComponentViewMode.EMPTY -> {
                        badgesComponent.layoutProfileBadgesWrapper.visibility = View.GONE
                        badgesComponent.layoutProfileBadgesEmptyWrapper.visibility = View.VISIBLE
                        badgesComponent.layoutProfileBadgesErrorWrapper.visibility = View.GONE
                        // For another user's profile, an empty badge list hides the whole
                        // component. The user's own profile keeps the empty message visible.
                        if (!isUsersProfile) badgesComponent.root.visibility = View.GONE
                    }

                    BadgesComponentViewMode.LIMITED_CONNECTIVITY -> {
                        badgesComponent.layoutProfileBadgesWrapper.visibility = View.GONE
                        badgesComponent.layoutProfileBadgesEmptyWrapper.visibility = View.GONE
                        badgesComponent.layoutProfileBadgesErrorWrapper.visibility = View.VISIBLE
                        badgesComponent.textProfileBadgesErrorBody.setText(if (isUsersProfile) R.string.profile_badges_error_user else R.string.profile_badges_error_other)
                    }
                }
            }
        }
    }

    /**
     * Shows the tapped badge in the same item-details dialog used for awards.
     */
    override fun onBadgeClick(badge: BadgeListItemData) {
        ItemDetailsFragment.showItemDetails(childFragmentManager, ItemData.BadgeItem(badge))
    }

    /**
     * Fills the vehicle card and the blurred header from one image URL. Nothing is drawn while the
     * fragment has no context.
     */
    override fun setMyJeep(
        myProfile: Boolean,
        jeepImage: String?,
        pending: Boolean,
        jeepYear: Int?,
        jeepType: String?,
        vin: String?,
        modifications: List<String>,
        isEv: Boolean,
    ) {
        context?.let { ctx ->
            viewBinding?.apply {
                cardProfileVehicle.textProfileVehicleTitle.setText(if (myProfile) R.string.profile_my_jeep_title_users else R.string.profile_my_jeep_title_others)

                // Year and type must both be present to build the description. Otherwise the whole
                // details layout is hidden, and the VIN never shows.
                if (jeepYear != null && jeepType != null) {
                    val vehicleDescription = "$jeepYear $jeepType"
                    cardProfileVehicle.textProfileVehicleType.text = vehicleDescription
                    cardProfileVehicle.textProfileVehicleType.visibility = View.VISIBLE
                    cardProfileVehicle.textProfileVehicleVin.text = vin
                    // The VIN is shown only on the user's own profile and only when it is
                    // non-empty.
                    cardProfileVehicle.textProfileVehicleVin.visibility = if (myProfile && !vin.isNullOrEmpty()) View.VISIBLE else View.GONE
                } else {
                    cardProfileVehicle.layoutProfileVehicleDetails.visibility = View.GONE
                }
                cardProfileVehicle.buttonProfileVehicleEdit.visibility = if (myProfile) View.VISIBLE else View.GONE
                // The add-vehicle button is always hidden here, because only setVehicleNotSet
                // shows it for a profile with no vehicle.
                cardProfileVehicle.buttonProfileVehicleAddVehicle.visibility = View.GONE
                // This reuses the stored expanded flag, so a vehicle refresh does not collapse a
                // list the user opened.
                setMyJeepModsList(isModListExtended, modifications)

                // An empty or null URL falls through to the default header image. The card image
                // view is then left untouched.
                jeepImage?.takeIf { it.isNotEmpty() }?.run {
                    // Both requests use the same URL and caching options, so the second may be
                    // served from Glide's caches. The card gets MyJeepImageListener for the
                    // pending-image handling, and the header gets its own listener for the zoom.
                    val glideManager = Glide.with(ctx)

                    // card image
                    glideManager
                        .load(jeepImage)
                        .placeholder(PhotoUtil.getLoadingDrawable(ctx))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .addListener(MyJeepImageListener(this@apply, pending))
                        .into(cardProfileVehicle.imageProfileVehicleImage)

                    // background image
                    glideManager
                        .load(jeepImage)
                        .placeholder(PhotoUtil.getLoadingDrawable(ctx))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .addListener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean,
                            ): Boolean {
                                // On failure the header shows the default vehicle drawable and
                                // still runs the zoom, so the header animates the same way whether
                                // the load succeeds or fails.
                                imageProfileHeader.setImageResource(R.drawable.myjeep_default)
                                if (isOnceAnimation) imageProfileHeader.zoomOut2Full(duration = ZOOM_ANIMATION_LENGTH, startOffset = 200)
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable?>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean,
                            ): Boolean {
                                if (isOnceAnimation) imageProfileHeader.zoomOut2Full(duration = ZOOM_ANIMATION_LENGTH, startOffset = 200)
                                return false
                            }
                        })
                        .into(imageProfileHeader)
                } ?: run {
                    imageProfileHeader.setImageResource(R.drawable.myjeep_default)

                    if (isOnceAnimation) imageProfileHeader.zoomOut2Full(duration = ZOOM_ANIMATION_LENGTH, startOffset = 200)
                }

                // This must run after the type text is set above, because it appends to whatever
                // that text currently holds.
                appendEV(isEv)
            }
        }
    }

    /**
     * Shows up to COLLAPSED_MODIFICATIONS_COUNT items when collapsed, or the full list when
     * expanded, and stores the expanded flag for later redraws. With an empty list nothing in the
     * card changes, so an earlier list stays on screen.
     */
    override fun setMyJeepModsList(
        expanded: Boolean,
        modifications: List<String>,
    ) {
        context?.also { ctx ->
            viewBinding?.apply {
                this@ProfileFragment.isModListExtended = expanded

                if (modifications.isNotEmpty()) {
                    cardProfileVehicle.listEditVehicleModifications.visibility = View.VISIBLE

                    // more/less button
                    val isModsCollapsible = modifications.size - COLLAPSED_MODIFICATIONS_COUNT > 0
                    cardProfileVehicle.buttonProfileVehicleExpandMods.visibility = if (isModsCollapsible) View.VISIBLE else View.GONE
                    if (isModsCollapsible) {
                        // Icon
                        cardProfileVehicle.buttonProfileVehicleExpandMods.rotateIcon(if (expanded) 180F else 0F)

                        // Button Text
                        cardProfileVehicle.buttonProfileVehicleExpandMods.contentDescription =
                            if (expanded) getString(com.obdaren.JeepBOH.R.string.profile_my_jeep_content_description_less_mods)
                            else getString(com.obdaren.JeepBOH.R.string.profile_my_jeep_content_description_more_mods)

                        cardProfileVehicle.buttonProfileVehicleExpandMods.text =
                            if (expanded) {
                                getString(R.string.profile_my_jeep_fewer_mods)
                            } else {
                                getString(R.string.profile_my_jeep_more_mods, modifications.size.toString())
                            }
                    }

                    cardProfileVehicle.listEditVehicleModifications.also { recyclerView ->
                        recyclerView.isNestedScrollingEnabled = false
                        recyclerView.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
                        // The decorator is added only once, so toggling the list, which replaces
                        // the adapter each time, does not pile up spacing.
                        if (recyclerView.itemDecorationCount == 0) {
                            val decorator = RecyclerClearDecorator(
                                BadgeOfHonorApp.context, 0, 10, 0
                            )
                            recyclerView.addItemDecoration(decorator)
                        }
                        recyclerView.adapter =
                            ModificationsRecyclerAdapter(if (expanded) modifications else modifications.take(COLLAPSED_MODIFICATIONS_COUNT), ctx)
                    }
                }
            }
        }
    }

    /**
     * On the user's own profile this swaps the card to an add-vehicle prompt. On another user's
     * profile the whole card is hidden. Either way the header falls back to the default vehicle
     * image.
     */
    override fun setVehicleNotSet(myProfile: Boolean) {
        viewBinding?.apply {
            imageProfileHeader.setImageResource(R.drawable.myjeep_default)
            cardProfileVehicle.apply {
                if (myProfile) {
                    textProfileVehicleDescription.visibility = View.VISIBLE
                    textProfileVehicleDescription.text = resources.getString(R.string.profile_my_jeep_description)
                    buttonProfileVehicleAddVehicle.visibility = View.VISIBLE
                    buttonProfileVehicleEdit.visibility = View.GONE
                    buttonProfileVehicleExpandMods.visibility = View.GONE
                } else {
                    root.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Keeps the card visible but replaces its content with a load-error message, and hides every
     * action so nothing can act on missing vehicle data.
     */
    override fun setMyJeepError() {
        viewBinding?.cardProfileVehicle?.apply {
            imageProfileVehicleImage.visibility = View.GONE
            layoutProfileVehicleDetails.visibility = View.GONE
            buttonProfileVehicleExpandMods.visibility = View.GONE
            textProfileVehicleDescription.visibility = View.VISIBLE
            textProfileVehicleDescription.text = resources.getString(R.string.profile_my_jeep_load_error)
            buttonProfileVehicleEdit.visibility = View.GONE
            buttonProfileVehicleAddVehicle.visibility = View.GONE
        }
    }

    /**
     * Shows the detailed rank view used for the current user and hides the compact rank used for
     * others. The rank view copies the once-animation flag at this moment, so its value depends on
     * whether setProfileInfo has already run.
     */
    override fun setMyRank(
        rankBadge: Int,
        currentPoints: Int,
        pointsUntilNext: Int,
        rankTitle: String,
    ) {
        viewBinding?.apply {
            myRankViewProfile.isVisible = true
            layoutProfileOtherUserRank.isVisible = false
            myRankViewProfile.isOnceAnimation = isOnceAnimation
            myRankViewProfile.setData(currentPoints, pointsUntilNext, rankBadge, rankTitle)
            myRankViewProfile.setOnInfoIconClickListener {
                presenter.navigateToRanksTable(true)
            }
        }
    }

    /**
     * The drawable is looked up from the rankBadge resource id. The points text formats the total
     * through MiscUtil before inserting it into the profile_rank_points string.
     */
    override fun setOtherProfileRank(
        rankBadge: Int,
        currentRank: String,
        currentPoints: Int,
    ) {
        viewBinding?.apply {
            context?.let { ctx ->
                myRankViewProfile.isVisible = false
                layoutProfileOtherUserRank.isVisible = true
                imageProfileOtherRankBadge.setImageDrawable(ContextCompat.getDrawable(ctx, rankBadge))
                textProfileRankOtherTitle.text = currentRank
                textProfileRankTotalPoints.text = String.format(getString(R.string.profile_rank_points), MiscUtil.toStringwithCommas(currentPoints))
            }
        }
    }

    override fun setFavoriteTrails(
        trails: List<Trail>,
        isUsersProfile: Boolean,
    ) {
        viewBinding?.apply {
            // The favorites component is hidden only for another user's profile with no trails.
            // The user's own profile shows it even when the list is empty.
            if (trails.isNotEmpty() || isUsersProfile) {
                favoritesProfile.setTitle(getString(if (isUsersProfile) R.string.profile_favorite_component_title_user else R.string.profile_favorite_component_title_other))
                favoritesProfile.setFavoriteTrailsListener(this@ProfileFragment)
                favoritesProfile.setFavsData(trails)
            } else {
                favoritesProfile.visibility = View.GONE
            }
        }
    }

    /**
     * Needs an activity because PhotosComponent receives it along with the data. The component is
     * hidden only for another user's profile with no photos, but the list is still passed in
     * either way.
     */
    override fun setPhotos(
        photos: List<PhotoData>,
        myProfile: Boolean,
    ) {
        viewBinding?.apply {
            activity?.let { act ->

                if (!myProfile && photos.isEmpty()) {
                    componentProfilePhotos.visibility = View.GONE
                } else {
                    componentProfilePhotos.visibility = View.VISIBLE
                }

                val photoList = photos.map { it.toPhoto() }
                componentProfilePhotos.setPhotosData(
                    photoList,
                    act,
                    if (myProfile) PhotosComponent.PhotoComponentType.CURRENT_USER_PHOTOS else PhotosComponent.PhotoComponentType.OTHER_USER_PHOTOS
                )
            }
        }
    }

    // Dispatch click events to presenter
    override fun onClick(view: View?) {
        viewBinding?.apply {

            // Matches by view identity against the bound buttons. Any other view falls through and
            // is ignored.
            when (view) {
                // Presenter functions
                componentProfileBadges.buttonProfileBadgesViewAll -> presenter.onViewAndRequestBadgesClicked()
                cardProfileVehicle.buttonProfileVehicleExpandMods -> presenter.onMoreModificationsClicked()
                cardProfileVehicle.buttonProfileVehicleEdit -> presenter.onEditJeepClicked()
                cardProfileVehicle.buttonProfileVehicleAddVehicle -> presenter.onAddVehicleClicked()
                componentProfileBadges.buttonProfileBadgesViewTrails -> presenter.onViewTrailListClicked()
                actionsProfile.viewBinding.buttonProfileActionsViewAll -> presenter.onViewAllActionsClicked()
                buttonProfileMissingDataTryAgain -> presenter.onTryAgainClicked()
            }
        }
    }

    // methods used by presenter
    override fun setSectionVisibility(
        section: ProfileSection,
        isVisible: Boolean,
    ) {
        // VEHICLE and BADGES map to null, so the safe call skips the assignment and those sections
        // are left as they are.
        viewBinding?.let {
            when (section) {
                ProfileSection.FAVORITES -> it.favoritesProfile // View group
                ProfileSection.ACTIVITY -> it.actionsProfile
                ProfileSection.PHOTOS -> it.componentProfilePhotos
                ProfileSection.VEHICLE -> null
                ProfileSection.BADGES -> null
            }
        }?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setActivity(
        activity: List<ActivityPacket>,
        otherUser: Boolean,
    ) {
        // Only the first MAX_ACTIVITY_ITEMS entries are passed, so a list of 8 shows 5. The two
        // lambdas route item and share taps back to the presenter.
        viewBinding?.actionsProfile?.setActionsData(activity.take(MAX_ACTIVITY_ITEMS),
            otherUser,
            { activityItem ->
                // view Action click
                presenter.onActivityClicked(activityItem)
            },
            { progressItem ->
                // share click
                presenter.onShareActivityClicked(progressItem)
            })

    }

    override fun appendEV(isEv: Boolean) {
        viewBinding?.apply {
            if (isEv) {
                // This appends the modifier string to the current type text on each call with isEv
                // true. It relies on setMyJeep having written the year and type first.
                cardProfileVehicle.textProfileVehicleType.text = cardProfileVehicle.textProfileVehicleType.text.toString() + getString(R.string.profile_my_jeep_four_by_e_modifier)
            }
        }
    }

    override fun setActivityError() {
        viewBinding?.actionsProfile?.showAsError()
    }

    override fun displayModePrivate(
        userInfo: UserInfo,
        userProfile: UserProfile,
    ) {
        // A private profile hides the vehicle card entirely by reusing the other-user path of
        // setVehicleNotSet.
        setVehicleNotSet(myProfile = false)

        viewBinding?.apply {
            setProfilePrivacyState(false)
            imageProfileLockIcon.setImageResource(R.drawable.lock_closed_24)
            // Name and counts are filled only when the profile has an image URL. The name is cut
            // to its first STRING_SIZE_LIMIT characters, so a 50-character name shows 40.
            userProfile.profileUserImageUrl?.let {
                setProfileInfo(
                    userFullName = userProfile.fullName().take(STRING_SIZE_LIMIT),
                    userPhoto = it,
                    totalCheckIns = userInfo.allTimeTrailCheckins,
                    totalPhotoUploads = userInfo.totalPhotoCount,
                    totalBadges = userInfo.totalBadgesReceived
                )
            }
            layoutProfilePrivateWrapper.visibility = View.VISIBLE
            textProfileTrailCheckInCount.visibility = View.VISIBLE
            textProfilePhotosUploadedCount.visibility = View.VISIBLE
            textProfileBadgesReceivedCount.visibility = View.VISIBLE
            layoutProfileEditProfileWrapper.visibility = View.GONE
            layoutProfilePublicWrapper.visibility = View.GONE
            layoutProfileMissingDataWrapper.visibility = View.GONE
        }
    }

    override fun displayModePublic(
        userInfo: UserInfo,
        userProfile: UserProfile,
    ) {
        viewBinding?.apply {
            setProfilePrivacyState(true)
            imageProfileLockIcon.setImageResource(R.drawable.lock_open_24)
            userProfile.profileUserImageUrl?.let {
                setProfileInfo(
                    userFullName = userProfile.fullName().take(STRING_SIZE_LIMIT),
                    userPhoto = it,
                    totalCheckIns = userInfo.allTimeTrailCheckins,
                    totalPhotoUploads = userInfo.totalPhotoCount,
                    totalBadges = userInfo.totalBadgesReceived
                )
            }
            layoutProfilePrivateWrapper.visibility = View.GONE
            layoutProfileMissingDataWrapper.visibility = View.GONE
            layoutProfileEditProfileWrapper.visibility = View.GONE
            layoutProfilePublicWrapper.visibility = View.VISIBLE
            // Public mode shows the public header group and the public wrapper, but not the
            // edit-profile wrapper, which only displayModePersonal shows.
            headerProfilePublicViewGroup.visibility = View.VISIBLE

        }
    }

    override fun displayModePersonal(
        userInfo: UserInfo,
        userProfile: UserProfile,
    ) {
        viewBinding?.apply {
            // The user's own profile takes its label and lock icon from isPublicProfile, where the
            // other two modes fix them as private or public.
            setProfilePrivacyState(userProfile.isPublicProfile)
            imageProfileLockIcon.setImageResource(if (userProfile.isPublicProfile) R.drawable.lock_open_24 else R.drawable.lock_closed_24)
            userProfile.profileUserImageUrl?.let {
                setProfileInfo(
                    userFullName = userProfile.fullName().take(STRING_SIZE_LIMIT),
                    userPhoto = it,
                    totalCheckIns = userInfo.allTimeTrailCheckins,
                    totalPhotoUploads = userInfo.totalPhotoCount,
                    totalBadges = userInfo.totalBadgesReceived
                )
            }
            layoutProfilePrivateWrapper.visibility = View.GONE
            layoutProfileMissingDataWrapper.visibility = View.GONE
            layoutProfilePublicWrapper.visibility = View.VISIBLE
            layoutProfileEditProfileWrapper.visibility = View.VISIBLE
            headerProfilePublicViewGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Used when profile data could not be loaded. It sets the avatar and the full name without the
     * length cut, hides every rank and mode wrapper, and shows the missing-data wrapper with its
     * try-again button.
     */
    override fun displayModeNoData(userProfile: UserProfile) {
        viewBinding?.apply {
            userProfile.profileUserImageUrl?.let {
                setUserPhoto(it)
            }
            textProfileName.text = userProfile.fullName()
            layoutProfileEmptyProfileWrapper.visibility = View.GONE
            layoutProfilePublicWrapper.visibility = View.GONE
            layoutProfilePrivateWrapper.visibility = View.GONE
            myRankViewProfile.visibility = View.GONE
            layoutProfileOtherUserRank.visibility = View.GONE
            layoutProfileEditProfileWrapper.visibility = View.GONE
            headerProfilePublicViewGroup.visibility = View.GONE
            layoutProfileMissingDataWrapper.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the compact other-user rank area together with the empty-profile wrapper. The name is
     * set twice: first cut to STRING_SIZE_LIMIT inside setProfileInfo, then uncut by the
     * assignment below, which wins.
     */
    override fun showEmptyProfile(
        userInfo: UserInfo,
        userProfile: UserProfile,
    ) {
        viewBinding?.apply {
            userProfile.profileUserImageUrl?.let {
                setProfileInfo(
                    userFullName = userProfile.fullName().take(STRING_SIZE_LIMIT),
                    userPhoto = it,
                    totalCheckIns = userInfo.allTimeTrailCheckins,
                    totalPhotoUploads = userInfo.totalPhotoCount,
                    totalBadges = userInfo.totalBadgesReceived
                )
            }
            userProfile.profileUserImageUrl?.let {
                setUserPhoto(it)
            }
            textProfileName.text = userProfile.fullName()
            layoutProfileMissingDataWrapper.visibility = View.GONE
            layoutProfilePublicWrapper.visibility = View.GONE
            layoutProfilePrivateWrapper.visibility = View.GONE
            myRankViewProfile.visibility = View.GONE
            layoutProfileEditProfileWrapper.visibility = View.GONE
            layoutProfileOtherUserRank.visibility = View.VISIBLE
            layoutProfileEmptyProfileWrapper.visibility = View.VISIBLE
        }
    }

    /**
     * The first call animates the three counters and clears isOnceAnimation. Later calls write the
     * formatted numbers directly, so a refresh does not replay the count-up.
     */
    private fun setProfileInfo(
        userFullName: String,
        userPhoto: String,
        totalCheckIns: Int,
        totalPhotoUploads: Int,
        totalBadges: Int,
    ) {
        viewBinding?.apply {
            setUserPhoto(userPhoto)
            textProfileName.text = userFullName
            if (isOnceAnimation) {
                // "%,d" groups thousands using the default locale, so 12345 check-ins end as
                // "12,345" in an English locale. PERIOD1 to PERIOD3 are the durations passed to
                // countAnimation for each counter.
                textProfileTrailCheckInCount.countAnimation(totalCheckIns, PERIOD1, "%,d")
                textProfilePhotosUploadedCount.countAnimation(totalPhotoUploads, PERIOD2, "%,d")
                textProfileBadgesReceivedCount.countAnimation(totalBadges, PERIOD3, "%,d")

                isOnceAnimation = false
            } else {
                textProfileTrailCheckInCount.text = String.format("%,d", totalCheckIns)
                textProfilePhotosUploadedCount.text = String.format("%,d", totalPhotoUploads)
                textProfileBadgesReceivedCount.text = String.format("%,d", totalBadges)
            }
        }
    }

    private fun setUserPhoto(url: String) {
        viewBinding?.apply {
            context?.let { ctx ->
                url.takeIf { it.isNotEmpty() }?.let { photo ->
                    Glide.with(ctx)
                        .load(photo)
                        .apply(
                            RequestOptions.placeholderOf(R.drawable.ic_avatar_default)
                                .error(R.drawable.ic_avatar_default)
                                .circleCrop()
                        )
                        .apply(RequestOptions.circleCropTransform())
                        .into(imageProfileAvatar)
                }
            }
        }
    }

    /**
     * The top views become INVISIBLE rather than GONE, so they keep their layout space while the
     * loader covers them.
     */
    override fun showLoading(show: Boolean) {
        viewBinding?.apply {
            if (show) startTime = System.currentTimeMillis()
            groupProfileTopViews.visibility = if (show) View.INVISIBLE else View.VISIBLE
            layoutProfileBottomLoaderWrapper.visibility = if (show) View.VISIBLE else View.GONE
            progressProfileTop.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Keeps the loader visible for at least minDisplayTime milliseconds measured from the last
     * showLoading(true). Example: with a minimum of 1000 and 400 elapsed, the hide is posted to
     * the main looper 600 ms later. With 1200 elapsed it hides at once.
     */
    override fun delayedHideLoading(
        minDisplayTime: Int,
        callback: (() -> Unit)?,
    ) {
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed >= minDisplayTime) {
            activity?.runOnUiThread {
                showLoading(false)
                callback?.invoke()
            }
        } else {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(
                {
                    // The delayed hide runs only when startTime has been set by a
                    // showLoading(true). Nothing happens when the activity is gone by then.
                    if (startTime > 0) {
                        activity?.runOnUiThread {
                            showLoading(false)
                            callback?.invoke()
                        }
                    }
                },
                minDisplayTime - elapsed
            )
        }
    }

    // Dispatch click to presenter
    override fun onPhotoClick(photo: Photo) {
        presenter.onPhotoClicked(photo)
    }

    override fun onUploadButtonClick() {
        presenter.onUploadPhotoClicked()
    }

    override fun viewAllPhotosClicked() {
        presenter.onViewAllPhotosClicked()
    }

    override fun setPhotosError() {
        viewBinding?.componentProfilePhotos?.showErrorViewState()
    }

    override fun onFavoriteComponentViewAllTrailsClicked() {
        presenter.onViewTrailListClicked()
    }

    override fun onFavoriteComponentViewAllClicked() {
        presenter.onViewAllFavoritesClicked()
    }

    override fun onFavoriteTrailClick(trail: Trail) {
        presenter.onFavoriteTrailSelected(trail)
    }

    /**
     * Argument keys and display limits shared by the factories and setters above.
     */
    companion object {
        const val PROFILE_FRAGMENT_TAG = "profile_fragment_tag"
        private const val USER_ID_KEY = "user_id_key"
        private const val USER_PROFILE_KEY = "USER_PROFILE_KEY"

        private const val COLLAPSED_MODIFICATIONS_COUNT = 3
        private const val MAX_ACTIVITY_ITEMS = 5
        private const val STRING_SIZE_LIMIT = 40

        private const val ZOOM_ANIMATION_LENGTH = 600L

        /**
         * Stores only the user id, so the presenter starts with a null profile.
         */
        fun currentUserNewInstance(userId: Int): ProfileFragment =
            ProfileFragment().apply {
                arguments = Bundle().apply {
                    putInt(USER_ID_KEY, userId)
                }
            }

        /**
         * Also stores the given profile, which may be null, as a parcelable for onCreatePresenter
         * to read back.
         */
        fun publicProfileNewInstance(
            userId: Int,
            userProfile: UserProfile?,
        ): ProfileFragment =
            ProfileFragment().apply {
                arguments = Bundle().apply {
                    putInt(USER_ID_KEY, userId)
                    putParcelable(USER_PROFILE_KEY, userProfile)
                }
            }
    }

    /**
     * Selects which of the three badge wrappers setBadgesComponentData shows. Each mode leaves
     * exactly one of them visible.
     */
    enum class BadgesComponentViewMode {
        /**
         * Show badges in a horizontal list
         */
        WITH_BADGES,

        /**
         * Show a message indicating there are no badges
         */
        EMPTY,

        /**
         * show an error message with appropriate cta
         */
        LIMITED_CONNECTIVITY,
    }

    /**
     * Selects which award wrapper setAwardsComponentData shows. It mirrors the badge modes one to
     * one.
     */
    enum class AwardComponentViewMode {
        /**
         * Show awards in a horizontal list
         */
        WITH_AWARDS,

        /**
         * Show a message indicating there are no awards
         */
        EMPTY,

        /**
         * show an error message with appropriate cta
         */
        LIMITED_CONNECTIVITY,
    }

    fun logAwards(awards: List<Award>) {

        awards.forEach {
            it.awardImageUrl?.takeIf { url ->
                url.length >= 9
            }?.takeLast(9)
            val progress = it.progress
            if (progress != null && progress.goal > 0) {
                progress.earned
                progress.goal
            }
        }

    }

    /**
     * Listens to the vehicle card image load. It holds the binding passed in at request time.
     */
    private class MyJeepImageListener(
        private val viewBinding: FragmentProfileBinding,
        private val pendingImage: Boolean,
    ) : RequestListener<Drawable?> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable?>,
            isFirstResource: Boolean,
        ): Boolean {
            // card fallback
            viewBinding.cardProfileVehicle.imageProfileVehicleImage.setImageResource(R.drawable.myjeep_default)
            return false // allow glide to handle remaining fallback
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable?>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            // When the image is still pending, a loaded image leaves only the picture on the card
            // and hides the details, VIN, mods, list and edit button.
            if (pendingImage) {
                viewBinding.cardProfileVehicle.apply {
                    layoutProfileVehicleDetails.visibility = View.GONE
                    textProfileVehicleVin.visibility = View.GONE
                    buttonProfileVehicleExpandMods.visibility = View.GONE
                    buttonProfileVehicleEdit.visibility = View.GONE
                    listEditVehicleModifications.visibility = View.GONE
                }
            }
            return false
        }
    }
}

/**
 * Durations passed to countAnimation for check-ins, photo uploads and badges respectively, used
 * only on the first profile fill.
 */
private const val PERIOD1 = 833L
private const val PERIOD2 = 666L
private const val PERIOD3 = 500L
