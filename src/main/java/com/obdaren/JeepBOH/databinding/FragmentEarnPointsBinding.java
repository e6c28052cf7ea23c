/*
 * Holds typed references to the fragment_earn_points layout: a RelativeLayout root and one
 * required skip button. Both inflate overloads end in bind. bind looks the button up under the
 * root and throws if it is absent, so a returned binding always has both fields set.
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

public final class FragmentEarnPointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoHButton buttonOnboardingEarnPointsSkip;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after the button
   * lookup succeeds.
   */
  private FragmentEarnPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull BoHButton buttonOnboardingEarnPointsSkip) {
    this.rootView = rootView;
    this.buttonOnboardingEarnPointsSkip = buttonOnboardingEarnPointsSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarnPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarnPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters here and the add happens below.
    View root = inflater.inflate(R.layout.fragment_earn_points, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarnPointsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonOnboardingEarnPointsSkip;
      BoHButton buttonOnboardingEarnPointsSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingEarnPointsSkip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, and it is reached only after the
      // lookup succeeds.
      return new FragmentEarnPointsBinding((RelativeLayout) rootView,
          buttonOnboardingEarnPointsSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
