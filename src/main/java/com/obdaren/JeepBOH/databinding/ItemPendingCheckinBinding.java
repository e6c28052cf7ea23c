/*
 * Binds the item_pending_checkin layout, a ConstraintLayout with one ImageView and four
 * BoHTextViews, to final fields. Both inflate overloads produce the tree and defer to bind. bind
 * resolves the five children by id before calling the private constructor, so a binding exists
 * only when all five were found. No other state is kept.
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

public final class ItemPendingCheckinBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view bind received, so it must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePendingCheckinItem;

  @NonNull
  public final BoHTextView textPendingCheckinItemCheckedIn;

  @NonNull
  public final BoHTextView textPendingCheckinItemDate;

  @NonNull
  public final BoHTextView textPendingCheckinItemLocation;

  @NonNull
  public final BoHTextView textPendingCheckinItemTitle;

  /**
   * Fields are assigned once here and never reassigned, so a binding stays tied to the same view
   * instances for its whole life.
   */
  private ItemPendingCheckinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagePendingCheckinItem,
      @NonNull BoHTextView textPendingCheckinItemCheckedIn,
      @NonNull BoHTextView textPendingCheckinItemDate,
      @NonNull BoHTextView textPendingCheckinItemLocation,
      @NonNull BoHTextView textPendingCheckinItemTitle) {
    this.rootView = rootView;
    this.imagePendingCheckinItem = imagePendingCheckinItem;
    this.textPendingCheckinItemCheckedIn = textPendingCheckinItemCheckedIn;
    this.textPendingCheckinItemDate = textPendingCheckinItemDate;
    this.textPendingCheckinItemLocation = textPendingCheckinItemLocation;
    this.textPendingCheckinItemTitle = textPendingCheckinItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the caller owns placing getRoot() into a container, and the
   * root's layout_ attributes get no LayoutParams.
   */
  @NonNull
  public static ItemPendingCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false in the inflate call, so the returned view is the layout root that bind
   * needs. Attaching happens only through addView, which throws NullPointerException if
   * attachToParent is true and parent is null.
   */
  @NonNull
  public static ItemPendingCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pending_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search rootView's descendants, not rootView itself, in field order. If
   * textPendingCheckinItemDate and textPendingCheckinItemTitle were both missing, id stops at the
   * date entry and only that name appears in the exception.
   */
  @NonNull
  public static ItemPendingCheckinBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imagePendingCheckinItem;
      ImageView imagePendingCheckinItem = ViewBindings.findChildViewById(rootView, id);
      if (imagePendingCheckinItem == null) {
        break missingId;
      }

      id = R.id.textPendingCheckinItemCheckedIn;
      BoHTextView textPendingCheckinItemCheckedIn = ViewBindings.findChildViewById(rootView, id);
      if (textPendingCheckinItemCheckedIn == null) {
        break missingId;
      }

      id = R.id.textPendingCheckinItemDate;
      BoHTextView textPendingCheckinItemDate = ViewBindings.findChildViewById(rootView, id);
      if (textPendingCheckinItemDate == null) {
        break missingId;
      }

      id = R.id.textPendingCheckinItemLocation;
      BoHTextView textPendingCheckinItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (textPendingCheckinItemLocation == null) {
        break missingId;
      }

      id = R.id.textPendingCheckinItemTitle;
      BoHTextView textPendingCheckinItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPendingCheckinItemTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root of another type throws ClassCastException
      // here.
      return new ItemPendingCheckinBinding((ConstraintLayout) rootView, imagePendingCheckinItem,
          textPendingCheckinItemCheckedIn, textPendingCheckinItemDate,
          textPendingCheckinItemLocation, textPendingCheckinItemTitle);
    }
    // The name comes from the package:type/entry form of the id, which makes the error name the
    // view rather than show a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
