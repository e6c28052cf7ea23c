/*
 * Binds the item_popup_item layout, a FrameLayout holding a BoHTextView and a second view, to
 * final fields. Inflation passes the root to bind, which resolves both children by id before
 * building the binding. If either is absent, bind throws.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class ItemPopupItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoHTextView textPopupItemName;

  /**
   * Declared as plain View, so any view type with this id satisfies the lookup without a
   * ClassCastException.
   */
  @NonNull
  public final View viewPopupItemSelectedIndicator;

  private ItemPopupItemBinding(@NonNull FrameLayout rootView,
      @NonNull BoHTextView textPopupItemName,
      @NonNull View viewPopupItemSelectedIndicator) {
    this.rootView = rootView;
    this.textPopupItemName = textPopupItemName;
    this.viewPopupItemSelectedIndicator = viewPopupItemSelectedIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false so bind gets the FrameLayout root. Attaching happens through addView
   * and requires a non-null parent.
   */
  @NonNull
  public static ItemPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * textPopupItemName is checked first; if both children are missing, only its id is reported.
   */
  @NonNull
  public static ItemPopupItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.textPopupItemName;
      BoHTextView textPopupItemName = ViewBindings.findChildViewById(rootView, id);
      if (textPopupItemName == null) {
        break missingId;
      }

      id = R.id.viewPopupItemSelectedIndicator;
      View viewPopupItemSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupItemSelectedIndicator == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ItemPopupItemBinding((FrameLayout) rootView, textPopupItemName,
          viewPopupItemSelectedIndicator);
    }
    // Reports the id by its resource name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
