/*
 * Binds the dialog_opt_update layout, exposing its ConstraintLayout root plus eight required
 * children: three images, a close-button container, a button and three text views. inflate
 * produces the root view and bind checks for each child in turn, building the binding only when
 * all eight exist and otherwise throwing with the first missing ID. Fields are final and public,
 * so callers read views straight from the binding after a single lookup pass.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

/**
 * Every field is assigned once in the constructor and never changes, so one binding belongs to
 * exactly one inflated view tree.
 */
public final class DialogOptUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageOptionalBackground;

  @NonNull
  public final ImageView imageOptionalCloseIcon;

  @NonNull
  public final ImageView imageOptionalIcon;

  /**
   * Held separately from imageOptionalCloseIcon; both are required, so the layout must provide the
   * container and the icon under their own IDs.
   */
  @NonNull
  public final ConstraintLayout layoutOptionalCloseButton;

  @NonNull
  public final BoHButton optUpdateButton;

  @NonNull
  public final BoHTextView textOptionalDescription;

  @NonNull
  public final BoHTextView textOptionalSkipLink;

  @NonNull
  public final BoHTextView textOptionalTitle;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views.
   */
  private DialogOptUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageOptionalBackground, @NonNull ImageView imageOptionalCloseIcon,
      @NonNull ImageView imageOptionalIcon, @NonNull ConstraintLayout layoutOptionalCloseButton,
      @NonNull BoHButton optUpdateButton, @NonNull BoHTextView textOptionalDescription,
      @NonNull BoHTextView textOptionalSkipLink, @NonNull BoHTextView textOptionalTitle) {
    this.rootView = rootView;
    this.imageOptionalBackground = imageOptionalBackground;
    this.imageOptionalCloseIcon = imageOptionalCloseIcon;
    this.imageOptionalIcon = imageOptionalIcon;
    this.layoutOptionalCloseButton = layoutOptionalCloseButton;
    this.optUpdateButton = optUpdateButton;
    this.textOptionalDescription = textOptionalDescription;
    this.textOptionalSkipLink = textOptionalSkipLink;
    this.textOptionalTitle = textOptionalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the returned root is detached
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root itself; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_opt_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order and stop at the first miss, so only the first missing ID is
    // ever reported even if several are absent.
    missingId: {
      id = R.id.imageOptionalBackground;
      ImageView imageOptionalBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageOptionalBackground == null) {
        break missingId;
      }

      id = R.id.imageOptionalCloseIcon;
      ImageView imageOptionalCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageOptionalCloseIcon == null) {
        break missingId;
      }

      id = R.id.imageOptionalIcon;
      ImageView imageOptionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageOptionalIcon == null) {
        break missingId;
      }

      id = R.id.layoutOptionalCloseButton;
      ConstraintLayout layoutOptionalCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionalCloseButton == null) {
        break missingId;
      }

      id = R.id.optUpdateButton;
      BoHButton optUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (optUpdateButton == null) {
        break missingId;
      }

      id = R.id.textOptionalDescription;
      BoHTextView textOptionalDescription = ViewBindings.findChildViewById(rootView, id);
      if (textOptionalDescription == null) {
        break missingId;
      }

      // Example: with textOptionalSkipLink missing, the first six lookups succeed, this seventh
      // one returns null, and the break leaves id at R.id.textOptionalSkipLink for the message.
      id = R.id.textOptionalSkipLink;
      BoHTextView textOptionalSkipLink = ViewBindings.findChildViewById(rootView, id);
      if (textOptionalSkipLink == null) {
        break missingId;
      }

      id = R.id.textOptionalTitle;
      BoHTextView textOptionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOptionalTitle == null) {
        break missingId;
      }

      return new DialogOptUpdateBinding((ConstraintLayout) rootView, imageOptionalBackground,
          imageOptionalCloseIcon, imageOptionalIcon, layoutOptionalCloseButton, optUpdateButton,
          textOptionalDescription, textOptionalSkipLink, textOptionalTitle);
    }
    // getResourceName turns the numeric ID into a readable name so the exception identifies the
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
