/*
 * Gives typed access to the twelve required views of the fragment_add_profile_photo_source layout:
 * buttons, icons, wrapper layouts, texts and a toolbar. inflate builds the view tree and passes
 * its root to bind. bind finds every child by id in a fixed order and only then calls the private
 * constructor. A lookup that fails ends bind with a NullPointerException naming the missing id, so
 * an instance is never left partly filled. getRoot hands back the ConstraintLayout that bind
 * received.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class FragmentAddProfilePhotoSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHButton buttonAddPhotoSourceCancel;

  @NonNull
  public final ImageButton buttonToolbarAddPhotoSourceUp;

  @NonNull
  public final ImageView imageAddPhotoSourceCamera;

  @NonNull
  public final ImageView imageAddPhotoSourceFile;

  @NonNull
  public final ImageView imageAddPhotoSourceGallery;

  /**
   * Each wrapper is a distinct child found by its own id. The field order here matches the
   * constructor parameters and the lookup order in bind.
   */
  @NonNull
  public final ConstraintLayout layoutAddPhotoSourceCameraWrapper;

  @NonNull
  public final ConstraintLayout layoutAddPhotoSourceGalleryWrapper;

  @NonNull
  public final ConstraintLayout layoutAddPhotoSourceRollWrapper;

  @NonNull
  public final BoHTextView textAddPhotoSourceBody;

  @NonNull
  public final BoHTextView textAddPhotoSourceGallery;

  @NonNull
  public final BoHTextView textAddPhotoSourceTitle;

  @NonNull
  public final Toolbar toolbarAddPhotoSource;

  /**
   * Private, so the only caller is bind, after all twelve views are found. Arguments are assigned
   * in the same order they are declared.
   */
  private FragmentAddProfilePhotoSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHButton buttonAddPhotoSourceCancel,
      @NonNull ImageButton buttonToolbarAddPhotoSourceUp,
      @NonNull ImageView imageAddPhotoSourceCamera, @NonNull ImageView imageAddPhotoSourceFile,
      @NonNull ImageView imageAddPhotoSourceGallery,
      @NonNull ConstraintLayout layoutAddPhotoSourceCameraWrapper,
      @NonNull ConstraintLayout layoutAddPhotoSourceGalleryWrapper,
      @NonNull ConstraintLayout layoutAddPhotoSourceRollWrapper,
      @NonNull BoHTextView textAddPhotoSourceBody,
      @NonNull BoHTextView textAddPhotoSourceGallery, @NonNull BoHTextView textAddPhotoSourceTitle,
      @NonNull Toolbar toolbarAddPhotoSource) {
    this.rootView = rootView;
    this.buttonAddPhotoSourceCancel = buttonAddPhotoSourceCancel;
    this.buttonToolbarAddPhotoSourceUp = buttonToolbarAddPhotoSourceUp;
    this.imageAddPhotoSourceCamera = imageAddPhotoSourceCamera;
    this.imageAddPhotoSourceFile = imageAddPhotoSourceFile;
    this.imageAddPhotoSourceGallery = imageAddPhotoSourceGallery;
    this.layoutAddPhotoSourceCameraWrapper = layoutAddPhotoSourceCameraWrapper;
    this.layoutAddPhotoSourceGalleryWrapper = layoutAddPhotoSourceGalleryWrapper;
    this.layoutAddPhotoSourceRollWrapper = layoutAddPhotoSourceRollWrapper;
    this.textAddPhotoSourceBody = textAddPhotoSourceBody;
    this.textAddPhotoSourceGallery = textAddPhotoSourceGallery;
    this.textAddPhotoSourceTitle = textAddPhotoSourceTitle;
    this.toolbarAddPhotoSource = toolbarAddPhotoSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddProfilePhotoSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddProfilePhotoSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent is used only for layout params. parent must be non-null
    // when attachToParent is true, because addView below is called on it directly.
    View root = inflater.inflate(R.layout.fragment_add_profile_photo_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a complete binding or throws, so no partly bound object escapes.
    return bind(root);
  }

  @NonNull
  public static FragmentAddProfilePhotoSourceBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.buttonAddPhotoSourceCancel;
      BoHButton buttonAddPhotoSourceCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPhotoSourceCancel == null) {
        break missingId;
      }

      id = R.id.buttonToolbarAddPhotoSourceUp;
      ImageButton buttonToolbarAddPhotoSourceUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonToolbarAddPhotoSourceUp == null) {
        break missingId;
      }

      id = R.id.imageAddPhotoSourceCamera;
      ImageView imageAddPhotoSourceCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageAddPhotoSourceCamera == null) {
        break missingId;
      }

      id = R.id.imageAddPhotoSourceFile;
      ImageView imageAddPhotoSourceFile = ViewBindings.findChildViewById(rootView, id);
      if (imageAddPhotoSourceFile == null) {
        break missingId;
      }

      id = R.id.imageAddPhotoSourceGallery;
      ImageView imageAddPhotoSourceGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageAddPhotoSourceGallery == null) {
        break missingId;
      }

      id = R.id.layoutAddPhotoSourceCameraWrapper;
      // findChildViewById is generic, so its result is cast to the declared type when assigned. A
      // view with this id but another class throws ClassCastException here instead of being
      // reported as missing.
      ConstraintLayout layoutAddPhotoSourceCameraWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPhotoSourceCameraWrapper == null) {
        break missingId;
      }

      id = R.id.layoutAddPhotoSourceGalleryWrapper;
      ConstraintLayout layoutAddPhotoSourceGalleryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPhotoSourceGalleryWrapper == null) {
        break missingId;
      }

      id = R.id.layoutAddPhotoSourceRollWrapper;
      ConstraintLayout layoutAddPhotoSourceRollWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPhotoSourceRollWrapper == null) {
        break missingId;
      }

      id = R.id.textAddPhotoSourceBody;
      BoHTextView textAddPhotoSourceBody = ViewBindings.findChildViewById(rootView, id);
      if (textAddPhotoSourceBody == null) {
        break missingId;
      }

      id = R.id.textAddPhotoSourceGallery;
      BoHTextView textAddPhotoSourceGallery = ViewBindings.findChildViewById(rootView, id);
      if (textAddPhotoSourceGallery == null) {
        break missingId;
      }

      id = R.id.textAddPhotoSourceTitle;
      BoHTextView textAddPhotoSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAddPhotoSourceTitle == null) {
        break missingId;
      }

      id = R.id.toolbarAddPhotoSource;
      Toolbar toolbarAddPhotoSource = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddPhotoSource == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentAddProfilePhotoSourceBinding((ConstraintLayout) rootView,
          buttonAddPhotoSourceCancel, buttonToolbarAddPhotoSourceUp, imageAddPhotoSourceCamera,
          imageAddPhotoSourceFile, imageAddPhotoSourceGallery, layoutAddPhotoSourceCameraWrapper,
          layoutAddPhotoSourceGalleryWrapper, layoutAddPhotoSourceRollWrapper, textAddPhotoSourceBody,
          textAddPhotoSourceGallery, textAddPhotoSourceTitle, toolbarAddPhotoSource);
    }
    // Only a break leads here, so id is the first id whose lookup failed. For example, if
    // textAddPhotoSourceBody is absent, the eight earlier lookups succeed, id is that text's id,
    // and the message names it by its package:type/name resource string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
