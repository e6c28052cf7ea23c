/*
 * Wraps the delete-account dialog layout: inflate turns the layout resource into a view tree, bind
 * looks up nine required child views in it by id, and the resulting object keeps the root plus
 * those views as final fields for callers to use directly. The one-argument inflate delegates to
 * the three-argument one, which always passes through bind, so every instance comes from bind and
 * holds no null view. A layout missing any required id fails fast with a NullPointerException
 * instead of yielding a partly filled binding. The root must be a ConstraintLayout, since bind
 * casts it.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.obdaren.JeepBOH.ui.common.NoBounceBoHButton;

/**
 * Instances are immutable; each view reference is fixed at construction and stays tied to the
 * inflated tree it came from.
 */
public final class DialogFragmentDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoBounceBoHButton buttonDeleteAccountDelete;

  @NonNull
  public final NoBounceBoHButton buttonDeleteAccountKeep;

  @NonNull
  public final Guideline guideDeleteAccountLeftGutter;

  @NonNull
  public final Guideline guideDeleteAccountRightGutter;

  @NonNull
  public final AppCompatImageView imageDeleteAccountIcon;

  @NonNull
  public final ConstraintLayout layoutDeleteAccountButtons;

  @NonNull
  public final ConstraintLayout layoutDeleteAccountTopHalf;

  @NonNull
  public final BoHTextView textDeleteAccountSubTitle;

  @NonNull
  public final BoHTextView textDeleteAccountTitle;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private DialogFragmentDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoBounceBoHButton buttonDeleteAccountDelete,
      @NonNull NoBounceBoHButton buttonDeleteAccountKeep,
      @NonNull Guideline guideDeleteAccountLeftGutter,
      @NonNull Guideline guideDeleteAccountRightGutter,
      @NonNull AppCompatImageView imageDeleteAccountIcon,
      @NonNull ConstraintLayout layoutDeleteAccountButtons,
      @NonNull ConstraintLayout layoutDeleteAccountTopHalf,
      @NonNull BoHTextView textDeleteAccountSubTitle, @NonNull BoHTextView textDeleteAccountTitle) {
    this.rootView = rootView;
    this.buttonDeleteAccountDelete = buttonDeleteAccountDelete;
    this.buttonDeleteAccountKeep = buttonDeleteAccountKeep;
    this.guideDeleteAccountLeftGutter = guideDeleteAccountLeftGutter;
    this.guideDeleteAccountRightGutter = guideDeleteAccountRightGutter;
    this.imageDeleteAccountIcon = imageDeleteAccountIcon;
    this.layoutDeleteAccountButtons = layoutDeleteAccountButtons;
    this.layoutDeleteAccountTopHalf = layoutDeleteAccountTopHalf;
    this.textDeleteAccountSubTitle = textDeleteAccountSubTitle;
    this.textDeleteAccountTitle = textDeleteAccountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes get params from it; attaching is
    // left false so that inflate returns the layout root itself rather than the parent, which bind
    // needs. The parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDeleteAccountBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping the constructor
    // call and falling through to the throw below; lookups run in field order and stop at the
    // first gap.
    missingId: {
      id = R.id.buttonDeleteAccountDelete;
      NoBounceBoHButton buttonDeleteAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteAccountDelete == null) {
        break missingId;
      }

      id = R.id.buttonDeleteAccountKeep;
      NoBounceBoHButton buttonDeleteAccountKeep = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteAccountKeep == null) {
        break missingId;
      }

      id = R.id.guideDeleteAccountLeftGutter;
      Guideline guideDeleteAccountLeftGutter = ViewBindings.findChildViewById(rootView, id);
      if (guideDeleteAccountLeftGutter == null) {
        break missingId;
      }

      id = R.id.guideDeleteAccountRightGutter;
      Guideline guideDeleteAccountRightGutter = ViewBindings.findChildViewById(rootView, id);
      if (guideDeleteAccountRightGutter == null) {
        break missingId;
      }

      id = R.id.imageDeleteAccountIcon;
      AppCompatImageView imageDeleteAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageDeleteAccountIcon == null) {
        break missingId;
      }

      id = R.id.layoutDeleteAccountButtons;
      ConstraintLayout layoutDeleteAccountButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteAccountButtons == null) {
        break missingId;
      }

      id = R.id.layoutDeleteAccountTopHalf;
      ConstraintLayout layoutDeleteAccountTopHalf = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteAccountTopHalf == null) {
        break missingId;
      }

      id = R.id.textDeleteAccountSubTitle;
      BoHTextView textDeleteAccountSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDeleteAccountSubTitle == null) {
        break missingId;
      }

      id = R.id.textDeleteAccountTitle;
      BoHTextView textDeleteAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDeleteAccountTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type would
      // throw ClassCastException here, after all nine lookups have succeeded.
      return new DialogFragmentDeleteAccountBinding((ConstraintLayout) rootView,
          buttonDeleteAccountDelete, buttonDeleteAccountKeep, guideDeleteAccountLeftGutter,
          guideDeleteAccountRightGutter, imageDeleteAccountIcon, layoutDeleteAccountButtons,
          layoutDeleteAccountTopHalf, textDeleteAccountSubTitle, textDeleteAccountTitle);
    }
    // Example: if only textDeleteAccountTitle is absent, the eight earlier lookups succeed, id
    // ends as R.id.textDeleteAccountTitle, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
