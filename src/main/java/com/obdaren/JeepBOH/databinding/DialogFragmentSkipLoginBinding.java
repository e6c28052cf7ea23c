/*
 * Holds typed references to the thirteen child views of the skip-login dialog layout: two buttons,
 * three icon images, three row containers, two header texts and three row texts, under a
 * ConstraintLayout root. inflate builds the layout and hands its root to bind. bind checks the
 * children one by one in a fixed order and throws on the first one that is absent. Callers then
 * reach the views through the public final fields.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class DialogFragmentSkipLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain Button, while the skip button below is a BoHButton. bind casts each lookup to these
   * declared types, so changing a view's class in the layout needs the matching field type here.
   */
  @NonNull
  public final Button buttonSkipLoginSignIn;

  @NonNull
  public final BoHButton buttonSkipLoginSkip;

  /**
   * The three icons are bound as plain ImageView fields, and any ImageView subclass in the layout
   * also fits.
   */
  @NonNull
  public final ImageView imageSkipLoginIconBadges;

  @NonNull
  public final ImageView imageSkipLoginIconRowCommunity;

  @NonNull
  public final ImageView imageSkipLoginIconRowPhotos;

  /**
   * The three row containers are bound as ConstraintLayout, so each row's element in the layout
   * must be of that type.
   */
  @NonNull
  public final ConstraintLayout layoutSkipLoginRowBadges;

  @NonNull
  public final ConstraintLayout layoutSkipLoginRowCommunity;

  @NonNull
  public final ConstraintLayout layoutSkipLoginRowPhotos;

  /**
   * Its layout id is no_profile_header; the field uses the camel-case form, so a search by one
   * name does not find the other.
   */
  @NonNull
  public final TextView noProfileHeader;

  @NonNull
  public final TextView noProfileSubheader;

  /**
   * The three row texts are BoHTextView, while the two header fields above are plain TextView.
   */
  @NonNull
  public final BoHTextView textSkipLoginTextRowBadges;

  @NonNull
  public final BoHTextView textSkipLoginTextRowCommunity;

  @NonNull
  public final BoHTextView textSkipLoginTextRowPhotos;

  private DialogFragmentSkipLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSkipLoginSignIn, @NonNull BoHButton buttonSkipLoginSkip,
      @NonNull ImageView imageSkipLoginIconBadges,
      @NonNull ImageView imageSkipLoginIconRowCommunity,
      @NonNull ImageView imageSkipLoginIconRowPhotos,
      @NonNull ConstraintLayout layoutSkipLoginRowBadges,
      @NonNull ConstraintLayout layoutSkipLoginRowCommunity,
      @NonNull ConstraintLayout layoutSkipLoginRowPhotos, @NonNull TextView noProfileHeader,
      @NonNull TextView noProfileSubheader, @NonNull BoHTextView textSkipLoginTextRowBadges,
      @NonNull BoHTextView textSkipLoginTextRowCommunity,
      @NonNull BoHTextView textSkipLoginTextRowPhotos) {
    this.rootView = rootView;
    this.buttonSkipLoginSignIn = buttonSkipLoginSignIn;
    this.buttonSkipLoginSkip = buttonSkipLoginSkip;
    this.imageSkipLoginIconBadges = imageSkipLoginIconBadges;
    this.imageSkipLoginIconRowCommunity = imageSkipLoginIconRowCommunity;
    this.imageSkipLoginIconRowPhotos = imageSkipLoginIconRowPhotos;
    this.layoutSkipLoginRowBadges = layoutSkipLoginRowBadges;
    this.layoutSkipLoginRowCommunity = layoutSkipLoginRowCommunity;
    this.layoutSkipLoginRowPhotos = layoutSkipLoginRowPhotos;
    this.noProfileHeader = noProfileHeader;
    this.noProfileSubheader = noProfileSubheader;
    this.textSkipLoginTextRowBadges = textSkipLoginTextRowBadges;
    this.textSkipLoginTextRowCommunity = textSkipLoginTextRowCommunity;
    this.textSkipLoginTextRowPhotos = textSkipLoginTextRowPhotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSkipLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSkipLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root its layout params without adding it.
    // Attaching happens only in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_skip_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout that lacks a required view fails at once.
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSkipLoginBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups run in field order. When several views are missing, only the first in this sequence
    // is reported; for example, with both photo views gone, imageSkipLoginIconRowPhotos is named.
    missingId: {
      id = R.id.buttonSkipLoginSignIn;
      // The lookup returns the type of the variable, so a view of another class under this id
      // throws ClassCastException here instead of reaching the missing-view error.
      Button buttonSkipLoginSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkipLoginSignIn == null) {
        break missingId;
      }

      id = R.id.buttonSkipLoginSkip;
      BoHButton buttonSkipLoginSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkipLoginSkip == null) {
        break missingId;
      }

      id = R.id.imageSkipLoginIconBadges;
      ImageView imageSkipLoginIconBadges = ViewBindings.findChildViewById(rootView, id);
      if (imageSkipLoginIconBadges == null) {
        break missingId;
      }

      id = R.id.imageSkipLoginIconRowCommunity;
      ImageView imageSkipLoginIconRowCommunity = ViewBindings.findChildViewById(rootView, id);
      if (imageSkipLoginIconRowCommunity == null) {
        break missingId;
      }

      id = R.id.imageSkipLoginIconRowPhotos;
      ImageView imageSkipLoginIconRowPhotos = ViewBindings.findChildViewById(rootView, id);
      if (imageSkipLoginIconRowPhotos == null) {
        break missingId;
      }

      id = R.id.layoutSkipLoginRowBadges;
      ConstraintLayout layoutSkipLoginRowBadges = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkipLoginRowBadges == null) {
        break missingId;
      }

      id = R.id.layoutSkipLoginRowCommunity;
      ConstraintLayout layoutSkipLoginRowCommunity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkipLoginRowCommunity == null) {
        break missingId;
      }

      id = R.id.layoutSkipLoginRowPhotos;
      ConstraintLayout layoutSkipLoginRowPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkipLoginRowPhotos == null) {
        break missingId;
      }

      // This snake-case id binds to the camel-case field noProfileHeader; the same holds for
      // no_profile_subheader below.
      id = R.id.no_profile_header;
      TextView noProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (noProfileHeader == null) {
        break missingId;
      }

      id = R.id.no_profile_subheader;
      TextView noProfileSubheader = ViewBindings.findChildViewById(rootView, id);
      if (noProfileSubheader == null) {
        break missingId;
      }

      id = R.id.textSkipLoginTextRowBadges;
      BoHTextView textSkipLoginTextRowBadges = ViewBindings.findChildViewById(rootView, id);
      if (textSkipLoginTextRowBadges == null) {
        break missingId;
      }

      id = R.id.textSkipLoginTextRowCommunity;
      BoHTextView textSkipLoginTextRowCommunity = ViewBindings.findChildViewById(rootView, id);
      if (textSkipLoginTextRowCommunity == null) {
        break missingId;
      }

      // Last check; a failure here still reports through the same error path as the first.
      id = R.id.textSkipLoginTextRowPhotos;
      BoHTextView textSkipLoginTextRowPhotos = ViewBindings.findChildViewById(rootView, id);
      if (textSkipLoginTextRowPhotos == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups find their views. The root cast also needs the
      // layout root to be a ConstraintLayout.
      return new DialogFragmentSkipLoginBinding((ConstraintLayout) rootView,
          buttonSkipLoginSignIn, buttonSkipLoginSkip, imageSkipLoginIconBadges,
          imageSkipLoginIconRowCommunity, imageSkipLoginIconRowPhotos, layoutSkipLoginRowBadges,
          layoutSkipLoginRowCommunity, layoutSkipLoginRowPhotos, noProfileHeader,
          noProfileSubheader, textSkipLoginTextRowBadges, textSkipLoginTextRowCommunity,
          textSkipLoginTextRowPhotos);
    }
    // Turns the saved numeric id into its resource name, so the exception message names the layout
    // id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
