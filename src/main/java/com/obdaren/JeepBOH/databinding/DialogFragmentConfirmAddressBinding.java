/*
 * Binds the address confirmation dialog's layout to typed fields: confirm and edit buttons, an
 * icon, three address lines, a title with its content, a scroll view with its containers, and two
 * scrim views. Both inflate overloads create the view tree and pass it to bind, which can also be
 * called on an existing root. bind resolves the thirteen required children in a fixed order and
 * builds an instance only when every one is found; otherwise it throws naming the first missing
 * id. A built instance holds only these references and the root.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

/**
 * Instances can only come from bind, since the constructor is private; each final field is set
 * once there and is never null afterwards.
 */
public final class DialogFragmentConfirmAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHButton buttonConfirmAddressConfirm;

  @NonNull
  public final BoHButton buttonConfirmAddressEdit;

  @NonNull
  public final ImageView imageConfirmAddressIcon;

  @NonNull
  public final ConstraintLayout layoutConfirmAddressButtonContainer;

  @NonNull
  public final ConstraintLayout layoutConfirmAddressScrollContainer;

  @NonNull
  public final ScrollView scrollConfirmAddress;

  @NonNull
  public final BoHTextView textConfirmAddressLine1;

  @NonNull
  public final BoHTextView textConfirmAddressLine2;

  @NonNull
  public final BoHTextView textConfirmAddressLine3;

  @NonNull
  public final BoHTextView textConfirmAddressTitle;

  @NonNull
  public final BoHTextView textConfirmAddressTitleContent;

  /**
   * Typed as plain View, so only the View API is available on this and the other scrim without a
   * cast.
   */
  @NonNull
  public final View viewConfirmAddressScrim;

  @NonNull
  public final View viewConfirmAddressScrimTop;

  /**
   * Assigns the references without checks; bind guarantees none of them is null.
   */
  private DialogFragmentConfirmAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHButton buttonConfirmAddressConfirm,
      @NonNull BoHButton buttonConfirmAddressEdit, @NonNull ImageView imageConfirmAddressIcon,
      @NonNull ConstraintLayout layoutConfirmAddressButtonContainer,
      @NonNull ConstraintLayout layoutConfirmAddressScrollContainer,
      @NonNull ScrollView scrollConfirmAddress, @NonNull BoHTextView textConfirmAddressLine1,
      @NonNull BoHTextView textConfirmAddressLine2, @NonNull BoHTextView textConfirmAddressLine3,
      @NonNull BoHTextView textConfirmAddressTitle,
      @NonNull BoHTextView textConfirmAddressTitleContent, @NonNull View viewConfirmAddressScrim,
      @NonNull View viewConfirmAddressScrimTop) {
    this.rootView = rootView;
    this.buttonConfirmAddressConfirm = buttonConfirmAddressConfirm;
    this.buttonConfirmAddressEdit = buttonConfirmAddressEdit;
    this.imageConfirmAddressIcon = imageConfirmAddressIcon;
    this.layoutConfirmAddressButtonContainer = layoutConfirmAddressButtonContainer;
    this.layoutConfirmAddressScrollContainer = layoutConfirmAddressScrollContainer;
    this.scrollConfirmAddress = scrollConfirmAddress;
    this.textConfirmAddressLine1 = textConfirmAddressLine1;
    this.textConfirmAddressLine2 = textConfirmAddressLine2;
    this.textConfirmAddressLine3 = textConfirmAddressLine3;
    this.textConfirmAddressTitle = textConfirmAddressTitle;
    this.textConfirmAddressTitleContent = textConfirmAddressTitleContent;
    this.viewConfirmAddressScrim = viewConfirmAddressScrim;
    this.viewConfirmAddressScrimTop = viewConfirmAddressScrimTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The narrowed ConstraintLayout return type lets callers use layout-specific methods on the
    // root directly.
    return rootView;
  }

  @NonNull
  public static DialogFragmentConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root element's layout_ attributes unapplied until a
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent is used only for layout params and the returned view is
    // the layout root; attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.dialog_fragment_confirm_address, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentConfirmAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run from the confirm button to the top scrim, so if both edit button and scroll
    // view are missing, the message names buttonConfirmAddressEdit.
    missingId: {
      id = R.id.buttonConfirmAddressConfirm;
      // The library method's result type is taken from this variable, so a view with this id but
      // an unrelated class fails with ClassCastException at the assignment instead of yielding
      // null.
      BoHButton buttonConfirmAddressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmAddressConfirm == null) {
        break missingId;
      }

      id = R.id.buttonConfirmAddressEdit;
      BoHButton buttonConfirmAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmAddressEdit == null) {
        break missingId;
      }

      id = R.id.imageConfirmAddressIcon;
      ImageView imageConfirmAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageConfirmAddressIcon == null) {
        break missingId;
      }

      id = R.id.layoutConfirmAddressButtonContainer;
      ConstraintLayout layoutConfirmAddressButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmAddressButtonContainer == null) {
        break missingId;
      }

      id = R.id.layoutConfirmAddressScrollContainer;
      ConstraintLayout layoutConfirmAddressScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmAddressScrollContainer == null) {
        break missingId;
      }

      id = R.id.scrollConfirmAddress;
      ScrollView scrollConfirmAddress = ViewBindings.findChildViewById(rootView, id);
      if (scrollConfirmAddress == null) {
        break missingId;
      }

      id = R.id.textConfirmAddressLine1;
      BoHTextView textConfirmAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmAddressLine1 == null) {
        break missingId;
      }

      id = R.id.textConfirmAddressLine2;
      BoHTextView textConfirmAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmAddressLine2 == null) {
        break missingId;
      }

      id = R.id.textConfirmAddressLine3;
      BoHTextView textConfirmAddressLine3 = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmAddressLine3 == null) {
        break missingId;
      }

      id = R.id.textConfirmAddressTitle;
      BoHTextView textConfirmAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmAddressTitle == null) {
        break missingId;
      }

      id = R.id.textConfirmAddressTitleContent;
      BoHTextView textConfirmAddressTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmAddressTitleContent == null) {
        break missingId;
      }

      id = R.id.viewConfirmAddressScrim;
      View viewConfirmAddressScrim = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmAddressScrim == null) {
        break missingId;
      }

      id = R.id.viewConfirmAddressScrimTop;
      View viewConfirmAddressScrimTop = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmAddressScrimTop == null) {
        break missingId;
      }

      // Throws ClassCastException when the view passed to bind is not a ConstraintLayout.
      return new DialogFragmentConfirmAddressBinding((ConstraintLayout) rootView,
          buttonConfirmAddressConfirm, buttonConfirmAddressEdit, imageConfirmAddressIcon,
          layoutConfirmAddressButtonContainer, layoutConfirmAddressScrollContainer,
          scrollConfirmAddress, textConfirmAddressLine1, textConfirmAddressLine2,
          textConfirmAddressLine3, textConfirmAddressTitle, textConfirmAddressTitleContent,
          viewConfirmAddressScrim, viewConfirmAddressScrimTop);
    }
    // Reached only through a break, with id set to the failed lookup; a missing top scrim gives a
    // message ending in id/viewConfirmAddressScrimTop.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is returned with absent views; the exception reaches the caller of bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
