/*
 * Gives typed access to the profile privacy dialog's two buttons, header image and title and body
 * texts, plus its ConstraintLayout root. The inflate overloads build the tree from the layout
 * resource and hand it to bind, which can also be called on an existing tree. bind looks up the
 * ids in a fixed order and, at the first missing one, throws with that id's resource name instead
 * of returning a partly filled object.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class DialogFragmentProfilePrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain Button while the secondary is a BoHButton, so the view found under this id
   * only has to be assignable to Button.
   */
  @NonNull
  public final Button buttonProfilePrivacyPrimary;

  @NonNull
  public final BoHButton buttonProfilePrivacySecondary;

  @NonNull
  public final ImageView imageProfilePrivacyHeader;

  @NonNull
  public final BoHTextView textProfilePrivacyBody;

  @NonNull
  public final BoHTextView textProfilePrivacyTitle;

  private DialogFragmentProfilePrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonProfilePrivacyPrimary,
      @NonNull BoHButton buttonProfilePrivacySecondary,
      @NonNull ImageView imageProfilePrivacyHeader, @NonNull BoHTextView textProfilePrivacyBody,
      @NonNull BoHTextView textProfilePrivacyTitle) {
    this.rootView = rootView;
    this.buttonProfilePrivacyPrimary = buttonProfilePrivacyPrimary;
    this.buttonProfilePrivacySecondary = buttonProfilePrivacySecondary;
    this.imageProfilePrivacyHeader = imageProfilePrivacyHeader;
    this.textProfilePrivacyBody = textProfilePrivacyBody;
    this.textProfilePrivacyTitle = textProfilePrivacyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentProfilePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the tree is built detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProfilePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the layout's root, not the parent, comes back for bind;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_fragment_profile_privacy, parent, false);
    // Needs a non-null parent when true; a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProfilePrivacyBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup leaves this block with id still set to the missing view's id.
    missingId: {
      id = R.id.buttonProfilePrivacyPrimary;
      Button buttonProfilePrivacyPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfilePrivacyPrimary == null) {
        break missingId;
      }

      id = R.id.buttonProfilePrivacySecondary;
      BoHButton buttonProfilePrivacySecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfilePrivacySecondary == null) {
        break missingId;
      }

      id = R.id.imageProfilePrivacyHeader;
      ImageView imageProfilePrivacyHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageProfilePrivacyHeader == null) {
        break missingId;
      }

      id = R.id.textProfilePrivacyBody;
      BoHTextView textProfilePrivacyBody = ViewBindings.findChildViewById(rootView, id);
      if (textProfilePrivacyBody == null) {
        break missingId;
      }

      id = R.id.textProfilePrivacyTitle;
      BoHTextView textProfilePrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProfilePrivacyTitle == null) {
        break missingId;
      }

      // The root itself is never looked up; casting it throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new DialogFragmentProfilePrivacyBinding((ConstraintLayout) rootView,
          buttonProfilePrivacyPrimary, buttonProfilePrivacySecondary, imageProfilePrivacyHeader,
          textProfilePrivacyBody, textProfilePrivacyTitle);
    }
    // For example, if only the title is missing, id is R.id.textProfilePrivacyTitle and the
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
