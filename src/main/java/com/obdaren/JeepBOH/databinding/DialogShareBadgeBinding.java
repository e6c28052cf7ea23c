/*
 * Holds typed references to the ten child views of the badge-sharing dialog layout: two buttons,
 * three images, a nested ConstraintLayout, a progress bar and three texts, under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind looks up each
 * child in a fixed order and either returns a filled binding or throws, naming the first missing
 * view.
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

public final class DialogShareBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A BoHButton, while the share button below is a plain Button. bind casts each lookup to these
   * declared types.
   */
  @NonNull
  public final BoHButton buttonSocialShareCancel;

  @NonNull
  public final Button buttonSocialShareShare;

  @NonNull
  public final ImageView imageSocialShareBadge;

  @NonNull
  public final ImageView imageSocialShareImageBackground;

  @NonNull
  public final ImageView imageSocialShareLogo;

  /**
   * A ConstraintLayout nested under the root, looked up from rootView like every other child.
   */
  @NonNull
  public final ConstraintLayout layoutSocialShareRender;

  /**
   * Bound like every other field: the layout must contain it, or bind throws.
   */
  @NonNull
  public final ProgressBar progressBarShareBadge;

  @NonNull
  public final BoHTextView textSocialShareHeader;

  /**
   * Tagline and title are plain TextView, while the header above is a BoHTextView.
   */
  @NonNull
  public final TextView textSocialShareTagline;

  @NonNull
  public final TextView textSocialShareTitle;

  private DialogShareBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHButton buttonSocialShareCancel, @NonNull Button buttonSocialShareShare,
      @NonNull ImageView imageSocialShareBadge,
      @NonNull ImageView imageSocialShareImageBackground,
      @NonNull ImageView imageSocialShareLogo,
      @NonNull ConstraintLayout layoutSocialShareRender,
      @NonNull ProgressBar progressBarShareBadge, @NonNull BoHTextView textSocialShareHeader,
      @NonNull TextView textSocialShareTagline, @NonNull TextView textSocialShareTitle) {
    this.rootView = rootView;
    this.buttonSocialShareCancel = buttonSocialShareCancel;
    this.buttonSocialShareShare = buttonSocialShareShare;
    this.imageSocialShareBadge = imageSocialShareBadge;
    this.imageSocialShareImageBackground = imageSocialShareImageBackground;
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
  public static DialogShareBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root its layout params without adding it.
    // The add below is the only attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout that lacks a required view fails at once.
    return bind(root);
  }

  @NonNull
  public static DialogShareBadgeBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups run in field order. When several views are missing, only the first in this sequence
    // is reported; for example, with the logo and progress bar both gone, imageSocialShareLogo is
    // named.
    missingId: {
      id = R.id.buttonSocialShareCancel;
      // The lookup returns the type of the variable, so a view of another class under this id
      // throws ClassCastException here instead of reaching the missing-view error.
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

      id = R.id.imageSocialShareImageBackground;
      ImageView imageSocialShareImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageSocialShareImageBackground == null) {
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

      // Checked after the nested layout, so if both are missing, the error names
      // layoutSocialShareRender.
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

      // Reached only after all ten lookups find their views. The root cast also needs the layout
      // root to be a ConstraintLayout.
      return new DialogShareBadgeBinding((ConstraintLayout) rootView, buttonSocialShareCancel,
          buttonSocialShareShare, imageSocialShareBadge, imageSocialShareImageBackground,
          imageSocialShareLogo, layoutSocialShareRender, progressBarShareBadge,
          textSocialShareHeader, textSocialShareTagline, textSocialShareTitle);
    }
    // Turns the saved numeric id into its resource name, so the exception message names the layout
    // id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
