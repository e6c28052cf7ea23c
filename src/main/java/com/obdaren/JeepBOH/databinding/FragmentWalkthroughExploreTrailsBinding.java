/*
 * Turns the explore-trails layout into an object holding its RelativeLayout root and one skip
 * button. Both inflate overloads end in bind, so a layout without the button id fails there rather
 * than later, when the button is first used.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;

public final class FragmentWalkthroughExploreTrailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoHButton buttonOnboardingExploreTrailsSkip;

  private FragmentWalkthroughExploreTrailsBinding(@NonNull RelativeLayout rootView,
      @NonNull BoHButton buttonOnboardingExploreTrailsSkip) {
    this.rootView = rootView;
    this.buttonOnboardingExploreTrailsSkip = buttonOnboardingExploreTrailsSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkthroughExploreTrailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkthroughExploreTrailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout params and does not attach here.
    // The optional addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_walkthrough_explore_trails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkthroughExploreTrailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize "if chains" in order to avoid unnecessary comparisons.
    int id;
    missingId: {
      id = R.id.buttonOnboardingExploreTrailsSkip;
      // findChildViewById searches the root's children rather than the root itself, so a root
      // carrying this id would not count as a match and bind would throw.
      BoHButton buttonOnboardingExploreTrailsSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingExploreTrailsSkip == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens after the button is found. A root of another type
      // throws ClassCastException here rather than the NullPointerException below.
      return new FragmentWalkthroughExploreTrailsBinding((RelativeLayout) rootView,
          buttonOnboardingExploreTrailsSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
