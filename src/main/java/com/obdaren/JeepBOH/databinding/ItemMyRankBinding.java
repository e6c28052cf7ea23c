/*
 * Holds the views of the item_my_rank layout (two ImageViews, three ConstraintLayout sections, a
 * MyRankHashView and four BoHTextViews) in final fields, so callers can fill them without repeated
 * findViewById calls. Both inflate overloads build the tree from R.layout.item_my_rank and pass
 * its root to bind. bind resolves every child by id and hands them, with the root, to the private
 * constructor. A returned binding therefore has all ten child fields set; if any lookup fails,
 * bind throws instead of returning a partial result.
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
import com.obdaren.JeepBOH.ui.common.rank.MyRankHashView;

public final class ItemMyRankBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the exact view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageInfoIcon;

  @NonNull
  public final ImageView imageMyRankBadge;

  @NonNull
  public final ConstraintLayout layoutLeftSection;

  @NonNull
  public final ConstraintLayout layoutRightSection;

  @NonNull
  public final ConstraintLayout layoutTopRow;

  @NonNull
  public final MyRankHashView rulerMyRankHashView;

  @NonNull
  public final BoHTextView textMyRankPoints;

  @NonNull
  public final BoHTextView textMyRankPointsUntil;

  @NonNull
  public final BoHTextView textMyRankTitle;

  @NonNull
  public final BoHTextView textMyRankUntilNext;

  /**
   * Only bind calls this, and only after checking every child for null, so the non-null markers on
   * the fields hold.
   */
  private ItemMyRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageInfoIcon, @NonNull ImageView imageMyRankBadge,
      @NonNull ConstraintLayout layoutLeftSection, @NonNull ConstraintLayout layoutRightSection,
      @NonNull ConstraintLayout layoutTopRow, @NonNull MyRankHashView rulerMyRankHashView,
      @NonNull BoHTextView textMyRankPoints, @NonNull BoHTextView textMyRankPointsUntil,
      @NonNull BoHTextView textMyRankTitle, @NonNull BoHTextView textMyRankUntilNext) {
    this.rootView = rootView;
    this.imageInfoIcon = imageInfoIcon;
    this.imageMyRankBadge = imageMyRankBadge;
    this.layoutLeftSection = layoutLeftSection;
    this.layoutRightSection = layoutRightSection;
    this.layoutTopRow = layoutTopRow;
    this.rulerMyRankHashView = rulerMyRankHashView;
    this.textMyRankPoints = textMyRankPoints;
    this.textMyRankPointsUntil = textMyRankPointsUntil;
    this.textMyRankTitle = textMyRankTitle;
    this.textMyRankUntilNext = textMyRankUntilNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container for its layout_ attributes and
   * stays detached. The caller must place getRoot() in a container itself.
   */
  @NonNull
  public static ItemMyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attach false, because attaching there would make inflate return parent
   * instead of the layout's own root. parent, if given, only supplies LayoutParams, and addView
   * attaches the root afterwards when asked. attachToParent true with a null parent fails with
   * NullPointerException at addView.
   */
  @NonNull
  public static ItemMyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups skip rootView itself and run in field order, stopping at the first miss. For example,
   * if layoutTopRow and textMyRankTitle were both absent, id would still hold R.id.layoutTopRow
   * when the block breaks, so only that one is named.
   */
  @NonNull
  public static ItemMyRankBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageInfoIcon;
      ImageView imageInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoIcon == null) {
        break missingId;
      }

      id = R.id.imageMyRankBadge;
      ImageView imageMyRankBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageMyRankBadge == null) {
        break missingId;
      }

      id = R.id.layoutLeftSection;
      ConstraintLayout layoutLeftSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftSection == null) {
        break missingId;
      }

      id = R.id.layoutRightSection;
      ConstraintLayout layoutRightSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightSection == null) {
        break missingId;
      }

      id = R.id.layoutTopRow;
      ConstraintLayout layoutTopRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopRow == null) {
        break missingId;
      }

      id = R.id.rulerMyRankHashView;
      MyRankHashView rulerMyRankHashView = ViewBindings.findChildViewById(rootView, id);
      if (rulerMyRankHashView == null) {
        break missingId;
      }

      id = R.id.textMyRankPoints;
      BoHTextView textMyRankPoints = ViewBindings.findChildViewById(rootView, id);
      if (textMyRankPoints == null) {
        break missingId;
      }

      id = R.id.textMyRankPointsUntil;
      BoHTextView textMyRankPointsUntil = ViewBindings.findChildViewById(rootView, id);
      if (textMyRankPointsUntil == null) {
        break missingId;
      }

      id = R.id.textMyRankTitle;
      BoHTextView textMyRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMyRankTitle == null) {
        break missingId;
      }

      id = R.id.textMyRankUntilNext;
      BoHTextView textMyRankUntilNext = ViewBindings.findChildViewById(rootView, id);
      if (textMyRankUntilNext == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. A root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new ItemMyRankBinding((ConstraintLayout) rootView, imageInfoIcon, imageMyRankBadge,
          layoutLeftSection, layoutRightSection, layoutTopRow, rulerMyRankHashView,
          textMyRankPoints, textMyRankPointsUntil, textMyRankTitle, textMyRankUntilNext);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // like :id/layoutTopRow rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
