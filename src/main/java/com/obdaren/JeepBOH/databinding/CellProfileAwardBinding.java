/*
 * Binds a profile award cell, rooted in a ConstraintLayout, to five child views: a ComposeView for
 * award progress, a bottom Space, the award name as a BoHTextView, and the description and status
 * as plain TextViews. The inflate overloads inflate the layout detached, optionally add it to a
 * parent, and pass it to bind. bind checks each id in order and throws on the first one it cannot
 * find.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class CellProfileAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeAwardProgress;

  /**
   * A Space draws nothing but is still a required lookup, so removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final Space spaceProfileAwardBottom;

  @NonNull
  public final TextView textProfileAwardCellAwardDescription;

  @NonNull
  public final BoHTextView textProfileAwardCellAwardName;

  @NonNull
  public final TextView textProfileAwardCellAwardStatus;

  private CellProfileAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeAwardProgress, @NonNull Space spaceProfileAwardBottom,
      @NonNull TextView textProfileAwardCellAwardDescription,
      @NonNull BoHTextView textProfileAwardCellAwardName,
      @NonNull TextView textProfileAwardCellAwardStatus) {
    this.rootView = rootView;
    this.composeAwardProgress = composeAwardProgress;
    this.spaceProfileAwardBottom = spaceProfileAwardBottom;
    this.textProfileAwardCellAwardDescription = textProfileAwardCellAwardDescription;
    this.textProfileAwardCellAwardName = textProfileAwardCellAwardName;
    this.textProfileAwardCellAwardStatus = textProfileAwardCellAwardStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProfileAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellProfileAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root rather than the parent is returned and bound;
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.cell_profile_award, parent, false);
    // Requesting attachment with a null parent throws NullPointerException at addView, before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProfileAwardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.composeAwardProgress;
      ComposeView composeAwardProgress = ViewBindings.findChildViewById(rootView, id);
      if (composeAwardProgress == null) {
        break missingId;
      }

      id = R.id.spaceProfileAwardBottom;
      Space spaceProfileAwardBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceProfileAwardBottom == null) {
        break missingId;
      }

      id = R.id.textProfileAwardCellAwardDescription;
      TextView textProfileAwardCellAwardDescription = ViewBindings.findChildViewById(rootView, id);
      if (textProfileAwardCellAwardDescription == null) {
        break missingId;
      }

      id = R.id.textProfileAwardCellAwardName;
      BoHTextView textProfileAwardCellAwardName = ViewBindings.findChildViewById(rootView, id);
      if (textProfileAwardCellAwardName == null) {
        break missingId;
      }

      id = R.id.textProfileAwardCellAwardStatus;
      TextView textProfileAwardCellAwardStatus = ViewBindings.findChildViewById(rootView, id);
      if (textProfileAwardCellAwardStatus == null) {
        break missingId;
      }

      // This is reached only with all five views non-null; the root cast throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new CellProfileAwardBinding((ConstraintLayout) rootView, composeAwardProgress,
          spaceProfileAwardBottom, textProfileAwardCellAwardDescription,
          textProfileAwardCellAwardName, textProfileAwardCellAwardStatus);
    }
    // For example, if the status view is absent, the four earlier lookups succeed and id still
    // holds R.id.textProfileAwardCellAwardStatus when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
