/*
 * Binds the six views of the fragment_app_review_prompt layout, including a Guideline, to typed
 * fields. The inflate overloads inflate that layout and call bind, which looks up each child by id
 * in order and builds the object through the private constructor only when all are found. Every
 * public field is therefore non-null in any instance. The first missing view makes bind throw a
 * NullPointerException carrying that view's resource name.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class FragmentAppReviewPromptBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout; bind casts the root to this class, which throws
   * ClassCastException for any other root type after the lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up and checked like the other views, so a layout without this guideline fails to bind
   * even though it is not interactive.
   */
  @NonNull
  public final Guideline guidelineAppReviewPromptTitle;

  @NonNull
  public final ImageView imageAppReviewPromptClose;

  @NonNull
  public final ImageView imageAppReviewPromptThumbDown;

  @NonNull
  public final ImageView imageAppReviewPromptThumbUp;

  @NonNull
  public final ConstraintLayout layoutAppReviewPromptCloseButtonArea;

  @NonNull
  public final BoHTextView textAppReviewPromptTitle;

  /**
   * Private so the only route to an instance is bind, after every view was found.
   */
  private FragmentAppReviewPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineAppReviewPromptTitle,
      @NonNull ImageView imageAppReviewPromptClose,
      @NonNull ImageView imageAppReviewPromptThumbDown,
      @NonNull ImageView imageAppReviewPromptThumbUp,
      @NonNull ConstraintLayout layoutAppReviewPromptCloseButtonArea,
      @NonNull BoHTextView textAppReviewPromptTitle) {
    this.rootView = rootView;
    this.guidelineAppReviewPromptTitle = guidelineAppReviewPromptTitle;
    this.imageAppReviewPromptClose = imageAppReviewPromptClose;
    this.imageAppReviewPromptThumbDown = imageAppReviewPromptThumbDown;
    this.imageAppReviewPromptThumbUp = imageAppReviewPromptThumbUp;
    this.layoutAppReviewPromptCloseButtonArea = layoutAppReviewPromptCloseButtonArea;
    this.textAppReviewPromptTitle = textAppReviewPromptTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent without attaching, so the root gets no container layout parameters and the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentAppReviewPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppReviewPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment happens through addView below, which requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_app_review_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppReviewPromptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break carries it out: if only
      // imageAppReviewPromptThumbUp is absent, id ends as R.id.imageAppReviewPromptThumbUp.
      id = R.id.guidelineAppReviewPromptTitle;
      Guideline guidelineAppReviewPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAppReviewPromptTitle == null) {
        break missingId;
      }

      id = R.id.imageAppReviewPromptClose;
      ImageView imageAppReviewPromptClose = ViewBindings.findChildViewById(rootView, id);
      if (imageAppReviewPromptClose == null) {
        break missingId;
      }

      id = R.id.imageAppReviewPromptThumbDown;
      ImageView imageAppReviewPromptThumbDown = ViewBindings.findChildViewById(rootView, id);
      if (imageAppReviewPromptThumbDown == null) {
        break missingId;
      }

      id = R.id.imageAppReviewPromptThumbUp;
      ImageView imageAppReviewPromptThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (imageAppReviewPromptThumbUp == null) {
        break missingId;
      }

      id = R.id.layoutAppReviewPromptCloseButtonArea;
      ConstraintLayout layoutAppReviewPromptCloseButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppReviewPromptCloseButtonArea == null) {
        break missingId;
      }

      id = R.id.textAppReviewPromptTitle;
      BoHTextView textAppReviewPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAppReviewPromptTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new FragmentAppReviewPromptBinding((ConstraintLayout) rootView,
          guidelineAppReviewPromptTitle, imageAppReviewPromptClose, imageAppReviewPromptThumbDown,
          imageAppReviewPromptThumbUp, layoutAppReviewPromptCloseButtonArea, textAppReviewPromptTitle);
    }
    // The numeric id becomes a resource name only on this failure path, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
