/*
 * Holds typed references to nine child views of one inflated item_featured_leaderboard layout, so
 * callers can reach them without repeated lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind finds each child by id in a fixed order and only then calls the
 * private constructor, and it also works alone on a root inflated elsewhere. Every field is final
 * and set once, and getRoot returns the same root that bind received.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class ItemFeaturedLeaderboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views inside the ConstraintLayout and draws nothing, but bind
   * still treats its absence as fatal.
   */
  @NonNull
  public final Guideline guideFeaturedTailLeaderboardPosition;

  @NonNull
  public final ImageView imageFeaturedTrailLeaderboardProfile;

  @NonNull
  public final LinearLayout layoutFeaturedTrailLeaderboard;

  @NonNull
  public final LinearLayout layoutFeaturedTrailLeaderboardInfoWrapper;

  /**
   * Fields typed BoHTextView need a view of that class at their id. findChildViewById is generic,
   * so a different view type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final BoHTextView textFeaturedTrailLeaderboardCount;

  @NonNull
  public final BoHTextView textFeaturedTrailLeaderboardCountLabel;

  @NonNull
  public final BoHTextView textFeaturedTrailLeaderboardName;

  @NonNull
  public final BoHTextView textFeaturedTrailLeaderboardPoints;

  @NonNull
  public final BoHTextView textFeaturedTrailLeaderboardRank;

  private ItemFeaturedLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideFeaturedTailLeaderboardPosition,
      @NonNull ImageView imageFeaturedTrailLeaderboardProfile,
      @NonNull LinearLayout layoutFeaturedTrailLeaderboard,
      @NonNull LinearLayout layoutFeaturedTrailLeaderboardInfoWrapper,
      @NonNull BoHTextView textFeaturedTrailLeaderboardCount,
      @NonNull BoHTextView textFeaturedTrailLeaderboardCountLabel,
      @NonNull BoHTextView textFeaturedTrailLeaderboardName,
      @NonNull BoHTextView textFeaturedTrailLeaderboardPoints,
      @NonNull BoHTextView textFeaturedTrailLeaderboardRank) {
    this.rootView = rootView;
    this.guideFeaturedTailLeaderboardPosition = guideFeaturedTailLeaderboardPosition;
    this.imageFeaturedTrailLeaderboardProfile = imageFeaturedTrailLeaderboardProfile;
    this.layoutFeaturedTrailLeaderboard = layoutFeaturedTrailLeaderboard;
    this.layoutFeaturedTrailLeaderboardInfoWrapper = layoutFeaturedTrailLeaderboardInfoWrapper;
    this.textFeaturedTrailLeaderboardCount = textFeaturedTrailLeaderboardCount;
    this.textFeaturedTrailLeaderboardCountLabel = textFeaturedTrailLeaderboardCountLabel;
    this.textFeaturedTrailLeaderboardName = textFeaturedTrailLeaderboardName;
    this.textFeaturedTrailLeaderboardPoints = textFeaturedTrailLeaderboardPoints;
    this.textFeaturedTrailLeaderboardRank = textFeaturedTrailLeaderboardRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout parameters for the root from its layout
    // attributes, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, which bind needs for its cast. A given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_featured_leaderboard, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // Because the view is attached before bind runs, a failed bind still leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root. The lookups search the tree under it in
   * declaration order, and a binding is returned only when all nine are found.
   */
  @NonNull
  public static ItemFeaturedLeaderboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to report that id.
    int id;
    // Reaching the end of this block means a lookup failed; the return inside is its only normal
    // exit.
    missingId: {
      id = R.id.guideFeaturedTailLeaderboardPosition;
      Guideline guideFeaturedTailLeaderboardPosition = ViewBindings.findChildViewById(rootView, id);
      if (guideFeaturedTailLeaderboardPosition == null) {
        break missingId;
      }

      id = R.id.imageFeaturedTrailLeaderboardProfile;
      ImageView imageFeaturedTrailLeaderboardProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageFeaturedTrailLeaderboardProfile == null) {
        break missingId;
      }

      id = R.id.layoutFeaturedTrailLeaderboard;
      LinearLayout layoutFeaturedTrailLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeaturedTrailLeaderboard == null) {
        break missingId;
      }

      id = R.id.layoutFeaturedTrailLeaderboardInfoWrapper;
      LinearLayout layoutFeaturedTrailLeaderboardInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeaturedTrailLeaderboardInfoWrapper == null) {
        break missingId;
      }

      id = R.id.textFeaturedTrailLeaderboardCount;
      BoHTextView textFeaturedTrailLeaderboardCount = ViewBindings.findChildViewById(rootView, id);
      if (textFeaturedTrailLeaderboardCount == null) {
        break missingId;
      }

      id = R.id.textFeaturedTrailLeaderboardCountLabel;
      BoHTextView textFeaturedTrailLeaderboardCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFeaturedTrailLeaderboardCountLabel == null) {
        break missingId;
      }

      id = R.id.textFeaturedTrailLeaderboardName;
      BoHTextView textFeaturedTrailLeaderboardName = ViewBindings.findChildViewById(rootView, id);
      if (textFeaturedTrailLeaderboardName == null) {
        break missingId;
      }

      id = R.id.textFeaturedTrailLeaderboardPoints;
      BoHTextView textFeaturedTrailLeaderboardPoints = ViewBindings.findChildViewById(rootView, id);
      if (textFeaturedTrailLeaderboardPoints == null) {
        break missingId;
      }

      id = R.id.textFeaturedTrailLeaderboardRank;
      BoHTextView textFeaturedTrailLeaderboardRank = ViewBindings.findChildViewById(rootView, id);
      if (textFeaturedTrailLeaderboardRank == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type throws
      // ClassCastException here instead of at the first lookup.
      return new ItemFeaturedLeaderboardBinding((ConstraintLayout) rootView,
          guideFeaturedTailLeaderboardPosition, imageFeaturedTrailLeaderboardProfile,
          layoutFeaturedTrailLeaderboard, layoutFeaturedTrailLeaderboardInfoWrapper,
          textFeaturedTrailLeaderboardCount, textFeaturedTrailLeaderboardCountLabel,
          textFeaturedTrailLeaderboardName, textFeaturedTrailLeaderboardPoints,
          textFeaturedTrailLeaderboardRank);
    }
    // getResourceName gives the id in package:id/name form. If only
    // textFeaturedTrailLeaderboardRank is absent, the first eight lookups pass, id holds its
    // value, and the message ends with id/textFeaturedTrailLeaderboardRank.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because later ids are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
