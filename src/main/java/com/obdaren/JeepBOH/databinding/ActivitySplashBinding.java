/*
 * Binds the activity_splash layout, a ConstraintLayout root with a guideline and a Lottie
 * animation view for the logo. bind looks up the guideline and then the logo by id and treats the
 * root itself as splashActivityFragmentContainer. It throws, naming the first id it cannot find.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obdaren.JeepBOH.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * LottieAnimationView comes from the Lottie library, so the layout element must be that class
   * for the typed lookup to succeed.
   */
  @NonNull
  public final LottieAnimationView imageSplashLogo;

  @NonNull
  public final ConstraintLayout splashActivityFragmentContainer;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull LottieAnimationView imageSplashLogo,
      @NonNull ConstraintLayout splashActivityFragmentContainer) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageSplashLogo = imageSplashLogo;
    this.splashActivityFragmentContainer = splashActivityFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the root; when attachToParent is true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageSplashLogo;
      LottieAnimationView imageSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageSplashLogo == null) {
        break missingId;
      }

      // No lookup here: the container field is the root view cast to ConstraintLayout, so it is
      // the same object as rootView and can never be reported missing.
      ConstraintLayout splashActivityFragmentContainer = (ConstraintLayout) rootView;

      return new ActivitySplashBinding((ConstraintLayout) rootView, guideline, imageSplashLogo,
          splashActivityFragmentContainer);
    }
    // Only guideline or imageSplashLogo can reach this, since they are the only views looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
