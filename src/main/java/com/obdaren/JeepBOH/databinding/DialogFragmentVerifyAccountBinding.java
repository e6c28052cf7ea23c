/*
 * Wraps the verify-account dialog layout in an object that holds typed references to its root and
 * thirteen child views. The two inflate methods inflate the layout resource and pass it to bind.
 * bind resolves each child by id in a fixed order and returns a holder only when every lookup
 * succeeds. Otherwise it throws, naming the id that was missing. Callers then work with the fields
 * directly, for example the email input and its surrounding TextInputLayout, and use getRoot to
 * place the dialog's top-level view.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each field is final and filled once by the private constructor, which bind calls only after all
 * thirteen lookups have returned non-null views.
 */
public final class DialogFragmentVerifyAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three of the button fields are BoHButton while buttonVerifyAccountSecondaryClose is a plain
   * Button; each lookup casts to its field's type, so the layout must use matching view classes.
   */
  @NonNull
  public final BoHButton buttonVerifyAccountCloseWarning;

  @NonNull
  public final ImageButton buttonVerifyAccountDismiss;

  @NonNull
  public final BoHButton buttonVerifyAccountHelpResend;

  @NonNull
  public final BoHButton buttonVerifyAccountResend;

  @NonNull
  public final Button buttonVerifyAccountSecondaryClose;

  /**
   * The edit text is bound directly from the root, separately from
   * textInputLayoutVerifyAccountEmail below, so both references point into the same input without
   * going through the layout's own accessors.
   */
  @NonNull
  public final TextInputEditText editTextVerifyAccountEmail;

  @NonNull
  public final ImageView imageVerifyAccountEmail;

  /**
   * Two RelativeLayout containers are held alongside the views inside them; those inner views are
   * still found from the root, not through these fields.
   */
  @NonNull
  public final RelativeLayout layoutVerifyAccountBottomButtonWrapper;

  @NonNull
  public final RelativeLayout layoutVerifyAccountMainContent;

  @NonNull
  public final TextInputLayout textInputLayoutVerifyAccountEmail;

  @NonNull
  public final TextView textVerifyAccountBody;

  @NonNull
  public final TextView textVerifyAccountEmailLabel;

  @NonNull
  public final TextView textVerifyAccountTitle;

  /**
   * Private, so instances come only from bind, and through it from the inflate methods.
   */
  private DialogFragmentVerifyAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHButton buttonVerifyAccountCloseWarning,
      @NonNull ImageButton buttonVerifyAccountDismiss,
      @NonNull BoHButton buttonVerifyAccountHelpResend,
      @NonNull BoHButton buttonVerifyAccountResend,
      @NonNull Button buttonVerifyAccountSecondaryClose,
      @NonNull TextInputEditText editTextVerifyAccountEmail,
      @NonNull ImageView imageVerifyAccountEmail,
      @NonNull RelativeLayout layoutVerifyAccountBottomButtonWrapper,
      @NonNull RelativeLayout layoutVerifyAccountMainContent,
      @NonNull TextInputLayout textInputLayoutVerifyAccountEmail,
      @NonNull TextView textVerifyAccountBody, @NonNull TextView textVerifyAccountEmailLabel,
      @NonNull TextView textVerifyAccountTitle) {
    this.rootView = rootView;
    this.buttonVerifyAccountCloseWarning = buttonVerifyAccountCloseWarning;
    this.buttonVerifyAccountDismiss = buttonVerifyAccountDismiss;
    this.buttonVerifyAccountHelpResend = buttonVerifyAccountHelpResend;
    this.buttonVerifyAccountResend = buttonVerifyAccountResend;
    this.buttonVerifyAccountSecondaryClose = buttonVerifyAccountSecondaryClose;
    this.editTextVerifyAccountEmail = editTextVerifyAccountEmail;
    this.imageVerifyAccountEmail = imageVerifyAccountEmail;
    this.layoutVerifyAccountBottomButtonWrapper = layoutVerifyAccountBottomButtonWrapper;
    this.layoutVerifyAccountMainContent = layoutVerifyAccountMainContent;
    this.textInputLayoutVerifyAccountEmail = textInputLayoutVerifyAccountEmail;
    this.textVerifyAccountBody = textVerifyAccountBody;
    this.textVerifyAccountEmailLabel = textVerifyAccountEmailLabel;
    this.textVerifyAccountTitle = textVerifyAccountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVerifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; attachment is done explicitly
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_verify_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after any attach, so the holder returned already refers to a root that sits
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVerifyAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.buttonVerifyAccountCloseWarning;
      BoHButton buttonVerifyAccountCloseWarning = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerifyAccountCloseWarning == null) {
        break missingId;
      }

      id = R.id.buttonVerifyAccountDismiss;
      ImageButton buttonVerifyAccountDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerifyAccountDismiss == null) {
        break missingId;
      }

      id = R.id.buttonVerifyAccountHelpResend;
      BoHButton buttonVerifyAccountHelpResend = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerifyAccountHelpResend == null) {
        break missingId;
      }

      id = R.id.buttonVerifyAccountResend;
      BoHButton buttonVerifyAccountResend = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerifyAccountResend == null) {
        break missingId;
      }

      id = R.id.buttonVerifyAccountSecondaryClose;
      Button buttonVerifyAccountSecondaryClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerifyAccountSecondaryClose == null) {
        break missingId;
      }

      id = R.id.editTextVerifyAccountEmail;
      // A null result means no view with this id exists under the root; a view with this id but of
      // another class throws ClassCastException here instead of taking the break.
      TextInputEditText editTextVerifyAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextVerifyAccountEmail == null) {
        break missingId;
      }

      id = R.id.imageVerifyAccountEmail;
      ImageView imageVerifyAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageVerifyAccountEmail == null) {
        break missingId;
      }

      id = R.id.layoutVerifyAccountBottomButtonWrapper;
      RelativeLayout layoutVerifyAccountBottomButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifyAccountBottomButtonWrapper == null) {
        break missingId;
      }

      id = R.id.layoutVerifyAccountMainContent;
      RelativeLayout layoutVerifyAccountMainContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifyAccountMainContent == null) {
        break missingId;
      }

      id = R.id.textInputLayoutVerifyAccountEmail;
      // Found independently of the edit text above; the order of lookups decides only which
      // missing id is reported, not what gets bound.
      TextInputLayout textInputLayoutVerifyAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutVerifyAccountEmail == null) {
        break missingId;
      }

      id = R.id.textVerifyAccountBody;
      TextView textVerifyAccountBody = ViewBindings.findChildViewById(rootView, id);
      if (textVerifyAccountBody == null) {
        break missingId;
      }

      id = R.id.textVerifyAccountEmailLabel;
      TextView textVerifyAccountEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (textVerifyAccountEmailLabel == null) {
        break missingId;
      }

      id = R.id.textVerifyAccountTitle;
      TextView textVerifyAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textVerifyAccountTitle == null) {
        break missingId;
      }

      // All thirteen lookups passed; the cast requires the root handed to bind to be a
      // ConstraintLayout, or ClassCastException is thrown here.
      return new DialogFragmentVerifyAccountBinding((ConstraintLayout) rootView,
          buttonVerifyAccountCloseWarning, buttonVerifyAccountDismiss, buttonVerifyAccountHelpResend,
          buttonVerifyAccountResend, buttonVerifyAccountSecondaryClose, editTextVerifyAccountEmail,
          imageVerifyAccountEmail, layoutVerifyAccountBottomButtonWrapper,
          layoutVerifyAccountMainContent, textInputLayoutVerifyAccountEmail, textVerifyAccountBody,
          textVerifyAccountEmailLabel, textVerifyAccountTitle);
    }
    // Reached only through a break, so id holds the first failed lookup; if
    // editTextVerifyAccountEmail and textVerifyAccountTitle are both missing, the edit text is
    // named because it comes sixth of thirteen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
