/*
 * Holds typed references to the views of the trail list item layout, so callers can reach them
 * without repeated id lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up fifteen child views by id and wraps them, together with the root, in a new
 * instance; it can also be called directly on a view inflated elsewhere. If any child is missing,
 * bind stops at the first absent one and throws a NullPointerException naming that id, so a
 * returned binding has every field set.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.obdaren.JeepBOH.ui.main.home.StarRatingView;

public final class ListItemTrailBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot; bind casts it to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonTrailListDetails;

  @NonNull
  public final ConstraintLayout layoutTrailIcons;

  @NonNull
  public final ConstraintLayout layoutTrailItemDifficultyContainer;

  @NonNull
  public final ConstraintLayout layoutTrailsListEndContainer;

  @NonNull
  public final ConstraintLayout layoutTrailsListItemLeftContainer;

  @NonNull
  public final TextView textTrailListItemDifficulty;

  @NonNull
  public final TextView textTrailListItemDifficultyHeader;

  @NonNull
  public final ImageView trailListFavoriteIndicator;

  @NonNull
  public final StarRatingView trailListStarRating;

  @NonNull
  public final ImageView trailListVisitedIndicator;

  @NonNull
  public final BoHTextView trailLocation;

  @NonNull
  public final BoHTextView trailName;

  @NonNull
  public final ImageView trailSelectedIndicator;

  @NonNull
  public final ConstraintLayout trailTitleContainer;

  @NonNull
  public final View viewTrailListDivider;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The argument order must match bind's call exactly, because several parameters share the
   * ConstraintLayout, TextView and ImageView types and a swap would still compile.
   */
  private ListItemTrailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonTrailListDetails, @NonNull ConstraintLayout layoutTrailIcons,
      @NonNull ConstraintLayout layoutTrailItemDifficultyContainer,
      @NonNull ConstraintLayout layoutTrailsListEndContainer,
      @NonNull ConstraintLayout layoutTrailsListItemLeftContainer,
      @NonNull TextView textTrailListItemDifficulty,
      @NonNull TextView textTrailListItemDifficultyHeader,
      @NonNull ImageView trailListFavoriteIndicator, @NonNull StarRatingView trailListStarRating,
      @NonNull ImageView trailListVisitedIndicator, @NonNull BoHTextView trailLocation,
      @NonNull BoHTextView trailName, @NonNull ImageView trailSelectedIndicator,
      @NonNull ConstraintLayout trailTitleContainer, @NonNull View viewTrailListDivider) {
    this.rootView = rootView;
    this.buttonTrailListDetails = buttonTrailListDetails;
    this.layoutTrailIcons = layoutTrailIcons;
    this.layoutTrailItemDifficultyContainer = layoutTrailItemDifficultyContainer;
    this.layoutTrailsListEndContainer = layoutTrailsListEndContainer;
    this.layoutTrailsListItemLeftContainer = layoutTrailsListItemLeftContainer;
    this.textTrailListItemDifficulty = textTrailListItemDifficulty;
    this.textTrailListItemDifficultyHeader = textTrailListItemDifficultyHeader;
    this.trailListFavoriteIndicator = trailListFavoriteIndicator;
    this.trailListStarRating = trailListStarRating;
    this.trailListVisitedIndicator = trailListVisitedIndicator;
    this.trailLocation = trailLocation;
    this.trailName = trailName;
    this.trailSelectedIndicator = trailSelectedIndicator;
    this.trailTitleContainer = trailTitleContainer;
    this.viewTrailListDivider = viewTrailListDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout attributes get no container to apply to
   * and the view is left detached.
   */
  @NonNull
  public static ListItemTrailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while leaving the view detached. Attaching is then done explicitly below, so
    // the same root reaches bind either way.
    View root = inflater.inflate(R.layout.list_item_trail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order and stores each id in id before its lookup, so on failure id
   * holds the first missing one. For example, if trailName is absent, the lookups through
   * trailLocation succeed, id ends as R.id.trailName, and the error names that id.
   */
  @NonNull
  public static ListItemTrailBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every break jumps past the return to the error path below, which is reached
    // only when a lookup returned null.
    missingId: {
      id = R.id.buttonTrailListDetails;
      ImageButton buttonTrailListDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrailListDetails == null) {
        break missingId;
      }

      id = R.id.layoutTrailIcons;
      ConstraintLayout layoutTrailIcons = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailIcons == null) {
        break missingId;
      }

      id = R.id.layoutTrailItemDifficultyContainer;
      ConstraintLayout layoutTrailItemDifficultyContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailItemDifficultyContainer == null) {
        break missingId;
      }

      id = R.id.layoutTrailsListEndContainer;
      ConstraintLayout layoutTrailsListEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailsListEndContainer == null) {
        break missingId;
      }

      id = R.id.layoutTrailsListItemLeftContainer;
      ConstraintLayout layoutTrailsListItemLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailsListItemLeftContainer == null) {
        break missingId;
      }

      id = R.id.textTrailListItemDifficulty;
      TextView textTrailListItemDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (textTrailListItemDifficulty == null) {
        break missingId;
      }

      id = R.id.textTrailListItemDifficultyHeader;
      TextView textTrailListItemDifficultyHeader = ViewBindings.findChildViewById(rootView, id);
      if (textTrailListItemDifficultyHeader == null) {
        break missingId;
      }

      id = R.id.trail_list_favorite_indicator;
      ImageView trailListFavoriteIndicator = ViewBindings.findChildViewById(rootView, id);
      if (trailListFavoriteIndicator == null) {
        break missingId;
      }

      id = R.id.trail_list_star_rating;
      StarRatingView trailListStarRating = ViewBindings.findChildViewById(rootView, id);
      if (trailListStarRating == null) {
        break missingId;
      }

      id = R.id.trail_list_visited_indicator;
      ImageView trailListVisitedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (trailListVisitedIndicator == null) {
        break missingId;
      }

      id = R.id.trailLocation;
      BoHTextView trailLocation = ViewBindings.findChildViewById(rootView, id);
      if (trailLocation == null) {
        break missingId;
      }

      id = R.id.trailName;
      BoHTextView trailName = ViewBindings.findChildViewById(rootView, id);
      if (trailName == null) {
        break missingId;
      }

      id = R.id.trail_selected_indicator;
      ImageView trailSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (trailSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.trailTitleContainer;
      ConstraintLayout trailTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (trailTitleContainer == null) {
        break missingId;
      }

      id = R.id.viewTrailListDivider;
      View viewTrailListDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTrailListDivider == null) {
        break missingId;
      }

      // The root itself is not looked up. The cast throws ClassCastException if bind is given a
      // view that is not a ConstraintLayout, and that cast happens only after all fifteen children
      // were found.
      return new ListItemTrailBinding((ConstraintLayout) rootView, buttonTrailListDetails,
          layoutTrailIcons, layoutTrailItemDifficultyContainer, layoutTrailsListEndContainer,
          layoutTrailsListItemLeftContainer, textTrailListItemDifficulty,
          textTrailListItemDifficultyHeader, trailListFavoriteIndicator, trailListStarRating,
          trailListVisitedIndicator, trailLocation, trailName, trailSelectedIndicator,
          trailTitleContainer, viewTrailListDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as one ending in
    // id/trailName, so the message reads by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
