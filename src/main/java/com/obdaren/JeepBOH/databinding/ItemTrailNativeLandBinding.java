/*
 * Exposes the three TextViews of the item_trail_native_land layout, a description, a name and a
 * tribe list, through final fields of a holder whose root is a ConstraintLayout. The view tree
 * comes either from one of the inflate overloads, which create it from the layout and then call
 * bind, or from a caller passing an existing tree straight to bind. Bind checks the ids in the
 * order description, name, tribe list, builds the holder only if all three resolve, and otherwise
 * throws for the first that does not. These fields use the framework TextView type rather than an
 * app-specific text view.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;

public final class ItemTrailNativeLandBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, so callers cannot replace the root a holder wraps.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textNativeLandComponentItemDescription;

  @NonNull
  public final TextView textNativeLandComponentItemName;

  @NonNull
  public final TextView textNativeLandComponentItemTribeList;

  /**
   * Only bind constructs the holder, so every instance has all three references set and non-null.
   */
  private ItemTrailNativeLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textNativeLandComponentItemDescription,
      @NonNull TextView textNativeLandComponentItemName,
      @NonNull TextView textNativeLandComponentItemTribeList) {
    this.rootView = rootView;
    this.textNativeLandComponentItemDescription = textNativeLandComponentItemDescription;
    this.textNativeLandComponentItemName = textNativeLandComponentItemName;
    this.textNativeLandComponentItemTribeList = textNativeLandComponentItemTribeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrailNativeLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned root is not in any hierarchy
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrailNativeLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; passing false keeps inflate
    // returning the root itself so bind can search it.
    View root = inflater.inflate(R.layout.item_trail_native_land, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrailNativeLandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If the description is found but the name is not, the block is left with id set to
    // R.id.textNativeLandComponentItemName, the tribe list is never looked up, and the exception
    // names the name view.
    missingId: {
      id = R.id.textNativeLandComponentItemDescription;
      TextView textNativeLandComponentItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (textNativeLandComponentItemDescription == null) {
        break missingId;
      }

      id = R.id.textNativeLandComponentItemName;
      TextView textNativeLandComponentItemName = ViewBindings.findChildViewById(rootView, id);
      if (textNativeLandComponentItemName == null) {
        break missingId;
      }

      id = R.id.textNativeLandComponentItemTribeList;
      TextView textNativeLandComponentItemTribeList = ViewBindings.findChildViewById(rootView, id);
      if (textNativeLandComponentItemTribeList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ItemTrailNativeLandBinding((ConstraintLayout) rootView,
          textNativeLandComponentItemDescription, textNativeLandComponentItemName,
          textNativeLandComponentItemTribeList);
    }
    // id here is the first id whose lookup returned null, because each lookup writes id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
