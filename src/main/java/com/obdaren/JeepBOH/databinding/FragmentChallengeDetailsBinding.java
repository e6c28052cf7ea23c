/*
 * Gives code typed, direct access to the views of the challenge details layout. Callers either
 * inflate the layout with one of the two inflate methods or pass an already inflated tree to bind,
 * and both paths end in bind. bind looks up 21 required ids in a fixed order and wraps the two
 * included layouts in their own binding classes. It builds the object through the private
 * constructor only when every lookup has succeeded. The first id that is not found ends the lookup
 * with an exception naming that id, so no partly filled instance is ever returned.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.TrailDetailsHeaderItem;

/**
 * All fields are final and set once, and bind calls the constructor only after every lookup has
 * found its view.
 */
public final class FragmentChallengeDetailsBinding implements ViewBinding {
  /**
   * The top of the inflated tree; bind casts the view it receives to this type, and getRoot hands
   * back this same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A Compose host shows nothing until content is set on it, so this stays blank until code
   * holding the binding sets that content.
   */
  @NonNull
  public final ComposeView componentBadgeProgress;

  /**
   * Holds a binding for an included layout, not a view; the included children are reached through
   * that binding's own fields.
   */
  @NonNull
  public final ComponentTrailDetailsItemsChallengesBinding componentChallengeDetailsItemsChallenges;

  /**
   * The no-connectivity include, wrapped the same way, so its views come through its own binding.
   */
  @NonNull
  public final ComponentNoConnectivityBinding componentChallengeDetailsNoConnectivity;

  /**
   * A second Compose host, also empty until content is set.
   */
  @NonNull
  public final ComposeView composeViewType;

  /**
   * Guidelines draw nothing and only give positions that other views in a ConstraintLayout attach
   * to; holding them here lets code move those positions, for instance with setGuidelinePercent.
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

  /**
   * The three header items share one type and are told apart only by the id each was found under.
   */
  @NonNull
  public final TrailDetailsHeaderItem headerChallengeDetailsCheckIns;

  @NonNull
  public final TrailDetailsHeaderItem headerChallengeDetailsDistance;

  @NonNull
  public final TrailDetailsHeaderItem headerChallengeDetailsTotalCheckIns;

  @NonNull
  public final ImageView imageChallengeDetailsBadge;

  @NonNull
  public final ImageView imageTrailDetails;

  /**
   * The three containers are ConstraintLayouts found under the root, each exposed so its children
   * or visibility can be changed as a group.
   */
  @NonNull
  public final ConstraintLayout layoutChallengeDetailsHeadersContainer;

  @NonNull
  public final ConstraintLayout layoutChallengeDetailsMapContainer;

  @NonNull
  public final ConstraintLayout layoutChallengeDetailsRootContainer;

  @NonNull
  public final View scrimChallengeDetailsBottom;

  @NonNull
  public final BoHTextView textChallengeDetailsLocation;

  @NonNull
  public final BoHTextView textChallengeDetailsTitle;

  /**
   * Private, so bind is the only way to create an instance; it copies each argument into its field
   * without checks, relying on bind to have rejected every null view.
   */
  private FragmentChallengeDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ComposeView componentBadgeProgress,
      @NonNull ComponentTrailDetailsItemsChallengesBinding componentChallengeDetailsItemsChallenges,
      @NonNull ComponentNoConnectivityBinding componentChallengeDetailsNoConnectivity,
      @NonNull ComposeView composeViewType, @NonNull Guideline guidelineFirstThird,
      @NonNull Guideline guidelineHeadersFirstThird, @NonNull Guideline guidelineHeadersSecondThird,
      @NonNull Guideline guidelineLeftGutter, @NonNull Guideline guidelineRightGutter,
      @NonNull Guideline guidelineSecondThird,
      @NonNull TrailDetailsHeaderItem headerChallengeDetailsCheckIns,
      @NonNull TrailDetailsHeaderItem headerChallengeDetailsDistance,
      @NonNull TrailDetailsHeaderItem headerChallengeDetailsTotalCheckIns,
      @NonNull ImageView imageChallengeDetailsBadge, @NonNull ImageView imageTrailDetails,
      @NonNull ConstraintLayout layoutChallengeDetailsHeadersContainer,
      @NonNull ConstraintLayout layoutChallengeDetailsMapContainer,
      @NonNull ConstraintLayout layoutChallengeDetailsRootContainer,
      @NonNull View scrimChallengeDetailsBottom, @NonNull BoHTextView textChallengeDetailsLocation,
      @NonNull BoHTextView textChallengeDetailsTitle) {
    // Parameters and fields follow the same order; adding a view means changing the field, this
    // signature, the lookup and the call in bind together.
    this.rootView = rootView;
    this.componentBadgeProgress = componentBadgeProgress;
    this.componentChallengeDetailsItemsChallenges = componentChallengeDetailsItemsChallenges;
    this.componentChallengeDetailsNoConnectivity = componentChallengeDetailsNoConnectivity;
    this.composeViewType = composeViewType;
    this.guidelineFirstThird = guidelineFirstThird;
    this.guidelineHeadersFirstThird = guidelineHeadersFirstThird;
    this.guidelineHeadersSecondThird = guidelineHeadersSecondThird;
    this.guidelineLeftGutter = guidelineLeftGutter;
    this.guidelineRightGutter = guidelineRightGutter;
    this.guidelineSecondThird = guidelineSecondThird;
    this.headerChallengeDetailsCheckIns = headerChallengeDetailsCheckIns;
    this.headerChallengeDetailsDistance = headerChallengeDetailsDistance;
    this.headerChallengeDetailsTotalCheckIns = headerChallengeDetailsTotalCheckIns;
    this.imageChallengeDetailsBadge = imageChallengeDetailsBadge;
    this.imageTrailDetails = imageTrailDetails;
    this.layoutChallengeDetailsHeadersContainer = layoutChallengeDetailsHeadersContainer;
    this.layoutChallengeDetailsMapContainer = layoutChallengeDetailsMapContainer;
    this.layoutChallengeDetailsRootContainer = layoutChallengeDetailsRootContainer;
    this.scrimChallengeDetailsBottom = scrimChallengeDetailsBottom;
    this.textChallengeDetailsLocation = textChallengeDetailsLocation;
    this.textChallengeDetailsTitle = textChallengeDetailsTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Always the view that was given to bind, not a new view.
    return rootView;
  }

  @NonNull
  public static FragmentChallengeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the XML are not resolved against any
    // container and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so parent only supplies
    // layout params here; attaching is done next with addView.
    View root = inflater.inflate(R.layout.fragment_challenge_details, parent, false);
    // When this is true the caller must pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id before the lookup, so after a break id still holds the id that
    // failed. Lookups follow the order written: if both guideline_firstThird and
    // textChallengeDetailsTitle are absent, only guideline_firstThird is reported.
    missingId: {
      id = R.id.componentBadgeProgress;
      // findChildViewById returns null when no view under rootView has the id; its result is cast
      // to the declared type, so a view of another class under that id raises ClassCastException
      // instead.
      ComposeView componentBadgeProgress = ViewBindings.findChildViewById(rootView, id);
      if (componentBadgeProgress == null) {
        break missingId;
      }

      id = R.id.componentChallengeDetailsItemsChallenges;
      // Kept as a plain View because it is the root of an included layout, not a view used
      // directly.
      View componentChallengeDetailsItemsChallenges = ViewBindings.findChildViewById(rootView, id);
      if (componentChallengeDetailsItemsChallenges == null) {
        break missingId;
      }
      // Passes that root to the include's own bind, which does the lookups for its children; this
      // runs before the next id here is checked.
      ComponentTrailDetailsItemsChallengesBinding binding_componentChallengeDetailsItemsChallenges = ComponentTrailDetailsItemsChallengesBinding.bind(componentChallengeDetailsItemsChallenges);

      id = R.id.componentChallengeDetailsNoConnectivity;
      View componentChallengeDetailsNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentChallengeDetailsNoConnectivity == null) {
        break missingId;
      }
      ComponentNoConnectivityBinding binding_componentChallengeDetailsNoConnectivity = ComponentNoConnectivityBinding.bind(componentChallengeDetailsNoConnectivity);

      id = R.id.composeViewType;
      ComposeView composeViewType = ViewBindings.findChildViewById(rootView, id);
      if (composeViewType == null) {
        break missingId;
      }

      // The guideline ids are written with underscores, such as guideline_firstThird, while the
      // fields use camel case, so search by id rather than by field name when editing the layout.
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

      id = R.id.headerChallengeDetailsCheckIns;
      TrailDetailsHeaderItem headerChallengeDetailsCheckIns = ViewBindings.findChildViewById(rootView, id);
      if (headerChallengeDetailsCheckIns == null) {
        break missingId;
      }

      id = R.id.headerChallengeDetailsDistance;
      TrailDetailsHeaderItem headerChallengeDetailsDistance = ViewBindings.findChildViewById(rootView, id);
      if (headerChallengeDetailsDistance == null) {
        break missingId;
      }

      id = R.id.headerChallengeDetailsTotalCheckIns;
      TrailDetailsHeaderItem headerChallengeDetailsTotalCheckIns = ViewBindings.findChildViewById(rootView, id);
      if (headerChallengeDetailsTotalCheckIns == null) {
        break missingId;
      }

      id = R.id.imageChallengeDetailsBadge;
      ImageView imageChallengeDetailsBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageChallengeDetailsBadge == null) {
        break missingId;
      }

      id = R.id.imageTrailDetails;
      ImageView imageTrailDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageTrailDetails == null) {
        break missingId;
      }

      id = R.id.layoutChallengeDetailsHeadersContainer;
      ConstraintLayout layoutChallengeDetailsHeadersContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallengeDetailsHeadersContainer == null) {
        break missingId;
      }

      id = R.id.layoutChallengeDetailsMapContainer;
      ConstraintLayout layoutChallengeDetailsMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallengeDetailsMapContainer == null) {
        break missingId;
      }

      id = R.id.layoutChallengeDetailsRootContainer;
      ConstraintLayout layoutChallengeDetailsRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallengeDetailsRootContainer == null) {
        break missingId;
      }

      id = R.id.scrimChallengeDetailsBottom;
      View scrimChallengeDetailsBottom = ViewBindings.findChildViewById(rootView, id);
      if (scrimChallengeDetailsBottom == null) {
        break missingId;
      }

      id = R.id.textChallengeDetailsLocation;
      BoHTextView textChallengeDetailsLocation = ViewBindings.findChildViewById(rootView, id);
      if (textChallengeDetailsLocation == null) {
        break missingId;
      }

      id = R.id.textChallengeDetailsTitle;
      BoHTextView textChallengeDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textChallengeDetailsTitle == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast requires the layout root to be a
      // NestedScrollView, and the arguments must keep the constructor's order, since many share a
      // type and a swap would still compile.
      return new FragmentChallengeDetailsBinding((NestedScrollView) rootView, componentBadgeProgress,
          binding_componentChallengeDetailsItemsChallenges,
          binding_componentChallengeDetailsNoConnectivity, composeViewType, guidelineFirstThird,
          guidelineHeadersFirstThird, guidelineHeadersSecondThird, guidelineLeftGutter,
          guidelineRightGutter, guidelineSecondThird, headerChallengeDetailsCheckIns,
          headerChallengeDetailsDistance, headerChallengeDetailsTotalCheckIns,
          imageChallengeDetailsBadge, imageTrailDetails, layoutChallengeDetailsHeadersContainer,
          layoutChallengeDetailsMapContainer, layoutChallengeDetailsRootContainer,
          scrimChallengeDetailsBottom, textChallengeDetailsLocation, textChallengeDetailsTitle);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name, so the message ends in, for instance, id/composeViewType rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned in this case; the caller gets this exception instead of a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
