/*
 * Binds one photo list cell layout, rooted in a ConstraintLayout, to seventeen typed child views:
 * the like, overflow and edit buttons, the photo and pin images, five caption and header
 * containers, and seven text views. The inflate overloads create the layout detached from any
 * parent, optionally add it to one, and hand the result to bind. bind resolves every child by id
 * in a fixed order and fails on the first one absent. Callers then set content through the public
 * fields and use getRoot as the cell's view.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class CellPhotosRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonPhotoItemLike;

  @NonNull
  public final ImageButton buttonPhotoItemOverflow;

  @NonNull
  public final ImageButton editPhotoIcon;

  @NonNull
  public final ImageView imagePhotoItemPhoto;

  @NonNull
  public final AppCompatImageView imagePhotoItemPin;

  @NonNull
  public final ConstraintLayout layoutPhotoItemCaptionLeft;

  @NonNull
  public final ConstraintLayout layoutPhotoItemCaptionRight;

  @NonNull
  public final ConstraintLayout layoutPhotoItemCaptionRow;

  @NonNull
  public final ConstraintLayout layoutPhotoItemCaptionRow2;

  @NonNull
  public final ConstraintLayout layoutPhotoItemHeader;

  @NonNull
  public final BoHTextView textPhotoItemAge;

  @NonNull
  public final BoHTextView textPhotoItemCaption;

  @NonNull
  public final BoHTextView textPhotoItemLikesCount;

  @NonNull
  public final BoHTextView textPhotoItemLocation;

  @NonNull
  public final BoHTextView textPhotoItemStatus;

  @NonNull
  public final BoHTextView textPhotoItemTitle;

  @NonNull
  public final BoHTextView textPhotoItemUserName;

  /**
   * The constructor is private, so instances come only from bind after every view has been found,
   * which is what keeps the NonNull fields true.
   */
  private CellPhotosRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonPhotoItemLike, @NonNull ImageButton buttonPhotoItemOverflow,
      @NonNull ImageButton editPhotoIcon, @NonNull ImageView imagePhotoItemPhoto,
      @NonNull AppCompatImageView imagePhotoItemPin,
      @NonNull ConstraintLayout layoutPhotoItemCaptionLeft,
      @NonNull ConstraintLayout layoutPhotoItemCaptionRight,
      @NonNull ConstraintLayout layoutPhotoItemCaptionRow,
      @NonNull ConstraintLayout layoutPhotoItemCaptionRow2,
      @NonNull ConstraintLayout layoutPhotoItemHeader, @NonNull BoHTextView textPhotoItemAge,
      @NonNull BoHTextView textPhotoItemCaption, @NonNull BoHTextView textPhotoItemLikesCount,
      @NonNull BoHTextView textPhotoItemLocation, @NonNull BoHTextView textPhotoItemStatus,
      @NonNull BoHTextView textPhotoItemTitle, @NonNull BoHTextView textPhotoItemUserName) {
    this.rootView = rootView;
    this.buttonPhotoItemLike = buttonPhotoItemLike;
    this.buttonPhotoItemOverflow = buttonPhotoItemOverflow;
    this.editPhotoIcon = editPhotoIcon;
    this.imagePhotoItemPhoto = imagePhotoItemPhoto;
    this.imagePhotoItemPin = imagePhotoItemPin;
    this.layoutPhotoItemCaptionLeft = layoutPhotoItemCaptionLeft;
    this.layoutPhotoItemCaptionRight = layoutPhotoItemCaptionRight;
    this.layoutPhotoItemCaptionRow = layoutPhotoItemCaptionRow;
    this.layoutPhotoItemCaptionRow2 = layoutPhotoItemCaptionRow2;
    this.layoutPhotoItemHeader = layoutPhotoItemHeader;
    this.textPhotoItemAge = textPhotoItemAge;
    this.textPhotoItemCaption = textPhotoItemCaption;
    this.textPhotoItemLikesCount = textPhotoItemLikesCount;
    this.textPhotoItemLocation = textPhotoItemLocation;
    this.textPhotoItemStatus = textPhotoItemStatus;
    this.textPhotoItemTitle = textPhotoItemTitle;
    this.textPhotoItemUserName = textPhotoItemUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPhotosRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the no-parent form. The root gets no parent-derived layout params, and because
    // attachToParent is false the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPhotosRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while keeping the view detached, so the return value is the cell's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.cell_photos_recyclerview, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. Adding happens before bind, so a view that then fails to bind stays
    // attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPhotosRecyclerviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error always reports the
      // earliest in this sequence, starting with the like button.
      id = R.id.buttonPhotoItemLike;
      ImageButton buttonPhotoItemLike = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhotoItemLike == null) {
        break missingId;
      }

      id = R.id.buttonPhotoItemOverflow;
      ImageButton buttonPhotoItemOverflow = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhotoItemOverflow == null) {
        break missingId;
      }

      id = R.id.editPhotoIcon;
      ImageButton editPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoIcon == null) {
        break missingId;
      }

      id = R.id.imagePhotoItemPhoto;
      ImageView imagePhotoItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhotoItemPhoto == null) {
        break missingId;
      }

      id = R.id.imagePhotoItemPin;
      // findChildViewById takes its return type from this variable, so a view with this id but of
      // another class throws ClassCastException here instead of yielding null.
      AppCompatImageView imagePhotoItemPin = ViewBindings.findChildViewById(rootView, id);
      if (imagePhotoItemPin == null) {
        break missingId;
      }

      id = R.id.layoutPhotoItemCaptionLeft;
      ConstraintLayout layoutPhotoItemCaptionLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoItemCaptionLeft == null) {
        break missingId;
      }

      id = R.id.layoutPhotoItemCaptionRight;
      ConstraintLayout layoutPhotoItemCaptionRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoItemCaptionRight == null) {
        break missingId;
      }

      id = R.id.layoutPhotoItemCaptionRow;
      ConstraintLayout layoutPhotoItemCaptionRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoItemCaptionRow == null) {
        break missingId;
      }

      id = R.id.layoutPhotoItemCaptionRow2;
      ConstraintLayout layoutPhotoItemCaptionRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoItemCaptionRow2 == null) {
        break missingId;
      }

      id = R.id.layoutPhotoItemHeader;
      ConstraintLayout layoutPhotoItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoItemHeader == null) {
        break missingId;
      }

      id = R.id.textPhotoItemAge;
      BoHTextView textPhotoItemAge = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoItemAge == null) {
        break missingId;
      }

      id = R.id.textPhotoItemCaption;
      BoHTextView textPhotoItemCaption = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoItemCaption == null) {
        break missingId;
      }

      id = R.id.textPhotoItemLikesCount;
      BoHTextView textPhotoItemLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoItemLikesCount == null) {
        break missingId;
      }

      id = R.id.textPhotoItemLocation;
      BoHTextView textPhotoItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoItemLocation == null) {
        break missingId;
      }

      id = R.id.textPhotoItemStatus;
      BoHTextView textPhotoItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoItemStatus == null) {
        break missingId;
      }

      id = R.id.textPhotoItemTitle;
      BoHTextView textPhotoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoItemTitle == null) {
        break missingId;
      }

      id = R.id.textPhotoItemUserName;
      BoHTextView textPhotoItemUserName = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoItemUserName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all seventeen children are found. A root of
      // another type therefore passes every lookup and then throws ClassCastException rather than
      // the missing-view error.
      return new CellPhotosRecyclerviewBinding((ConstraintLayout) rootView, buttonPhotoItemLike,
          buttonPhotoItemOverflow, editPhotoIcon, imagePhotoItemPhoto, imagePhotoItemPin,
          layoutPhotoItemCaptionLeft, layoutPhotoItemCaptionRight, layoutPhotoItemCaptionRow,
          layoutPhotoItemCaptionRow2, layoutPhotoItemHeader, textPhotoItemAge, textPhotoItemCaption,
          textPhotoItemLikesCount, textPhotoItemLocation, textPhotoItemStatus, textPhotoItemTitle,
          textPhotoItemUserName);
    }
    // For example, a layout without textPhotoItemStatus passes fourteen lookups and breaks with id
    // set to that status id. The message then appends its full resource name, package and type
    // included.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
