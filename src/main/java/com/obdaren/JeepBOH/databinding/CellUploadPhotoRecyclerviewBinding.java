/*
 * Binds the cell_upload_photo_recyclerview layout, a ConstraintLayout holding a preview image and
 * a delete button, to two typed fields. The inflate methods create the tree and pass it to bind.
 * bind looks up the delete button first and then the image, and either returns a complete binding
 * or throws naming the first absent view.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;

public final class CellUploadPhotoRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton uploadsPreviewDeletePhoto;

  @NonNull
  public final ImageView uploadsPreviewPhoto;

  /**
   * Only bind calls this, after both lookups have succeeded, so neither view field is ever null.
   */
  private CellUploadPhotoRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton uploadsPreviewDeletePhoto,
      @NonNull ImageView uploadsPreviewPhoto) {
    this.rootView = rootView;
    this.uploadsPreviewDeletePhoto = uploadsPreviewDeletePhoto;
    this.uploadsPreviewPhoto = uploadsPreviewPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellUploadPhotoRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellUploadPhotoRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_upload_photo_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellUploadPhotoRecyclerviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.uploads_preview_delete_photo;
      ImageButton uploadsPreviewDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (uploadsPreviewDeletePhoto == null) {
        break missingId;
      }

      id = R.id.uploads_preview_photo;
      ImageView uploadsPreviewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (uploadsPreviewPhoto == null) {
        break missingId;
      }

      // Fails with ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new CellUploadPhotoRecyclerviewBinding((ConstraintLayout) rootView,
          uploadsPreviewDeletePhoto, uploadsPreviewPhoto);
    }
    // If only the photo is missing, id still holds uploads_preview_photo at this point, so that is
    // the view named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
