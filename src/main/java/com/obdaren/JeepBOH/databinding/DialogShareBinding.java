/*
 * Binds the dialog_share layout, the largest view set here: twelve required children under a
 * ConstraintLayout root, including a nested ConstraintLayout, five images, a progress bar, two
 * buttons and three text views. inflate creates the tree and bind resolves each child by ID in
 * declaration order, throwing with the first missing ID, or else passing all twelve views and the
 * root into the constructor. Fields mix BoH-prefixed widgets with plain Button and TextView, and
 * each field's declared type is what bind's lookup is checked against.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as BoHButton while buttonSocialShareShare is a plain Button, so the two buttons
   * expose different types to callers.
   */
  @NonNull
  public final BoHButton buttonSocialShareCancel;

  @NonNull
  public final Button buttonSocialShareShare;

  @NonNull
  public final ImageView imageSocialShareBadge;

  @NonNull
  public final ImageView imageSocialShareDigitalRibbon;

  @NonNull
  public final ImageView imageSocialShareImageBackground;

  @NonNull
  public final ImageView imageSocialShareLimitedRibbon;

  @NonNull
  public final ImageView imageSocialShareLogo;

  /**
   * A ConstraintLayout nested inside the root; it is held as its own field, separate from getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutSocialShareRender;

  @NonNull
  public final ProgressBar progressBarShareBadge;

  /**
   * The header is a BoHTextView, but the tagline and title below are plain TextView, so only
   * TextView members are reachable on those two without casting.
   */
  @NonNull
  public final BoHTextView textSocialShareHeader;

  @NonNull
  public final TextView textSocialShareTagline;

  @NonNull
  public final TextView textSocialShareTitle;

  /**
   * Called only from bind with all twelve views already found, which is why every parameter can be
   * non-null.
   */
  private DialogShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHButton buttonSocialShareCancel, @NonNull Button buttonSocialShareShare,
      @NonNull ImageView imageSocialShareBadge,
      @NonNull ImageView imageSocialShareDigitalRibbon,
      @NonNull ImageView imageSocialShareImageBackground,
      @NonNull ImageView imageSocialShareLimitedRibbon, @NonNull ImageView imageSocialShareLogo,
      @NonNull ConstraintLayout layoutSocialShareRender, @NonNull ProgressBar progressBarShareBadge,
      @NonNull BoHTextView textSocialShareHeader, @NonNull TextView textSocialShareTagline,
      @NonNull TextView textSocialShareTitle) {
    this.rootView = rootView;
    this.buttonSocialShareCancel = buttonSocialShareCancel;
    this.buttonSocialShareShare = buttonSocialShareShare;
    this.imageSocialShareBadge = imageSocialShareBadge;
    this.imageSocialShareDigitalRibbon = imageSocialShareDigitalRibbon;
    this.imageSocialShareImageBackground = imageSocialShareImageBackground;
    this.imageSocialShareLimitedRibbon = imageSocialShareLimitedRibbon;
    this.imageSocialShareLogo = imageSocialShareLogo;
    this.layoutSocialShareRender = layoutSocialShareRender;
    this.progressBarShareBadge = progressBarShareBadge;
    this.textSocialShareHeader = textSocialShareHeader;
    this.textSocialShareTagline = textSocialShareTagline;
    this.textSocialShareTitle = textSocialShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and its layout_* attributes have no container to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is asked not to attach so it returns the new root rather than parent; when
    // attachToParent is true the root is added here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out of this block, skipping the constructor call and
    // reaching the throw below.
    missingId: {
      id = R.id.buttonSocialShareCancel;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class under this ID throws ClassCastException, not the missing-view error.
      BoHButton buttonSocialShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonSocialShareCancel == null) {
        break missingId;
      }

      id = R.id.buttonSocialShareShare;
      Button buttonSocialShareShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonSocialShareShare == null) {
        break missingId;
      }

      id = R.id.imageSocialShareBadge;
      ImageView imageSocialShareBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageSocialShareBadge == null) {
        break missingId;
      }

      id = R.id.imageSocialShareDigitalRibbon;
      ImageView imageSocialShareDigitalRibbon = ViewBindings.findChildViewById(rootView, id);
      if (imageSocialShareDigitalRibbon == null) {
        break missingId;
      }

      id = R.id.imageSocialShareImageBackground;
      ImageView imageSocialShareImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageSocialShareImageBackground == null) {
        break missingId;
      }

      id = R.id.imageSocialShareLimitedRibbon;
      ImageView imageSocialShareLimitedRibbon = ViewBindings.findChildViewById(rootView, id);
      if (imageSocialShareLimitedRibbon == null) {
        break missingId;
      }

      id = R.id.imageSocialShareLogo;
      ImageView imageSocialShareLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageSocialShareLogo == null) {
        break missingId;
      }

      id = R.id.layoutSocialShareRender;
      ConstraintLayout layoutSocialShareRender = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocialShareRender == null) {
        break missingId;
      }

      // The ninth of twelve lookups; a break here leaves id at R.id.progressBarShareBadge even
      // though eight views were already found.
      id = R.id.progressBarShareBadge;
      ProgressBar progressBarShareBadge = ViewBindings.findChildViewById(rootView, id);
      if (progressBarShareBadge == null) {
        break missingId;
      }

      id = R.id.textSocialShareHeader;
      BoHTextView textSocialShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (textSocialShareHeader == null) {
        break missingId;
      }

      id = R.id.textSocialShareTagline;
      TextView textSocialShareTagline = ViewBindings.findChildViewById(rootView, id);
      if (textSocialShareTagline == null) {
        break missingId;
      }

      id = R.id.textSocialShareTitle;
      TextView textSocialShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSocialShareTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several neighbouring
      // parameters share the type ImageView and a swap would still compile.
      return new DialogShareBinding((ConstraintLayout) rootView, buttonSocialShareCancel,
          buttonSocialShareShare, imageSocialShareBadge, imageSocialShareDigitalRibbon,
          imageSocialShareImageBackground, imageSocialShareLimitedRibbon, imageSocialShareLogo,
          layoutSocialShareRender, progressBarShareBadge, textSocialShareHeader,
          textSocialShareTagline, textSocialShareTitle);
    }
    // Example: if only textSocialShareTitle is absent, eleven lookups succeed, the twelfth breaks
    // out, and the message names textSocialShareTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
