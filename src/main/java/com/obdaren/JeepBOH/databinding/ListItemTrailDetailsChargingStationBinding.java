/*
 * Binds the views of one charging-station row shown in trail details and keeps six child views as
 * fields. It looks up the same id names as ListItemChargingStationBinding but skips the
 * selected-indicator image and the divider. inflate creates
 * R.layout.list_item_trail_details_charging_station and passes its root to bind. bind checks the
 * six ids in order and constructs the object only if all of them exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

/**
 * Binding class for a 'trail details charging section' item
 * represented in the list_item_trail_details_charging_station.xml markup file.
 */
public final class ListItemTrailDetailsChargingStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Private; instances come only from bind, after all six lookups have succeeded.
   */
  private ListItemTrailDetailsChargingStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageListItemChargingStationType,
      @NonNull ConstraintLayout layoutListItemChargingStationContainer,
      @NonNull ImageButton textListItemChargingStationDirectionsButton,
      @NonNull BoHTextView textListItemChargingStationDistance,
      @NonNull BoHTextView textListItemChargingStationName,
      @NonNull BoHTextView textListItemChargingStationType) {
    this.rootView = rootView;
    this.imageListItemChargingStationType = imageListItemChargingStationType;
    this.layoutListItemChargingStationContainer = layoutListItemChargingStationContainer;
    this.textListItemChargingStationDirectionsButton = textListItemChargingStationDirectionsButton;
    this.textListItemChargingStationDistance = textListItemChargingStationDistance;
    this.textListItemChargingStationName = textListItemChargingStationName;
    this.textListItemChargingStationType = textListItemChargingStationType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTrailDetailsChargingStationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, so no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTrailDetailsChargingStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false; attaching happens below, so bind receives the same root
    // either way.
    View root = inflater.inflate(R.layout.list_item_trail_details_charging_station, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTrailDetailsChargingStationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id left at the failing id. Because lookups run
    // in order, only the first missing view is named. For example, if the name text is absent, the
    // first four views are found and id ends as R.id.textListItemChargingStationName.
    missingId: {
      id = R.id.imageListItemChargingStationType;
      // Assigning the generic lookup result to this type casts it, so a view of a different type
      // here throws ClassCastException.
      AppCompatImageView imageListItemChargingStationType = ViewBindings.findChildViewById(rootView, id);
      if (imageListItemChargingStationType == null) {
        break missingId;
      }

      id = R.id.layoutListItemChargingStationContainer;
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

      // rootView must be a ConstraintLayout; otherwise this cast throws after all the lookups have
      // passed.
      return new ListItemTrailDetailsChargingStationBinding((ConstraintLayout) rootView,
          imageListItemChargingStationType, layoutListItemChargingStationContainer,
          textListItemChargingStationDirectionsButton, textListItemChargingStationDistance,
          textListItemChargingStationName, textListItemChargingStationType);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
