/*
 * Binds the item_review_expandable layout, a review card with a profile image, name and date text,
 * a star rating, the review body, a view-more area, yes and no buttons, an overflow button and two
 * header containers, to fifteen typed final fields under a FrameLayout root. Callers either
 * inflate the layout through one of the two inflate methods, which end in bind, or call bind
 * directly on a view tree they already hold. Bind looks up the fifteen ids one at a time in a
 * fixed order and builds the holder only when all are present. Otherwise it turns the first
 * missing id into a NullPointerException that names it.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.obdaren.JeepBOH.ui.main.home.StarRatingView;

public final class ItemReviewExpandableBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers add this view to their hierarchy, not the individual child
   * fields.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The yes and no buttons are separate Button fields; nothing in this class links their state, so
   * any exclusive-choice logic belongs to the caller.
   */
  @NonNull
  public final Button buttonTrailReviewExpandableNo;

  @NonNull
  public final ImageButton buttonTrailReviewExpandableOverflow;

  @NonNull
  public final Button buttonTrailReviewExpandableYes;

  @NonNull
  public final ImageView imageTrailReviewExpandableProfile;

  /**
   * Typed as RelativeLayout because the holder stores exactly the type found under that id; a
   * different element type in the layout would fail the lookup's assignment with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutTrailReviewExpandableViewMore;

  /**
   * The two header containers are bound like any other child and must both exist, even if a caller
   * never touches them.
   */
  @NonNull
  public final ConstraintLayout layoutTrailReviewLeftHeader;

  @NonNull
  public final ConstraintLayout layoutTrailReviewRightHeader;

  /**
   * StarRatingView is an app view type; the holder only stores the reference and sets no rating.
   */
  @NonNull
  public final StarRatingView starTrailReviewExpandable;

  @NonNull
  public final BoHTextView textTrailReviewExpandableDate;

  @NonNull
  public final BoHTextView textTrailReviewExpandableName;

  @NonNull
  public final BoHTextView textTrailReviewExpandableReview;

  @NonNull
  public final BoHTextView textTrailReviewExpandableUseful;

  @NonNull
  public final BoHTextView textTrailReviewExpandableViewMore;

  /**
   * Declared as plain View, so any element type under these ids satisfies the lookup.
   */
  @NonNull
  public final View viewTrailReviewExpandableBottomSeparator;

  @NonNull
  public final View viewTrailReviewExpandableProfileClicker;

  /**
   * Private and reached only from bind, which passes views already checked against null in
   * declaration order.
   */
  private ItemReviewExpandableBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonTrailReviewExpandableNo,
      @NonNull ImageButton buttonTrailReviewExpandableOverflow,
      @NonNull Button buttonTrailReviewExpandableYes,
      @NonNull ImageView imageTrailReviewExpandableProfile,
      @NonNull RelativeLayout layoutTrailReviewExpandableViewMore,
      @NonNull ConstraintLayout layoutTrailReviewLeftHeader,
      @NonNull ConstraintLayout layoutTrailReviewRightHeader,
      @NonNull StarRatingView starTrailReviewExpandable,
      @NonNull BoHTextView textTrailReviewExpandableDate,
      @NonNull BoHTextView textTrailReviewExpandableName,
      @NonNull BoHTextView textTrailReviewExpandableReview,
      @NonNull BoHTextView textTrailReviewExpandableUseful,
      @NonNull BoHTextView textTrailReviewExpandableViewMore,
      @NonNull View viewTrailReviewExpandableBottomSeparator,
      @NonNull View viewTrailReviewExpandableProfileClicker) {
    this.rootView = rootView;
    this.buttonTrailReviewExpandableNo = buttonTrailReviewExpandableNo;
    this.buttonTrailReviewExpandableOverflow = buttonTrailReviewExpandableOverflow;
    this.buttonTrailReviewExpandableYes = buttonTrailReviewExpandableYes;
    this.imageTrailReviewExpandableProfile = imageTrailReviewExpandableProfile;
    this.layoutTrailReviewExpandableViewMore = layoutTrailReviewExpandableViewMore;
    this.layoutTrailReviewLeftHeader = layoutTrailReviewLeftHeader;
    this.layoutTrailReviewRightHeader = layoutTrailReviewRightHeader;
    this.starTrailReviewExpandable = starTrailReviewExpandable;
    this.textTrailReviewExpandableDate = textTrailReviewExpandableDate;
    this.textTrailReviewExpandableName = textTrailReviewExpandableName;
    this.textTrailReviewExpandableReview = textTrailReviewExpandableReview;
    this.textTrailReviewExpandableUseful = textTrailReviewExpandableUseful;
    this.textTrailReviewExpandableViewMore = textTrailReviewExpandableViewMore;
    this.viewTrailReviewExpandableBottomSeparator = viewTrailReviewExpandableBottomSeparator;
    this.viewTrailReviewExpandableProfileClicker = viewTrailReviewExpandableProfileClicker;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use FrameLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach, leaving the caller
    // to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach so the root is returned itself rather than the
    // parent, which bind needs; attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.item_review_expandable, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, after inflation
      // has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewExpandableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The fifteen lookups run in field order and the block exits at the first null. For example,
    // if the two buttons are found but buttonTrailReviewExpandableYes is not, id holds that id
    // when control reaches the throw, and the twelve later lookups never run.
    missingId: {
      id = R.id.buttonTrailReviewExpandableNo;
      Button buttonTrailReviewExpandableNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrailReviewExpandableNo == null) {
        break missingId;
      }

      id = R.id.buttonTrailReviewExpandableOverflow;
      // Each local is declared with the field's type, so a view of another type under this id
      // causes a ClassCastException rather than the missing-view exception.
      ImageButton buttonTrailReviewExpandableOverflow = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrailReviewExpandableOverflow == null) {
        break missingId;
      }

      id = R.id.buttonTrailReviewExpandableYes;
      Button buttonTrailReviewExpandableYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrailReviewExpandableYes == null) {
        break missingId;
      }

      id = R.id.imageTrailReviewExpandableProfile;
      ImageView imageTrailReviewExpandableProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageTrailReviewExpandableProfile == null) {
        break missingId;
      }

      id = R.id.layoutTrailReviewExpandableViewMore;
      RelativeLayout layoutTrailReviewExpandableViewMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailReviewExpandableViewMore == null) {
        break missingId;
      }

      id = R.id.layoutTrailReviewLeftHeader;
      ConstraintLayout layoutTrailReviewLeftHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailReviewLeftHeader == null) {
        break missingId;
      }

      id = R.id.layoutTrailReviewRightHeader;
      ConstraintLayout layoutTrailReviewRightHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailReviewRightHeader == null) {
        break missingId;
      }

      id = R.id.starTrailReviewExpandable;
      StarRatingView starTrailReviewExpandable = ViewBindings.findChildViewById(rootView, id);
      if (starTrailReviewExpandable == null) {
        break missingId;
      }

      id = R.id.textTrailReviewExpandableDate;
      BoHTextView textTrailReviewExpandableDate = ViewBindings.findChildViewById(rootView, id);
      if (textTrailReviewExpandableDate == null) {
        break missingId;
      }

      id = R.id.textTrailReviewExpandableName;
      BoHTextView textTrailReviewExpandableName = ViewBindings.findChildViewById(rootView, id);
      if (textTrailReviewExpandableName == null) {
        break missingId;
      }

      id = R.id.textTrailReviewExpandableReview;
      BoHTextView textTrailReviewExpandableReview = ViewBindings.findChildViewById(rootView, id);
      if (textTrailReviewExpandableReview == null) {
        break missingId;
      }

      id = R.id.textTrailReviewExpandableUseful;
      BoHTextView textTrailReviewExpandableUseful = ViewBindings.findChildViewById(rootView, id);
      if (textTrailReviewExpandableUseful == null) {
        break missingId;
      }

      id = R.id.textTrailReviewExpandableViewMore;
      BoHTextView textTrailReviewExpandableViewMore = ViewBindings.findChildViewById(rootView, id);
      if (textTrailReviewExpandableViewMore == null) {
        break missingId;
      }

      id = R.id.viewTrailReviewExpandableBottomSeparator;
      View viewTrailReviewExpandableBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTrailReviewExpandableBottomSeparator == null) {
        break missingId;
      }

      id = R.id.viewTrailReviewExpandableProfileClicker;
      View viewTrailReviewExpandableProfileClicker = ViewBindings.findChildViewById(rootView, id);
      if (viewTrailReviewExpandableProfileClicker == null) {
        break missingId;
      }

      // Reached only when all fifteen locals are non-null; the cast requires the layout's root
      // element to be a FrameLayout.
      return new ItemReviewExpandableBinding((FrameLayout) rootView, buttonTrailReviewExpandableNo,
          buttonTrailReviewExpandableOverflow, buttonTrailReviewExpandableYes,
          imageTrailReviewExpandableProfile, layoutTrailReviewExpandableViewMore,
          layoutTrailReviewLeftHeader, layoutTrailReviewRightHeader, starTrailReviewExpandable,
          textTrailReviewExpandableDate, textTrailReviewExpandableName,
          textTrailReviewExpandableReview, textTrailReviewExpandableUseful,
          textTrailReviewExpandableViewMore, viewTrailReviewExpandableBottomSeparator,
          viewTrailReviewExpandableProfileClicker);
    }
    // Runs only after a break, so id is always the id of the first absent view, never a found one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
