/*
 * Binds the trail details header item, whose views are inflated straight into a parent the caller
 * supplies. The single inflate method attaches the layout to parent and then binds parent itself,
 * so getRoot returns that parent. bind then finds the two text views beneath it by id.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class TrailDetailsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BoHTextView bottomLabel;

  @NonNull
  public final BoHTextView itemValue;

  private TrailDetailsHeaderItemBinding(@NonNull View rootView, @NonNull BoHTextView bottomLabel,
      @NonNull BoHTextView itemValue) {
    this.rootView = rootView;
    this.bottomLabel = bottomLabel;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrailDetailsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time; this check fails fast with the argument's
    // name before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null.
    // Its return value is unused, since bind searches from parent.
    inflater.inflate(R.layout.trail_details_header_item, parent);
    return bind(parent);
  }

  @NonNull
  public static TrailDetailsHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_label;
      BoHTextView bottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }

      id = R.id.item_value;
      BoHTextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View holding both children works as the root.
      return new TrailDetailsHeaderItemBinding(rootView, bottomLabel, itemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
