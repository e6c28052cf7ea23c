/*
 * Holds a typed reference to the one required child view, a title text view, of an inflated
 * item_icon_selection_title layout; inflate builds the tree and bind looks the child up before
 * constructing the binding.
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

public final class ItemIconSelectionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHTextView textSelectionTitle;

  private ItemIconSelectionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHTextView textSelectionTitle) {
    this.rootView = rootView;
    this.textSelectionTitle = textSelectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconSelectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconSelectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_icon_selection_title, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconSelectionTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its id.
    int id;
    missingId: {
      id = R.id.textSelectionTitle;
      BoHTextView textSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSelectionTitle == null) {
        break missingId;
      }

      // Also requires the root itself to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ItemIconSelectionTitleBinding((ConstraintLayout) rootView, textSelectionTitle);
    }
    // Only reached when textSelectionTitle is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
