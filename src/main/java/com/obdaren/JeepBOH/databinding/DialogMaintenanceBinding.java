/*
 * Wraps the dialog_maintenance layout so callers reach its root and six child views through typed
 * final fields instead of repeated lookups. The inflate overloads inflate the layout and pass the
 * root to bind, and bind can also be called on a view inflated elsewhere. bind either resolves
 * every required child or throws, so a built instance never holds a null view.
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

public final class DialogMaintenanceBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which can return it as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMaintenanceCloseIcon;

  @NonNull
  public final ImageView imageMaintenanceIcon;

  @NonNull
  public final ConstraintLayout layoutMaintenanceCloseButton;

  @NonNull
  public final BoHButton maintenanceButton;

  @NonNull
  public final BoHTextView textMaintenanceDescription;

  @NonNull
  public final BoHTextView textMaintenanceTitle;

  /**
   * Private, so bind is the only path to an instance and every argument was found under the same
   * root.
   */
  private DialogMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMaintenanceCloseIcon, @NonNull ImageView imageMaintenanceIcon,
      @NonNull ConstraintLayout layoutMaintenanceCloseButton, @NonNull BoHButton maintenanceButton,
      @NonNull BoHTextView textMaintenanceDescription, @NonNull BoHTextView textMaintenanceTitle) {
    this.rootView = rootView;
    this.imageMaintenanceCloseIcon = imageMaintenanceCloseIcon;
    this.imageMaintenanceIcon = imageMaintenanceIcon;
    this.layoutMaintenanceCloseButton = layoutMaintenanceCloseButton;
    this.maintenanceButton = maintenanceButton;
    this.textMaintenanceDescription = textMaintenanceDescription;
    this.textMaintenanceTitle = textMaintenanceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes get no container to build layout params
    // from; use the three-argument form when sizing depends on one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the inflated root, not parent; attaching is then done by hand, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaintenanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block past the return and lands on the throw, with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.imageMaintenanceCloseIcon;
      ImageView imageMaintenanceCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageMaintenanceCloseIcon == null) {
        break missingId;
      }

      id = R.id.imageMaintenanceIcon;
      ImageView imageMaintenanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageMaintenanceIcon == null) {
        break missingId;
      }

      id = R.id.layoutMaintenanceCloseButton;
      ConstraintLayout layoutMaintenanceCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaintenanceCloseButton == null) {
        break missingId;
      }

      id = R.id.maintenanceButton;
      BoHButton maintenanceButton = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceButton == null) {
        break missingId;
      }

      id = R.id.textMaintenanceDescription;
      BoHTextView textMaintenanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (textMaintenanceDescription == null) {
        break missingId;
      }

      id = R.id.textMaintenanceTitle;
      BoHTextView textMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMaintenanceTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root view is a ConstraintLayout.
      return new DialogMaintenanceBinding((ConstraintLayout) rootView, imageMaintenanceCloseIcon,
          imageMaintenanceIcon, layoutMaintenanceCloseButton, maintenanceButton,
          textMaintenanceDescription, textMaintenanceTitle);
    }
    // Example: if only maintenanceButton is absent, three lookups succeed, id stays at
    // R.id.maintenanceButton, and the message ends with its resource name in package:type/entry
    // form, ending in id/maintenanceButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
