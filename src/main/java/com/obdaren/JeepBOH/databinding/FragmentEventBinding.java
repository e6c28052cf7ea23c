/*
 * Wraps the fragment_event layout, exposing its content frame and its top tab bar as typed fields
 * over a LinearLayout root. The inflate overloads build the tree and delegate to bind. bind looks
 * both views up in a fixed order and throws with the resource name of the first one it cannot
 * find.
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
import com.obdaren.JeepBOH.ui.common.BohTabLayout;

/**
 * A view binding for R.layout.fragment_event.
 */
public final class FragmentEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutEventContent;

  @NonNull
  public final BohTabLayout tabLayoutEventTopNav;

  private FragmentEventBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutEventContent, @NonNull BohTabLayout tabLayoutEventTopNav) {
    this.rootView = rootView;
    this.layoutEventContent = layoutEventContent;
    this.tabLayoutEventTopNav = tabLayoutEventTopNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw with id still naming that view; for example, if
    // layoutEventContent is absent, tabLayoutEventTopNav is never searched.
    missingId: {
      id = R.id.layoutEventContent;
      FrameLayout layoutEventContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventContent == null) {
        break missingId;
      }

      id = R.id.tabLayoutEventTopNav;
      BohTabLayout tabLayoutEventTopNav = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutEventTopNav == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type fails this cast with
      // ClassCastException even after both children were found.
      return new FragmentEventBinding((LinearLayout) rootView, layoutEventContent,
          tabLayoutEventTopNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
