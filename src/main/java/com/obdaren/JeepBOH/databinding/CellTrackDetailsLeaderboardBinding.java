/*
 * Binds the views of the cell_track_details_leaderboard layout to typed fields: a ConstraintLayout
 * root holding an avatar image, two nested containers and five text views. Callers either inflate
 * the layout through one of the two inflate methods, which end in bind, or pass an already
 * inflated view straight to bind. bind resolves every required child by id in a fixed order. It
 * either returns an instance whose fields are all set or throws, so a caller never sees a
 * half-filled binding. The instance holds no other state, and each field refers to a view inside
 * the tree under getRoot.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;

public final class CellTrackDetailsLeaderboardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which returns it so
   * callers can place it in a list or screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageLeaderboardCellAvatar;

  @NonNull
  public final ConstraintLayout layoutLeaderboardCellEndContainer;

  @NonNull
  public final ConstraintLayout layoutLeaderboardCellMiddleContainer;

  @NonNull
  public final TextView textLeaderboardCellCheckInCount;

  @NonNull
  public final TextView textLeaderboardCellCheckInLabel;

  @NonNull
  public final TextView textLeaderboardCellName;

  @NonNull
  public final TextView textLeaderboardCellPoints;

  @NonNull
  public final TextView textLeaderboardCellRank;

  /**
   * Private so that bind is the only way to build an instance, which is what lets every field be
   * declared non-null.
   */
  private CellTrackDetailsLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageLeaderboardCellAvatar,
      @NonNull ConstraintLayout layoutLeaderboardCellEndContainer,
      @NonNull ConstraintLayout layoutLeaderboardCellMiddleContainer,
      @NonNull TextView textLeaderboardCellCheckInCount,
      @NonNull TextView textLeaderboardCellCheckInLabel, @NonNull TextView textLeaderboardCellName,
      @NonNull TextView textLeaderboardCellPoints, @NonNull TextView textLeaderboardCellRank) {
    this.rootView = rootView;
    this.imageLeaderboardCellAvatar = imageLeaderboardCellAvatar;
    this.layoutLeaderboardCellEndContainer = layoutLeaderboardCellEndContainer;
    this.layoutLeaderboardCellMiddleContainer = layoutLeaderboardCellMiddleContainer;
    this.textLeaderboardCellCheckInCount = textLeaderboardCellCheckInCount;
    this.textLeaderboardCellCheckInLabel = textLeaderboardCellCheckInLabel;
    this.textLeaderboardCellName = textLeaderboardCellName;
    this.textLeaderboardCellPoints = textLeaderboardCellPoints;
    this.textLeaderboardCellRank = textLeaderboardCellRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root gets no layout params from a container, and
   * nothing is attached.
   */
  @NonNull
  public static CellTrackDetailsLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTrackDetailsLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root pick up the parent's layout
    // params, while attaching is left to the addView call below. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.cell_track_details_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTrackDetailsLeaderboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still set
    // to the view it was looking for. Reaching the return at the end means all eight lookups
    // succeeded. If both textLeaderboardCellName and textLeaderboardCellRank are absent, the
    // message names textLeaderboardCellName, because it is checked first.
    missingId: {
      id = R.id.imageLeaderboardCellAvatar;
      ImageView imageLeaderboardCellAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageLeaderboardCellAvatar == null) {
        break missingId;
      }

      id = R.id.layoutLeaderboardCellEndContainer;
      ConstraintLayout layoutLeaderboardCellEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaderboardCellEndContainer == null) {
        break missingId;
      }

      id = R.id.layoutLeaderboardCellMiddleContainer;
      ConstraintLayout layoutLeaderboardCellMiddleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaderboardCellMiddleContainer == null) {
        break missingId;
      }

      id = R.id.textLeaderboardCellCheckInCount;
      TextView textLeaderboardCellCheckInCount = ViewBindings.findChildViewById(rootView, id);
      if (textLeaderboardCellCheckInCount == null) {
        break missingId;
      }

      id = R.id.textLeaderboardCellCheckInLabel;
      TextView textLeaderboardCellCheckInLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLeaderboardCellCheckInLabel == null) {
        break missingId;
      }

      id = R.id.textLeaderboardCellName;
      TextView textLeaderboardCellName = ViewBindings.findChildViewById(rootView, id);
      if (textLeaderboardCellName == null) {
        break missingId;
      }

      id = R.id.textLeaderboardCellPoints;
      TextView textLeaderboardCellPoints = ViewBindings.findChildViewById(rootView, id);
      if (textLeaderboardCellPoints == null) {
        break missingId;
      }

      id = R.id.textLeaderboardCellRank;
      TextView textLeaderboardCellRank = ViewBindings.findChildViewById(rootView, id);
      if (textLeaderboardCellRank == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a ConstraintLayout; any other view type fails
      // here with a ClassCastException rather than the missing-view error.
      return new CellTrackDetailsLeaderboardBinding((ConstraintLayout) rootView,
          imageLeaderboardCellAvatar, layoutLeaderboardCellEndContainer,
          layoutLeaderboardCellMiddleContainer, textLeaderboardCellCheckInCount,
          textLeaderboardCellCheckInLabel, textLeaderboardCellName, textLeaderboardCellPoints,
          textLeaderboardCellRank);
    }
    // getResourceName returns "package:type/entry", e.g.
    // "com.obdaren.JeepBOH:id/textLeaderboardCellRank", so the message names the exact view
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
