/*
 * Gives typed access to the five required views of the fragment_all_trail_reviews layout. inflate
 * builds the layout and passes its root to bind. bind looks up each id in turn and wraps the
 * included no-connectivity view in its own binding. A missing id ends bind with a
 * NullPointerException that names it. Otherwise it builds the binding, whose getRoot returns the
 * same root.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHFancyButton;

public final class FragmentAllTrailReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentNoConnectivityBinding componentAllTrailReviewsNoConnectivity;

  @NonNull
  public final LinearLayout layoutViewAllReviewsConnectivityError;

  @NonNull
  public final LinearLayout layoutViewAllReviewsNoReviews;

  @NonNull
  public final RecyclerView recyclerViewAllReviews;

  /**
   * Declared as BoHFancyButton, so the view with this id must be of that class or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final BoHFancyButton textViewAllReviewsSort;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private FragmentAllTrailReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentNoConnectivityBinding componentAllTrailReviewsNoConnectivity,
      @NonNull LinearLayout layoutViewAllReviewsConnectivityError,
      @NonNull LinearLayout layoutViewAllReviewsNoReviews,
      @NonNull RecyclerView recyclerViewAllReviews,
      @NonNull BoHFancyButton textViewAllReviewsSort) {
    this.rootView = rootView;
    this.componentAllTrailReviewsNoConnectivity = componentAllTrailReviewsNoConnectivity;
    this.layoutViewAllReviewsConnectivityError = layoutViewAllReviewsConnectivityError;
    this.layoutViewAllReviewsNoReviews = layoutViewAllReviewsNoReviews;
    this.recyclerViewAllReviews = recyclerViewAllReviews;
    this.textViewAllReviewsSort = textViewAllReviewsSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllTrailReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllTrailReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_all_trail_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllTrailReviewsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.componentAllTrailReviewsNoConnectivity;
      View componentAllTrailReviewsNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentAllTrailReviewsNoConnectivity == null) {
        break missingId;
      }
      // The include is found as a plain View first, so the null check above covers it before it is
      // wrapped in its own binding.
      ComponentNoConnectivityBinding binding_componentAllTrailReviewsNoConnectivity = ComponentNoConnectivityBinding.bind(componentAllTrailReviewsNoConnectivity);

      id = R.id.layoutViewAllReviewsConnectivityError;
      LinearLayout layoutViewAllReviewsConnectivityError = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewAllReviewsConnectivityError == null) {
        break missingId;
      }

      id = R.id.layoutViewAllReviewsNoReviews;
      LinearLayout layoutViewAllReviewsNoReviews = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewAllReviewsNoReviews == null) {
        break missingId;
      }

      id = R.id.recyclerViewAllReviews;
      RecyclerView recyclerViewAllReviews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAllReviews == null) {
        break missingId;
      }

      id = R.id.textViewAllReviewsSort;
      BoHFancyButton textViewAllReviewsSort = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllReviewsSort == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentAllTrailReviewsBinding((ConstraintLayout) rootView,
          binding_componentAllTrailReviewsNoConnectivity, layoutViewAllReviewsConnectivityError,
          layoutViewAllReviewsNoReviews, recyclerViewAllReviews, textViewAllReviewsSort);
    }
    // id still holds the id whose lookup broke out. For example, if only recyclerViewAllReviews is
    // missing, id is that recycler's id, and the message names it by its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
