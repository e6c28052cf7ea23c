/*
 * Exposes the five ImageViews of the component_star_rating layout as fields numbered 1 to 5,
 * matching the IDs star_rating_image1 to star_rating_image5. Inflation goes through bind, which
 * checks the IDs in ascending order below a RelativeLayout root. It returns a holder only when all
 * five are present; otherwise it throws, naming the lowest-numbered missing ID.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;

public final class ComponentStarRatingBinding implements ViewBinding {
  /**
   * A RelativeLayout rather than a ConstraintLayout, unlike the sibling bindings, so bind's cast
   * requires the layout's root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView starRatingImage1;

  @NonNull
  public final ImageView starRatingImage2;

  @NonNull
  public final ImageView starRatingImage3;

  @NonNull
  public final ImageView starRatingImage4;

  @NonNull
  public final ImageView starRatingImage5;

  private ComponentStarRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView starRatingImage1, @NonNull ImageView starRatingImage2,
      @NonNull ImageView starRatingImage3, @NonNull ImageView starRatingImage4,
      @NonNull ImageView starRatingImage5) {
    this.rootView = rootView;
    this.starRatingImage1 = starRatingImage1;
    this.starRatingImage2 = starRatingImage2;
    this.starRatingImage3 = starRatingImage3;
    this.starRatingImage4 = starRatingImage4;
    this.starRatingImage5 = starRatingImage5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentStarRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentStarRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true, the addView below attaches the root
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.component_star_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentStarRatingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // id tracks the current lookup so the error path can name it. Example: if images 1 and 2
      // exist but 3 does not, id is left at R.id.star_rating_image3.
      id = R.id.star_rating_image1;
      ImageView starRatingImage1 = ViewBindings.findChildViewById(rootView, id);
      if (starRatingImage1 == null) {
        break missingId;
      }

      id = R.id.star_rating_image2;
      ImageView starRatingImage2 = ViewBindings.findChildViewById(rootView, id);
      if (starRatingImage2 == null) {
        break missingId;
      }

      id = R.id.star_rating_image3;
      ImageView starRatingImage3 = ViewBindings.findChildViewById(rootView, id);
      if (starRatingImage3 == null) {
        break missingId;
      }

      id = R.id.star_rating_image4;
      ImageView starRatingImage4 = ViewBindings.findChildViewById(rootView, id);
      if (starRatingImage4 == null) {
        break missingId;
      }

      id = R.id.star_rating_image5;
      ImageView starRatingImage5 = ViewBindings.findChildViewById(rootView, id);
      if (starRatingImage5 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new ComponentStarRatingBinding((RelativeLayout) rootView, starRatingImage1,
          starRatingImage2, starRatingImage3, starRatingImage4, starRatingImage5);
    }
    // Converts the failed numeric ID into its resource name so the message reads as, for example,
    // package:id/star_rating_image3 rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
