/*
 * Gives typed access to the activity_upload_photo layout: its ConstraintLayout root, a
 * FrameLayout, and an included toolbar exposed through its own ToolbarDialogFragmentBinding. The
 * inflate overloads build the tree and pass it to bind. bind resolves the children in order and
 * throws with the name of the first one it cannot find, or lets the nested binding's own error
 * through.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;

public final class ActivityUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityUploadPhotoRoot;

  /**
   * A nested binding rather than a view, built from the included layout's root, so that layout's
   * children are reached through it.
   */
  @NonNull
  public final ToolbarDialogFragmentBinding toolbarUploadPhoto;

  @NonNull
  public final FrameLayout uploadPhotoFragmentContainer;

  private ActivityUploadPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityUploadPhotoRoot,
      @NonNull ToolbarDialogFragmentBinding toolbarUploadPhoto,
      @NonNull FrameLayout uploadPhotoFragmentContainer) {
    this.rootView = rootView;
    this.activityUploadPhotoRoot = activityUploadPhotoRoot;
    this.toolbarUploadPhoto = toolbarUploadPhoto;
    this.uploadPhotoFragmentContainer = uploadPhotoFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the parent can supply layout params; the
    // attach happens only when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Done before any id is set. The root cannot be missing, only of the wrong class, which
      // gives a ClassCastException rather than the missing-view message.
      ConstraintLayout activityUploadPhotoRoot = (ConstraintLayout) rootView;

      id = R.id.toolbarUploadPhoto;
      // Fetched as a plain View because only its subtree matters here; the nested bind on the next
      // step does the typed lookups.
      View toolbarUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUploadPhoto == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw its own
      // missing-view error before the FrameLayout below is looked up.
      ToolbarDialogFragmentBinding binding_toolbarUploadPhoto = ToolbarDialogFragmentBinding.bind(toolbarUploadPhoto);

      id = R.id.upload_photo_fragment_container;
      FrameLayout uploadPhotoFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoFragmentContainer == null) {
        break missingId;
      }

      return new ActivityUploadPhotoBinding((ConstraintLayout) rootView, activityUploadPhotoRoot,
          binding_toolbarUploadPhoto, uploadPhotoFragmentContainer);
    }
    // id holds the last id assigned before the break, for example
    // R.id.upload_photo_fragment_container when only the toolbar was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
