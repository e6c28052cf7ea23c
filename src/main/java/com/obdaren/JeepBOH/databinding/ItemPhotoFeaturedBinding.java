/*
 * Wraps the item_photo_featured layout, a RelativeLayout with a single ImageView, for direct field
 * access. Inflation hands the root to bind, which must find that one child by id before building
 * the binding. If the child is absent, bind throws instead of returning.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;

public final class ItemPhotoFeaturedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageFeaturedTrailItem;

  private ItemPhotoFeaturedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageFeaturedTrailItem) {
    this.rootView = rootView;
    this.imageFeaturedTrailItem = imageFeaturedTrailItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false so bind receives the layout root; addView attaches it only
   * when asked, and that needs a non-null parent.
   */
  @NonNull
  public static ItemPhotoFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one required view, the first miss is also the only possible one, so a failure always
   * names imageFeaturedTrailItem.
   */
  @NonNull
  public static ItemPhotoFeaturedBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageFeaturedTrailItem;
      ImageView imageFeaturedTrailItem = ViewBindings.findChildViewById(rootView, id);
      if (imageFeaturedTrailItem == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout, otherwise ClassCastException.
      return new ItemPhotoFeaturedBinding((RelativeLayout) rootView, imageFeaturedTrailItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
