/*
 * Holds typed references to the three text views of the item_ranks_table layout, two point labels
 * and a title, so callers need no findViewById of their own. The inflate overloads create the tree
 * and delegate to bind; bind checks the three ids in field order and either returns a holder over
 * the ConstraintLayout root or throws for the first id it cannot find. Because the fields are
 * final and checked in bind, a holder is never left partly filled.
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

public final class ItemRanksTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHTextView badgesPoints;

  @NonNull
  public final BoHTextView ranksPoints;

  @NonNull
  public final BoHTextView ranksTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ItemRanksTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHTextView badgesPoints, @NonNull BoHTextView ranksPoints,
      @NonNull BoHTextView ranksTitle) {
    this.rootView = rootView;
    this.badgesPoints = badgesPoints;
    this.ranksPoints = ranksPoints;
    this.ranksTitle = ranksTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRanksTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRanksTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ranks_table, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRanksTableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If badgesPoints and ranksPoints are found but ranksTitle is not, id still holds
    // R.id.ranksTitle when the block is left, so the exception names ranksTitle and no holder is
    // built.
    missingId: {
      id = R.id.badgesPoints;
      BoHTextView badgesPoints = ViewBindings.findChildViewById(rootView, id);
      if (badgesPoints == null) {
        break missingId;
      }

      id = R.id.ranksPoints;
      BoHTextView ranksPoints = ViewBindings.findChildViewById(rootView, id);
      if (ranksPoints == null) {
        break missingId;
      }

      id = R.id.ranksTitle;
      BoHTextView ranksTitle = ViewBindings.findChildViewById(rootView, id);
      if (ranksTitle == null) {
        break missingId;
      }

      return new ItemRanksTableBinding((ConstraintLayout) rootView, badgesPoints, ranksPoints,
          ranksTitle);
    }
    // getResourceName gives the name in the form package:type/entry, which makes the message
    // readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
