/*
 * Holds typed references to the views of the trail-details charging station layout: a RecyclerView
 * and two BoHTextView fields under a ConstraintLayout root. inflate builds the layout and passes
 * its root to bind. bind looks up each required child by id and either returns a filled binding or
 * throws, naming the first view it could not find.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class ComponentTrailDetailsChargingStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerTrailDetailsChargingStationRecycler;

  @NonNull
  public final BoHTextView textTrailDetailsChargingStationsHelp;

  @NonNull
  public final BoHTextView textTrailDetailsNoChargingStationsHeader;

  private ComponentTrailDetailsChargingStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerTrailDetailsChargingStationRecycler,
      @NonNull BoHTextView textTrailDetailsChargingStationsHelp,
      @NonNull BoHTextView textTrailDetailsNoChargingStationsHeader) {
    this.rootView = rootView;
    this.recyclerTrailDetailsChargingStationRecycler = recyclerTrailDetailsChargingStationRecycler;
    this.textTrailDetailsChargingStationsHelp = textTrailDetailsChargingStationsHelp;
    this.textTrailDetailsNoChargingStationsHeader = textTrailDetailsNoChargingStationsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTrailDetailsChargingStationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTrailDetailsChargingStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout params, and the add below is
    // the only attach step.
    View root = inflater.inflate(R.layout.component_trail_details_charging_station, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTrailDetailsChargingStationBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, while id
    // still names the view being looked for.
    missingId: {
      id = R.id.recyclerTrailDetailsChargingStationRecycler;
      // The lookup returns the type of the variable, so a view of another class under this id
      // throws ClassCastException here instead of reaching the missing-view error.
      RecyclerView recyclerTrailDetailsChargingStationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTrailDetailsChargingStationRecycler == null) {
        break missingId;
      }

      id = R.id.textTrailDetailsChargingStationsHelp;
      BoHTextView textTrailDetailsChargingStationsHelp = ViewBindings.findChildViewById(rootView, id);
      if (textTrailDetailsChargingStationsHelp == null) {
        break missingId;
      }

      id = R.id.textTrailDetailsNoChargingStationsHeader;
      BoHTextView textTrailDetailsNoChargingStationsHeader = ViewBindings.findChildViewById(rootView, id);
      if (textTrailDetailsNoChargingStationsHeader == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind gets a root that is not a
      // ConstraintLayout.
      return new ComponentTrailDetailsChargingStationBinding((ConstraintLayout) rootView,
          recyclerTrailDetailsChargingStationRecycler, textTrailDetailsChargingStationsHelp,
          textTrailDetailsNoChargingStationsHeader);
    }
    // Turns the saved numeric id into its resource name, so the exception message names the layout
    // id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
