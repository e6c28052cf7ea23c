/*
 * Connects the views of the dialog_fragment_main_onx_notification layout to typed, non-null
 * fields. Either inflate overload produces the view tree and passes it to bind, and bind may also
 * be called directly on a tree that already exists. bind looks up every child ID in a fixed order
 * and stops at the first one it cannot find, throwing an exception that names that ID, so a
 * binding is only ever built when every view is present. The root of the layout has to be a
 * ConstraintLayout.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class DialogFragmentMainOnxNotificationBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonOnXPrimary;

  @NonNull
  public final Guideline guideOnXBottomLeftGutter;

  @NonNull
  public final Guideline guideOnXBottomRightGutter;

  @NonNull
  public final Guideline guideOnXLeftGutter;

  @NonNull
  public final Guideline guideOnXRightGutter;

  @NonNull
  public final Guideline guideOnxPageCenter;

  @NonNull
  public final AppCompatImageView imageMainOnXNotificationImage;

  @NonNull
  public final ImageButton imageOnXCancel;

  @NonNull
  public final AppCompatImageView imageOnXLogo;

  @NonNull
  public final ConstraintLayout layoutOnXBottomHalf;

  @NonNull
  public final ConstraintLayout layoutOnXTopHalf;

  @NonNull
  public final NestedScrollView scrollOnXCopyContainer;

  @NonNull
  public final BoHButton textOnXDismissTextButton;

  @NonNull
  public final BoHTextView textOnXFirstBody;

  @NonNull
  public final TextView textOnXSecondBody;

  @NonNull
  public final TextView textOnXSubTitle;

  @NonNull
  public final BoHTextView textOnXTitle;

  private DialogFragmentMainOnxNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonOnXPrimary, @NonNull Guideline guideOnXBottomLeftGutter,
      @NonNull Guideline guideOnXBottomRightGutter, @NonNull Guideline guideOnXLeftGutter,
      @NonNull Guideline guideOnXRightGutter, @NonNull Guideline guideOnxPageCenter,
      @NonNull AppCompatImageView imageMainOnXNotificationImage,
      @NonNull ImageButton imageOnXCancel, @NonNull AppCompatImageView imageOnXLogo,
      @NonNull ConstraintLayout layoutOnXBottomHalf, @NonNull ConstraintLayout layoutOnXTopHalf,
      @NonNull NestedScrollView scrollOnXCopyContainer, @NonNull BoHButton textOnXDismissTextButton,
      @NonNull BoHTextView textOnXFirstBody, @NonNull TextView textOnXSecondBody,
      @NonNull TextView textOnXSubTitle, @NonNull BoHTextView textOnXTitle) {
    this.rootView = rootView;
    this.buttonOnXPrimary = buttonOnXPrimary;
    this.guideOnXBottomLeftGutter = guideOnXBottomLeftGutter;
    this.guideOnXBottomRightGutter = guideOnXBottomRightGutter;
    this.guideOnXLeftGutter = guideOnXLeftGutter;
    this.guideOnXRightGutter = guideOnXRightGutter;
    this.guideOnxPageCenter = guideOnxPageCenter;
    this.imageMainOnXNotificationImage = imageMainOnXNotificationImage;
    this.imageOnXCancel = imageOnXCancel;
    this.imageOnXLogo = imageOnXLogo;
    this.layoutOnXBottomHalf = layoutOnXBottomHalf;
    this.layoutOnXTopHalf = layoutOnXTopHalf;
    this.scrollOnXCopyContainer = scrollOnXCopyContainer;
    this.textOnXDismissTextButton = textOnXDismissTextButton;
    this.textOnXFirstBody = textOnXFirstBody;
    this.textOnXSecondBody = textOnXSecondBody;
    this.textOnXSubTitle = textOnXSubTitle;
    this.textOnXTitle = textOnXTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMainOnxNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes have no parent to build layout
    // params from, so the caller has to size or attach the root view some other way.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMainOnxNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attachToParent false, and the parent is used only for its layout
    // params; attaching is done separately just below, so a true flag with a null parent fails
    // inside addView.
    View root = inflater.inflate(R.layout.dialog_fragment_main_onx_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMainOnxNotificationBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so that after a break the code below still knows
    // which view was missing.
    int id;
    // Any break out of this labelled block skips the return and falls through to the error
    // reporting after it.
    missingId: {
      id = R.id.buttonOnXPrimary;
      // The generic lookup result takes the declared type at this assignment, so a view of a
      // different class under this ID fails with a ClassCastException rather than a missing-view
      // error.
      Button buttonOnXPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnXPrimary == null) {
        break missingId;
      }

      // The checks run in the order the fields are declared. For example, if imageOnXCancel is
      // missing, id still holds R.id.imageOnXCancel when the break happens, and none of the
      // lookups after it are attempted.
      id = R.id.guideOnXBottomLeftGutter;
      Guideline guideOnXBottomLeftGutter = ViewBindings.findChildViewById(rootView, id);
      if (guideOnXBottomLeftGutter == null) {
        break missingId;
      }

      id = R.id.guideOnXBottomRightGutter;
      Guideline guideOnXBottomRightGutter = ViewBindings.findChildViewById(rootView, id);
      if (guideOnXBottomRightGutter == null) {
        break missingId;
      }

      id = R.id.guideOnXLeftGutter;
      Guideline guideOnXLeftGutter = ViewBindings.findChildViewById(rootView, id);
      if (guideOnXLeftGutter == null) {
        break missingId;
      }

      id = R.id.guideOnXRightGutter;
      Guideline guideOnXRightGutter = ViewBindings.findChildViewById(rootView, id);
      if (guideOnXRightGutter == null) {
        break missingId;
      }

      id = R.id.guideOnxPageCenter;
      Guideline guideOnxPageCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideOnxPageCenter == null) {
        break missingId;
      }

      id = R.id.imageMainOnXNotificationImage;
      AppCompatImageView imageMainOnXNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (imageMainOnXNotificationImage == null) {
        break missingId;
      }

      id = R.id.imageOnXCancel;
      ImageButton imageOnXCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageOnXCancel == null) {
        break missingId;
      }

      id = R.id.imageOnXLogo;
      AppCompatImageView imageOnXLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageOnXLogo == null) {
        break missingId;
      }

      id = R.id.layoutOnXBottomHalf;
      ConstraintLayout layoutOnXBottomHalf = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnXBottomHalf == null) {
        break missingId;
      }

      id = R.id.layoutOnXTopHalf;
      ConstraintLayout layoutOnXTopHalf = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnXTopHalf == null) {
        break missingId;
      }

      id = R.id.scrollOnXCopyContainer;
      NestedScrollView scrollOnXCopyContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollOnXCopyContainer == null) {
        break missingId;
      }

      id = R.id.textOnXDismissTextButton;
      BoHButton textOnXDismissTextButton = ViewBindings.findChildViewById(rootView, id);
      if (textOnXDismissTextButton == null) {
        break missingId;
      }

      id = R.id.textOnXFirstBody;
      BoHTextView textOnXFirstBody = ViewBindings.findChildViewById(rootView, id);
      if (textOnXFirstBody == null) {
        break missingId;
      }

      id = R.id.textOnXSecondBody;
      TextView textOnXSecondBody = ViewBindings.findChildViewById(rootView, id);
      if (textOnXSecondBody == null) {
        break missingId;
      }

      id = R.id.textOnXSubTitle;
      TextView textOnXSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOnXSubTitle == null) {
        break missingId;
      }

      id = R.id.textOnXTitle;
      BoHTextView textOnXTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOnXTitle == null) {
        break missingId;
      }

      // Casting the root fails with a ClassCastException if the view passed to bind is not a
      // ConstraintLayout, even when every child was found.
      return new DialogFragmentMainOnxNotificationBinding((ConstraintLayout) rootView,
          buttonOnXPrimary, guideOnXBottomLeftGutter, guideOnXBottomRightGutter, guideOnXLeftGutter,
          guideOnXRightGutter, guideOnxPageCenter, imageMainOnXNotificationImage, imageOnXCancel,
          imageOnXLogo, layoutOnXBottomHalf, layoutOnXTopHalf, scrollOnXCopyContainer,
          textOnXDismissTextButton, textOnXFirstBody, textOnXSecondBody, textOnXSubTitle,
          textOnXTitle);
    }
    // getResourceName returns the full "package:type/entry" form of the failed ID, which puts the
    // layout's own ID name into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported by throwing, so callers never receive a partly filled binding
    // or null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
