/*
 * Binds the item_points_table layout, a ConstraintLayout holding two BoHTextViews, to final
 * fields. Both inflate overloads route the inflated root through bind, which must find both
 * children by id before calling the private constructor. A missing child makes bind throw, so a
 * binding is never half filled.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class ItemPointsTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHTextView pointsPoints;

  @NonNull
  public final BoHTextView pointsTitle;

  private ItemPointsTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHTextView pointsPoints, @NonNull BoHTextView pointsTitle) {
    this.rootView = rootView;
    this.pointsPoints = pointsPoints;
    this.pointsTitle = pointsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointsTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the layout root, not parent, reaches bind. A non-null parent is
   * needed when attachToParent is true.
   */
  @NonNull
  public static ItemPointsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_points_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * pointsPoints is checked before pointsTitle. If both are missing, id is left at pointsPoints
   * and only that one is reported.
   */
  @NonNull
  public static ItemPointsTableBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.pointsPoints;
      BoHTextView pointsPoints = ViewBindings.findChildViewById(rootView, id);
      if (pointsPoints == null) {
        break missingId;
      }

      id = R.id.pointsTitle;
      BoHTextView pointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsTitle == null) {
        break missingId;
      }

      // Both lookups succeeded; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new ItemPointsTableBinding((ConstraintLayout) rootView, pointsPoints, pointsTitle);
    }
    // The resource name turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
