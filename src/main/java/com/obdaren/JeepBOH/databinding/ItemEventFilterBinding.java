/*
 * Binds a layout whose root is itself a BoHTextView, so there is no child lookup. bind casts the
 * root and stores the same object as both root and pill.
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

public final class ItemEventFilterBinding implements ViewBinding {
  @NonNull
  private final BoHTextView rootView;

  @NonNull
  public final BoHTextView pill;

  private ItemEventFilterBinding(@NonNull BoHTextView rootView, @NonNull BoHTextView pill) {
    this.rootView = rootView;
    this.pill = pill;
  }

  @Override
  @NonNull
  public BoHTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventFilterBinding bind(@NonNull View rootView) {
    // This check enforces the non-null annotation at run time, throwing a NullPointerException
    // named for the parameter before the cast can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BoHTextView view = (BoHTextView) rootView;

    // Root and pill are one view, so any change made through pill also shows on the view getRoot
    // returns.
    return new ItemEventFilterBinding(view, view);
  }
}
