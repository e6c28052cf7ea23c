/*
 * Binds the fragment_upload_photo layout, whose only bound view is its root ConstraintLayout:
 * inflate builds the tree and can add it to a parent, then bind wraps the root without looking up
 * any children.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdaren.JeepBOH.R;

public final class FragmentUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentUploadPhotoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadPhotoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child ids are checked, so any ConstraintLayout binds; a root of any other view type fails
    // with ClassCastException at this cast.
    return new FragmentUploadPhotoBinding((ConstraintLayout) rootView);
  }
}
