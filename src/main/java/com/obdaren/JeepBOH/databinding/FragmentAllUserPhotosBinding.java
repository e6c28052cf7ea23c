/*
 * Gives typed access to the seven required views of the fragment_all_user_photos layout, among
 * them an upload button, a progress bar, a list and error texts. inflate builds the tree and
 * passes its root to bind. bind looks up each id in order and wraps the included no-connectivity
 * view in its own binding. It then builds the object through the private constructor. A missing id
 * stops bind with a NullPointerException naming that id, so a binding always has all its views.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class FragmentAllUserPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonUserPhotosUploadPhoto;

  /**
   * Holds the nested binding for the included layout, not the included View itself.
   */
  @NonNull
  public final ComponentNoConnectivityBinding componentAllUserPhotosNoConnectivity;

  @NonNull
  public final RelativeLayout layoutUserPhotosOfflineContainer;

  @NonNull
  public final ProgressBar progressUserPhotosLoading;

  @NonNull
  public final RecyclerView recyclerUserPhotos;

  @NonNull
  public final BoHTextView textUserPhotosError;

  @NonNull
  public final BoHTextView textUserPhotosOfflineText;

  /**
   * Private, so instances come only from bind after all seven references are found. Each argument
   * is stored unchanged.
   */
  private FragmentAllUserPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonUserPhotosUploadPhoto,
      @NonNull ComponentNoConnectivityBinding componentAllUserPhotosNoConnectivity,
      @NonNull RelativeLayout layoutUserPhotosOfflineContainer,
      @NonNull ProgressBar progressUserPhotosLoading, @NonNull RecyclerView recyclerUserPhotos,
      @NonNull BoHTextView textUserPhotosError, @NonNull BoHTextView textUserPhotosOfflineText) {
    this.rootView = rootView;
    this.buttonUserPhotosUploadPhoto = buttonUserPhotosUploadPhoto;
    this.componentAllUserPhotosNoConnectivity = componentAllUserPhotosNoConnectivity;
    this.layoutUserPhotosOfflineContainer = layoutUserPhotosOfflineContainer;
    this.progressUserPhotosLoading = progressUserPhotosLoading;
    this.recyclerUserPhotos = recyclerUserPhotos;
    this.textUserPhotosError = textUserPhotosError;
    this.textUserPhotosOfflineText = textUserPhotosOfflineText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllUserPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place the returned root in a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllUserPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only lends layout params. addView below then needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_user_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllUserPhotosBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.buttonUserPhotosUploadPhoto;
      ImageButton buttonUserPhotosUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonUserPhotosUploadPhoto == null) {
        break missingId;
      }

      id = R.id.componentAllUserPhotosNoConnectivity;
      View componentAllUserPhotosNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentAllUserPhotosNoConnectivity == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so the nested bind always receives a real view.
      ComponentNoConnectivityBinding binding_componentAllUserPhotosNoConnectivity = ComponentNoConnectivityBinding.bind(componentAllUserPhotosNoConnectivity);

      id = R.id.layoutUserPhotosOfflineContainer;
      RelativeLayout layoutUserPhotosOfflineContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserPhotosOfflineContainer == null) {
        break missingId;
      }

      id = R.id.progressUserPhotosLoading;
      // The result is cast to ProgressBar on assignment, so a view of another class under this id
      // throws ClassCastException instead of counting as missing.
      ProgressBar progressUserPhotosLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressUserPhotosLoading == null) {
        break missingId;
      }

      id = R.id.recyclerUserPhotos;
      RecyclerView recyclerUserPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUserPhotos == null) {
        break missingId;
      }

      id = R.id.textUserPhotosError;
      BoHTextView textUserPhotosError = ViewBindings.findChildViewById(rootView, id);
      if (textUserPhotosError == null) {
        break missingId;
      }

      id = R.id.textUserPhotosOfflineText;
      BoHTextView textUserPhotosOfflineText = ViewBindings.findChildViewById(rootView, id);
      if (textUserPhotosOfflineText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a ConstraintLayout for
      // this cast to pass.
      return new FragmentAllUserPhotosBinding((ConstraintLayout) rootView,
          buttonUserPhotosUploadPhoto, binding_componentAllUserPhotosNoConnectivity,
          layoutUserPhotosOfflineContainer, progressUserPhotosLoading, recyclerUserPhotos,
          textUserPhotosError, textUserPhotosOfflineText);
    }
    // Only a break reaches here, so id is the failed lookup's id. For example, if only
    // textUserPhotosError is absent, the five lookups before it pass, and the message names that
    // id by its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
