/*
 * Holds typed references to three child views of one inflated item_filter layout. inflate builds
 * the tree and passes its root to bind, which finds each child by id before constructing the
 * binding; bind also accepts a root inflated elsewhere.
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

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so only View methods are available without a cast. It shares
   * R.id.textListSelectionAlternativeItemFilter with the item_filter_alternative binding, but each
   * lookup searches only under its own root, so the two layouts do not clash.
   */
  @NonNull
  public final View textListSelectionAlternativeItemFilter;

  @NonNull
  public final BoHTextView textListSelectionItemLocation;

  @NonNull
  public final BoHTextView textListSelectionItemTitle;

  private ItemFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View textListSelectionAlternativeItemFilter,
      @NonNull BoHTextView textListSelectionItemLocation,
      @NonNull BoHTextView textListSelectionItemTitle) {
    this.rootView = rootView;
    this.textListSelectionAlternativeItemFilter = textListSelectionAlternativeItemFilter;
    this.textListSelectionItemLocation = textListSelectionItemLocation;
    this.textListSelectionItemTitle = textListSelectionItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to report that id.
    int id;
    missingId: {
      id = R.id.textListSelectionAlternativeItemFilter;
      View textListSelectionAlternativeItemFilter = ViewBindings.findChildViewById(rootView, id);
      if (textListSelectionAlternativeItemFilter == null) {
        break missingId;
      }

      id = R.id.textListSelectionItemLocation;
      BoHTextView textListSelectionItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (textListSelectionItemLocation == null) {
        break missingId;
      }

      id = R.id.textListSelectionItemTitle;
      BoHTextView textListSelectionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textListSelectionItemTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemFilterBinding((ConstraintLayout) rootView,
          textListSelectionAlternativeItemFilter, textListSelectionItemLocation,
          textListSelectionItemTitle);
    }
    // id still holds the resource id of the first lookup that failed, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
