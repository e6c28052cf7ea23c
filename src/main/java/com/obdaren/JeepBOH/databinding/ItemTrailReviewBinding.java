/*
 * Collects the five views of the item_trail_review layout, a profile image, a star rating and
 * three text views for date, name and review body, under a FrameLayout root. Inflating goes
 * through the three-argument inflate, which creates the tree, optionally adds it to a parent and
 * then calls bind. Bind resolves the five ids in field order and returns a holder only when each
 * one is present; the first absent id stops the search and becomes a NullPointerException naming
 * it. Callers read the public final fields and never look up these ids themselves.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.obdaren.JeepBOH.ui.main.home.StarRatingView;

public final class ItemTrailReviewBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, matching the cast in bind; getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageTrailReviewItemProfile;

  /**
   * An app view type stored as found; this holder sets no rating on it.
   */
  @NonNull
  public final StarRatingView starRatingTrailReviewItem;

  @NonNull
  public final BoHTextView textTrailReviewItemDate;

  @NonNull
  public final BoHTextView textTrailReviewItemName;

  @NonNull
  public final BoHTextView textTrailReviewItemReview;

  /**
   * Private and called only from bind, so every field in any instance has passed a null check.
   */
  private ItemTrailReviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageTrailReviewItemProfile,
      @NonNull StarRatingView starRatingTrailReviewItem,
      @NonNull BoHTextView textTrailReviewItemDate, @NonNull BoHTextView textTrailReviewItemName,
      @NonNull BoHTextView textTrailReviewItemReview) {
    this.rootView = rootView;
    this.imageTrailReviewItemProfile = imageTrailReviewItemProfile;
    this.starRatingTrailReviewItem = starRatingTrailReviewItem;
    this.textTrailReviewItemDate = textTrailReviewItemDate;
    this.textTrailReviewItemName = textTrailReviewItemName;
    this.textTrailReviewItemReview = textTrailReviewItemReview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrailReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the call returns the item's own root, which bind needs,
    // even when a parent is given.
    View root = inflater.inflate(R.layout.item_trail_review, parent, false);
    if (attachToParent) {
      // Manual attach with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrailReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run image, rating, date, name, review. If the first three succeed and
    // textTrailReviewItemName is missing, id holds that id on exit, the review lookup never runs,
    // and the message names textTrailReviewItemName.
    missingId: {
      id = R.id.imageTrailReviewItemProfile;
      ImageView imageTrailReviewItemProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageTrailReviewItemProfile == null) {
        break missingId;
      }

      id = R.id.starRatingTrailReviewItem;
      // A view under this id that is not a StarRatingView fails the assignment with
      // ClassCastException instead of the missing-view exception.
      StarRatingView starRatingTrailReviewItem = ViewBindings.findChildViewById(rootView, id);
      if (starRatingTrailReviewItem == null) {
        break missingId;
      }

      id = R.id.textTrailReviewItemDate;
      BoHTextView textTrailReviewItemDate = ViewBindings.findChildViewById(rootView, id);
      if (textTrailReviewItemDate == null) {
        break missingId;
      }

      id = R.id.textTrailReviewItemName;
      BoHTextView textTrailReviewItemName = ViewBindings.findChildViewById(rootView, id);
      if (textTrailReviewItemName == null) {
        break missingId;
      }

      id = R.id.textTrailReviewItemReview;
      BoHTextView textTrailReviewItemReview = ViewBindings.findChildViewById(rootView, id);
      if (textTrailReviewItemReview == null) {
        break missingId;
      }

      // All five locals are non-null here; the cast requires the layout's root element to be a
      // FrameLayout.
      return new ItemTrailReviewBinding((FrameLayout) rootView, imageTrailReviewItemProfile,
          starRatingTrailReviewItem, textTrailReviewItemDate, textTrailReviewItemName,
          textTrailReviewItemReview);
    }
    // getResourceName returns a package:type/entry string, which goes into the message in place of
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
