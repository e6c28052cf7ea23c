/*
 * Maps the rate trail layout to typed fields, among them a star rating view, a done button, a
 * close image and a separator. inflate builds the layout and passes the root to bind; bind can
 * also be called on a view built elsewhere. bind looks up eight children by id in a fixed order
 * and stops at the first one it cannot find. After the last lookup succeeds, it passes all of them
 * with the root to the private constructor, which only stores them. getRoot hands back the top
 * ConstraintLayout.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.obdaren.JeepBOH.ui.main.home.StarRatingView;

public final class FragmentRateTrailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout once every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain TextView. findChildViewById returns its generic type, so bind assigns
   * whatever view sits under this id to a TextView, and a view of an unrelated class there would
   * fail at that assignment with ClassCastException.
   */
  @NonNull
  public final TextView buttonRateTrailReview;

  @NonNull
  public final ImageView rateTrailCloseButton;

  @NonNull
  public final BoHButton rateTrailDoneButton;

  @NonNull
  public final StarRatingView starRateTrail;

  @NonNull
  public final BoHTextView textRateTrailHeader;

  @NonNull
  public final BoHTextView textRateTrailReview;

  @NonNull
  public final BoHTextView textRateTrailTitle;

  /**
   * Held as a plain View, so any view class under this id meets bind's check.
   */
  @NonNull
  public final View viewRateTrailSeparator;

  private FragmentRateTrailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonRateTrailReview, @NonNull ImageView rateTrailCloseButton,
      @NonNull BoHButton rateTrailDoneButton, @NonNull StarRatingView starRateTrail,
      @NonNull BoHTextView textRateTrailHeader, @NonNull BoHTextView textRateTrailReview,
      @NonNull BoHTextView textRateTrailTitle, @NonNull View viewRateTrailSeparator) {
    this.rootView = rootView;
    this.buttonRateTrailReview = buttonRateTrailReview;
    this.rateTrailCloseButton = rateTrailCloseButton;
    this.rateTrailDoneButton = rateTrailDoneButton;
    this.starRateTrail = starRateTrail;
    this.textRateTrailHeader = textRateTrailHeader;
    this.textRateTrailReview = textRateTrailReview;
    this.textRateTrailTitle = textRateTrailTitle;
    this.viewRateTrailSeparator = viewRateTrailSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateTrailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; adding to it happens below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rate_trail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateTrailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the constructor's argument order, and the first absent view ends the search.
    // If both buttonRateTrailReview and starRateTrail were missing, only buttonRateTrailReview
    // would be named.
    missingId: {
      id = R.id.buttonRateTrailReview;
      TextView buttonRateTrailReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonRateTrailReview == null) {
        break missingId;
      }

      id = R.id.rate_trail_close_button;
      ImageView rateTrailCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (rateTrailCloseButton == null) {
        break missingId;
      }

      id = R.id.rate_trail_done_button;
      BoHButton rateTrailDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (rateTrailDoneButton == null) {
        break missingId;
      }

      id = R.id.starRateTrail;
      StarRatingView starRateTrail = ViewBindings.findChildViewById(rootView, id);
      if (starRateTrail == null) {
        break missingId;
      }

      id = R.id.textRateTrailHeader;
      BoHTextView textRateTrailHeader = ViewBindings.findChildViewById(rootView, id);
      if (textRateTrailHeader == null) {
        break missingId;
      }

      id = R.id.textRateTrailReview;
      BoHTextView textRateTrailReview = ViewBindings.findChildViewById(rootView, id);
      if (textRateTrailReview == null) {
        break missingId;
      }

      id = R.id.textRateTrailTitle;
      BoHTextView textRateTrailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRateTrailTitle == null) {
        break missingId;
      }

      id = R.id.viewRateTrailSeparator;
      View viewRateTrailSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewRateTrailSeparator == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentRateTrailBinding((ConstraintLayout) rootView, buttonRateTrailReview,
          rateTrailCloseButton, rateTrailDoneButton, starRateTrail, textRateTrailHeader,
          textRateTrailReview, textRateTrailTitle, viewRateTrailSeparator);
    }
    // getResourceName gives the package, type and entry of the id that failed, which the exception
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
