/*
 * Binds the full-screen image dialog layout to its three required views under a ConstraintLayout
 * root: an overflow button, a PhotoView that shows the image, and a close button. inflate creates
 * the tree and passes it to bind. bind looks up each id and returns a binding only when all three
 * are found; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class DialogFragmentFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonFullScreenImageOverflow;

  @NonNull
  public final PhotoView fullScreenImage;

  @NonNull
  public final ImageButton fullScreenImageCloseButton;

  private DialogFragmentFullScreenImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonFullScreenImageOverflow, @NonNull PhotoView fullScreenImage,
      @NonNull ImageButton fullScreenImageCloseButton) {
    this.rootView = rootView;
    this.buttonFullScreenImageOverflow = buttonFullScreenImageOverflow;
    this.fullScreenImage = fullScreenImage;
    this.fullScreenImageCloseButton = fullScreenImageCloseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the layout root, not the parent, comes back for bind;
    // attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFullScreenImageBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookup order decides which id is reported: if both the overflow and close buttons were
    // missing, only buttonFullScreenImageOverflow would be named, since the first null breaks out
    // before the rest run.
    missingId: {
      id = R.id.buttonFullScreenImageOverflow;
      ImageButton buttonFullScreenImageOverflow = ViewBindings.findChildViewById(rootView, id);
      if (buttonFullScreenImageOverflow == null) {
        break missingId;
      }

      id = R.id.fullScreenImage;
      PhotoView fullScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImage == null) {
        break missingId;
      }

      id = R.id.fullScreenImageCloseButton;
      ImageButton fullScreenImageCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImageCloseButton == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the layout root has that type; any other root throws
      // ClassCastException here.
      return new DialogFragmentFullScreenImageBinding((ConstraintLayout) rootView,
          buttonFullScreenImageOverflow, fullScreenImage, fullScreenImageCloseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
