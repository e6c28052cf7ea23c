/*
 * Binds the layout for one photo entry, an image and a status label inside a root
 * ConstraintLayout, to typed fields. inflate builds the layout and passes it to bind, which looks
 * up both children under the root and throws with the resource name of the first one missing.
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

public final class ComponentPhotosPhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView compPhoto;

  /**
   * compPhotoItem is the root itself, so it and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout compPhotoItem;

  @NonNull
  public final BoHTextView compPhotoStatus;

  private ComponentPhotosPhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView compPhoto, @NonNull ConstraintLayout compPhotoItem,
      @NonNull BoHTextView compPhotoStatus) {
    this.rootView = rootView;
    this.compPhoto = compPhoto;
    this.compPhotoItem = compPhotoItem;
    this.compPhotoStatus = compPhotoStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPhotosPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params unless attachToParent is true; in that case
   * addView is called on it, so it must be non-null.
   */
  @NonNull
  public static ComponentPhotosPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_photos_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPhotosPhotoItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.comp_photo;
      ImageView compPhoto = ViewBindings.findChildViewById(rootView, id);
      if (compPhoto == null) {
        break missingId;
      }

      // Taken from rootView by cast rather than lookup, so id is not updated here and a failure
      // can only name comp_photo or comp_photo_status.
      ConstraintLayout compPhotoItem = (ConstraintLayout) rootView;

      id = R.id.comp_photo_status;
      BoHTextView compPhotoStatus = ViewBindings.findChildViewById(rootView, id);
      if (compPhotoStatus == null) {
        break missingId;
      }

      return new ComponentPhotosPhotoItemBinding((ConstraintLayout) rootView, compPhoto,
          compPhotoItem, compPhotoStatus);
    }
    // id still holds the ID whose lookup returned null, because each break happens right after
    // that ID was assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
