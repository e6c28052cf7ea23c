/*
 * Holds direct references to the views of one charging-station list row, so code that fills the
 * row can set text and images without repeated id searches. inflate builds the row from
 * R.layout.list_item_charging_station and passes its root to bind. bind checks eight child ids in
 * order and constructs the object only when all of them are present. A missing child stops binding
 * with a NullPointerException naming the first absent id, and the root must be a ConstraintLayout.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

/**
 * <h3>Summary</h3>
 * View binding class for the list_item_charging_station.xml layout file.
 */
public final class ListItemChargingStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageListItemChargingStationSelectedIndicator;

  @NonNull
  public final AppCompatImageView imageListItemChargingStationType;

  @NonNull
  public final ConstraintLayout layoutListItemChargingStationContainer;

  @NonNull
  public final ImageButton textListItemChargingStationDirectionsButton;

  @NonNull
  public final BoHTextView textListItemChargingStationDistance;

  @NonNull
  public final BoHTextView textListItemChargingStationName;

  @NonNull
  public final BoHTextView textListItemChargingStationType;

  @NonNull
  public final View viewListItemChargingStationDivider;

  /**
   * Private, so only bind can create instances, and only after every view has been found.
   */
  private ListItemChargingStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageListItemChargingStationSelectedIndicator,
      @NonNull AppCompatImageView imageListItemChargingStationType,
      @NonNull ConstraintLayout layoutListItemChargingStationContainer,
      @NonNull ImageButton textListItemChargingStationDirectionsButton,
      @NonNull BoHTextView textListItemChargingStationDistance,
      @NonNull BoHTextView textListItemChargingStationName,
      @NonNull BoHTextView textListItemChargingStationType,
      @NonNull View viewListItemChargingStationDivider) {
    this.rootView = rootView;
    this.imageListItemChargingStationSelectedIndicator = imageListItemChargingStationSelectedIndicator;
    this.imageListItemChargingStationType = imageListItemChargingStationType;
    this.layoutListItemChargingStationContainer = layoutListItemChargingStationContainer;
    this.textListItemChargingStationDirectionsButton = textListItemChargingStationDirectionsButton;
    this.textListItemChargingStationDistance = textListItemChargingStationDistance;
    this.textListItemChargingStationName = textListItemChargingStationName;
    this.textListItemChargingStationType = textListItemChargingStationType;
    this.viewListItemChargingStationDivider = viewListItemChargingStationDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChargingStationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added below instead, so bind
    // runs on the same root whether or not it is attached.
    View root = inflater.inflate(R.layout.list_item_charging_station, parent, false);
    // parent must be non-null when this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChargingStationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below breaks out of this block on null, leaving id set to the id that failed for
    // the message after the block. For example, if the selected indicator exists but the type
    // image does not, id holds R.id.imageListItemChargingStationType.
    missingId: {
      id = R.id.imageListItemChargingStationSelectedIndicator;
      // Assigning the generic lookup result to this declared type casts it, so a view of another
      // type under this id throws ClassCastException instead of breaking out.
      ImageView imageListItemChargingStationSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageListItemChargingStationSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.imageListItemChargingStationType;
      AppCompatImageView imageListItemChargingStationType = ViewBindings.findChildViewById(rootView, id);
      if (imageListItemChargingStationType == null) {
        break missingId;
      }

      id = R.id.layoutListItemChargingStationContainer;
      // Looked up among the root's children, so it is a different view from rootView and needs its
      // own null check.
      ConstraintLayout layoutListItemChargingStationContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutListItemChargingStationContainer == null) {
        break missingId;
      }

      id = R.id.textListItemChargingStationDirectionsButton;
      ImageButton textListItemChargingStationDirectionsButton = ViewBindings.findChildViewById(rootView, id);
      if (textListItemChargingStationDirectionsButton == null) {
        break missingId;
      }

      id = R.id.textListItemChargingStationDistance;
      BoHTextView textListItemChargingStationDistance = ViewBindings.findChildViewById(rootView, id);
      if (textListItemChargingStationDistance == null) {
        break missingId;
      }

      id = R.id.textListItemChargingStationName;
      BoHTextView textListItemChargingStationName = ViewBindings.findChildViewById(rootView, id);
      if (textListItemChargingStationName == null) {
        break missingId;
      }

      id = R.id.textListItemChargingStationType;
      BoHTextView textListItemChargingStationType = ViewBindings.findChildViewById(rootView, id);
      if (textListItemChargingStationType == null) {
        break missingId;
      }

      id = R.id.viewListItemChargingStationDivider;
      View viewListItemChargingStationDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewListItemChargingStationDivider == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type throws ClassCastException even after
      // all eight lookups succeed.
      return new ListItemChargingStationBinding((ConstraintLayout) rootView,
          imageListItemChargingStationSelectedIndicator, imageListItemChargingStationType,
          layoutListItemChargingStationContainer, textListItemChargingStationDirectionsButton,
          textListItemChargingStationDistance, textListItemChargingStationName,
          textListItemChargingStationType, viewListItemChargingStationDivider);
    }
    // Maps the failed id to its resource name, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
