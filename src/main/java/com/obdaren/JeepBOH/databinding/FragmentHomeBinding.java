/*
 * Binds the home layout, whose LinearLayout root contains a FrameLayout content area and a
 * TabLayout, both found by id. inflate builds the tree and passes its root to bind, which either
 * fails on the first absent id or returns a binding whose final fields reference the views found.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding representing an instance of the layout file 'res/layout/fragment_home.xml'.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutHomeContent;

  @NonNull
  public final TabLayout tabLayoutHomeTopNav;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutHomeContent, @NonNull TabLayout tabLayoutHomeTopNav) {
    this.rootView = rootView;
    this.layoutHomeContent = layoutHomeContent;
    this.tabLayoutHomeTopNav = tabLayoutHomeTopNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out with its id and report it.
    int id;
    // Checked in this order, so with both views absent the error names layoutHomeContent.
    missingId: {
      id = R.id.layoutHomeContent;
      FrameLayout layoutHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeContent == null) {
        break missingId;
      }

      id = R.id.tabLayoutHomeTopNav;
      TabLayout tabLayoutHomeTopNav = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutHomeTopNav == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout, and this happens
      // only after both lookups have succeeded.
      return new FragmentHomeBinding((LinearLayout) rootView, layoutHomeContent, tabLayoutHomeTopNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
