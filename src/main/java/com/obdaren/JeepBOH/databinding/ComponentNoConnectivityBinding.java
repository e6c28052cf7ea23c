/*
 * Binds the component_no_connectivity layout, a ConstraintLayout root with one icon, to typed
 * fields. The inflate methods build the tree and call bind. bind looks up the icon and reuses the
 * root itself as layoutLimitedConnectivityRoot, so the icon is the only view that can be reported
 * missing.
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

public final class ComponentNoConnectivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageLimitedConnectivityIcon;

  /**
   * Same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutLimitedConnectivityRoot;

  private ComponentNoConnectivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageLimitedConnectivityIcon,
      @NonNull ConstraintLayout layoutLimitedConnectivityRoot) {
    this.rootView = rootView;
    this.imageLimitedConnectivityIcon = imageLimitedConnectivityIcon;
    this.layoutLimitedConnectivityRoot = layoutLimitedConnectivityRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNoConnectivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNoConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; if attachToParent is true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.component_no_connectivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNoConnectivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageLimitedConnectivityIcon;
      ImageView imageLimitedConnectivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageLimitedConnectivityIcon == null) {
        break missingId;
      }

      // Taken by cast instead of by id lookup because findChildViewById does not match the root
      // itself; a root of another type throws ClassCastException here.
      ConstraintLayout layoutLimitedConnectivityRoot = (ConstraintLayout) rootView;

      return new ComponentNoConnectivityBinding((ConstraintLayout) rootView,
          imageLimitedConnectivityIcon, layoutLimitedConnectivityRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
