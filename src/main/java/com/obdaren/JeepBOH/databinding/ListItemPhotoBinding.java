/*
 * Binds the photo list item, a ConstraintLayout root holding one image view for an uploaded
 * picture. inflate creates the layout and bind looks up that image, throwing with its resource
 * name if it is absent.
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

public final class ListItemPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView uploadedImageView;

  private ListItemPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView uploadedImageView) {
    this.rootView = rootView;
    this.uploadedImageView = uploadedImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent throws at addView; otherwise parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.list_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The only ID this block can report is uploadedImageView.
    missingId: {
      id = R.id.uploadedImageView;
      ImageView uploadedImageView = ViewBindings.findChildViewById(rootView, id);
      if (uploadedImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ListItemPhotoBinding((ConstraintLayout) rootView, uploadedImageView);
    }
    // The message ends with package:id/uploadedImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
