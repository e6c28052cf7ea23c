/*
 * Binds the photos screen's layout, whose root is a ConstraintLayout, to typed final fields. These
 * cover the add button, tabs, list, progress bar, the error panel and an included no-connectivity
 * component. Both inflate overloads end in bind. Bind checks every required child by id in field
 * order, binds the included component through its own binding class, and constructs the object
 * only when every lookup succeeds. One field, photosFragmentRootView, is not looked up at all: it
 * is the root itself, so it and getRoot() return the same object.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonPhotosFloatingAddPhoto;

  /**
   * A nested binding whose root is the included view with this id. Its own required views are
   * checked when bind builds it.
   */
  @NonNull
  public final ComponentNoConnectivityBinding componentPhotosNoConnectivity;

  @NonNull
  public final ImageView imageErrorPhotosIcon;

  @NonNull
  public final ConstraintLayout layoutErrorPhotosContainer;

  @NonNull
  public final ConstraintLayout layoutErrorPhotosContentContainer;

  /**
   * Refers to the same ConstraintLayout as getRoot(), not a separate child.
   */
  @NonNull
  public final ConstraintLayout photosFragmentRootView;

  @NonNull
  public final RecyclerView photosRecyclerView;

  @NonNull
  public final TabLayout photosTopTabs;

  @NonNull
  public final ProgressBar progressPhotos;

  @NonNull
  public final BoHTextView textErrorPhotosBody;

  @NonNull
  public final BoHTextView textErrorPhotosTitle;

  private FragmentPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonPhotosFloatingAddPhoto,
      @NonNull ComponentNoConnectivityBinding componentPhotosNoConnectivity,
      @NonNull ImageView imageErrorPhotosIcon,
      @NonNull ConstraintLayout layoutErrorPhotosContainer,
      @NonNull ConstraintLayout layoutErrorPhotosContentContainer,
      @NonNull ConstraintLayout photosFragmentRootView, @NonNull RecyclerView photosRecyclerView,
      @NonNull TabLayout photosTopTabs, @NonNull ProgressBar progressPhotos,
      @NonNull BoHTextView textErrorPhotosBody, @NonNull BoHTextView textErrorPhotosTitle) {
    this.rootView = rootView;
    this.buttonPhotosFloatingAddPhoto = buttonPhotosFloatingAddPhoto;
    this.componentPhotosNoConnectivity = componentPhotosNoConnectivity;
    this.imageErrorPhotosIcon = imageErrorPhotosIcon;
    this.layoutErrorPhotosContainer = layoutErrorPhotosContainer;
    this.layoutErrorPhotosContentContainer = layoutErrorPhotosContentContainer;
    this.photosFragmentRootView = photosFragmentRootView;
    this.photosRecyclerView = photosRecyclerView;
    this.photosTopTabs = photosTopTabs;
    this.progressPhotos = progressPhotos;
    this.textErrorPhotosBody = textErrorPhotosBody;
    this.textErrorPhotosTitle = textErrorPhotosTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to generate layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, and attaching happens only through addView
    // below. A true attachToParent therefore needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotosBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.buttonPhotosFloatingAddPhoto;
      // The first id whose lookup returns null ends the search. Views checked after it are never
      // examined, so a single exception reports one missing view at a time.
      ImageButton buttonPhotosFloatingAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhotosFloatingAddPhoto == null) {
        break missingId;
      }

      id = R.id.componentPhotosNoConnectivity;
      View componentPhotosNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentPhotosNoConnectivity == null) {
        break missingId;
      }
      // Binding the included view can itself throw if a view inside it is missing. That happens
      // before the error-panel and list lookups below run.
      ComponentNoConnectivityBinding binding_componentPhotosNoConnectivity = ComponentNoConnectivityBinding.bind(componentPhotosNoConnectivity);

      id = R.id.imageErrorPhotosIcon;
      ImageView imageErrorPhotosIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageErrorPhotosIcon == null) {
        break missingId;
      }

      id = R.id.layoutErrorPhotosContainer;
      ConstraintLayout layoutErrorPhotosContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorPhotosContainer == null) {
        break missingId;
      }

      id = R.id.layoutErrorPhotosContentContainer;
      ConstraintLayout layoutErrorPhotosContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorPhotosContentContainer == null) {
        break missingId;
      }

      // No lookup is done here. The root is cast and reused, so this entry cannot trigger the
      // missing-view path, and id is left unchanged for this step.
      ConstraintLayout photosFragmentRootView = (ConstraintLayout) rootView;

      // The resource id names for the list and tabs use underscores while the fields are camel
      // case. A rename in the layout must be matched against the id as written here.
      id = R.id.photos_recycler_view;
      RecyclerView photosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photosRecyclerView == null) {
        break missingId;
      }

      id = R.id.photos_top_tabs;
      TabLayout photosTopTabs = ViewBindings.findChildViewById(rootView, id);
      if (photosTopTabs == null) {
        break missingId;
      }

      id = R.id.progressPhotos;
      ProgressBar progressPhotos = ViewBindings.findChildViewById(rootView, id);
      if (progressPhotos == null) {
        break missingId;
      }

      id = R.id.textErrorPhotosBody;
      BoHTextView textErrorPhotosBody = ViewBindings.findChildViewById(rootView, id);
      if (textErrorPhotosBody == null) {
        break missingId;
      }

      id = R.id.textErrorPhotosTitle;
      BoHTextView textErrorPhotosTitle = ViewBindings.findChildViewById(rootView, id);
      if (textErrorPhotosTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout twice, once for rootView and once for
      // photosFragmentRootView. If the layout's root is some other type, the earlier cast already
      // threw ClassCastException.
      return new FragmentPhotosBinding((ConstraintLayout) rootView, buttonPhotosFloatingAddPhoto,
          binding_componentPhotosNoConnectivity, imageErrorPhotosIcon,
          layoutErrorPhotosContainer, layoutErrorPhotosContentContainer,
          photosFragmentRootView, photosRecyclerView, photosTopTabs, progressPhotos,
          textErrorPhotosBody, textErrorPhotosTitle);
    }
    // id holds the failing lookup. For example, if only progressPhotos is missing, every earlier
    // lookup succeeded, and the message ends with the resource name for progressPhotos, in the
    // form package:id/progressPhotos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
