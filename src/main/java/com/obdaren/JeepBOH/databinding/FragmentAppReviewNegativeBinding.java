/*
 * Binds the views of the fragment_app_review_negative layout to typed fields. Either inflate
 * overload inflates that layout and passes its root to bind, which looks up eight child views by
 * id and hands them to the private constructor. Because bind is the only caller of that
 * constructor and returns only after every lookup succeeds, each public field is non-null for the
 * life of the object. A missing view ends binding with a NullPointerException that names the
 * resource, so no partly filled binding is ever returned.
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

public final class FragmentAppReviewNegativeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout; bind
   * casts the given root to that type, so a root of another class throws ClassCastException after
   * all child lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHButton buttonAppReviewNegativeFeedbackButton;

  @NonNull
  public final ImageView imageAppReviewNegative;

  @NonNull
  public final ImageView imageAppReviewNegativeClose;

  @NonNull
  public final ConstraintLayout layoutAppReviewNegativeCloseButtonArea;

  @NonNull
  public final BoHTextView textAppReviewNegativeBody;

  @NonNull
  public final BoHTextView textAppReviewNegativeFooter;

  @NonNull
  public final BoHTextView textAppReviewNegativeRemind;

  @NonNull
  public final BoHTextView textAppReviewNegativeTitle;

  /**
   * Private so that only bind can build an instance, and bind passes only views it has already
   * checked for null.
   */
  private FragmentAppReviewNegativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHButton buttonAppReviewNegativeFeedbackButton,
      @NonNull ImageView imageAppReviewNegative, @NonNull ImageView imageAppReviewNegativeClose,
      @NonNull ConstraintLayout layoutAppReviewNegativeCloseButtonArea,
      @NonNull BoHTextView textAppReviewNegativeBody,
      @NonNull BoHTextView textAppReviewNegativeFooter,
      @NonNull BoHTextView textAppReviewNegativeRemind,
      @NonNull BoHTextView textAppReviewNegativeTitle) {
    this.rootView = rootView;
    this.buttonAppReviewNegativeFeedbackButton = buttonAppReviewNegativeFeedbackButton;
    this.imageAppReviewNegative = imageAppReviewNegative;
    this.imageAppReviewNegativeClose = imageAppReviewNegativeClose;
    this.layoutAppReviewNegativeCloseButtonArea = layoutAppReviewNegativeCloseButtonArea;
    this.textAppReviewNegativeBody = textAppReviewNegativeBody;
    this.textAppReviewNegativeFooter = textAppReviewNegativeFooter;
    this.textAppReviewNegativeRemind = textAppReviewNegativeRemind;
    this.textAppReviewNegativeTitle = textAppReviewNegativeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout parameters from a
   * container; the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static FragmentAppReviewNegativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppReviewNegativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches afterwards with addView, so parent
    // only supplies layout parameters during inflation; when attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_app_review_negative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens on the inflated root whether or not it was attached, so both inflate paths
    // give the same checks.
    return bind(root);
  }

  @NonNull
  public static FragmentAppReviewNegativeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view just missed: if the
      // button is found but imageAppReviewNegative is not, the block exits with id equal to
      // R.id.imageAppReviewNegative.
      id = R.id.buttonAppReviewNegativeFeedbackButton;
      BoHButton buttonAppReviewNegativeFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (buttonAppReviewNegativeFeedbackButton == null) {
        break missingId;
      }

      id = R.id.imageAppReviewNegative;
      ImageView imageAppReviewNegative = ViewBindings.findChildViewById(rootView, id);
      if (imageAppReviewNegative == null) {
        break missingId;
      }

      id = R.id.imageAppReviewNegativeClose;
      ImageView imageAppReviewNegativeClose = ViewBindings.findChildViewById(rootView, id);
      if (imageAppReviewNegativeClose == null) {
        break missingId;
      }

      id = R.id.layoutAppReviewNegativeCloseButtonArea;
      ConstraintLayout layoutAppReviewNegativeCloseButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppReviewNegativeCloseButtonArea == null) {
        break missingId;
      }

      id = R.id.textAppReviewNegativeBody;
      BoHTextView textAppReviewNegativeBody = ViewBindings.findChildViewById(rootView, id);
      if (textAppReviewNegativeBody == null) {
        break missingId;
      }

      id = R.id.textAppReviewNegativeFooter;
      BoHTextView textAppReviewNegativeFooter = ViewBindings.findChildViewById(rootView, id);
      if (textAppReviewNegativeFooter == null) {
        break missingId;
      }

      id = R.id.textAppReviewNegativeRemind;
      BoHTextView textAppReviewNegativeRemind = ViewBindings.findChildViewById(rootView, id);
      if (textAppReviewNegativeRemind == null) {
        break missingId;
      }

      id = R.id.textAppReviewNegativeTitle;
      BoHTextView textAppReviewNegativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAppReviewNegativeTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new FragmentAppReviewNegativeBinding((ConstraintLayout) rootView,
          buttonAppReviewNegativeFeedbackButton, imageAppReviewNegative, imageAppReviewNegativeClose,
          layoutAppReviewNegativeCloseButtonArea, textAppReviewNegativeBody,
          textAppReviewNegativeFooter, textAppReviewNegativeRemind, textAppReviewNegativeTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it runs
    // only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
