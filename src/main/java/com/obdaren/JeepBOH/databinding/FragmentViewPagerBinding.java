/*
 * Wraps a layout holding a tab strip and a ViewPager in typed, non-null references, so callers
 * reach both widgets without looking them up. Both inflate overloads build the view tree and pass
 * it to bind, which finds each child by id and constructs the object. Callers that already have an
 * inflated root can call bind directly.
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
import androidx.viewpager.widget.ViewPager;

import com.obdaren.JeepBOH.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final ViewPager walkthroughViewPager;

  private FragmentViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabDots, @NonNull ViewPager walkthroughViewPager) {
    this.rootView = rootView;
    this.tabDots = tabDots;
    this.walkthroughViewPager = walkthroughViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attaching
    // happens separately below, so when attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize "if chains" in order to avoid unnecessary comparisons.
    int id;
    // Each id is stored before its lookup, so the first null child breaks out with id naming that
    // child. If tabDots is found but walkthrough_view_pager is not, the message ends with
    // walkthrough_view_pager's resource name.
    missingId: {
      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.walkthrough_view_pager;
      ViewPager walkthroughViewPager = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughViewPager == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, and throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentViewPagerBinding((ConstraintLayout) rootView, tabDots,
          walkthroughViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
