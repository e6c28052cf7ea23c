/*
 * Binds the dialog_fragment_going_instructions layout: a ConstraintLayout root and five required
 * children located by id beneath it. inflate always inflates without attaching, adds the root to
 * the parent itself when asked, and then delegates to bind. bind looks up each child in order and
 * builds the binding only when all are non-null. Otherwise it throws a NullPointerException
 * carrying the missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class DialogFragmentGoingInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonGoingInstructionsClose;

  @NonNull
  public final BoHButton buttonGoingInstructionsOK;

  @NonNull
  public final ImageView imageGoingInstructionsCalendar;

  @NonNull
  public final BoHTextView textGoingInstructionsBody;

  @NonNull
  public final BoHTextView textGoingInstructionsHeader;

  /**
   * Private; instances come only from bind, so every field is a view already confirmed present in
   * the root's tree.
   */
  private DialogFragmentGoingInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonGoingInstructionsClose,
      @NonNull BoHButton buttonGoingInstructionsOK,
      @NonNull ImageView imageGoingInstructionsCalendar,
      @NonNull BoHTextView textGoingInstructionsBody,
      @NonNull BoHTextView textGoingInstructionsHeader) {
    this.rootView = rootView;
    this.buttonGoingInstructionsClose = buttonGoingInstructionsClose;
    this.buttonGoingInstructionsOK = buttonGoingInstructionsOK;
    this.imageGoingInstructionsCalendar = imageGoingInstructionsCalendar;
    this.textGoingInstructionsBody = textGoingInstructionsBody;
    this.textGoingInstructionsHeader = textGoingInstructionsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated detached and without parent-derived
   * layout params.
   */
  @NonNull
  public static DialogFragmentGoingInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGoingInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_fragment_going_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGoingInstructionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order below decides which id is reported when several are missing. For example, with
    // both the calendar image and the header absent, the message names
    // imageGoingInstructionsCalendar.
    missingId: {
      id = R.id.buttonGoingInstructionsClose;
      ImageButton buttonGoingInstructionsClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoingInstructionsClose == null) {
        break missingId;
      }

      id = R.id.buttonGoingInstructionsOK;
      BoHButton buttonGoingInstructionsOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoingInstructionsOK == null) {
        break missingId;
      }

      id = R.id.imageGoingInstructionsCalendar;
      ImageView imageGoingInstructionsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imageGoingInstructionsCalendar == null) {
        break missingId;
      }

      id = R.id.textGoingInstructionsBody;
      BoHTextView textGoingInstructionsBody = ViewBindings.findChildViewById(rootView, id);
      if (textGoingInstructionsBody == null) {
        break missingId;
      }

      // A view with the right id but another class fails on this assignment with
      // ClassCastException, not with the missing-view message.
      id = R.id.textGoingInstructionsHeader;
      BoHTextView textGoingInstructionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (textGoingInstructionsHeader == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout.
      return new DialogFragmentGoingInstructionsBinding((ConstraintLayout) rootView,
          buttonGoingInstructionsClose, buttonGoingInstructionsOK, imageGoingInstructionsCalendar,
          textGoingInstructionsBody, textGoingInstructionsHeader);
    }
    // Only reached by a break, so id is always set to the failing lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
