/*
 * Binds a screen with a RelativeLayout root and one skip button, exposing both as fields fixed at
 * construction. Inflation goes through bind, which throws a NullPointerException naming the id if
 * the button is absent.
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

public final class FragmentWalkthroughChallengesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoHButton buttonChallengesSkip;

  private FragmentWalkthroughChallengesBinding(@NonNull RelativeLayout rootView,
      @NonNull BoHButton buttonChallengesSkip) {
    this.rootView = rootView;
    this.buttonChallengesSkip = buttonChallengesSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkthroughChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkthroughChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take the root's layout params from
    // it. The addView that follows is the only attachment, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_walkthrough_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkthroughChallengesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize "if chains" in order to avoid unnecessary comparisons.
    int id;
    // Only one id is checked, so on failure id holds R.id.buttonChallengesSkip, and the exception
    // message reports that resource's full name.
    missingId: {
      id = R.id.buttonChallengesSkip;
      BoHButton buttonChallengesSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonChallengesSkip == null) {
        break missingId;
      }

      return new FragmentWalkthroughChallengesBinding((RelativeLayout) rootView,
          buttonChallengesSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
