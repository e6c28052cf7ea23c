/*
 * Gives typed access to the views of the fragment_add_profile_gallery_photo_source layout, so
 * callers can reach them without looking each one up. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds each required child by id, wraps the included
 * no-connectivity view in its own binding, and hands everything to the private constructor. The
 * only way to build an instance is through bind, so every field is set once and is non-null.
 * getRoot returns the same root view that bind received.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class FragmentAddProfileGalleryPhotoSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonGalleryPhotoSourceToolbarUp;

  @NonNull
  public final ComponentNoConnectivityBinding componentAddProfileGalleryNoConnectivity;

  @NonNull
  public final ImageView imageGalleryPhotoSourceIcon;

  @NonNull
  public final LinearLayout layoutGalleryPhotoSourceErrorWrapper;

  @NonNull
  public final RecyclerView recyclerGalleryPhotoSourcePhoto;

  @NonNull
  public final BoHTextView textGalleryPhotoSourceErrorTitle;

  @NonNull
  public final BoHTextView textGalleryPhotoSourceNoPhotosText;

  @NonNull
  public final BoHTextView textGalleryPhotoSourceToolbarTitle;

  @NonNull
  public final Toolbar toolbarGalleryPhotoSource;

  /**
   * Private, so an instance exists only after bind has found every required view. It only stores
   * the references it is given.
   */
  private FragmentAddProfileGalleryPhotoSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonGalleryPhotoSourceToolbarUp,
      @NonNull ComponentNoConnectivityBinding componentAddProfileGalleryNoConnectivity,
      @NonNull ImageView imageGalleryPhotoSourceIcon,
      @NonNull LinearLayout layoutGalleryPhotoSourceErrorWrapper,
      @NonNull RecyclerView recyclerGalleryPhotoSourcePhoto,
      @NonNull BoHTextView textGalleryPhotoSourceErrorTitle,
      @NonNull BoHTextView textGalleryPhotoSourceNoPhotosText,
      @NonNull BoHTextView textGalleryPhotoSourceToolbarTitle,
      @NonNull Toolbar toolbarGalleryPhotoSource) {
    this.rootView = rootView;
    this.buttonGalleryPhotoSourceToolbarUp = buttonGalleryPhotoSourceToolbarUp;
    this.componentAddProfileGalleryNoConnectivity = componentAddProfileGalleryNoConnectivity;
    this.imageGalleryPhotoSourceIcon = imageGalleryPhotoSourceIcon;
    this.layoutGalleryPhotoSourceErrorWrapper = layoutGalleryPhotoSourceErrorWrapper;
    this.recyclerGalleryPhotoSourcePhoto = recyclerGalleryPhotoSourcePhoto;
    this.textGalleryPhotoSourceErrorTitle = textGalleryPhotoSourceErrorTitle;
    this.textGalleryPhotoSourceNoPhotosText = textGalleryPhotoSourceNoPhotosText;
    this.textGalleryPhotoSourceToolbarTitle = textGalleryPhotoSourceToolbarTitle;
    this.toolbarGalleryPhotoSource = toolbarGalleryPhotoSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddProfileGalleryPhotoSourceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere. The caller has to add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddProfileGalleryPhotoSourceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout params. Attaching happens
    // separately below, so parent must be non-null whenever attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_profile_gallery_photo_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the finished binding, or throws if the layout lacks one of the required ids.
    return bind(root);
  }

  @NonNull
  public static FragmentAddProfileGalleryPhotoSourceBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.buttonGalleryPhotoSourceToolbarUp;
      ImageButton buttonGalleryPhotoSourceToolbarUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonGalleryPhotoSourceToolbarUp == null) {
        break missingId;
      }

      id = R.id.componentAddProfileGalleryNoConnectivity;
      View componentAddProfileGalleryNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentAddProfileGalleryNoConnectivity == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to the nested binding's bind, so the field
      // exposes that binding instead of the raw view.
      ComponentNoConnectivityBinding binding_componentAddProfileGalleryNoConnectivity = ComponentNoConnectivityBinding.bind(componentAddProfileGalleryNoConnectivity);

      id = R.id.imageGalleryPhotoSourceIcon;
      ImageView imageGalleryPhotoSourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageGalleryPhotoSourceIcon == null) {
        break missingId;
      }

      id = R.id.layoutGalleryPhotoSourceErrorWrapper;
      LinearLayout layoutGalleryPhotoSourceErrorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutGalleryPhotoSourceErrorWrapper == null) {
        break missingId;
      }

      id = R.id.recyclerGalleryPhotoSourcePhoto;
      RecyclerView recyclerGalleryPhotoSourcePhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGalleryPhotoSourcePhoto == null) {
        break missingId;
      }

      id = R.id.textGalleryPhotoSourceErrorTitle;
      BoHTextView textGalleryPhotoSourceErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textGalleryPhotoSourceErrorTitle == null) {
        break missingId;
      }

      id = R.id.textGalleryPhotoSourceNoPhotosText;
      BoHTextView textGalleryPhotoSourceNoPhotosText = ViewBindings.findChildViewById(rootView, id);
      if (textGalleryPhotoSourceNoPhotosText == null) {
        break missingId;
      }

      id = R.id.textGalleryPhotoSourceToolbarTitle;
      BoHTextView textGalleryPhotoSourceToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textGalleryPhotoSourceToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarGalleryPhotoSource;
      Toolbar toolbarGalleryPhotoSource = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGalleryPhotoSource == null) {
        break missingId;
      }

      // Runs only after all nine lookups have succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentAddProfileGalleryPhotoSourceBinding((ConstraintLayout) rootView,
          buttonGalleryPhotoSourceToolbarUp, binding_componentAddProfileGalleryNoConnectivity,
          imageGalleryPhotoSourceIcon, layoutGalleryPhotoSourceErrorWrapper,
          recyclerGalleryPhotoSourcePhoto, textGalleryPhotoSourceErrorTitle,
          textGalleryPhotoSourceNoPhotosText, textGalleryPhotoSourceToolbarTitle,
          toolbarGalleryPhotoSource);
    }
    // Reached only through break, so id holds the first id that was not found. For example, if
    // only toolbarGalleryPhotoSource were absent, the eight earlier lookups pass and id is the
    // toolbar's id. getResourceName then turns that id into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
