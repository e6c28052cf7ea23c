/*
 * Holds typed references to three child views of one inflated item_icon_selection layout: an icon,
 * a title and an indicator view. inflate builds the tree and passes its root to bind, which finds
 * each child by id before the private constructor stores them.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class ItemIconSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSelectionItemIcon;

  @NonNull
  public final BoHTextView textSelectionItemTitle;

  /**
   * Typed as plain View, so any view type at this id passes bind.
   */
  @NonNull
  public final View viewSelectionIndicator;

  private ItemIconSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSelectionItemIcon, @NonNull BoHTextView textSelectionItemTitle,
      @NonNull View viewSelectionIndicator) {
    this.rootView = rootView;
    this.imageSelectionItemIcon = imageSelectionItemIcon;
    this.textSelectionItemTitle = textSelectionItemTitle;
    this.viewSelectionIndicator = viewSelectionIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_icon_selection, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to report that id.
    int id;
    // Lookups run icon, title, indicator; the first one that fails ends the block with id still
    // set to its value.
    missingId: {
      id = R.id.imageSelectionItemIcon;
      ImageView imageSelectionItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectionItemIcon == null) {
        break missingId;
      }

      id = R.id.textSelectionItemTitle;
      BoHTextView textSelectionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSelectionItemTitle == null) {
        break missingId;
      }

      id = R.id.viewSelectionIndicator;
      View viewSelectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectionIndicator == null) {
        break missingId;
      }

      // Returned only when all three views exist; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemIconSelectionBinding((ConstraintLayout) rootView, imageSelectionItemIcon,
          textSelectionItemTitle, viewSelectionIndicator);
    }
    // For example, a layout missing only viewSelectionIndicator passes the first two lookups and
    // reports id/viewSelectionIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
