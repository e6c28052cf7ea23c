/*
 * Wraps an inflated item_website_tribe_header layout and exposes its single text view child.
 * inflate builds the tree and hands it to bind, which looks the text view up by id. If the view is
 * absent, bind throws with the id's resource name, so the field is always set on a returned
 * instance.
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
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class ItemWebsiteTribeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHTextView textWebsiteListTribeName;

  private ItemWebsiteTribeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHTextView textWebsiteListTribeName) {
    this.rootView = rootView;
    this.textWebsiteListTribeName = textWebsiteListTribeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebsiteTribeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebsiteTribeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while inflate still
    // returns the root view itself. A true attachToParent needs a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_website_tribe_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebsiteTribeHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.textWebsiteListTribeName;
      BoHTextView textWebsiteListTribeName = ViewBindings.findChildViewById(rootView, id);
      if (textWebsiteListTribeName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemWebsiteTribeHeaderBinding((ConstraintLayout) rootView,
          textWebsiteListTribeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
