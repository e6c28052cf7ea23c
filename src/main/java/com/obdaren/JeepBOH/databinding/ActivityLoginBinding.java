/*
 * Binds the activity_login layout, whose root is a FrameLayout, to six typed child views: two
 * images, the about and login buttons, the content layout and the loading frame. inflate always
 * inflates detached and then calls bind. bind resolves every child by id in a fixed order and
 * either builds the binding or throws, naming the first id it did not find.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bohLoadingLogo;

  /**
   * Declared as the app's BoHButton, so the layout element must be that class or a subclass, or
   * the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BoHButton buttonLoginAbout;

  @NonNull
  public final Button buttonLoginLogin;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layoutLogInContent;

  @NonNull
  public final FrameLayout layoutLogInLoading;

  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bohLoadingLogo, @NonNull BoHButton buttonLoginAbout,
      @NonNull Button buttonLoginLogin, @NonNull ImageView imageView,
      @NonNull ConstraintLayout layoutLogInContent, @NonNull FrameLayout layoutLogInLoading) {
    this.rootView = rootView;
    this.bohLoadingLogo = bohLoadingLogo;
    this.buttonLoginAbout = buttonLoginAbout;
    this.buttonLoginLogin = buttonLoginLogin;
    this.imageView = imageView;
    this.layoutLogInContent = layoutLogInContent;
    this.layoutLogInLoading = layoutLogInLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so bind gets the FrameLayout root; a true flag with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing only the first one appears in
      // the exception, for example bohLoadingLogo if it is absent.
      id = R.id.bohLoadingLogo;
      ImageView bohLoadingLogo = ViewBindings.findChildViewById(rootView, id);
      if (bohLoadingLogo == null) {
        break missingId;
      }

      id = R.id.buttonLoginAbout;
      BoHButton buttonLoginAbout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginAbout == null) {
        break missingId;
      }

      id = R.id.buttonLoginLogin;
      Button buttonLoginLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginLogin == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutLogInContent;
      ConstraintLayout layoutLogInContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogInContent == null) {
        break missingId;
      }

      id = R.id.layoutLogInLoading;
      FrameLayout layoutLogInLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogInLoading == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout here, so a layout whose root is another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityLoginBinding((FrameLayout) rootView, bohLoadingLogo, buttonLoginAbout,
          buttonLoginLogin, imageView, layoutLogInContent, layoutLogInLoading);
    }
    // id still holds the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
