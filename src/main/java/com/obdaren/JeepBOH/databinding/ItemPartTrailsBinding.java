/*
 * Binds the item_part_trails layout, a CardView root holding three ImageViews and two
 * BoHTextViews, to final fields. Inflation goes through bind, which looks each view up by id
 * before building the binding. Every field of a returned instance is therefore set, and a missing
 * view makes bind throw.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class ItemPartTrailsBinding implements ViewBinding {
  /**
   * The same view passed to bind and returned by getRoot; bind requires it to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final ImageView imageBadgeChallengePin;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final BoHTextView textChallengeDescription;

  @NonNull
  public final BoHTextView textChallengeTitle;

  private ItemPartTrailsBinding(@NonNull CardView rootView, @NonNull ImageView checked,
      @NonNull ImageView imageBadgeChallengePin, @NonNull ImageView imageItem,
      @NonNull BoHTextView textChallengeDescription, @NonNull BoHTextView textChallengeTitle) {
    this.rootView = rootView;
    this.checked = checked;
    this.imageBadgeChallengePin = imageBadgeChallengePin;
    this.imageItem = imageItem;
    this.textChallengeDescription = textChallengeDescription;
    this.textChallengeTitle = textChallengeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the card's layout_ attributes are not turned into LayoutParams and
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static ItemPartTrailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and attaches through addView afterwards, so bind gets the
   * card itself rather than parent. A true flag needs a non-null parent.
   */
  @NonNull
  public static ItemPartTrailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_part_trails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The five lookups run in field order, starting with checked and ending with textChallengeTitle.
   * If imageItem and textChallengeTitle were both missing, only imageItem is reported, since id is
   * left at the first miss.
   */
  @NonNull
  public static ItemPartTrailsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.imageBadgeChallengePin;
      ImageView imageBadgeChallengePin = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgeChallengePin == null) {
        break missingId;
      }

      id = R.id.imageItem;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.textChallengeDescription;
      BoHTextView textChallengeDescription = ViewBindings.findChildViewById(rootView, id);
      if (textChallengeDescription == null) {
        break missingId;
      }

      id = R.id.textChallengeTitle;
      BoHTextView textChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textChallengeTitle == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException, even when all five
      // children were found.
      return new ItemPartTrailsBinding((CardView) rootView, checked, imageBadgeChallengePin,
          imageItem, textChallengeDescription, textChallengeTitle);
    }
    // Converts the id back to its resource name, so the thrown message identifies which layout
    // entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
