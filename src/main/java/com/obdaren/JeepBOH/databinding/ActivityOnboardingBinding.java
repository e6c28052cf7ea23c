/*
 * Binds the activity_onboarding layout: a FrameLayout root over an accept button, an icon, a pager
 * container, a warning layout, and title and body text. Both inflate overloads inflate detached
 * and pass the root to bind. bind fetches the six children by id one after another and returns the
 * binding only once all are found. The first id not found is thrown as a NullPointerException that
 * names that resource.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * BoHButton is the app's button class; a plain Button in the layout would fail the typed
   * assignment in bind.
   */
  @NonNull
  public final BoHButton iAcceptButton;

  @NonNull
  public final ImageView imageOnboardingIcon;

  @NonNull
  public final FrameLayout layoutOnboardingPagerContainer;

  @NonNull
  public final ConstraintLayout layoutOnboardingWarning;

  /**
   * The body is a BoHTextView while textOnboardingTitle is a plain TextView, so methods specific
   * to BoHTextView are available only on the body.
   */
  @NonNull
  public final BoHTextView textOnboardingBody;

  @NonNull
  public final TextView textOnboardingTitle;

  private ActivityOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull BoHButton iAcceptButton, @NonNull ImageView imageOnboardingIcon,
      @NonNull FrameLayout layoutOnboardingPagerContainer,
      @NonNull ConstraintLayout layoutOnboardingWarning,
      @NonNull BoHTextView textOnboardingBody, @NonNull TextView textOnboardingTitle) {
    this.rootView = rootView;
    this.iAcceptButton = iAcceptButton;
    this.imageOnboardingIcon = imageOnboardingIcon;
    this.layoutOnboardingPagerContainer = layoutOnboardingPagerContainer;
    this.layoutOnboardingWarning = layoutOnboardingWarning;
    this.textOnboardingBody = textOnboardingBody;
    this.textOnboardingTitle = textOnboardingTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; attaching, when asked for, is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // First lookup: a missing accept button is reported even if later views are also absent.
      id = R.id.iAcceptButton;
      BoHButton iAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (iAcceptButton == null) {
        break missingId;
      }

      id = R.id.imageOnboardingIcon;
      ImageView imageOnboardingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageOnboardingIcon == null) {
        break missingId;
      }

      id = R.id.layoutOnboardingPagerContainer;
      FrameLayout layoutOnboardingPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnboardingPagerContainer == null) {
        break missingId;
      }

      id = R.id.layoutOnboardingWarning;
      ConstraintLayout layoutOnboardingWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnboardingWarning == null) {
        break missingId;
      }

      id = R.id.textOnboardingBody;
      BoHTextView textOnboardingBody = ViewBindings.findChildViewById(rootView, id);
      if (textOnboardingBody == null) {
        break missingId;
      }

      id = R.id.textOnboardingTitle;
      TextView textOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOnboardingTitle == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout throws ClassCastException if the layout root changes
      // type.
      return new ActivityOnboardingBinding((FrameLayout) rootView, iAcceptButton,
          imageOnboardingIcon, layoutOnboardingPagerContainer, layoutOnboardingWarning,
          textOnboardingBody, textOnboardingTitle);
    }
    // id holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
