/*
 * Binds the empty_infowindow layout, which exposes only its root view with no child fields.
 * inflate creates the root and bind wraps it after a null check, with no lookups and no cast, so a
 * root of any View type is accepted.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdaren.JeepBOH.R;

public final class EmptyInfowindowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private EmptyInfowindowBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyInfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attaching is left to the check below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.empty_infowindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyInfowindowBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root throws NullPointerException with the message
    // rootView, and any non-null view passes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyInfowindowBinding(rootView);
  }
}
