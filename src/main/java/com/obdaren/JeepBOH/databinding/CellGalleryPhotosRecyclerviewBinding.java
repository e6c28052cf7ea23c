/*
 * Binds the cell_gallery_photos_recyclerview layout, an ImageView and a BoHTextView under a
 * ConstraintLayout root, to typed fields. Callers get a binding from an inflate overload, which
 * builds the tree and hands it to bind, or call bind on an existing tree. bind returns a binding
 * only when both children are found. Otherwise it throws with the missing child's resource name.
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

public final class CellGalleryPhotosRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageGalleryPhotoCellPhoto;

  /**
   * Must be a BoHTextView; a plain TextView with this id fails the inferred cast in bind with a
   * ClassCastException.
   */
  @NonNull
  public final BoHTextView textGalleryPhotoCellPhotoStatus;

  private CellGalleryPhotosRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageGalleryPhotoCellPhoto,
      @NonNull BoHTextView textGalleryPhotoCellPhotoStatus) {
    this.rootView = rootView;
    this.imageGalleryPhotoCellPhoto = imageGalleryPhotoCellPhoto;
    this.textGalleryPhotoCellPhotoStatus = textGalleryPhotoCellPhotoStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellGalleryPhotosRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached, and its layout_ attributes are not
    // applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellGalleryPhotosRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_gallery_photos_recyclerview, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellGalleryPhotosRecyclerviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress, so after a break it names the missing child. With no photo
    // view, the block exits on the first check and the message names imageGalleryPhotoCellPhoto.
    missingId: {
      id = R.id.imageGalleryPhotoCellPhoto;
      ImageView imageGalleryPhotoCellPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageGalleryPhotoCellPhoto == null) {
        break missingId;
      }

      id = R.id.textGalleryPhotoCellPhotoStatus;
      BoHTextView textGalleryPhotoCellPhotoStatus = ViewBindings.findChildViewById(rootView, id);
      if (textGalleryPhotoCellPhotoStatus == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it cannot be reported missing; a wrong root
      // class throws ClassCastException here.
      return new CellGalleryPhotosRecyclerviewBinding((ConstraintLayout) rootView,
          imageGalleryPhotoCellPhoto, textGalleryPhotoCellPhotoStatus);
    }
    // Maps the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
