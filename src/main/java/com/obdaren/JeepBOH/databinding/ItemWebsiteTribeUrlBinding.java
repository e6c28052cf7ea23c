/*
 * Wraps an inflated item_website_tribe_url layout and holds its one button child. Both inflate
 * overloads end in bind, which finds the button by id and constructs the binding only when it
 * exists. Otherwise bind throws a NullPointerException that names the missing id.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.google.android.material.button.MaterialButton;

public final class ItemWebsiteTribeUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonWebsiteListUrlName;

  private ItemWebsiteTribeUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonWebsiteListUrlName) {
    this.rootView = rootView;
    this.buttonWebsiteListUrlName = buttonWebsiteListUrlName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebsiteTribeUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches, so the root carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebsiteTribeUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_website_tribe_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebsiteTribeUrlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonWebsiteListUrlName;
      MaterialButton buttonWebsiteListUrlName = ViewBindings.findChildViewById(rootView, id);
      if (buttonWebsiteListUrlName == null) {
        break missingId;
      }

      return new ItemWebsiteTribeUrlBinding((ConstraintLayout) rootView,
          buttonWebsiteListUrlName);
    }
    // Reached only through the break above, while id still holds buttonWebsiteListUrlName's id;
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
