/*
 * Gives code typed access to the views of the create-review form so it can fill and read them
 * without repeated lookups. inflate builds the view tree and passes it to bind, and bind can also
 * be called on a tree inflated elsewhere. bind looks up 14 required ids in a fixed order and wraps
 * the one included no-connectivity layout in its own binding. It builds the object through the
 * private constructor only when all of them are present. The first missing id ends the lookup with
 * an exception that names it.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHEditText;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

/**
 * Every field is final, and an instance is made only after each lookup has found its view.
 */
public final class FragmentCreateReviewBinding implements ViewBinding {
  /**
   * Root of the tree; bind requires the layout root to be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BoHButton buttonCreateTrailReviewSubmit;

  /**
   * A binding object for an included layout; its child views are reached through it, not through
   * this class.
   */
  @NonNull
  public final ComponentNoConnectivityBinding componentCreateTrailReviewNoConnectivity;

  /**
   * The only editable field in the layout; this class just holds it and reads or changes nothing
   * in it.
   */
  @NonNull
  public final BoHEditText editTextCreateTrailReview;

  @NonNull
  public final ImageView imageCreateTrailReviewProfile;

  @NonNull
  public final BoHTextView textCreateTrailReviewCancel;

  @NonNull
  public final BoHTextView textCreateTrailReviewCount;

  @NonNull
  public final BoHTextView textCreateTrailReviewInstructions;

  @NonNull
  public final BoHTextView textCreateTrailReviewLimit;

  /**
   * Unlike the other labels this one is a plain TextView, so members that only BoHTextView has are
   * not available on it.
   */
  @NonNull
  public final TextView textCreateTrailReviewRateTrail;

  @NonNull
  public final BoHTextView textCreateTrailReviewTitle;

  @NonNull
  public final BoHTextView textCreateTrailReviewTrail;

  @NonNull
  public final BoHTextView textCreateTrailReviewUser;

  /**
   * The two separators are plain Views, found by id like the rest.
   */
  @NonNull
  public final View viewCreateTrailReviewBottomSeparator;

  @NonNull
  public final View viewCreateTrailReviewTopSeparator;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private FragmentCreateReviewBinding(@NonNull NestedScrollView rootView,
      @NonNull BoHButton buttonCreateTrailReviewSubmit,
      @NonNull ComponentNoConnectivityBinding componentCreateTrailReviewNoConnectivity,
      @NonNull BoHEditText editTextCreateTrailReview,
      @NonNull ImageView imageCreateTrailReviewProfile,
      @NonNull BoHTextView textCreateTrailReviewCancel,
      @NonNull BoHTextView textCreateTrailReviewCount,
      @NonNull BoHTextView textCreateTrailReviewInstructions,
      @NonNull BoHTextView textCreateTrailReviewLimit,
      @NonNull TextView textCreateTrailReviewRateTrail,
      @NonNull BoHTextView textCreateTrailReviewTitle,
      @NonNull BoHTextView textCreateTrailReviewTrail,
      @NonNull BoHTextView textCreateTrailReviewUser,
      @NonNull View viewCreateTrailReviewBottomSeparator,
      @NonNull View viewCreateTrailReviewTopSeparator) {
    // The assignments mirror the parameter list; keep the field, parameter, lookup and constructor
    // call in step when the layout changes.
    this.rootView = rootView;
    this.buttonCreateTrailReviewSubmit = buttonCreateTrailReviewSubmit;
    this.componentCreateTrailReviewNoConnectivity = componentCreateTrailReviewNoConnectivity;
    this.editTextCreateTrailReview = editTextCreateTrailReview;
    this.imageCreateTrailReviewProfile = imageCreateTrailReviewProfile;
    this.textCreateTrailReviewCancel = textCreateTrailReviewCancel;
    this.textCreateTrailReviewCount = textCreateTrailReviewCount;
    this.textCreateTrailReviewInstructions = textCreateTrailReviewInstructions;
    this.textCreateTrailReviewLimit = textCreateTrailReviewLimit;
    this.textCreateTrailReviewRateTrail = textCreateTrailReviewRateTrail;
    this.textCreateTrailReviewTitle = textCreateTrailReviewTitle;
    this.textCreateTrailReviewTrail = textCreateTrailReviewTrail;
    this.textCreateTrailReviewUser = textCreateTrailReviewUser;
    this.viewCreateTrailReviewBottomSeparator = viewCreateTrailReviewBottomSeparator;
    this.viewCreateTrailReviewTopSeparator = viewCreateTrailReviewTopSeparator;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns exactly the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentCreateReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the tree is built detached and the root's XML layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the layout params, and addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.fragment_create_review, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so after a break it names the view that failed; a layout
    // lacking both textCreateTrailReviewCount and textCreateTrailReviewUser reports only the Count
    // id, which is checked first.
    missingId: {
      id = R.id.buttonCreateTrailReviewSubmit;
      BoHButton buttonCreateTrailReviewSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateTrailReviewSubmit == null) {
        break missingId;
      }

      id = R.id.componentCreateTrailReviewNoConnectivity;
      // The include's root is kept as a plain View and handed to
      // ComponentNoConnectivityBinding.bind, which resolves the include's own children.
      View componentCreateTrailReviewNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentCreateTrailReviewNoConnectivity == null) {
        break missingId;
      }
      ComponentNoConnectivityBinding binding_componentCreateTrailReviewNoConnectivity = ComponentNoConnectivityBinding.bind(componentCreateTrailReviewNoConnectivity);

      id = R.id.editTextCreateTrailReview;
      // Each lookup casts to the declared type, so a view of a different class under this id
      // raises ClassCastException rather than returning null.
      BoHEditText editTextCreateTrailReview = ViewBindings.findChildViewById(rootView, id);
      if (editTextCreateTrailReview == null) {
        break missingId;
      }

      id = R.id.imageCreateTrailReviewProfile;
      ImageView imageCreateTrailReviewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageCreateTrailReviewProfile == null) {
        break missingId;
      }

      id = R.id.textCreateTrailReviewCancel;
      BoHTextView textCreateTrailReviewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCreateTrailReviewCancel == null) {
        break missingId;
      }

      id = R.id.textCreateTrailReviewCount;
      BoHTextView textCreateTrailReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (textCreateTrailReviewCount == null) {
        break missingId;
      }

      id = R.id.textCreateTrailReviewInstructions;
      BoHTextView textCreateTrailReviewInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textCreateTrailReviewInstructions == null) {
        break missingId;
      }

      id = R.id.textCreateTrailReviewLimit;
      BoHTextView textCreateTrailReviewLimit = ViewBindings.findChildViewById(rootView, id);
      if (textCreateTrailReviewLimit == null) {
        break missingId;
      }

      id = R.id.textCreateTrailReviewRateTrail;
      // Looked up as a plain TextView, matching the field's type.
      TextView textCreateTrailReviewRateTrail = ViewBindings.findChildViewById(rootView, id);
      if (textCreateTrailReviewRateTrail == null) {
        break missingId;
      }

      id = R.id.textCreateTrailReviewTitle;
      BoHTextView textCreateTrailReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCreateTrailReviewTitle == null) {
        break missingId;
      }

      id = R.id.textCreateTrailReviewTrail;
      BoHTextView textCreateTrailReviewTrail = ViewBindings.findChildViewById(rootView, id);
      if (textCreateTrailReviewTrail == null) {
        break missingId;
      }

      id = R.id.textCreateTrailReviewUser;
      BoHTextView textCreateTrailReviewUser = ViewBindings.findChildViewById(rootView, id);
      if (textCreateTrailReviewUser == null) {
        break missingId;
      }

      id = R.id.viewCreateTrailReviewBottomSeparator;
      View viewCreateTrailReviewBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewCreateTrailReviewBottomSeparator == null) {
        break missingId;
      }

      id = R.id.viewCreateTrailReviewTopSeparator;
      View viewCreateTrailReviewTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewCreateTrailReviewTopSeparator == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast needs a NestedScrollView root, and the
      // arguments must follow the constructor's order, since a swap among the many BoHTextView
      // arguments would still compile.
      return new FragmentCreateReviewBinding((NestedScrollView) rootView,
          buttonCreateTrailReviewSubmit, binding_componentCreateTrailReviewNoConnectivity,
          editTextCreateTrailReview, imageCreateTrailReviewProfile, textCreateTrailReviewCancel,
          textCreateTrailReviewCount, textCreateTrailReviewInstructions,
          textCreateTrailReviewLimit, textCreateTrailReviewRateTrail, textCreateTrailReviewTitle,
          textCreateTrailReviewTrail, textCreateTrailReviewUser,
          viewCreateTrailReviewBottomSeparator, viewCreateTrailReviewTopSeparator);
    }
    // Reached only by a break; getResourceName gives the package:type/entry form of id, so the
    // message ends in text like id/editTextCreateTrailReview.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
