/*
 * Holds typed references to four child views of one inflated item_indigenous_lands layout: a
 * details button and three text views. inflate builds the tree and passes its root to bind. bind
 * finds every child by id in a fixed order and only then calls the private constructor, and it
 * also accepts a root inflated elsewhere.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;

public final class ItemIndigenousLandsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ImageButton, so bind throws ClassCastException if the view at this id is not an
   * ImageButton or a subclass of it.
   */
  @NonNull
  public final ImageButton buttonIndigenousListDetails;

  /**
   * The text fields are typed TextView, so any TextView subclass at these ids satisfies bind.
   */
  @NonNull
  public final TextView textIndigenousListDescription;

  @NonNull
  public final TextView textIndigenousListName;

  @NonNull
  public final TextView textIndigenousListTribeList;

  private ItemIndigenousLandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonIndigenousListDetails,
      @NonNull TextView textIndigenousListDescription, @NonNull TextView textIndigenousListName,
      @NonNull TextView textIndigenousListTribeList) {
    this.rootView = rootView;
    this.buttonIndigenousListDetails = buttonIndigenousListDetails;
    this.textIndigenousListDescription = textIndigenousListDescription;
    this.textIndigenousListName = textIndigenousListName;
    this.textIndigenousListTribeList = textIndigenousListTribeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndigenousLandsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndigenousLandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. Attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_indigenous_lands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndigenousLandsBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to report that id.
    int id;
    // The button is looked up first, so a layout missing it and any text view reports only
    // buttonIndigenousListDetails.
    missingId: {
      id = R.id.buttonIndigenousListDetails;
      ImageButton buttonIndigenousListDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonIndigenousListDetails == null) {
        break missingId;
      }

      id = R.id.textIndigenousListDescription;
      TextView textIndigenousListDescription = ViewBindings.findChildViewById(rootView, id);
      if (textIndigenousListDescription == null) {
        break missingId;
      }

      id = R.id.textIndigenousListName;
      TextView textIndigenousListName = ViewBindings.findChildViewById(rootView, id);
      if (textIndigenousListName == null) {
        break missingId;
      }

      id = R.id.textIndigenousListTribeList;
      TextView textIndigenousListTribeList = ViewBindings.findChildViewById(rootView, id);
      if (textIndigenousListTribeList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all four lookups succeed.
      return new ItemIndigenousLandsBinding((ConstraintLayout) rootView, buttonIndigenousListDetails,
          textIndigenousListDescription, textIndigenousListName, textIndigenousListTribeList);
    }
    // getResourceName gives the id of the failed lookup in package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
