/*
 * Binds the dialog_fragment_generic layout: its root ConstraintLayout, also exposed as
 * layoutGenericDialogRoot, and six required children found by id under it. Both inflate overloads
 * end in bind. bind checks each child for null before calling the private constructor, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class DialogFragmentGenericBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonGenericDialogClose;

  @NonNull
  public final BoHButton buttonGenericDialogOk;

  @NonNull
  public final Guideline guidelineDialogIconTop;

  @NonNull
  public final ImageView imageGenericDialogIcon;

  /**
   * Refers to the same object as rootView. bind takes it by casting the root rather than by
   * lookup, so it can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout layoutGenericDialogRoot;

  @NonNull
  public final BoHTextView textGenericDialogBody;

  @NonNull
  public final BoHTextView textGenericDialogTitle;

  private DialogFragmentGenericBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonGenericDialogClose, @NonNull BoHButton buttonGenericDialogOk,
      @NonNull Guideline guidelineDialogIconTop, @NonNull ImageView imageGenericDialogIcon,
      @NonNull ConstraintLayout layoutGenericDialogRoot, @NonNull BoHTextView textGenericDialogBody,
      @NonNull BoHTextView textGenericDialogTitle) {
    this.rootView = rootView;
    this.buttonGenericDialogClose = buttonGenericDialogClose;
    this.buttonGenericDialogOk = buttonGenericDialogOk;
    this.guidelineDialogIconTop = guidelineDialogIconTop;
    this.imageGenericDialogIcon = imageGenericDialogIcon;
    this.layoutGenericDialogRoot = layoutGenericDialogRoot;
    this.textGenericDialogBody = textGenericDialogBody;
    this.textGenericDialogTitle = textGenericDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params still come from parent when one is given. A
    // true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_fragment_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGenericBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in this order, so only the first missing view is reported. For example, if the
    // close button exists but the OK button does not, id ends as R.id.buttonGenericDialogOk.
    missingId: {
      id = R.id.buttonGenericDialogClose;
      ImageButton buttonGenericDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonGenericDialogClose == null) {
        break missingId;
      }

      id = R.id.buttonGenericDialogOk;
      BoHButton buttonGenericDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonGenericDialogOk == null) {
        break missingId;
      }

      // A Guideline is a view too, so it is looked up and null-checked like the visible children
      // even though it draws nothing.
      id = R.id.guidelineDialogIconTop;
      Guideline guidelineDialogIconTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDialogIconTop == null) {
        break missingId;
      }

      id = R.id.imageGenericDialogIcon;
      ImageView imageGenericDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageGenericDialogIcon == null) {
        break missingId;
      }

      // No null check here: the root itself is used, and the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout layoutGenericDialogRoot = (ConstraintLayout) rootView;

      id = R.id.textGenericDialogBody;
      BoHTextView textGenericDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (textGenericDialogBody == null) {
        break missingId;
      }

      id = R.id.textGenericDialogTitle;
      BoHTextView textGenericDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textGenericDialogTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here, so both of these constructor arguments are the same
      // instance.
      return new DialogFragmentGenericBinding((ConstraintLayout) rootView, buttonGenericDialogClose,
          buttonGenericDialogOk, guidelineDialogIconTop, imageGenericDialogIcon,
          layoutGenericDialogRoot, textGenericDialogBody, textGenericDialogTitle);
    }
    // id holds the id of the lookup that broke out, and its resource name lets the message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
