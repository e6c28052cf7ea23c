/*
 * Gives typed access to the views of the cell_badges_common_recycler layout: three ImageViews, one
 * plain TextView, three BoHTextViews and the ConstraintLayout root. Both inflate overloads end in
 * bind. bind looks up the children one by one in field order and stops at the first that is
 * missing. It then throws a NullPointerException naming that child's resource; otherwise it passes
 * all seven to the private constructor.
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
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class CellBadgesCommonRecyclerBinding implements ViewBinding {
  /**
   * Returned from getRoot; unlike some sibling bindings, no separate public field exposes this
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBadgesSubmissionItemBadge;

  @NonNull
  public final ImageView imageBadgesSubmissionItemEvRibbon;

  @NonNull
  public final ImageView imageBadgesSubmissionItemReset;

  /**
   * Declared as a plain TextView while the other three texts are BoHTextView, so the layout may
   * use TextView or any subclass for this id.
   */
  @NonNull
  public final TextView textBadgesSubmissionItemDate;

  /**
   * This and the next two fields require BoHTextView. A view of another class with the same id
   * fails the inferred cast in bind with a ClassCastException.
   */
  @NonNull
  public final BoHTextView textBadgesSubmissionItemStatus;

  @NonNull
  public final BoHTextView textBadgesSubmissionItemSubmitCTA;

  @NonNull
  public final BoHTextView textBadgesSubmissionItemTrailName;

  private CellBadgesCommonRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBadgesSubmissionItemBadge,
      @NonNull ImageView imageBadgesSubmissionItemEvRibbon,
      @NonNull ImageView imageBadgesSubmissionItemReset,
      @NonNull TextView textBadgesSubmissionItemDate,
      @NonNull BoHTextView textBadgesSubmissionItemStatus,
      @NonNull BoHTextView textBadgesSubmissionItemSubmitCTA,
      @NonNull BoHTextView textBadgesSubmissionItemTrailName) {
    this.rootView = rootView;
    this.imageBadgesSubmissionItemBadge = imageBadgesSubmissionItemBadge;
    this.imageBadgesSubmissionItemEvRibbon = imageBadgesSubmissionItemEvRibbon;
    this.imageBadgesSubmissionItemReset = imageBadgesSubmissionItemReset;
    this.textBadgesSubmissionItemDate = textBadgesSubmissionItemDate;
    this.textBadgesSubmissionItemStatus = textBadgesSubmissionItemStatus;
    this.textBadgesSubmissionItemSubmitCTA = textBadgesSubmissionItemSubmitCTA;
    this.textBadgesSubmissionItemTrailName = textBadgesSubmissionItemTrailName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBadgesCommonRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned root is detached and has no
    // parent-made layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellBadgesCommonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the root's layout_ attributes become layout
    // params from that parent; with a null parent they are dropped.
    View root = inflater.inflate(R.layout.cell_badges_common_recycler, parent, false);
    // Adding the view requires a non-null parent; a null parent with attachToParent true throws
    // from addView before any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBadgesCommonRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the failed one. If the
    // date text alone is missing, three image lookups pass and the message names
    // textBadgesSubmissionItemDate.
    missingId: {
      id = R.id.imageBadgesSubmissionItemBadge;
      // The lookup searches under rootView for the id and yields null when nothing matches, which
      // the check below turns into the error path.
      ImageView imageBadgesSubmissionItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgesSubmissionItemBadge == null) {
        break missingId;
      }

      id = R.id.imageBadgesSubmissionItemEvRibbon;
      ImageView imageBadgesSubmissionItemEvRibbon = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgesSubmissionItemEvRibbon == null) {
        break missingId;
      }

      id = R.id.imageBadgesSubmissionItemReset;
      ImageView imageBadgesSubmissionItemReset = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgesSubmissionItemReset == null) {
        break missingId;
      }

      id = R.id.textBadgesSubmissionItemDate;
      TextView textBadgesSubmissionItemDate = ViewBindings.findChildViewById(rootView, id);
      if (textBadgesSubmissionItemDate == null) {
        break missingId;
      }

      id = R.id.textBadgesSubmissionItemStatus;
      BoHTextView textBadgesSubmissionItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (textBadgesSubmissionItemStatus == null) {
        break missingId;
      }

      id = R.id.textBadgesSubmissionItemSubmitCTA;
      BoHTextView textBadgesSubmissionItemSubmitCTA = ViewBindings.findChildViewById(rootView, id);
      if (textBadgesSubmissionItemSubmitCTA == null) {
        break missingId;
      }

      id = R.id.textBadgesSubmissionItemTrailName;
      BoHTextView textBadgesSubmissionItemTrailName = ViewBindings.findChildViewById(rootView, id);
      if (textBadgesSubmissionItemTrailName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast of rootView throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new CellBadgesCommonRecyclerBinding((ConstraintLayout) rootView,
          imageBadgesSubmissionItemBadge, imageBadgesSubmissionItemEvRibbon,
          imageBadgesSubmissionItemReset, textBadgesSubmissionItemDate,
          textBadgesSubmissionItemStatus, textBadgesSubmissionItemSubmitCTA,
          textBadgesSubmissionItemTrailName);
    }
    // Converts the stored id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
