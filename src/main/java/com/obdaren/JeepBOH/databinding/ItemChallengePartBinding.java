/*
 * Exposes the child views of a challenge-part card: a MaterialCardView root holding a check image,
 * a badge image, a shapeable hero image, a text container, and title and description text views.
 * bind fetches the six children in a fixed order and stops at the first absent one. The object is
 * built only when all six exist, so every public field is non-null after a successful bind.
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
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemChallengePartBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final ImageView imagePartBadge;

  @NonNull
  public final ShapeableImageView imageSquareHero;

  @NonNull
  public final ConstraintLayout textContentContainer;

  @NonNull
  public final BoHTextView textPartDescription;

  @NonNull
  public final BoHTextView textPartTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes it only views it
   * has already found.
   */
  private ItemChallengePartBinding(@NonNull MaterialCardView rootView, @NonNull ImageView checked,
      @NonNull ImageView imagePartBadge, @NonNull ShapeableImageView imageSquareHero,
      @NonNull ConstraintLayout textContentContainer, @NonNull BoHTextView textPartDescription,
      @NonNull BoHTextView textPartTitle) {
    this.rootView = rootView;
    this.checked = checked;
    this.imagePartBadge = imagePartBadge;
    this.imageSquareHero = imageSquareHero;
    this.textContentContainer = textContentContainer;
    this.textPartDescription = textPartDescription;
    this.textPartTitle = textPartTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengePartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for the root's layout params. The conditional addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_challenge_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengePartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize "if chains" in order to avoid unnecessary comparisons.
    int id;
    // Suppose checked, imagePartBadge and imageSquareHero are found but textContentContainer is
    // missing. The break leaves id at R.id.textContentContainer and the two text views are never
    // searched, so only the first gap in this order is reported.
    missingId: {
      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.imagePartBadge;
      ImageView imagePartBadge = ViewBindings.findChildViewById(rootView, id);
      if (imagePartBadge == null) {
        break missingId;
      }

      id = R.id.imageSquareHero;
      ShapeableImageView imageSquareHero = ViewBindings.findChildViewById(rootView, id);
      if (imageSquareHero == null) {
        break missingId;
      }

      // The lookups search below the root at any depth, so the text views are found whether or not
      // they sit inside this container.
      id = R.id.textContentContainer;
      ConstraintLayout textContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContentContainer == null) {
        break missingId;
      }

      id = R.id.textPartDescription;
      BoHTextView textPartDescription = ViewBindings.findChildViewById(rootView, id);
      if (textPartDescription == null) {
        break missingId;
      }

      id = R.id.textPartTitle;
      BoHTextView textPartTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPartTitle == null) {
        break missingId;
      }

      // The card cast runs last, once all six children are known. A root that is not a
      // MaterialCardView throws ClassCastException instead of the missing-id exception.
      return new ItemChallengePartBinding((MaterialCardView) rootView, checked, imagePartBadge,
          imageSquareHero, textContentContainer, textPartDescription, textPartTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
