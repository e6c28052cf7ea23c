/*
 * Binds the dialog_fragment_hamburger_content layout, exposing its ConstraintLayout root and four
 * required children as non-null fields. Every creation path runs through bind. bind looks the
 * children up by id in a fixed order and throws a NullPointerException naming the first absent id
 * instead of returning a partial binding.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class DialogFragmentHamburgerContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonHamburgerContentClose;

  /**
   * Typed as FrameLayout; if the layout puts this id on a view of another class, bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout layoutHamburgerToolbar;

  @NonNull
  public final BoHTextView textHamburgerContentBody;

  @NonNull
  public final BoHTextView textHamburgerContentToolbarTitle;

  private DialogFragmentHamburgerContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonHamburgerContentClose,
      @NonNull FrameLayout layoutHamburgerToolbar,
      @NonNull BoHTextView textHamburgerContentBody,
      @NonNull BoHTextView textHamburgerContentToolbarTitle) {
    this.rootView = rootView;
    this.buttonHamburgerContentClose = buttonHamburgerContentClose;
    this.layoutHamburgerToolbar = layoutHamburgerToolbar;
    this.textHamburgerContentBody = textHamburgerContentBody;
    this.textHamburgerContentToolbarTitle = textHamburgerContentToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentHamburgerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentHamburgerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by hand below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_hamburger_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentHamburgerContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Stops at the first null. For example, if the close button is found but
    // layoutHamburgerToolbar is not, id is R.id.layoutHamburgerToolbar and the remaining lookups
    // never run.
    missingId: {
      id = R.id.buttonHamburgerContentClose;
      ImageButton buttonHamburgerContentClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonHamburgerContentClose == null) {
        break missingId;
      }

      id = R.id.layoutHamburgerToolbar;
      FrameLayout layoutHamburgerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutHamburgerToolbar == null) {
        break missingId;
      }

      id = R.id.textHamburgerContentBody;
      BoHTextView textHamburgerContentBody = ViewBindings.findChildViewById(rootView, id);
      if (textHamburgerContentBody == null) {
        break missingId;
      }

      // Last of the four checks; passing it means every field will be non-null.
      id = R.id.textHamburgerContentToolbarTitle;
      BoHTextView textHamburgerContentToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHamburgerContentToolbarTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogFragmentHamburgerContentBinding((ConstraintLayout) rootView,
          buttonHamburgerContentClose, layoutHamburgerToolbar, textHamburgerContentBody,
          textHamburgerContentToolbarTitle);
    }
    // The local name missingId does not clash with the block label, since Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
