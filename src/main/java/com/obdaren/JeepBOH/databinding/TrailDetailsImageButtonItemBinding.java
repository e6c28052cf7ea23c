/*
 * Binds the trail details image button item into a parent the caller supplies. inflate attaches
 * the layout to parent and binds parent itself, and bind finds the image, label and rating views
 * beneath it by id. A missing view makes bind throw a NullPointerException naming the first absent
 * id, checked in the order image, label, rating.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class TrailDetailsImageButtonItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BoHTextView label;

  @NonNull
  public final TextView rating;

  private TrailDetailsImageButtonItemBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull BoHTextView label, @NonNull TextView rating) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.rating = rating;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrailDetailsImageButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the argument's name, since the non-null annotation is not enforced at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, because the two-argument form attaches whenever its root is non-null.
    // bind then starts from parent, so getRoot returns parent rather than an inflated view.
    inflater.inflate(R.layout.trail_details_image_button_item, parent);
    return bind(parent);
  }

  @NonNull
  public static TrailDetailsImageButtonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      BoHTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // The root is not cast, so bind accepts any View that holds the three children.
      return new TrailDetailsImageButtonItemBinding(rootView, image, label, rating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
