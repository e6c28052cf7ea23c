/*
 * Holds typed references to four child views of one inflated item_filter_alternative layout. An
 * inflate overload builds the tree and passes its root to bind, which locates each child by id and
 * only then constructs the binding; bind also accepts a root inflated elsewhere. Fields are final
 * and set once, so a binding always reflects the root it was made from.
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

public final class ItemFilterAlternativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageListSelectionAlternativeItemUrlIcon;

  /**
   * Typed as plain View, so callers get only View methods from it without a cast, and any view
   * type at this id satisfies bind.
   */
  @NonNull
  public final View textListSelectionAlternativeItemFilter;

  @NonNull
  public final BoHTextView textListSelectionAlternativeItemLocation;

  @NonNull
  public final BoHTextView textListSelectionAlternativeItemTitle;

  private ItemFilterAlternativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageListSelectionAlternativeItemUrlIcon,
      @NonNull View textListSelectionAlternativeItemFilter,
      @NonNull BoHTextView textListSelectionAlternativeItemLocation,
      @NonNull BoHTextView textListSelectionAlternativeItemTitle) {
    this.rootView = rootView;
    this.imageListSelectionAlternativeItemUrlIcon = imageListSelectionAlternativeItemUrlIcon;
    this.textListSelectionAlternativeItemFilter = textListSelectionAlternativeItemFilter;
    this.textListSelectionAlternativeItemLocation = textListSelectionAlternativeItemLocation;
    this.textListSelectionAlternativeItemTitle = textListSelectionAlternativeItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterAlternativeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of the parent. When
    // attachToParent is true the root is added here, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_filter_alternative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterAlternativeBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to report that id.
    int id;
    // The four lookups run in declaration order, so a layout lacking both the icon and the title
    // reports only imageListSelectionAlternativeItemUrlIcon.
    missingId: {
      id = R.id.imageListSelectionAlternativeItemUrlIcon;
      ImageView imageListSelectionAlternativeItemUrlIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageListSelectionAlternativeItemUrlIcon == null) {
        break missingId;
      }

      id = R.id.textListSelectionAlternativeItemFilter;
      View textListSelectionAlternativeItemFilter = ViewBindings.findChildViewById(rootView, id);
      if (textListSelectionAlternativeItemFilter == null) {
        break missingId;
      }

      id = R.id.textListSelectionAlternativeItemLocation;
      BoHTextView textListSelectionAlternativeItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (textListSelectionAlternativeItemLocation == null) {
        break missingId;
      }

      id = R.id.textListSelectionAlternativeItemTitle;
      BoHTextView textListSelectionAlternativeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textListSelectionAlternativeItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all four lookups have passed.
      return new ItemFilterAlternativeBinding((ConstraintLayout) rootView,
          imageListSelectionAlternativeItemUrlIcon, textListSelectionAlternativeItemFilter,
          textListSelectionAlternativeItemLocation, textListSelectionAlternativeItemTitle);
    }
    // The message names the first missing view by its full resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
