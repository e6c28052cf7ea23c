/*
 * Wraps the UGC agreement dialog layout in an object that holds typed references to its root and
 * twelve child views. The inflate methods inflate the layout resource and pass the result to bind.
 * bind resolves each view by id in declaration order and builds the holder only when all of them
 * exist. Otherwise it throws, naming the first id it could not resolve. Callers read the public
 * final fields to reach views and use getRoot for the top-level view.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

/**
 * All fields are final and set only in the private constructor, which runs after every lookup in
 * bind has returned non-null.
 */
public final class DialogFragmentUgcAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain Button, unlike the log-out control, which is a BoHButton; the view in the
   * layout must match the declared type for the lookup to succeed.
   */
  @NonNull
  public final Button buttonUgcPrimary;

  /**
   * The scroll container is bound as a sibling field; views inside it are still looked up directly
   * from the root rather than through this field.
   */
  @NonNull
  public final NestedScrollView scrollUgcCopyContainer;

  @NonNull
  public final TextView textUgcDivider;

  @NonNull
  public final BoHTextView textUgcFirstGuideline;

  @NonNull
  public final TextView textUgcFirstHeader;

  /**
   * Despite its text prefix, this is typed as BoHButton, so the layout's view with this id must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BoHButton textUgcLogOutButton;

  @NonNull
  public final TextView textUgcPrivacyButton;

  @NonNull
  public final BoHTextView textUgcSecondGuideline;

  @NonNull
  public final TextView textUgcSecondHeader;

  @NonNull
  public final BoHTextView textUgcSubTitle;

  @NonNull
  public final TextView textUgcTermsButton;

  @NonNull
  public final TextView textUgcTitle;

  private DialogFragmentUgcAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonUgcPrimary, @NonNull NestedScrollView scrollUgcCopyContainer,
      @NonNull TextView textUgcDivider, @NonNull BoHTextView textUgcFirstGuideline,
      @NonNull TextView textUgcFirstHeader, @NonNull BoHButton textUgcLogOutButton,
      @NonNull TextView textUgcPrivacyButton, @NonNull BoHTextView textUgcSecondGuideline,
      @NonNull TextView textUgcSecondHeader, @NonNull BoHTextView textUgcSubTitle,
      @NonNull TextView textUgcTermsButton, @NonNull TextView textUgcTitle) {
    this.rootView = rootView;
    this.buttonUgcPrimary = buttonUgcPrimary;
    this.scrollUgcCopyContainer = scrollUgcCopyContainer;
    this.textUgcDivider = textUgcDivider;
    this.textUgcFirstGuideline = textUgcFirstGuideline;
    this.textUgcFirstHeader = textUgcFirstHeader;
    this.textUgcLogOutButton = textUgcLogOutButton;
    this.textUgcPrivacyButton = textUgcPrivacyButton;
    this.textUgcSecondGuideline = textUgcSecondGuideline;
    this.textUgcSecondHeader = textUgcSecondHeader;
    this.textUgcSubTitle = textUgcSubTitle;
    this.textUgcTermsButton = textUgcTermsButton;
    this.textUgcTitle = textUgcTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUgcAgreementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUgcAgreementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only supplies layout parameters, and
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_ugc_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so the holder's root is already in the parent when it is
    // returned.
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUgcAgreementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.buttonUgcPrimary;
      Button buttonUgcPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonUgcPrimary == null) {
        break missingId;
      }

      id = R.id.scrollUgcCopyContainer;
      NestedScrollView scrollUgcCopyContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollUgcCopyContainer == null) {
        break missingId;
      }

      id = R.id.textUgcDivider;
      TextView textUgcDivider = ViewBindings.findChildViewById(rootView, id);
      if (textUgcDivider == null) {
        break missingId;
      }

      id = R.id.textUgcFirstGuideline;
      // findChildViewById returns whatever view has this id, cast to the declared BoHTextView; a
      // view of another class fails here with ClassCastException rather than reaching the null
      // check.
      BoHTextView textUgcFirstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textUgcFirstGuideline == null) {
        break missingId;
      }

      id = R.id.textUgcFirstHeader;
      TextView textUgcFirstHeader = ViewBindings.findChildViewById(rootView, id);
      if (textUgcFirstHeader == null) {
        break missingId;
      }

      id = R.id.textUgcLogOutButton;
      BoHButton textUgcLogOutButton = ViewBindings.findChildViewById(rootView, id);
      if (textUgcLogOutButton == null) {
        break missingId;
      }

      id = R.id.textUgcPrivacyButton;
      TextView textUgcPrivacyButton = ViewBindings.findChildViewById(rootView, id);
      if (textUgcPrivacyButton == null) {
        break missingId;
      }

      id = R.id.textUgcSecondGuideline;
      BoHTextView textUgcSecondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textUgcSecondGuideline == null) {
        break missingId;
      }

      id = R.id.textUgcSecondHeader;
      TextView textUgcSecondHeader = ViewBindings.findChildViewById(rootView, id);
      if (textUgcSecondHeader == null) {
        break missingId;
      }

      id = R.id.textUgcSubTitle;
      BoHTextView textUgcSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textUgcSubTitle == null) {
        break missingId;
      }

      id = R.id.textUgcTermsButton;
      TextView textUgcTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (textUgcTermsButton == null) {
        break missingId;
      }

      id = R.id.textUgcTitle;
      TextView textUgcTitle = ViewBindings.findChildViewById(rootView, id);
      if (textUgcTitle == null) {
        break missingId;
      }

      // Every one of the twelve lookups has passed at this point; the cast requires the root given
      // to bind to be a ConstraintLayout.
      return new DialogFragmentUgcAgreementBinding((ConstraintLayout) rootView, buttonUgcPrimary,
          scrollUgcCopyContainer, textUgcDivider, textUgcFirstGuideline, textUgcFirstHeader,
          textUgcLogOutButton, textUgcPrivacyButton, textUgcSecondGuideline, textUgcSecondHeader,
          textUgcSubTitle, textUgcTermsButton, textUgcTitle);
    }
    // Reached only by a break, so id names the failed lookup; with textUgcDivider and textUgcTitle
    // both missing, textUgcDivider is reported because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
