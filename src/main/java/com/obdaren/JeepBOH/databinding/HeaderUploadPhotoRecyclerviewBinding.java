/*
 * Holds a FrameLayout root and the ImageButton inside it, built from the
 * header_upload_photo_recyclerview layout. inflate creates the tree, attaches it if asked, and
 * hands it to bind. bind is also the entry point for a root inflated elsewhere.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;

public final class HeaderUploadPhotoRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton uploadsPreviewListHeader;

  private HeaderUploadPhotoRecyclerviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton uploadsPreviewListHeader) {
    this.rootView = rootView;
    this.uploadsPreviewListHeader = uploadsPreviewListHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderUploadPhotoRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUploadPhotoRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only supplies layout params for the new root. Attachment is
    // left to the addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.header_upload_photo_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderUploadPhotoRecyclerviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize "if chains" in order to avoid unnecessary comparisons.
    int id;
    missingId: {
      id = R.id.uploads_preview_list_header;
      // If the button is absent, id still holds R.id.uploads_preview_list_header, and
      // getResourceName turns it into the package-qualified name used in the message.
      ImageButton uploadsPreviewListHeader = ViewBindings.findChildViewById(rootView, id);
      if (uploadsPreviewListHeader == null) {
        break missingId;
      }

      // This cast is reached only after the button lookup succeeds, and fails with
      // ClassCastException if the root is not a FrameLayout.
      return new HeaderUploadPhotoRecyclerviewBinding((FrameLayout) rootView,
          uploadsPreviewListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
