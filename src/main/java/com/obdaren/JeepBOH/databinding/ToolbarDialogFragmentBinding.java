/*
 * Binds the dialog toolbar layout. bind finds the cancel button and the title text by id, takes
 * the ConstraintLayout root itself as toolbarDialog, and builds the instance; the inflate
 * overloads create the layout and pass its root to bind. A missing button or title makes bind
 * throw a NullPointerException naming that id.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;

public final class ToolbarDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonToolbarDialogCancel;

  @NonNull
  public final TextView textToolbarDialogTitle;

  /**
   * Same object as rootView; bind sets both from the root.
   */
  @NonNull
  public final ConstraintLayout toolbarDialog;

  private ToolbarDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonToolbarDialogCancel, @NonNull TextView textToolbarDialogTitle,
      @NonNull ConstraintLayout toolbarDialog) {
    this.rootView = rootView;
    this.buttonToolbarDialogCancel = buttonToolbarDialogCancel;
    this.textToolbarDialogTitle = textToolbarDialogTitle;
    this.toolbarDialog = toolbarDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. The view is attached afterwards by addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonToolbarDialogCancel;
      ImageButton buttonToolbarDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonToolbarDialogCancel == null) {
        break missingId;
      }

      id = R.id.textToolbarDialogTitle;
      TextView textToolbarDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textToolbarDialogTitle == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it can never be reported missing. The cast
      // throws ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout toolbarDialog = (ConstraintLayout) rootView;

      return new ToolbarDialogFragmentBinding((ConstraintLayout) rootView,
          buttonToolbarDialogCancel, textToolbarDialogTitle, toolbarDialog);
    }
    // Only the two looked-up ids can reach here, so the message names either the cancel button id
    // or the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
