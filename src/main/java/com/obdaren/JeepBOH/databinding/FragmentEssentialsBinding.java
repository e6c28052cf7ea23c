/*
 * Wraps the fragment_essentials layout so callers reach its single button through a typed field
 * instead of looking it up by id. Either inflate overload builds the view tree and passes it to
 * bind, which finds the button below the root and throws with the button's resource name when it
 * is absent. A caller that already holds the inflated view can call bind directly.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;

/**
 * A view binding for R.layout.fragment_essentials.
 */
public final class FragmentEssentialsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonOnboardingEssentialsGo;

  private FragmentEssentialsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonOnboardingEssentialsGo) {
    this.rootView = rootView;
    this.buttonOnboardingEssentialsGo = buttonOnboardingEssentialsGo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEssentialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEssentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view; attaching happens below, so a true flag with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_essentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEssentialsBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.buttonOnboardingEssentialsGo;
      Button buttonOnboardingEssentialsGo = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingEssentialsGo == null) {
        break missingId;
      }

      return new FragmentEssentialsBinding((RelativeLayout) rootView,
          buttonOnboardingEssentialsGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
