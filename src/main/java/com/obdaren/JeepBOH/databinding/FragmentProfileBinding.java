/*
 * Wraps the view tree inflated from R.layout.fragment_profile and exposes its children as typed,
 * non-null fields, so profile screen code can reach them without repeated id lookups. Control
 * enters through either inflate overload, which inflates the layout and hands the new root to
 * bind. It can also enter through bind directly when a view tree already exists. bind resolves
 * each required child by id in a fixed order and wraps four of them in their own binding classes.
 * Only when every lookup has succeeded does it call the private constructor, so a returned
 * instance never holds a null reference. If any child is absent, bind throws instead of returning
 * a partial binding.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHFancyButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.obdaren.JeepBOH.ui.common.PhotosComponent;
import com.obdaren.JeepBOH.ui.common.rank.MyRankPointsView;
import com.obdaren.JeepBOH.ui.main.profile.activity.ActionsComponent;
import com.obdaren.JeepBOH.ui.main.profile.favorite.FavoriteTrailsComponent;

/**
 * Every field is final and assigned once in the constructor, so a binding reflects the view tree
 * as it stood when bind ran. Views added to or replaced in the tree afterwards are not seen
 * through these fields.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The same object that bind received as its parameter, cast to RelativeLayout; getRoot hands it
   * back to callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom component class rather than View, so its own methods can be called on this
   * field without a cast.
   */
  @NonNull
  public final ActionsComponent actionsProfile;

  /**
   * Holds the button as a BoHFancyButton, the class that bind's lookup for this id was cast to.
   */
  @NonNull
  public final BoHFancyButton buttonProfileMissingDataTryAgain;

  /**
   * Holds a nested binding object, not a view; the children inside the view found under this id
   * are reached through that binding's own fields.
   */
  @NonNull
  public final ComponentProfileVehicleBinding cardProfileVehicle;

  /**
   * Another nested binding, built in bind from the view found under R.id.componentProfileAwards.
   */
  @NonNull
  public final ComponentProfileAwardsBinding componentProfileAwards;

  @NonNull
  public final ComponentProfileBadgesBinding componentProfileBadges;

  /**
   * Nested binding for the view found under R.id.componentProfileNoConnectivity; like the other
   * nested bindings, it exists only if its own bind call succeeded.
   */
  @NonNull
  public final ComponentNoConnectivityBinding componentProfileNoConnectivity;

  @NonNull
  public final PhotosComponent componentProfilePhotos;

  @NonNull
  public final FavoriteTrailsComponent favoritesProfile;

  /**
   * A ConstraintLayout Group draws nothing itself but applies visibility changes to the views it
   * references, so setting visibility on this field shows or hides several views at once.
   */
  @NonNull
  public final Group groupProfileTopViews;

  /**
   * A second Group, separate from groupProfileTopViews, so the two sets of referenced views can be
   * toggled independently.
   */
  @NonNull
  public final Group headerProfilePublicViewGroup;

  @NonNull
  public final ImageView imageProfileAvatar;

  @NonNull
  public final ImageView imageProfileEmptyProfileIcon;

  @NonNull
  public final ImageView imageProfileHeader;

  @NonNull
  public final ImageView imageProfileLockIcon;

  @NonNull
  public final ImageView imageProfileMissingIcon;

  @NonNull
  public final ImageView imageProfileOtherRankBadge;

  @NonNull
  public final ImageView imageProfilePrivateLock;

  /**
   * Stored as ConstraintLayout, the type bind cast the looked-up view to, so constraint-specific
   * calls are available on it.
   */
  @NonNull
  public final ConstraintLayout layoutProfileBottomLoaderWrapper;

  @NonNull
  public final ConstraintLayout layoutProfileContentWrapper;

  @NonNull
  public final ConstraintLayout layoutProfileEditProfileWrapper;

  @NonNull
  public final ConstraintLayout layoutProfileEmptyProfileWrapper;

  @NonNull
  public final ConstraintLayout layoutProfileMissingDataWrapper;

  @NonNull
  public final ConstraintLayout layoutProfileOtherUserRank;

  @NonNull
  public final ConstraintLayout layoutProfilePrivateWrapper;

  @NonNull
  public final ConstraintLayout layoutProfilePublicWrapper;

  @NonNull
  public final ConstraintLayout layoutProfileRankWrapper;

  /**
   * A child found by id under rootView, and a different object from rootView itself, which is the
   * RelativeLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutProfileRoot;

  /**
   * Custom view type; bind fails with ClassCastException if the view under this id is of another
   * class.
   */
  @NonNull
  public final MyRankPointsView myRankViewProfile;

  @NonNull
  public final ProgressBar progressProfileTop;

  @NonNull
  public final BoHTextView textProfileBadgesHeader;

  @NonNull
  public final BoHTextView textProfileBadgesReceivedCount;

  @NonNull
  public final BoHTextView textProfileCheckinsHeader;

  @NonNull
  public final BoHTextView textProfileEmptyProfileBody;

  /**
   * Typed as a plain TextView, unlike the neighbouring BoHTextView fields, so BoHTextView-specific
   * methods are not available on it without a cast.
   */
  @NonNull
  public final TextView textProfileEmptyProfileTitle;

  @NonNull
  public final BoHTextView textProfileMissingData;

  @NonNull
  public final TextView textProfileMissingTitle;

  @NonNull
  public final BoHTextView textProfileName;

  @NonNull
  public final BoHTextView textProfilePhotosHeader;

  @NonNull
  public final BoHTextView textProfilePhotosUploadedCount;

  @NonNull
  public final TextView textProfilePrivateTitle;

  @NonNull
  public final BoHTextView textProfilePublic;

  @NonNull
  public final TextView textProfileRankOtherBullet;

  @NonNull
  public final BoHTextView textProfileRankOtherTitle;

  @NonNull
  public final BoHTextView textProfileRankTotalPoints;

  @NonNull
  public final BoHTextView textProfileTrailCheckInCount;

  /**
   * Typed only as View, so nothing beyond View's own methods can be called on it without a cast.
   */
  @NonNull
  public final View viewProfileScrim;

  @NonNull
  public final View viewProfileTopScrim;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * parameters arrive in the same order as the fields they fill.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionsComponent actionsProfile,
      @NonNull BoHFancyButton buttonProfileMissingDataTryAgain,
      @NonNull ComponentProfileVehicleBinding cardProfileVehicle,
      @NonNull ComponentProfileAwardsBinding componentProfileAwards,
      @NonNull ComponentProfileBadgesBinding componentProfileBadges,
      @NonNull ComponentNoConnectivityBinding componentProfileNoConnectivity,
      @NonNull PhotosComponent componentProfilePhotos,
      @NonNull FavoriteTrailsComponent favoritesProfile, @NonNull Group groupProfileTopViews,
      @NonNull Group headerProfilePublicViewGroup, @NonNull ImageView imageProfileAvatar,
      @NonNull ImageView imageProfileEmptyProfileIcon, @NonNull ImageView imageProfileHeader,
      @NonNull ImageView imageProfileLockIcon, @NonNull ImageView imageProfileMissingIcon,
      @NonNull ImageView imageProfileOtherRankBadge, @NonNull ImageView imageProfilePrivateLock,
      @NonNull ConstraintLayout layoutProfileBottomLoaderWrapper,
      @NonNull ConstraintLayout layoutProfileContentWrapper,
      @NonNull ConstraintLayout layoutProfileEditProfileWrapper,
      @NonNull ConstraintLayout layoutProfileEmptyProfileWrapper,
      @NonNull ConstraintLayout layoutProfileMissingDataWrapper,
      @NonNull ConstraintLayout layoutProfileOtherUserRank,
      @NonNull ConstraintLayout layoutProfilePrivateWrapper,
      @NonNull ConstraintLayout layoutProfilePublicWrapper,
      @NonNull ConstraintLayout layoutProfileRankWrapper,
      @NonNull ConstraintLayout layoutProfileRoot, @NonNull MyRankPointsView myRankViewProfile,
      @NonNull ProgressBar progressProfileTop, @NonNull BoHTextView textProfileBadgesHeader,
      @NonNull BoHTextView textProfileBadgesReceivedCount,
      @NonNull BoHTextView textProfileCheckinsHeader,
      @NonNull BoHTextView textProfileEmptyProfileBody,
      @NonNull TextView textProfileEmptyProfileTitle, @NonNull BoHTextView textProfileMissingData,
      @NonNull TextView textProfileMissingTitle, @NonNull BoHTextView textProfileName,
      @NonNull BoHTextView textProfilePhotosHeader,
      @NonNull BoHTextView textProfilePhotosUploadedCount,
      @NonNull TextView textProfilePrivateTitle, @NonNull BoHTextView textProfilePublic,
      @NonNull TextView textProfileRankOtherBullet,
      @NonNull BoHTextView textProfileRankOtherTitle,
      @NonNull BoHTextView textProfileRankTotalPoints,
      @NonNull BoHTextView textProfileTrailCheckInCount, @NonNull View viewProfileScrim,
      @NonNull View viewProfileTopScrim) {
    this.rootView = rootView;
    this.actionsProfile = actionsProfile;
    this.buttonProfileMissingDataTryAgain = buttonProfileMissingDataTryAgain;
    this.cardProfileVehicle = cardProfileVehicle;
    this.componentProfileAwards = componentProfileAwards;
    this.componentProfileBadges = componentProfileBadges;
    this.componentProfileNoConnectivity = componentProfileNoConnectivity;
    this.componentProfilePhotos = componentProfilePhotos;
    this.favoritesProfile = favoritesProfile;
    this.groupProfileTopViews = groupProfileTopViews;
    this.headerProfilePublicViewGroup = headerProfilePublicViewGroup;
    this.imageProfileAvatar = imageProfileAvatar;
    this.imageProfileEmptyProfileIcon = imageProfileEmptyProfileIcon;
    this.imageProfileHeader = imageProfileHeader;
    this.imageProfileLockIcon = imageProfileLockIcon;
    this.imageProfileMissingIcon = imageProfileMissingIcon;
    this.imageProfileOtherRankBadge = imageProfileOtherRankBadge;
    this.imageProfilePrivateLock = imageProfilePrivateLock;
    this.layoutProfileBottomLoaderWrapper = layoutProfileBottomLoaderWrapper;
    this.layoutProfileContentWrapper = layoutProfileContentWrapper;
    this.layoutProfileEditProfileWrapper = layoutProfileEditProfileWrapper;
    this.layoutProfileEmptyProfileWrapper = layoutProfileEmptyProfileWrapper;
    this.layoutProfileMissingDataWrapper = layoutProfileMissingDataWrapper;
    this.layoutProfileOtherUserRank = layoutProfileOtherUserRank;
    this.layoutProfilePrivateWrapper = layoutProfilePrivateWrapper;
    this.layoutProfilePublicWrapper = layoutProfilePublicWrapper;
    this.layoutProfileRankWrapper = layoutProfileRankWrapper;
    this.layoutProfileRoot = layoutProfileRoot;
    this.myRankViewProfile = myRankViewProfile;
    this.progressProfileTop = progressProfileTop;
    this.textProfileBadgesHeader = textProfileBadgesHeader;
    this.textProfileBadgesReceivedCount = textProfileBadgesReceivedCount;
    this.textProfileCheckinsHeader = textProfileCheckinsHeader;
    this.textProfileEmptyProfileBody = textProfileEmptyProfileBody;
    this.textProfileEmptyProfileTitle = textProfileEmptyProfileTitle;
    this.textProfileMissingData = textProfileMissingData;
    this.textProfileMissingTitle = textProfileMissingTitle;
    this.textProfileName = textProfileName;
    this.textProfilePhotosHeader = textProfilePhotosHeader;
    this.textProfilePhotosUploadedCount = textProfilePhotosUploadedCount;
    this.textProfilePrivateTitle = textProfilePrivateTitle;
    this.textProfilePublic = textProfilePublic;
    this.textProfileRankOtherBullet = textProfileRankOtherBullet;
    this.textProfileRankOtherTitle = textProfileRankOtherTitle;
    this.textProfileRankTotalPoints = textProfileRankTotalPoints;
    this.textProfileTrailCheckInCount = textProfileTrailCheckInCount;
    this.viewProfileScrim = viewProfileScrim;
    this.viewProfileTopScrim = viewProfileTopScrim;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
   * class without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the layout is inflated detached. Layout parameters on the XML root
   * that depend on a parent are then not applied, and the caller must attach the returned root
   * itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and attachToParent
   * true, the addView call below has no receiver and throws NullPointerException.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so LayoutInflater returns the layout root rather than the
    // parent. Passing parent still lets the root receive layout parameters generated by that
    // parent. Attaching by hand on the next lines keeps the value handed to bind the layout root
    // in both cases.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attaching, the root is added as the last child of parent, before any of its children
    // have been checked.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any existing tree whose root is a RelativeLayout and that contains every id looked up
   * below. A missing id throws NullPointerException naming that resource. A root of another class
   * fails with ClassCastException at the constructor call. The cast comes after all lookups, so a
   * missing child is reported before a wrong root class.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed check jump out with break; only the fully successful path
    // reaches the return inside it. Falling out of the block therefore means id holds the first id
    // that was not found. id is declared before the block so it is still in scope for the error
    // reporting after it.
    missingId: {
      id = R.id.actionsProfile;
      // findChildViewById is generic in its return type, so this assignment casts the found view.
      // A view with this id that is not an ActionsComponent raises ClassCastException here rather
      // than being treated as missing.
      ActionsComponent actionsProfile = ViewBindings.findChildViewById(rootView, id);
      if (actionsProfile == null) {
        break missingId;
      }

      id = R.id.buttonProfileMissingDataTryAgain;
      BoHFancyButton buttonProfileMissingDataTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileMissingDataTryAgain == null) {
        break missingId;
      }

      id = R.id.cardProfileVehicle;
      // Looked up as a plain View first, so the null check happens before the component's binding
      // class is asked to bind it.
      View cardProfileVehicle = ViewBindings.findChildViewById(rootView, id);
      if (cardProfileVehicle == null) {
        break missingId;
      }
      // Delegates to the nested binding's bind to resolve the component's own children. Nothing
      // here catches exceptions, so a failure inside that call propagates unchanged out of this
      // method, and ids after this point are never examined.
      ComponentProfileVehicleBinding binding_cardProfileVehicle = ComponentProfileVehicleBinding.bind(cardProfileVehicle);

      id = R.id.componentProfileAwards;
      // Same two-step pattern as the vehicle card: a null check on the View, then wrapping it in
      // its binding class.
      View componentProfileAwards = ViewBindings.findChildViewById(rootView, id);
      if (componentProfileAwards == null) {
        break missingId;
      }
      ComponentProfileAwardsBinding binding_componentProfileAwards = ComponentProfileAwardsBinding.bind(componentProfileAwards);

      id = R.id.componentProfileBadges;
      View componentProfileBadges = ViewBindings.findChildViewById(rootView, id);
      if (componentProfileBadges == null) {
        break missingId;
      }
      ComponentProfileBadgesBinding binding_componentProfileBadges = ComponentProfileBadgesBinding.bind(componentProfileBadges);

      id = R.id.componentProfileNoConnectivity;
      View componentProfileNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentProfileNoConnectivity == null) {
        break missingId;
      }
      ComponentNoConnectivityBinding binding_componentProfileNoConnectivity = ComponentNoConnectivityBinding.bind(componentProfileNoConnectivity);

      id = R.id.componentProfilePhotos;
      PhotosComponent componentProfilePhotos = ViewBindings.findChildViewById(rootView, id);
      if (componentProfilePhotos == null) {
        break missingId;
      }

      id = R.id.favoritesProfile;
      FavoriteTrailsComponent favoritesProfile = ViewBindings.findChildViewById(rootView, id);
      if (favoritesProfile == null) {
        break missingId;
      }

      id = R.id.groupProfileTopViews;
      // A Group is still a view with an id in the tree, so it is found the same way, and its
      // absence fails the whole bind like any other child.
      Group groupProfileTopViews = ViewBindings.findChildViewById(rootView, id);
      if (groupProfileTopViews == null) {
        break missingId;
      }

      id = R.id.headerProfilePublicViewGroup;
      Group headerProfilePublicViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerProfilePublicViewGroup == null) {
        break missingId;
      }

      id = R.id.imageProfileAvatar;
      ImageView imageProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileAvatar == null) {
        break missingId;
      }

      id = R.id.imageProfileEmptyProfileIcon;
      ImageView imageProfileEmptyProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileEmptyProfileIcon == null) {
        break missingId;
      }

      // The lookups do not depend on each other; their order only decides which id is reported
      // when several are missing. For example, if both imageProfileHeader and viewProfileTopScrim
      // are absent, the message names imageProfileHeader because its check runs first and breaks
      // out.
      id = R.id.imageProfileHeader;
      ImageView imageProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileHeader == null) {
        break missingId;
      }

      id = R.id.imageProfileLockIcon;
      ImageView imageProfileLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileLockIcon == null) {
        break missingId;
      }

      id = R.id.imageProfileMissingIcon;
      ImageView imageProfileMissingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileMissingIcon == null) {
        break missingId;
      }

      id = R.id.imageProfileOtherRankBadge;
      ImageView imageProfileOtherRankBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileOtherRankBadge == null) {
        break missingId;
      }

      id = R.id.imageProfilePrivateLock;
      ImageView imageProfilePrivateLock = ViewBindings.findChildViewById(rootView, id);
      if (imageProfilePrivateLock == null) {
        break missingId;
      }

      id = R.id.layoutProfileBottomLoaderWrapper;
      ConstraintLayout layoutProfileBottomLoaderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileBottomLoaderWrapper == null) {
        break missingId;
      }

      id = R.id.layoutProfileContentWrapper;
      ConstraintLayout layoutProfileContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileContentWrapper == null) {
        break missingId;
      }

      id = R.id.layoutProfileEditProfileWrapper;
      ConstraintLayout layoutProfileEditProfileWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileEditProfileWrapper == null) {
        break missingId;
      }

      id = R.id.layoutProfileEmptyProfileWrapper;
      ConstraintLayout layoutProfileEmptyProfileWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileEmptyProfileWrapper == null) {
        break missingId;
      }

      id = R.id.layoutProfileMissingDataWrapper;
      ConstraintLayout layoutProfileMissingDataWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileMissingDataWrapper == null) {
        break missingId;
      }

      id = R.id.layoutProfileOtherUserRank;
      ConstraintLayout layoutProfileOtherUserRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileOtherUserRank == null) {
        break missingId;
      }

      id = R.id.layoutProfilePrivateWrapper;
      ConstraintLayout layoutProfilePrivateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfilePrivateWrapper == null) {
        break missingId;
      }

      id = R.id.layoutProfilePublicWrapper;
      ConstraintLayout layoutProfilePublicWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfilePublicWrapper == null) {
        break missingId;
      }

      id = R.id.layoutProfileRankWrapper;
      ConstraintLayout layoutProfileRankWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileRankWrapper == null) {
        break missingId;
      }

      id = R.id.layoutProfileRoot;
      // This searches under rootView for a child carrying this id; it does not return rootView
      // itself.
      ConstraintLayout layoutProfileRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileRoot == null) {
        break missingId;
      }

      id = R.id.myRankViewProfile;
      MyRankPointsView myRankViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (myRankViewProfile == null) {
        break missingId;
      }

      id = R.id.progressProfileTop;
      // A plain ProgressBar; bind only requires the view to exist here and does not change its
      // state.
      ProgressBar progressProfileTop = ViewBindings.findChildViewById(rootView, id);
      if (progressProfileTop == null) {
        break missingId;
      }

      id = R.id.textProfileBadgesHeader;
      BoHTextView textProfileBadgesHeader = ViewBindings.findChildViewById(rootView, id);
      if (textProfileBadgesHeader == null) {
        break missingId;
      }

      id = R.id.textProfileBadgesReceivedCount;
      BoHTextView textProfileBadgesReceivedCount = ViewBindings.findChildViewById(rootView, id);
      if (textProfileBadgesReceivedCount == null) {
        break missingId;
      }

      id = R.id.textProfileCheckinsHeader;
      BoHTextView textProfileCheckinsHeader = ViewBindings.findChildViewById(rootView, id);
      if (textProfileCheckinsHeader == null) {
        break missingId;
      }

      id = R.id.textProfileEmptyProfileBody;
      BoHTextView textProfileEmptyProfileBody = ViewBindings.findChildViewById(rootView, id);
      if (textProfileEmptyProfileBody == null) {
        break missingId;
      }

      id = R.id.textProfileEmptyProfileTitle;
      // Cast to TextView, so a BoHTextView would also be accepted here if BoHTextView extends
      // TextView. A view of an unrelated class raises ClassCastException.
      TextView textProfileEmptyProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProfileEmptyProfileTitle == null) {
        break missingId;
      }

      id = R.id.textProfileMissingData;
      BoHTextView textProfileMissingData = ViewBindings.findChildViewById(rootView, id);
      if (textProfileMissingData == null) {
        break missingId;
      }

      id = R.id.textProfileMissingTitle;
      TextView textProfileMissingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProfileMissingTitle == null) {
        break missingId;
      }

      id = R.id.textProfileName;
      BoHTextView textProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textProfileName == null) {
        break missingId;
      }

      id = R.id.textProfilePhotosHeader;
      BoHTextView textProfilePhotosHeader = ViewBindings.findChildViewById(rootView, id);
      if (textProfilePhotosHeader == null) {
        break missingId;
      }

      id = R.id.textProfilePhotosUploadedCount;
      BoHTextView textProfilePhotosUploadedCount = ViewBindings.findChildViewById(rootView, id);
      if (textProfilePhotosUploadedCount == null) {
        break missingId;
      }

      id = R.id.textProfilePrivateTitle;
      TextView textProfilePrivateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProfilePrivateTitle == null) {
        break missingId;
      }

      id = R.id.textProfilePublic;
      BoHTextView textProfilePublic = ViewBindings.findChildViewById(rootView, id);
      if (textProfilePublic == null) {
        break missingId;
      }

      id = R.id.textProfileRankOtherBullet;
      TextView textProfileRankOtherBullet = ViewBindings.findChildViewById(rootView, id);
      if (textProfileRankOtherBullet == null) {
        break missingId;
      }

      id = R.id.textProfileRankOtherTitle;
      BoHTextView textProfileRankOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProfileRankOtherTitle == null) {
        break missingId;
      }

      id = R.id.textProfileRankTotalPoints;
      BoHTextView textProfileRankTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (textProfileRankTotalPoints == null) {
        break missingId;
      }

      id = R.id.textProfileTrailCheckInCount;
      BoHTextView textProfileTrailCheckInCount = ViewBindings.findChildViewById(rootView, id);
      if (textProfileTrailCheckInCount == null) {
        break missingId;
      }

      id = R.id.viewProfileScrim;
      View viewProfileScrim = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileScrim == null) {
        break missingId;
      }

      id = R.id.viewProfileTopScrim;
      // Last check in the chain; passing it means every lookup and every nested bind above
      // succeeded.
      View viewProfileTopScrim = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileTopScrim == null) {
        break missingId;
      }

      // Reached only when nothing broke out of the block. The cast of rootView happens only here,
      // so a root that is not a RelativeLayout throws ClassCastException even when every child was
      // found.
      return new FragmentProfileBinding((RelativeLayout) rootView, actionsProfile,
          buttonProfileMissingDataTryAgain, binding_cardProfileVehicle,
          binding_componentProfileAwards, binding_componentProfileBadges,
          binding_componentProfileNoConnectivity, componentProfilePhotos, favoritesProfile,
          groupProfileTopViews, headerProfilePublicViewGroup, imageProfileAvatar,
          imageProfileEmptyProfileIcon, imageProfileHeader, imageProfileLockIcon,
          imageProfileMissingIcon, imageProfileOtherRankBadge, imageProfilePrivateLock,
          layoutProfileBottomLoaderWrapper, layoutProfileContentWrapper,
          layoutProfileEditProfileWrapper, layoutProfileEmptyProfileWrapper,
          layoutProfileMissingDataWrapper, layoutProfileOtherUserRank,
          layoutProfilePrivateWrapper, layoutProfilePublicWrapper, layoutProfileRankWrapper,
          layoutProfileRoot, myRankViewProfile, progressProfileTop, textProfileBadgesHeader,
          textProfileBadgesReceivedCount, textProfileCheckinsHeader, textProfileEmptyProfileBody,
          textProfileEmptyProfileTitle, textProfileMissingData, textProfileMissingTitle,
          textProfileName, textProfilePhotosHeader, textProfilePhotosUploadedCount,
          textProfilePrivateTitle, textProfilePublic, textProfileRankOtherBullet,
          textProfileRankOtherTitle, textProfileRankTotalPoints, textProfileTrailCheckInCount,
          viewProfileScrim, viewProfileTopScrim);
    }
    // Reached only through a break, with id still set to the failing lookup. getResourceName turns
    // the numeric id into its full resource name, ending in a form such as id/textProfileName, so
    // the message is readable without the generated constants.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and of both inflate overloads are not forced to declare or
    // catch it. The message carries the full resource name of the first missing view only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
