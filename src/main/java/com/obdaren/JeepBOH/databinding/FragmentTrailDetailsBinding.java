/*
 * Gives typed, final references to every view in the trail details layout so callers can reach
 * them without doing their own view lookups. inflate builds the view tree from
 * R.layout.fragment_trail_details, optionally adds it to a parent, and hands the root to bind.
 * bind looks up each required id under that root and wraps each included section in its own nested
 * binding. It then passes everything to the private constructor, whose fields are assigned once
 * and never change. If any id is absent, bind throws a NullPointerException naming that resource.
 * getRoot returns the NestedScrollView that bind received.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BOHImageButton;
import com.obdaren.JeepBOH.ui.common.BOHMultiColoredImageButton;
import com.obdaren.JeepBOH.ui.common.BoHFancyButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.obdaren.JeepBOH.ui.common.PhotosComponent;
import com.obdaren.JeepBOH.ui.main.home.StarRatingView;
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.TrailDetailsHeaderItem;
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.TrailDetailsImageButton;

/**
 * Implements ViewBinding, whose one required method is getRoot. Instances come only from the
 * static inflate and bind factories because the constructor is private, so every instance has
 * already passed bind's lookup checks.
 */
public final class FragmentTrailDetailsBinding implements ViewBinding {
    /**
     * The layout root that bind received and cast to NestedScrollView. It is private and reachable
     * only through getRoot, unlike the child views, which are public final fields.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Like every field below, this is assigned once by the constructor and is only ever a view
     * that bind found and null-checked, so it is never null on a constructed binding. Here bind
     * looks it up under R.id.animationTrailDetailsCurrentConditionsIcon.
     */
    @NonNull
    public final LottieAnimationView animationTrailDetailsCurrentConditionsIcon;

    /**
     * One of two BOHMultiColoredImageButton fields; the other is buttonTrailDetailsTrailsOffroad.
     * The layout element must be that class or a subclass, or the assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final BOHMultiColoredImageButton buttonTrailDetailsBadgeCheckIn;

    /**
     * First of four TrailDetailsImageButton fields that sit next to each other here and in the
     * constructor. Because they share a type, a swapped argument in the constructor call would
     * still compile, so keep their order aligned when editing.
     */
    @NonNull
    public final TrailDetailsImageButton buttonTrailDetailsCheckInAction;

    @NonNull
    public final TrailDetailsImageButton buttonTrailDetailsDirectionsAction;

    @NonNull
    public final TrailDetailsImageButton buttonTrailDetailsMoreAction;

    @NonNull
    public final TrailDetailsImageButton buttonTrailDetailsRateTrailAction;

    @NonNull
    public final BOHMultiColoredImageButton buttonTrailDetailsTrailsOffroad;

    /**
     * Typed as the plain BOHImageButton rather than the multi-colored variant used for the two
     * fields above, matching whatever class the layout declares for
     * R.id.buttonTrailDetailsWebsite.
     */
    @NonNull
    public final BOHImageButton buttonTrailDetailsWebsite;

    /**
     * A nested binding rather than a view. bind finds the included section's root by
     * R.id.componentTrailDetailsComments and passes it to
     * ComponentTrailDetailsCommentsBinding.bind, so that section's children are reached through
     * this object.
     */
    @NonNull
    public final ComponentTrailDetailsCommentsBinding componentTrailDetailsComments;

    /**
     * Built the same way as the comments binding: bind finds the included root by id, then binds
     * it with ComponentTrailDetailsInformationBinding.
     */
    @NonNull
    public final ComponentTrailDetailsInformationBinding componentTrailDetailsInformation;

    @NonNull
    public final ComponentTrailDetailsItemsChallengesBinding componentTrailDetailsItemsChallenges;

    /**
     * Nested binding for the section found under R.id.componentTrailDetailsLeaderboard, created
     * inside bind before the remaining lookups run.
     */
    @NonNull
    public final ComponentTrailDetailsLeaderboardBinding componentTrailDetailsLeaderboard;

    @NonNull
    public final ComponentTrailDetailsNativeLandsBinding componentTrailDetailsNativeLands;

    /**
     * The binding class here is ComponentNoConnectivityBinding, which does not carry the
     * TrailDetails part of the field and id name. The id componentTrailDetailsNoConnectivity is
     * still what bind searches for.
     */
    @NonNull
    public final ComponentNoConnectivityBinding componentTrailDetailsNoConnectivity;

    @NonNull
    public final ComponentTrailDetailsReviewsBinding componentTrailDetailsReviews;

    /**
     * Last of the eight nested section bindings. Each one holds a ViewBinding built from an
     * included layout, not a raw View.
     */
    @NonNull
    public final ComponentTrailDetailsWeatherBinding componentTrailDetailsWeather;

    /**
     * One of three ComposeView fields that let Jetpack Compose content sit inside this View
     * hierarchy. The binding only holds the references and sets no content on them.
     */
    @NonNull
    public final ComposeView composeTrailDetailsLargeBadgeView;

    @NonNull
    public final ComposeView composeTrailDetailsSmallBadgeView;

    @NonNull
    public final ComposeView composeViewType;

    /**
     * First of seven ConstraintLayout Guideline fields. Guidelines are layout-only reference
     * lines. Several are found under snake-style ids such as R.id.guideline_firstThird, while the
     * field names are camelCase.
     */
    @NonNull
    public final Guideline guidelineFirstThird;

    @NonNull
    public final Guideline guidelineHeadersFirstThird;

    @NonNull
    public final Guideline guidelineHeadersSecondThird;

    @NonNull
    public final Guideline guidelineLeftGutter;

    @NonNull
    public final Guideline guidelineRightGutter;

    @NonNull
    public final Guideline guidelineSecondThird;

    @NonNull
    public final Guideline guidelineTrailDetailsDuoCenter;

    /**
     * First of three TrailDetailsHeaderItem fields. Each one is found under its own id and checked
     * in bind.
     */
    @NonNull
    public final TrailDetailsHeaderItem headerTrailDetailsCheckIns;

    @NonNull
    public final TrailDetailsHeaderItem headerTrailDetailsDistance;

    @NonNull
    public final TrailDetailsHeaderItem headerTrailDetailsTotalCheckIns;

    /**
     * Plain ImageView. Any ImageView subclass declared in the layout under R.id.imageTrailDetails
     * also satisfies the assignment in bind.
     */
    @NonNull
    public final ImageView imageTrailDetails;

    @NonNull
    public final ImageView imageTrailDetailsClosedIcon;

    @NonNull
    public final ImageView imageTrailDetailsEligibleForHardBadgeChevron;

    @NonNull
    public final ImageView imageTrailDetailsEligibleForHardBadgeIcon;

    /**
     * Typed ImageButton despite the image prefix that the neighbouring ImageView fields share. The
     * layout element must be an ImageButton or a subclass, otherwise bind throws a
     * ClassCastException rather than reporting a missing id.
     */
    @NonNull
    public final ImageButton imageTrailDetailsFavorite;

    @NonNull
    public final ImageView imageTrailDetailsPendingChevron;

    @NonNull
    public final ImageView imageTrailDetailsPendingIcon;

    @NonNull
    public final ImageView imageTrailDetailsSmallRibbon;

    /**
     * Its id, R.id.layoutCurrentConditionsContainer, lacks the TrailDetails part that the other
     * layout containers carry. The field name follows the id exactly.
     */
    @NonNull
    public final ConstraintLayout layoutCurrentConditionsContainer;

    /**
     * The only LinearLayout reference in this binding. Code that adds or removes action views
     * through it gets LinearLayout semantics, not ConstraintLayout ones.
     */
    @NonNull
    public final LinearLayout layoutTrailDetailsActionsContainer;

    @NonNull
    public final ConstraintLayout layoutTrailDetailsBadgeContainer;

    /**
     * The only RelativeLayout reference, found under
     * R.id.layoutTrailDetailsClosedForSeasonContainer.
     */
    @NonNull
    public final RelativeLayout layoutTrailDetailsClosedForSeasonContainer;

    @NonNull
    public final ConstraintLayout layoutTrailDetailsCurrentConditionsRowTwo;

    @NonNull
    public final ConstraintLayout layoutTrailDetailsDifficultyContainer;

    @NonNull
    public final ConstraintLayout layoutTrailDetailsDuoContainer;

    @NonNull
    public final ConstraintLayout layoutTrailDetailsEligibleForHardBadgeContainer;

    @NonNull
    public final ConstraintLayout layoutTrailDetailsHeadersContainer;

    @NonNull
    public final ConstraintLayout layoutTrailDetailsHeroImageContainer;

    @NonNull
    public final ConstraintLayout layoutTrailDetailsPendingContainer;

    /**
     * A ConstraintLayout child found by id, distinct from rootView. rootView is the
     * NestedScrollView that getRoot returns, and this container sits somewhere beneath it.
     */
    @NonNull
    public final ConstraintLayout layoutTrailDetailsRootContainer;

    /**
     * PhotosComponent view found under R.id.photosComponentTrailDetails. Its type comes from the
     * app's common UI package.
     */
    @NonNull
    public final PhotosComponent photosComponentTrailDetails;

    /**
     * Held as a plain View, so any View class in the layout under R.id.scrimTrailDetailsBottom
     * satisfies bind.
     */
    @NonNull
    public final View scrimTrailDetailsBottom;

    @NonNull
    public final TextView textTrailDetailsBadgeLocation;

    @NonNull
    public final TextView textTrailDetailsBadgeName;

    @NonNull
    public final TextView textTrailDetailsBadgeTitle;

    /**
     * The text fields mix TextView and BoHTextView types. Each field's type must match or be a
     * supertype of the class the layout declares for that id.
     */
    @NonNull
    public final BoHTextView textTrailDetailsClosedBody;

    @NonNull
    public final BoHTextView textTrailDetailsClosedTitle;

    @NonNull
    public final TextView textTrailDetailsCurrentConditionsDescription;

    @NonNull
    public final TextView textTrailDetailsCurrentConditionsHeader;

    @NonNull
    public final TextView textTrailDetailsCurrentConditionsTemp;

    @NonNull
    public final TextView textTrailDetailsDifficultyDescription;

    /**
     * Typed BoHFancyButton even though its name carries the text prefix. The declared type, not
     * the prefix, decides which methods callers can use.
     */
    @NonNull
    public final BoHFancyButton textTrailDetailsDifficultyHeaderButton;

    @NonNull
    public final TextView textTrailDetailsDifficultyValue;

    @NonNull
    public final BoHTextView textTrailDetailsEligibleForHardBadgeText;

    @NonNull
    public final BoHTextView textTrailDetailsLocation;

    @NonNull
    public final BoHTextView textTrailDetailsPendingText;

    /**
     * A StarRatingView, not a text view, despite the text prefix in its name and id.
     */
    @NonNull
    public final StarRatingView textTrailDetailsStars;

    @NonNull
    public final BoHTextView textTrailDetailsTitle;

    /**
     * Found under R.id.view_trail_detail_separator. That snake-case id was converted to the
     * camelCase field name, and the field uses TrailDetail in the singular.
     */
    @NonNull
    public final View viewTrailDetailSeparator;

    /**
     * Private, and called only from bind, with arguments in the same order as the fields. Adding
     * or removing a view means changing the field, this parameter list, the matching assignment
     * and the positional call in bind together.
     */
    private FragmentTrailDetailsBinding(@NonNull NestedScrollView rootView,
            @NonNull LottieAnimationView animationTrailDetailsCurrentConditionsIcon,
            @NonNull BOHMultiColoredImageButton buttonTrailDetailsBadgeCheckIn,
            @NonNull TrailDetailsImageButton buttonTrailDetailsCheckInAction,
            @NonNull TrailDetailsImageButton buttonTrailDetailsDirectionsAction,
            @NonNull TrailDetailsImageButton buttonTrailDetailsMoreAction,
            @NonNull TrailDetailsImageButton buttonTrailDetailsRateTrailAction,
            @NonNull BOHMultiColoredImageButton buttonTrailDetailsTrailsOffroad,
            @NonNull BOHImageButton buttonTrailDetailsWebsite,
            @NonNull ComponentTrailDetailsCommentsBinding componentTrailDetailsComments,
            @NonNull ComponentTrailDetailsInformationBinding componentTrailDetailsInformation,
            @NonNull ComponentTrailDetailsItemsChallengesBinding componentTrailDetailsItemsChallenges,
            @NonNull ComponentTrailDetailsLeaderboardBinding componentTrailDetailsLeaderboard,
            @NonNull ComponentTrailDetailsNativeLandsBinding componentTrailDetailsNativeLands,
            @NonNull ComponentNoConnectivityBinding componentTrailDetailsNoConnectivity,
            @NonNull ComponentTrailDetailsReviewsBinding componentTrailDetailsReviews,
            @NonNull ComponentTrailDetailsWeatherBinding componentTrailDetailsWeather,
            @NonNull ComposeView composeTrailDetailsLargeBadgeView,
            @NonNull ComposeView composeTrailDetailsSmallBadgeView, @NonNull ComposeView composeViewType,
            @NonNull Guideline guidelineFirstThird, @NonNull Guideline guidelineHeadersFirstThird,
            @NonNull Guideline guidelineHeadersSecondThird, @NonNull Guideline guidelineLeftGutter,
            @NonNull Guideline guidelineRightGutter, @NonNull Guideline guidelineSecondThird,
            @NonNull Guideline guidelineTrailDetailsDuoCenter,
            @NonNull TrailDetailsHeaderItem headerTrailDetailsCheckIns,
            @NonNull TrailDetailsHeaderItem headerTrailDetailsDistance,
            @NonNull TrailDetailsHeaderItem headerTrailDetailsTotalCheckIns,
            @NonNull ImageView imageTrailDetails, @NonNull ImageView imageTrailDetailsClosedIcon,
            @NonNull ImageView imageTrailDetailsEligibleForHardBadgeChevron,
            @NonNull ImageView imageTrailDetailsEligibleForHardBadgeIcon,
            @NonNull ImageButton imageTrailDetailsFavorite,
            @NonNull ImageView imageTrailDetailsPendingChevron,
            @NonNull ImageView imageTrailDetailsPendingIcon,
            @NonNull ImageView imageTrailDetailsSmallRibbon,
            @NonNull ConstraintLayout layoutCurrentConditionsContainer,
            @NonNull LinearLayout layoutTrailDetailsActionsContainer,
            @NonNull ConstraintLayout layoutTrailDetailsBadgeContainer,
            @NonNull RelativeLayout layoutTrailDetailsClosedForSeasonContainer,
            @NonNull ConstraintLayout layoutTrailDetailsCurrentConditionsRowTwo,
            @NonNull ConstraintLayout layoutTrailDetailsDifficultyContainer,
            @NonNull ConstraintLayout layoutTrailDetailsDuoContainer,
            @NonNull ConstraintLayout layoutTrailDetailsEligibleForHardBadgeContainer,
            @NonNull ConstraintLayout layoutTrailDetailsHeadersContainer,
            @NonNull ConstraintLayout layoutTrailDetailsHeroImageContainer,
            @NonNull ConstraintLayout layoutTrailDetailsPendingContainer,
            @NonNull ConstraintLayout layoutTrailDetailsRootContainer,
            @NonNull PhotosComponent photosComponentTrailDetails,
            @NonNull View scrimTrailDetailsBottom, @NonNull TextView textTrailDetailsBadgeLocation,
            @NonNull TextView textTrailDetailsBadgeName, @NonNull TextView textTrailDetailsBadgeTitle,
            @NonNull BoHTextView textTrailDetailsClosedBody,
            @NonNull BoHTextView textTrailDetailsClosedTitle,
            @NonNull TextView textTrailDetailsCurrentConditionsDescription,
            @NonNull TextView textTrailDetailsCurrentConditionsHeader,
            @NonNull TextView textTrailDetailsCurrentConditionsTemp,
            @NonNull TextView textTrailDetailsDifficultyDescription,
            @NonNull BoHFancyButton textTrailDetailsDifficultyHeaderButton,
            @NonNull TextView textTrailDetailsDifficultyValue,
            @NonNull BoHTextView textTrailDetailsEligibleForHardBadgeText,
            @NonNull BoHTextView textTrailDetailsLocation,
            @NonNull BoHTextView textTrailDetailsPendingText,
            @NonNull StarRatingView textTrailDetailsStars, @NonNull BoHTextView textTrailDetailsTitle,
            @NonNull View viewTrailDetailSeparator) {
        // Only stores references. No listeners, state or view changes are applied here, so a new
        // binding leaves the views exactly as inflated or as they already were.
        this.rootView = rootView;
        this.animationTrailDetailsCurrentConditionsIcon = animationTrailDetailsCurrentConditionsIcon;
        this.buttonTrailDetailsBadgeCheckIn = buttonTrailDetailsBadgeCheckIn;
        this.buttonTrailDetailsCheckInAction = buttonTrailDetailsCheckInAction;
        this.buttonTrailDetailsDirectionsAction = buttonTrailDetailsDirectionsAction;
        this.buttonTrailDetailsMoreAction = buttonTrailDetailsMoreAction;
        this.buttonTrailDetailsRateTrailAction = buttonTrailDetailsRateTrailAction;
        this.buttonTrailDetailsTrailsOffroad = buttonTrailDetailsTrailsOffroad;
        this.buttonTrailDetailsWebsite = buttonTrailDetailsWebsite;
        // From here to the weather component, the stored values are nested bindings. Each
        // component's own root view is reachable through that binding's getRoot.
        this.componentTrailDetailsComments = componentTrailDetailsComments;
        this.componentTrailDetailsInformation = componentTrailDetailsInformation;
        this.componentTrailDetailsItemsChallenges = componentTrailDetailsItemsChallenges;
        this.componentTrailDetailsLeaderboard = componentTrailDetailsLeaderboard;
        this.componentTrailDetailsNativeLands = componentTrailDetailsNativeLands;
        this.componentTrailDetailsNoConnectivity = componentTrailDetailsNoConnectivity;
        this.componentTrailDetailsReviews = componentTrailDetailsReviews;
        this.componentTrailDetailsWeather = componentTrailDetailsWeather;
        // The three ComposeView references are stored without touching their composition.
        this.composeTrailDetailsLargeBadgeView = composeTrailDetailsLargeBadgeView;
        this.composeTrailDetailsSmallBadgeView = composeTrailDetailsSmallBadgeView;
        this.composeViewType = composeViewType;
        // Guideline references are stored for callers that need to adjust layout positions at
        // runtime. The binding itself never moves them.
        this.guidelineFirstThird = guidelineFirstThird;
        this.guidelineHeadersFirstThird = guidelineHeadersFirstThird;
        this.guidelineHeadersSecondThird = guidelineHeadersSecondThird;
        this.guidelineLeftGutter = guidelineLeftGutter;
        this.guidelineRightGutter = guidelineRightGutter;
        this.guidelineSecondThird = guidelineSecondThird;
        this.guidelineTrailDetailsDuoCenter = guidelineTrailDetailsDuoCenter;
        this.headerTrailDetailsCheckIns = headerTrailDetailsCheckIns;
        this.headerTrailDetailsDistance = headerTrailDetailsDistance;
        this.headerTrailDetailsTotalCheckIns = headerTrailDetailsTotalCheckIns;
        this.imageTrailDetails = imageTrailDetails;
        this.imageTrailDetailsClosedIcon = imageTrailDetailsClosedIcon;
        this.imageTrailDetailsEligibleForHardBadgeChevron = imageTrailDetailsEligibleForHardBadgeChevron;
        this.imageTrailDetailsEligibleForHardBadgeIcon = imageTrailDetailsEligibleForHardBadgeIcon;
        this.imageTrailDetailsFavorite = imageTrailDetailsFavorite;
        this.imageTrailDetailsPendingChevron = imageTrailDetailsPendingChevron;
        this.imageTrailDetailsPendingIcon = imageTrailDetailsPendingIcon;
        this.imageTrailDetailsSmallRibbon = imageTrailDetailsSmallRibbon;
        this.layoutCurrentConditionsContainer = layoutCurrentConditionsContainer;
        this.layoutTrailDetailsActionsContainer = layoutTrailDetailsActionsContainer;
        this.layoutTrailDetailsBadgeContainer = layoutTrailDetailsBadgeContainer;
        this.layoutTrailDetailsClosedForSeasonContainer = layoutTrailDetailsClosedForSeasonContainer;
        this.layoutTrailDetailsCurrentConditionsRowTwo = layoutTrailDetailsCurrentConditionsRowTwo;
        this.layoutTrailDetailsDifficultyContainer = layoutTrailDetailsDifficultyContainer;
        this.layoutTrailDetailsDuoContainer = layoutTrailDetailsDuoContainer;
        this.layoutTrailDetailsEligibleForHardBadgeContainer = layoutTrailDetailsEligibleForHardBadgeContainer;
        this.layoutTrailDetailsHeadersContainer = layoutTrailDetailsHeadersContainer;
        this.layoutTrailDetailsHeroImageContainer = layoutTrailDetailsHeroImageContainer;
        this.layoutTrailDetailsPendingContainer = layoutTrailDetailsPendingContainer;
        this.layoutTrailDetailsRootContainer = layoutTrailDetailsRootContainer;
        this.photosComponentTrailDetails = photosComponentTrailDetails;
        this.scrimTrailDetailsBottom = scrimTrailDetailsBottom;
        this.textTrailDetailsBadgeLocation = textTrailDetailsBadgeLocation;
        this.textTrailDetailsBadgeName = textTrailDetailsBadgeName;
        this.textTrailDetailsBadgeTitle = textTrailDetailsBadgeTitle;
        this.textTrailDetailsClosedBody = textTrailDetailsClosedBody;
        this.textTrailDetailsClosedTitle = textTrailDetailsClosedTitle;
        this.textTrailDetailsCurrentConditionsDescription = textTrailDetailsCurrentConditionsDescription;
        this.textTrailDetailsCurrentConditionsHeader = textTrailDetailsCurrentConditionsHeader;
        this.textTrailDetailsCurrentConditionsTemp = textTrailDetailsCurrentConditionsTemp;
        this.textTrailDetailsDifficultyDescription = textTrailDetailsDifficultyDescription;
        this.textTrailDetailsDifficultyHeaderButton = textTrailDetailsDifficultyHeaderButton;
        this.textTrailDetailsDifficultyValue = textTrailDetailsDifficultyValue;
        this.textTrailDetailsEligibleForHardBadgeText = textTrailDetailsEligibleForHardBadgeText;
        this.textTrailDetailsLocation = textTrailDetailsLocation;
        this.textTrailDetailsPendingText = textTrailDetailsPendingText;
        this.textTrailDetailsStars = textTrailDetailsStars;
        this.textTrailDetailsTitle = textTrailDetailsTitle;
        this.viewTrailDetailSeparator = viewTrailDetailSeparator;
    }

    /**
     * Narrows ViewBinding's View return type to NestedScrollView, so callers get scroll-view
     * methods without casting.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same instance on every call: the view originally passed to bind.
        return rootView;
    }

    /**
     * Convenience form for callers that have no parent yet.
     */
    @NonNull
    public static FragmentTrailDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false. LayoutInflater then ignores the root element's layout_
        // attributes, because there is no parent to build LayoutParams from. The false also keeps
        // the three-argument form away from its addView call, which would fail on null.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent may be null only when attachToParent is false.
     */
    @NonNull
    public static FragmentTrailDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching is requested. With true,
        // LayoutInflater would return the parent rather than the layout root, and bind would then
        // search the wrong view and cast the parent to NestedScrollView. Passing parent still lets
        // the inflater build matching LayoutParams.
        View root = inflater.inflate(R.layout.fragment_trail_details, parent, false);
        // With attachToParent true and a null parent, the next line throws a NullPointerException.
        if (attachToParent) {
            // Attachment happens before bind. If bind then throws for a missing view, the inflated
            // tree has already been added to parent.
            parent.addView(root);
        }
        // Both inflate forms end here, so the id checks run the same way however the view was
        // created.
        return bind(root);
    }

    /**
     * Accepts a view that was already inflated elsewhere, for example one a fragment system
     * created. The view must be a NestedScrollView root whose descendants carry every id checked
     * below.
     */
    @NonNull
    public static FragmentTrailDetailsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id that
        // failed. Java accepts reading it afterwards because every break follows an assignment to
        // id.
        int id;
        // Labeled block used as a forward jump. Any break skips the return and lands on the error
        // code, and the block itself never completes normally because it ends in a return.
        missingId: {
            // Each step sets id before searching. The error path relies on this ordering: swapping
            // the two lines would report the previous view's id.
            id = R.id.animationTrailDetailsCurrentConditionsIcon;
            // ViewBindings.findChildViewById searches the descendants of rootView and returns null
            // when nothing matches. The result is cast at this assignment, so a view of the wrong
            // class throws a ClassCastException here instead of being reported as missing.
            LottieAnimationView animationTrailDetailsCurrentConditionsIcon = ViewBindings.findChildViewById(rootView, id);
            // The first null stops all later lookups, so only the first missing id in this order
            // is reported. If both buttonTrailDetailsWebsite and textTrailDetailsTitle are absent,
            // the message names only buttonTrailDetailsWebsite.
            if (animationTrailDetailsCurrentConditionsIcon == null) {
                break missingId;
            }

            id = R.id.buttonTrailDetailsBadgeCheckIn;
            BOHMultiColoredImageButton buttonTrailDetailsBadgeCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (buttonTrailDetailsBadgeCheckIn == null) {
                break missingId;
            }

            id = R.id.buttonTrailDetailsCheckInAction;
            TrailDetailsImageButton buttonTrailDetailsCheckInAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonTrailDetailsCheckInAction == null) {
                break missingId;
            }

            id = R.id.buttonTrailDetailsDirectionsAction;
            TrailDetailsImageButton buttonTrailDetailsDirectionsAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonTrailDetailsDirectionsAction == null) {
                break missingId;
            }

            id = R.id.buttonTrailDetailsMoreAction;
            TrailDetailsImageButton buttonTrailDetailsMoreAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonTrailDetailsMoreAction == null) {
                break missingId;
            }

            id = R.id.buttonTrailDetailsRateTrailAction;
            TrailDetailsImageButton buttonTrailDetailsRateTrailAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonTrailDetailsRateTrailAction == null) {
                break missingId;
            }

            id = R.id.buttonTrailDetailsTrailsOffroad;
            BOHMultiColoredImageButton buttonTrailDetailsTrailsOffroad = ViewBindings.findChildViewById(rootView, id);
            if (buttonTrailDetailsTrailsOffroad == null) {
                break missingId;
            }

            id = R.id.buttonTrailDetailsWebsite;
            BOHImageButton buttonTrailDetailsWebsite = ViewBindings.findChildViewById(rootView, id);
            if (buttonTrailDetailsWebsite == null) {
                break missingId;
            }

            // Included sections are fetched as a plain View first. The null check then guards the
            // nested bind call.
            id = R.id.componentTrailDetailsComments;
            View componentTrailDetailsComments = ViewBindings.findChildViewById(rootView, id);
            if (componentTrailDetailsComments == null) {
                break missingId;
            }
            // The nested binding is built immediately, before the remaining lookups in this
            // layout. Any failure inside ComponentTrailDetailsCommentsBinding.bind therefore
            // propagates from here, even if later ids would also be missing.
            ComponentTrailDetailsCommentsBinding binding_componentTrailDetailsComments = ComponentTrailDetailsCommentsBinding.bind(componentTrailDetailsComments);

            id = R.id.componentTrailDetailsInformation;
            View componentTrailDetailsInformation = ViewBindings.findChildViewById(rootView, id);
            if (componentTrailDetailsInformation == null) {
                break missingId;
            }
            // Same pattern for the information section. Its nested binding exists before the
            // items-challenges lookup starts.
            ComponentTrailDetailsInformationBinding binding_componentTrailDetailsInformation = ComponentTrailDetailsInformationBinding.bind(componentTrailDetailsInformation);

            id = R.id.componentTrailDetailsItemsChallenges;
            View componentTrailDetailsItemsChallenges = ViewBindings.findChildViewById(rootView, id);
            if (componentTrailDetailsItemsChallenges == null) {
                break missingId;
            }
            ComponentTrailDetailsItemsChallengesBinding binding_componentTrailDetailsItemsChallenges = ComponentTrailDetailsItemsChallengesBinding.bind(componentTrailDetailsItemsChallenges);

            id = R.id.componentTrailDetailsLeaderboard;
            View componentTrailDetailsLeaderboard = ViewBindings.findChildViewById(rootView, id);
            if (componentTrailDetailsLeaderboard == null) {
                break missingId;
            }
            ComponentTrailDetailsLeaderboardBinding binding_componentTrailDetailsLeaderboard = ComponentTrailDetailsLeaderboardBinding.bind(componentTrailDetailsLeaderboard);

            id = R.id.componentTrailDetailsNativeLands;
            View componentTrailDetailsNativeLands = ViewBindings.findChildViewById(rootView, id);
            if (componentTrailDetailsNativeLands == null) {
                break missingId;
            }
            ComponentTrailDetailsNativeLandsBinding binding_componentTrailDetailsNativeLands = ComponentTrailDetailsNativeLandsBinding.bind(componentTrailDetailsNativeLands);

            id = R.id.componentTrailDetailsNoConnectivity;
            View componentTrailDetailsNoConnectivity = ViewBindings.findChildViewById(rootView, id);
            if (componentTrailDetailsNoConnectivity == null) {
                break missingId;
            }
            // The no-connectivity section is bound with ComponentNoConnectivityBinding. That
            // binding class must correspond to the layout included under this id.
            ComponentNoConnectivityBinding binding_componentTrailDetailsNoConnectivity = ComponentNoConnectivityBinding.bind(componentTrailDetailsNoConnectivity);

            id = R.id.componentTrailDetailsReviews;
            View componentTrailDetailsReviews = ViewBindings.findChildViewById(rootView, id);
            if (componentTrailDetailsReviews == null) {
                break missingId;
            }
            ComponentTrailDetailsReviewsBinding binding_componentTrailDetailsReviews = ComponentTrailDetailsReviewsBinding.bind(componentTrailDetailsReviews);

            id = R.id.componentTrailDetailsWeather;
            View componentTrailDetailsWeather = ViewBindings.findChildViewById(rootView, id);
            if (componentTrailDetailsWeather == null) {
                break missingId;
            }
            // Last nested binding. After this line, every included section has its own binding
            // object.
            ComponentTrailDetailsWeatherBinding binding_componentTrailDetailsWeather = ComponentTrailDetailsWeatherBinding.bind(componentTrailDetailsWeather);

            // ComposeView lookups follow the same find-then-null-check pattern. No Compose setup
            // happens during bind.
            id = R.id.composeTrailDetailsLargeBadgeView;
            ComposeView composeTrailDetailsLargeBadgeView = ViewBindings.findChildViewById(rootView, id);
            if (composeTrailDetailsLargeBadgeView == null) {
                break missingId;
            }

            id = R.id.composeTrailDetailsSmallBadgeView;
            ComposeView composeTrailDetailsSmallBadgeView = ViewBindings.findChildViewById(rootView, id);
            if (composeTrailDetailsSmallBadgeView == null) {
                break missingId;
            }

            id = R.id.composeViewType;
            ComposeView composeViewType = ViewBindings.findChildViewById(rootView, id);
            if (composeViewType == null) {
                break missingId;
            }

            // Searches R.id.guideline_firstThird, an underscore-style id. Renaming the id in the
            // layout changes the R constant that this line needs.
            id = R.id.guideline_firstThird;
            Guideline guidelineFirstThird = ViewBindings.findChildViewById(rootView, id);
            if (guidelineFirstThird == null) {
                break missingId;
            }

            id = R.id.guideline_headers_firstThird;
            Guideline guidelineHeadersFirstThird = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHeadersFirstThird == null) {
                break missingId;
            }

            id = R.id.guideline_headers_secondThird;
            Guideline guidelineHeadersSecondThird = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHeadersSecondThird == null) {
                break missingId;
            }

            id = R.id.guideline_left_gutter;
            Guideline guidelineLeftGutter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeftGutter == null) {
                break missingId;
            }

            id = R.id.guideline_right_gutter;
            Guideline guidelineRightGutter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRightGutter == null) {
                break missingId;
            }

            id = R.id.guideline_secondThird;
            Guideline guidelineSecondThird = ViewBindings.findChildViewById(rootView, id);
            if (guidelineSecondThird == null) {
                break missingId;
            }

            id = R.id.guidelineTrailDetailsDuoCenter;
            Guideline guidelineTrailDetailsDuoCenter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTrailDetailsDuoCenter == null) {
                break missingId;
            }

            // The three header items are checked one after another. A missing first header stops
            // bind before the other two are looked at.
            id = R.id.headerTrailDetailsCheckIns;
            TrailDetailsHeaderItem headerTrailDetailsCheckIns = ViewBindings.findChildViewById(rootView, id);
            if (headerTrailDetailsCheckIns == null) {
                break missingId;
            }

            id = R.id.headerTrailDetailsDistance;
            TrailDetailsHeaderItem headerTrailDetailsDistance = ViewBindings.findChildViewById(rootView, id);
            if (headerTrailDetailsDistance == null) {
                break missingId;
            }

            id = R.id.headerTrailDetailsTotalCheckIns;
            TrailDetailsHeaderItem headerTrailDetailsTotalCheckIns = ViewBindings.findChildViewById(rootView, id);
            if (headerTrailDetailsTotalCheckIns == null) {
                break missingId;
            }

            id = R.id.imageTrailDetails;
            ImageView imageTrailDetails = ViewBindings.findChildViewById(rootView, id);
            if (imageTrailDetails == null) {
                break missingId;
            }

            id = R.id.imageTrailDetailsClosedIcon;
            ImageView imageTrailDetailsClosedIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageTrailDetailsClosedIcon == null) {
                break missingId;
            }

            id = R.id.imageTrailDetailsEligibleForHardBadgeChevron;
            ImageView imageTrailDetailsEligibleForHardBadgeChevron = ViewBindings.findChildViewById(rootView, id);
            if (imageTrailDetailsEligibleForHardBadgeChevron == null) {
                break missingId;
            }

            id = R.id.imageTrailDetailsEligibleForHardBadgeIcon;
            ImageView imageTrailDetailsEligibleForHardBadgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageTrailDetailsEligibleForHardBadgeIcon == null) {
                break missingId;
            }

            // Declared here as ImageButton, so a plain ImageView in the layout under this id would
            // fail the cast at this assignment.
            id = R.id.imageTrailDetailsFavorite;
            ImageButton imageTrailDetailsFavorite = ViewBindings.findChildViewById(rootView, id);
            if (imageTrailDetailsFavorite == null) {
                break missingId;
            }

            id = R.id.imageTrailDetailsPendingChevron;
            ImageView imageTrailDetailsPendingChevron = ViewBindings.findChildViewById(rootView, id);
            if (imageTrailDetailsPendingChevron == null) {
                break missingId;
            }

            id = R.id.imageTrailDetailsPendingIcon;
            ImageView imageTrailDetailsPendingIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageTrailDetailsPendingIcon == null) {
                break missingId;
            }

            id = R.id.imageTrailDetailsSmallRibbon;
            ImageView imageTrailDetailsSmallRibbon = ViewBindings.findChildViewById(rootView, id);
            if (imageTrailDetailsSmallRibbon == null) {
                break missingId;
            }

            id = R.id.layoutCurrentConditionsContainer;
            ConstraintLayout layoutCurrentConditionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutCurrentConditionsContainer == null) {
                break missingId;
            }

            id = R.id.layoutTrailDetailsActionsContainer;
            LinearLayout layoutTrailDetailsActionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrailDetailsActionsContainer == null) {
                break missingId;
            }

            id = R.id.layoutTrailDetailsBadgeContainer;
            ConstraintLayout layoutTrailDetailsBadgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrailDetailsBadgeContainer == null) {
                break missingId;
            }

            // Expects a RelativeLayout under this id. Changing the layout's container class means
            // changing this local, the field and the constructor parameter to match.
            id = R.id.layoutTrailDetailsClosedForSeasonContainer;
            RelativeLayout layoutTrailDetailsClosedForSeasonContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrailDetailsClosedForSeasonContainer == null) {
                break missingId;
            }

            id = R.id.layoutTrailDetailsCurrentConditionsRowTwo;
            ConstraintLayout layoutTrailDetailsCurrentConditionsRowTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrailDetailsCurrentConditionsRowTwo == null) {
                break missingId;
            }

            id = R.id.layoutTrailDetailsDifficultyContainer;
            ConstraintLayout layoutTrailDetailsDifficultyContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrailDetailsDifficultyContainer == null) {
                break missingId;
            }

            id = R.id.layoutTrailDetailsDuoContainer;
            ConstraintLayout layoutTrailDetailsDuoContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrailDetailsDuoContainer == null) {
                break missingId;
            }

            id = R.id.layoutTrailDetailsEligibleForHardBadgeContainer;
            ConstraintLayout layoutTrailDetailsEligibleForHardBadgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrailDetailsEligibleForHardBadgeContainer == null) {
                break missingId;
            }

            id = R.id.layoutTrailDetailsHeadersContainer;
            ConstraintLayout layoutTrailDetailsHeadersContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrailDetailsHeadersContainer == null) {
                break missingId;
            }

            id = R.id.layoutTrailDetailsHeroImageContainer;
            ConstraintLayout layoutTrailDetailsHeroImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrailDetailsHeroImageContainer == null) {
                break missingId;
            }

            id = R.id.layoutTrailDetailsPendingContainer;
            ConstraintLayout layoutTrailDetailsPendingContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrailDetailsPendingContainer == null) {
                break missingId;
            }

            // Finds the inner ConstraintLayout by id. rootView itself is not returned here, since
            // the lookup searches only beneath it.
            id = R.id.layoutTrailDetailsRootContainer;
            ConstraintLayout layoutTrailDetailsRootContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrailDetailsRootContainer == null) {
                break missingId;
            }

            id = R.id.photosComponentTrailDetails;
            PhotosComponent photosComponentTrailDetails = ViewBindings.findChildViewById(rootView, id);
            if (photosComponentTrailDetails == null) {
                break missingId;
            }

            // Any View class is accepted for the scrim because the local is typed View.
            id = R.id.scrimTrailDetailsBottom;
            View scrimTrailDetailsBottom = ViewBindings.findChildViewById(rootView, id);
            if (scrimTrailDetailsBottom == null) {
                break missingId;
            }

            id = R.id.textTrailDetailsBadgeLocation;
            TextView textTrailDetailsBadgeLocation = ViewBindings.findChildViewById(rootView, id);
            if (textTrailDetailsBadgeLocation == null) {
                break missingId;
            }

            id = R.id.textTrailDetailsBadgeName;
            TextView textTrailDetailsBadgeName = ViewBindings.findChildViewById(rootView, id);
            if (textTrailDetailsBadgeName == null) {
                break missingId;
            }

            id = R.id.textTrailDetailsBadgeTitle;
            TextView textTrailDetailsBadgeTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTrailDetailsBadgeTitle == null) {
                break missingId;
            }

            id = R.id.textTrailDetailsClosedBody;
            BoHTextView textTrailDetailsClosedBody = ViewBindings.findChildViewById(rootView, id);
            if (textTrailDetailsClosedBody == null) {
                break missingId;
            }

            id = R.id.textTrailDetailsClosedTitle;
            BoHTextView textTrailDetailsClosedTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTrailDetailsClosedTitle == null) {
                break missingId;
            }

            id = R.id.textTrailDetailsCurrentConditionsDescription;
            TextView textTrailDetailsCurrentConditionsDescription = ViewBindings.findChildViewById(rootView, id);
            if (textTrailDetailsCurrentConditionsDescription == null) {
                break missingId;
            }

            id = R.id.textTrailDetailsCurrentConditionsHeader;
            TextView textTrailDetailsCurrentConditionsHeader = ViewBindings.findChildViewById(rootView, id);
            if (textTrailDetailsCurrentConditionsHeader == null) {
                break missingId;
            }

            id = R.id.textTrailDetailsCurrentConditionsTemp;
            TextView textTrailDetailsCurrentConditionsTemp = ViewBindings.findChildViewById(rootView, id);
            if (textTrailDetailsCurrentConditionsTemp == null) {
                break missingId;
            }

            id = R.id.textTrailDetailsDifficultyDescription;
            TextView textTrailDetailsDifficultyDescription = ViewBindings.findChildViewById(rootView, id);
            if (textTrailDetailsDifficultyDescription == null) {
                break missingId;
            }

            id = R.id.textTrailDetailsDifficultyHeaderButton;
            BoHFancyButton textTrailDetailsDifficultyHeaderButton = ViewBindings.findChildViewById(rootView, id);
            if (textTrailDetailsDifficultyHeaderButton == null) {
                break missingId;
            }

            id = R.id.textTrailDetailsDifficultyValue;
            TextView textTrailDetailsDifficultyValue = ViewBindings.findChildViewById(rootView, id);
            if (textTrailDetailsDifficultyValue == null) {
                break missingId;
            }

            id = R.id.textTrailDetailsEligibleForHardBadgeText;
            BoHTextView textTrailDetailsEligibleForHardBadgeText = ViewBindings.findChildViewById(rootView, id);
            if (textTrailDetailsEligibleForHardBadgeText == null) {
                break missingId;
            }

            id = R.id.textTrailDetailsLocation;
            BoHTextView textTrailDetailsLocation = ViewBindings.findChildViewById(rootView, id);
            if (textTrailDetailsLocation == null) {
                break missingId;
            }

            id = R.id.textTrailDetailsPendingText;
            BoHTextView textTrailDetailsPendingText = ViewBindings.findChildViewById(rootView, id);
            if (textTrailDetailsPendingText == null) {
                break missingId;
            }

            // The star rating view is checked like every other view. A missing one stops bind with
            // its id in the message.
            id = R.id.textTrailDetailsStars;
            StarRatingView textTrailDetailsStars = ViewBindings.findChildViewById(rootView, id);
            if (textTrailDetailsStars == null) {
                break missingId;
            }

            id = R.id.textTrailDetailsTitle;
            BoHTextView textTrailDetailsTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTrailDetailsTitle == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means every id in the block was found.
            id = R.id.view_trail_detail_separator;
            View viewTrailDetailSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewTrailDetailSeparator == null) {
                break missingId;
            }

            // The cast of rootView to NestedScrollView happens only after all child lookups
            // succeed, so a root of another class throws a ClassCastException here. The positional
            // arguments must follow the constructor's parameter order exactly.
            return new FragmentTrailDetailsBinding((NestedScrollView) rootView,
                    animationTrailDetailsCurrentConditionsIcon, buttonTrailDetailsBadgeCheckIn,
                    buttonTrailDetailsCheckInAction, buttonTrailDetailsDirectionsAction,
                    buttonTrailDetailsMoreAction, buttonTrailDetailsRateTrailAction,
                    buttonTrailDetailsTrailsOffroad, buttonTrailDetailsWebsite,
                    binding_componentTrailDetailsComments, binding_componentTrailDetailsInformation,
                    binding_componentTrailDetailsItemsChallenges,
                    binding_componentTrailDetailsLeaderboard,
                    binding_componentTrailDetailsNativeLands, binding_componentTrailDetailsNoConnectivity,
                    binding_componentTrailDetailsReviews, binding_componentTrailDetailsWeather,
                    composeTrailDetailsLargeBadgeView, composeTrailDetailsSmallBadgeView,
                    composeViewType, guidelineFirstThird, guidelineHeadersFirstThird,
                    guidelineHeadersSecondThird, guidelineLeftGutter, guidelineRightGutter,
                    guidelineSecondThird, guidelineTrailDetailsDuoCenter,
                    headerTrailDetailsCheckIns, headerTrailDetailsDistance,
                    headerTrailDetailsTotalCheckIns, imageTrailDetails, imageTrailDetailsClosedIcon,
                    imageTrailDetailsEligibleForHardBadgeChevron,
                    imageTrailDetailsEligibleForHardBadgeIcon, imageTrailDetailsFavorite,
                    imageTrailDetailsPendingChevron, imageTrailDetailsPendingIcon,
                    imageTrailDetailsSmallRibbon, layoutCurrentConditionsContainer,
                    layoutTrailDetailsActionsContainer, layoutTrailDetailsBadgeContainer,
                    layoutTrailDetailsClosedForSeasonContainer,
                    layoutTrailDetailsCurrentConditionsRowTwo, layoutTrailDetailsDifficultyContainer,
                    layoutTrailDetailsDuoContainer, layoutTrailDetailsEligibleForHardBadgeContainer,
                    layoutTrailDetailsHeadersContainer, layoutTrailDetailsHeroImageContainer,
                    layoutTrailDetailsPendingContainer, layoutTrailDetailsRootContainer,
                    photosComponentTrailDetails, scrimTrailDetailsBottom,
                    textTrailDetailsBadgeLocation, textTrailDetailsBadgeName,
                    textTrailDetailsBadgeTitle, textTrailDetailsClosedBody,
                    textTrailDetailsClosedTitle, textTrailDetailsCurrentConditionsDescription,
                    textTrailDetailsCurrentConditionsHeader,
                    textTrailDetailsCurrentConditionsTemp, textTrailDetailsDifficultyDescription,
                    textTrailDetailsDifficultyHeaderButton, textTrailDetailsDifficultyValue,
                    textTrailDetailsEligibleForHardBadgeText, textTrailDetailsLocation,
                    textTrailDetailsPendingText, textTrailDetailsStars, textTrailDetailsTitle,
                    viewTrailDetailSeparator);
        }
        // Reached only through a break, with id holding the lookup that failed. getResourceName
        // turns the integer into its full name in the form package:id/entry, for example ending in
        // id/textTrailDetailsTitle.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, which keeps bind's @NonNull promise. The message is
        // the fixed prefix joined with the resource name from the previous line.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
