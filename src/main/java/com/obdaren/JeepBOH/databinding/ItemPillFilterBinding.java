/*
 * Wraps the item_pill_filter layout, whose root is itself a BoHTextView, so bind does no child
 * lookup. The root and the pill field refer to the same view.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class ItemPillFilterBinding implements ViewBinding {
  @NonNull
  private final BoHTextView rootView;

  /**
   * Same object as rootView, set from the same cast in bind.
   */
  @NonNull
  public final BoHTextView pill;

  private ItemPillFilterBinding(@NonNull BoHTextView rootView, @NonNull BoHTextView pill) {
    this.rootView = rootView;
    this.pill = pill;
  }

  @Override
  @NonNull
  public BoHTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPillFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPillFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the pill itself; addView attaches it afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pill_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPillFilterBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any other view type.
    BoHTextView pill = (BoHTextView) rootView;

    return new ItemPillFilterBinding((BoHTextView) rootView, pill);
  }
}
