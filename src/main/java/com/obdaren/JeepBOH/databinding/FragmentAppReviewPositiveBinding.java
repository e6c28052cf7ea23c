/*
 * Binds the views of the fragment_app_review_positive layout to typed fields. Both inflate
 * overloads inflate that layout and pass the root to bind, which finds eight child views by id in
 * a fixed order and passes them to the private constructor. Since that constructor is private and
 * called only from bind after every lookup succeeded, every public field is non-null once an
 * instance exists. The first missing view stops binding with a NullPointerException naming its
 * resource, and no instance is returned.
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

public final class FragmentAppReviewPositiveBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind casts the incoming root to that class, so a
   * different root type throws ClassCastException once the child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHButton buttonAppReviewPositiveFeedbackButton;

  @NonNull
  public final ImageView imageAppReviewPositive;

  @NonNull
  public final ImageView imageAppReviewPositiveClose;

  @NonNull
  public final ConstraintLayout layoutAppReviewPositiveCloseButtonArea;

  @NonNull
  public final BoHTextView textAppReviewPositiveBody;

  @NonNull
  public final BoHTextView textAppReviewPositiveFooter;

  @NonNull
  public final BoHTextView textAppReviewPositiveRemind;

  @NonNull
  public final BoHTextView textAppReviewPositiveTitle;

  /**
   * Private so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentAppReviewPositiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHButton buttonAppReviewPositiveFeedbackButton,
      @NonNull ImageView imageAppReviewPositive, @NonNull ImageView imageAppReviewPositiveClose,
      @NonNull ConstraintLayout layoutAppReviewPositiveCloseButtonArea,
      @NonNull BoHTextView textAppReviewPositiveBody,
      @NonNull BoHTextView textAppReviewPositiveFooter,
      @NonNull BoHTextView textAppReviewPositiveRemind,
      @NonNull BoHTextView textAppReviewPositiveTitle) {
    this.rootView = rootView;
    this.buttonAppReviewPositiveFeedbackButton = buttonAppReviewPositiveFeedbackButton;
    this.imageAppReviewPositive = imageAppReviewPositive;
    this.imageAppReviewPositiveClose = imageAppReviewPositiveClose;
    this.layoutAppReviewPositiveCloseButtonArea = layoutAppReviewPositiveCloseButtonArea;
    this.textAppReviewPositiveBody = textAppReviewPositiveBody;
    this.textAppReviewPositiveFooter = textAppReviewPositiveFooter;
    this.textAppReviewPositiveRemind = textAppReviewPositiveRemind;
    this.textAppReviewPositiveTitle = textAppReviewPositiveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is left detached and receives no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentAppReviewPositiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppReviewPositiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false; attaching is done by the explicit
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_app_review_positive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing any required view fails the same way as
    // a direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentAppReviewPositiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup keeps it naming the view being searched: with the button
      // and image present but imageAppReviewPositiveClose absent, the block exits with id equal to
      // R.id.imageAppReviewPositiveClose.
      id = R.id.buttonAppReviewPositiveFeedbackButton;
      BoHButton buttonAppReviewPositiveFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (buttonAppReviewPositiveFeedbackButton == null) {
        break missingId;
      }

      id = R.id.imageAppReviewPositive;
      ImageView imageAppReviewPositive = ViewBindings.findChildViewById(rootView, id);
      if (imageAppReviewPositive == null) {
        break missingId;
      }

      id = R.id.imageAppReviewPositiveClose;
      ImageView imageAppReviewPositiveClose = ViewBindings.findChildViewById(rootView, id);
      if (imageAppReviewPositiveClose == null) {
        break missingId;
      }

      id = R.id.layoutAppReviewPositiveCloseButtonArea;
      ConstraintLayout layoutAppReviewPositiveCloseButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppReviewPositiveCloseButtonArea == null) {
        break missingId;
      }

      id = R.id.textAppReviewPositiveBody;
      BoHTextView textAppReviewPositiveBody = ViewBindings.findChildViewById(rootView, id);
      if (textAppReviewPositiveBody == null) {
        break missingId;
      }

      id = R.id.textAppReviewPositiveFooter;
      BoHTextView textAppReviewPositiveFooter = ViewBindings.findChildViewById(rootView, id);
      if (textAppReviewPositiveFooter == null) {
        break missingId;
      }

      id = R.id.textAppReviewPositiveRemind;
      BoHTextView textAppReviewPositiveRemind = ViewBindings.findChildViewById(rootView, id);
      if (textAppReviewPositiveRemind == null) {
        break missingId;
      }

      id = R.id.textAppReviewPositiveTitle;
      BoHTextView textAppReviewPositiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAppReviewPositiveTitle == null) {
        break missingId;
      }

      // Only reached after all eight views were found.
      return new FragmentAppReviewPositiveBinding((ConstraintLayout) rootView,
          buttonAppReviewPositiveFeedbackButton, imageAppReviewPositive, imageAppReviewPositiveClose,
          layoutAppReviewPositiveCloseButtonArea, textAppReviewPositiveBody,
          textAppReviewPositiveFooter, textAppReviewPositiveRemind, textAppReviewPositiveTitle);
    }
    // The id is turned into its resource name only here, on failure, to make the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
