/*
 * Holds direct references to the views of the leaderboard home list-item layout, so a caller can
 * fill one row without repeated lookups. Instances come only from bind. Either inflate overload
 * first builds the view tree and then passes its root to bind. bind resolves each child by ID in a
 * fixed order and throws at the first one that is absent, so a finished instance never holds a
 * null field. The row layout field and getRoot return the same root object, because the row is the
 * layout's root.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

/**
 * Nothing changes after construction: every field is final and set once by the private
 * constructor.
 */
public final class ListItemLeaderboardHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeaderboardItemAvatarStart;

  @NonNull
  public final Guideline guidelineLeaderboardItemBadgesStart;

  @NonNull
  public final ImageView imageLeaderboardItemAvatar;

  @NonNull
  public final ConstraintLayout layoutLeaderboardItemContent;

  /**
   * Filled by casting the root rather than by an ID lookup, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutLeaderboardItemRow;

  @NonNull
  public final BoHTextView textLeaderboardItemPoints;

  @NonNull
  public final BoHTextView textLeaderboardItemRank;

  @NonNull
  public final BoHTextView textLeaderboardItemTotalBadges;

  @NonNull
  public final BoHTextView textLeaderboardItemTotalBadgesTitle;

  @NonNull
  public final BoHTextView textLeaderboardItemTotalCheckIns;

  @NonNull
  public final BoHTextView textLeaderboardItemTotalCheckInsTitle;

  @NonNull
  public final BoHTextView textLeaderboardItemUserName;

  /**
   * Private so that only bind can create an instance, and bind calls it only after every lookup
   * has succeeded; it stores its arguments without checking them.
   */
  private ListItemLeaderboardHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeaderboardItemAvatarStart,
      @NonNull Guideline guidelineLeaderboardItemBadgesStart,
      @NonNull ImageView imageLeaderboardItemAvatar,
      @NonNull ConstraintLayout layoutLeaderboardItemContent,
      @NonNull ConstraintLayout layoutLeaderboardItemRow,
      @NonNull BoHTextView textLeaderboardItemPoints, @NonNull BoHTextView textLeaderboardItemRank,
      @NonNull BoHTextView textLeaderboardItemTotalBadges,
      @NonNull BoHTextView textLeaderboardItemTotalBadgesTitle,
      @NonNull BoHTextView textLeaderboardItemTotalCheckIns,
      @NonNull BoHTextView textLeaderboardItemTotalCheckInsTitle,
      @NonNull BoHTextView textLeaderboardItemUserName) {
    this.rootView = rootView;
    this.guidelineLeaderboardItemAvatarStart = guidelineLeaderboardItemAvatarStart;
    this.guidelineLeaderboardItemBadgesStart = guidelineLeaderboardItemBadgesStart;
    this.imageLeaderboardItemAvatar = imageLeaderboardItemAvatar;
    this.layoutLeaderboardItemContent = layoutLeaderboardItemContent;
    this.layoutLeaderboardItemRow = layoutLeaderboardItemRow;
    this.textLeaderboardItemPoints = textLeaderboardItemPoints;
    this.textLeaderboardItemRank = textLeaderboardItemRank;
    this.textLeaderboardItemTotalBadges = textLeaderboardItemTotalBadges;
    this.textLeaderboardItemTotalBadgesTitle = textLeaderboardItemTotalBadgesTitle;
    this.textLeaderboardItemTotalCheckIns = textLeaderboardItemTotalCheckIns;
    this.textLeaderboardItemTotalCheckInsTitle = textLeaderboardItemTotalCheckInsTitle;
    this.textLeaderboardItemUserName = textLeaderboardItemUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeaderboardHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeaderboardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for it, but never lets the inflater
    // attach; attaching happens below, and with attachToParent true a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.list_item_leaderboard_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemLeaderboardHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup. Breaking out of this labeled block therefore leaves id
    // naming the first view that was not found, and the code after the block turns it into the
    // error.
    missingId: {
      id = R.id.guidelineLeaderboardItemAvatarStart;
      // findChildViewById searches below the root; its generic result is assigned to the declared
      // type, so a view of the wrong class throws ClassCastException here rather than giving null.
      Guideline guidelineLeaderboardItemAvatarStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeaderboardItemAvatarStart == null) {
        break missingId;
      }

      id = R.id.guidelineLeaderboardItemBadgesStart;
      Guideline guidelineLeaderboardItemBadgesStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeaderboardItemBadgesStart == null) {
        break missingId;
      }

      id = R.id.imageLeaderboardItemAvatar;
      ImageView imageLeaderboardItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageLeaderboardItemAvatar == null) {
        break missingId;
      }

      id = R.id.layoutLeaderboardItemContent;
      ConstraintLayout layoutLeaderboardItemContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaderboardItemContent == null) {
        break missingId;
      }

      // The row is the root itself, which a search of the root's children would not match, so it
      // is cast instead of looked up. A root that is not a ConstraintLayout throws
      // ClassCastException, and this step is never reported as a missing ID.
      ConstraintLayout layoutLeaderboardItemRow = (ConstraintLayout) rootView;

      id = R.id.textLeaderboardItemPoints;
      BoHTextView textLeaderboardItemPoints = ViewBindings.findChildViewById(rootView, id);
      if (textLeaderboardItemPoints == null) {
        break missingId;
      }

      id = R.id.textLeaderboardItemRank;
      BoHTextView textLeaderboardItemRank = ViewBindings.findChildViewById(rootView, id);
      if (textLeaderboardItemRank == null) {
        break missingId;
      }

      id = R.id.textLeaderboardItemTotalBadges;
      BoHTextView textLeaderboardItemTotalBadges = ViewBindings.findChildViewById(rootView, id);
      if (textLeaderboardItemTotalBadges == null) {
        break missingId;
      }

      id = R.id.textLeaderboardItemTotalBadgesTitle;
      BoHTextView textLeaderboardItemTotalBadgesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLeaderboardItemTotalBadgesTitle == null) {
        break missingId;
      }

      id = R.id.textLeaderboardItemTotalCheckIns;
      BoHTextView textLeaderboardItemTotalCheckIns = ViewBindings.findChildViewById(rootView, id);
      if (textLeaderboardItemTotalCheckIns == null) {
        break missingId;
      }

      id = R.id.textLeaderboardItemTotalCheckInsTitle;
      BoHTextView textLeaderboardItemTotalCheckInsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLeaderboardItemTotalCheckInsTitle == null) {
        break missingId;
      }

      id = R.id.textLeaderboardItemUserName;
      BoHTextView textLeaderboardItemUserName = ViewBindings.findChildViewById(rootView, id);
      if (textLeaderboardItemUserName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their views.
      return new ListItemLeaderboardHomeBinding((ConstraintLayout) rootView,
          guidelineLeaderboardItemAvatarStart, guidelineLeaderboardItemBadgesStart,
          imageLeaderboardItemAvatar, layoutLeaderboardItemContent, layoutLeaderboardItemRow,
          textLeaderboardItemPoints, textLeaderboardItemRank, textLeaderboardItemTotalBadges,
          textLeaderboardItemTotalBadgesTitle, textLeaderboardItemTotalCheckIns,
          textLeaderboardItemTotalCheckInsTitle, textLeaderboardItemUserName);
    }
    // Example: if textLeaderboardItemRank is absent, the six lookups before it succeed and id
    // still holds R.id.textLeaderboardItemRank. getResourceName turns that into a name of the form
    // package:id/textLeaderboardItemRank, and the four later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException whichever view is absent, so a caller can tell
    // which ID was missing only from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
