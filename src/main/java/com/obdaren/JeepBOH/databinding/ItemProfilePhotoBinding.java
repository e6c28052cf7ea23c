/*
 * Wraps the item_profile_photo layout so callers reach its profile image and status text through
 * typed final fields instead of repeated id lookups. Both inflate overloads build the view tree
 * and pass it to bind, while bind on its own wraps a tree that was inflated elsewhere. Bind finds
 * each child by id and stops at the first one that is absent; otherwise it builds the holder
 * around the root, which must be a ConstraintLayout.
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

public final class ItemProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageProfilePhoto;

  @NonNull
  public final BoHTextView textProfilePhotoStatus;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private ItemProfilePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageProfilePhoto, @NonNull BoHTextView textProfilePhotoStatus) {
    this.rootView = rootView;
    this.imageProfilePhoto = imageProfilePhoto;
    this.textProfilePhotoStatus = textProfilePhotoStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from parent without adding the root to it; attaching is done afterwards by hand, so a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageProfilePhoto;
      ImageView imageProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageProfilePhoto == null) {
        break missingId;
      }

      id = R.id.textProfilePhotoStatus;
      BoHTextView textProfilePhotoStatus = ViewBindings.findChildViewById(rootView, id);
      if (textProfilePhotoStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ItemProfilePhotoBinding((ConstraintLayout) rootView, imageProfilePhoto,
          textProfilePhotoStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
