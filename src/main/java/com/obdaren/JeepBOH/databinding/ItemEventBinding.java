/*
 * Gives an event card typed handles: a CardView root, a Barrier, a clear-attendance button, a
 * photo, an inner ConstraintLayout, and text views for the canceled state, description, location
 * with date, and title. bind fetches the eight children in declaration order and builds the
 * binding only when all are present. Otherwise it throws, naming the first missing id. The inflate
 * overloads create the tree and pass it through bind.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

/**
 * DOC: This is the Event card view that displays the information of each event
 */
public final class ItemEventBinding implements ViewBinding {
  /**
   * getRoot returns this with the CardView type, so callers get the card's own methods without
   * casting.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A Barrier is a ConstraintLayout helper, not a visible widget, yet it is still required: a
   * layout without this id fails bind like any other missing child.
   */
  @NonNull
  public final Barrier barrierEventItem;

  @NonNull
  public final BoHButton buttonEventClearAttendance;

  @NonNull
  public final ImageView imageItemEventPhoto;

  @NonNull
  public final ConstraintLayout layoutEventConstraintRoot;

  @NonNull
  public final BoHTextView textEventCanceled;

  @NonNull
  public final BoHTextView textEventDescription;

  @NonNull
  public final BoHTextView textEventLocationAndDate;

  @NonNull
  public final BoHTextView textEventTitle;

  private ItemEventBinding(@NonNull CardView rootView, @NonNull Barrier barrierEventItem,
      @NonNull BoHButton buttonEventClearAttendance, @NonNull ImageView imageItemEventPhoto,
      @NonNull ConstraintLayout layoutEventConstraintRoot, @NonNull BoHTextView textEventCanceled,
      @NonNull BoHTextView textEventDescription, @NonNull BoHTextView textEventLocationAndDate,
      @NonNull BoHTextView textEventTitle) {
    this.rootView = rootView;
    this.barrierEventItem = barrierEventItem;
    this.buttonEventClearAttendance = buttonEventClearAttendance;
    this.imageItemEventPhoto = imageItemEventPhoto;
    this.layoutEventConstraintRoot = layoutEventConstraintRoot;
    this.textEventCanceled = textEventCanceled;
    this.textEventDescription = textEventDescription;
    this.textEventLocationAndDate = textEventLocationAndDate;
    this.textEventTitle = textEventTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, not for attachment. When
    // attachToParent is true, the addView below attaches the card and parent must not be null.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize "if chains" in order to avoid unnecessary comparisons.
    int id;
    // Suppose buttonEventClearAttendance is found but imageItemEventPhoto is not. The break leaves
    // id at R.id.imageItemEventPhoto, the five lookups after it never run, and the message carries
    // that id's full resource name.
    missingId: {
      id = R.id.barrierEventItem;
      Barrier barrierEventItem = ViewBindings.findChildViewById(rootView, id);
      if (barrierEventItem == null) {
        break missingId;
      }

      id = R.id.buttonEventClearAttendance;
      BoHButton buttonEventClearAttendance = ViewBindings.findChildViewById(rootView, id);
      if (buttonEventClearAttendance == null) {
        break missingId;
      }

      id = R.id.imageItemEventPhoto;
      ImageView imageItemEventPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageItemEventPhoto == null) {
        break missingId;
      }

      id = R.id.layoutEventConstraintRoot;
      ConstraintLayout layoutEventConstraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventConstraintRoot == null) {
        break missingId;
      }

      // The canceled label is required like the other children, and bind leaves its visibility as
      // the layout set it.
      id = R.id.textEventCanceled;
      BoHTextView textEventCanceled = ViewBindings.findChildViewById(rootView, id);
      if (textEventCanceled == null) {
        break missingId;
      }

      id = R.id.textEventDescription;
      BoHTextView textEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (textEventDescription == null) {
        break missingId;
      }

      id = R.id.textEventLocationAndDate;
      BoHTextView textEventLocationAndDate = ViewBindings.findChildViewById(rootView, id);
      if (textEventLocationAndDate == null) {
        break missingId;
      }

      id = R.id.textEventTitle;
      BoHTextView textEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEventTitle == null) {
        break missingId;
      }

      // The CardView cast is the last step, and throws ClassCastException if the layout's root is
      // some other view type.
      return new ItemEventBinding((CardView) rootView, barrierEventItem, buttonEventClearAttendance,
          imageItemEventPhoto, layoutEventConstraintRoot, textEventCanceled, textEventDescription,
          textEventLocationAndDate, textEventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
