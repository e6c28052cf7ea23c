/*
 * Holds typed references to the eleven required child views of the component_profile_vehicle
 * layout, plus its ConstraintLayout root. Callers obtain an instance through either inflate
 * overload or by calling bind on a view they already have; inflate also goes through bind. bind
 * searches below the root for each child in a fixed order and constructs the holder only when all
 * eleven are present. If one is absent, it throws a NullPointerException whose message names the
 * first missing resource, so later children are never checked. The lookups carry no other
 * behaviour: listeners, adapters and text are left to the caller.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BOHImageButton;
import com.obdaren.JeepBOH.ui.common.BoHFancyButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class ComponentProfileVehicleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout to match
   * the cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BOHImageButton buttonProfileVehicleAddVehicle;

  @NonNull
  public final BoHFancyButton buttonProfileVehicleEdit;

  @NonNull
  public final BOHImageButton buttonProfileVehicleExpandMods;

  @NonNull
  public final ImageView imageProfileVehicleImage;

  @NonNull
  public final LinearLayout layoutProfileVehicleDetails;

  /**
   * Handed back exactly as found; bind sets no adapter or layout manager, so the caller must
   * attach them before the list can show rows.
   */
  @NonNull
  public final RecyclerView listEditVehicleModifications;

  @NonNull
  public final BoHTextView textProfileVehicleDescription;

  @NonNull
  public final BoHTextView textProfileVehiclePending;

  @NonNull
  public final BoHTextView textProfileVehicleTitle;

  @NonNull
  public final BoHTextView textProfileVehicleType;

  @NonNull
  public final BoHTextView textProfileVehicleVin;

  /**
   * Private, so every instance passes through bind's null checks; a caller cannot build one with a
   * missing view.
   */
  private ComponentProfileVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BOHImageButton buttonProfileVehicleAddVehicle,
      @NonNull BoHFancyButton buttonProfileVehicleEdit,
      @NonNull BOHImageButton buttonProfileVehicleExpandMods,
      @NonNull ImageView imageProfileVehicleImage,
      @NonNull LinearLayout layoutProfileVehicleDetails,
      @NonNull RecyclerView listEditVehicleModifications,
      @NonNull BoHTextView textProfileVehicleDescription,
      @NonNull BoHTextView textProfileVehiclePending, @NonNull BoHTextView textProfileVehicleTitle,
      @NonNull BoHTextView textProfileVehicleType, @NonNull BoHTextView textProfileVehicleVin) {
    this.rootView = rootView;
    this.buttonProfileVehicleAddVehicle = buttonProfileVehicleAddVehicle;
    this.buttonProfileVehicleEdit = buttonProfileVehicleEdit;
    this.buttonProfileVehicleExpandMods = buttonProfileVehicleExpandMods;
    this.imageProfileVehicleImage = imageProfileVehicleImage;
    this.layoutProfileVehicleDetails = layoutProfileVehicleDetails;
    this.listEditVehicleModifications = listEditVehicleModifications;
    this.textProfileVehicleDescription = textProfileVehicleDescription;
    this.textProfileVehiclePending = textProfileVehiclePending;
    this.textProfileVehicleTitle = textProfileVehicleTitle;
    this.textProfileVehicleType = textProfileVehicleType;
    this.textProfileVehicleVin = textProfileVehicleVin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProfileVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and its layout_ attributes
    // are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProfileVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to LayoutInflater is always false. A true value would make inflate
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.component_profile_vehicle, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null; callers must
      // pass a container whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProfileVehicleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The order of these lookups decides which ID gets reported when several are missing. It
      // runs from buttonProfileVehicleAddVehicle first to textProfileVehicleVin last.
      id = R.id.buttonProfileVehicleAddVehicle;
      BOHImageButton buttonProfileVehicleAddVehicle = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileVehicleAddVehicle == null) {
        break missingId;
      }

      id = R.id.buttonProfileVehicleEdit;
      BoHFancyButton buttonProfileVehicleEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileVehicleEdit == null) {
        break missingId;
      }

      id = R.id.buttonProfileVehicleExpandMods;
      BOHImageButton buttonProfileVehicleExpandMods = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileVehicleExpandMods == null) {
        break missingId;
      }

      id = R.id.imageProfileVehicleImage;
      ImageView imageProfileVehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileVehicleImage == null) {
        break missingId;
      }

      id = R.id.layoutProfileVehicleDetails;
      LinearLayout layoutProfileVehicleDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileVehicleDetails == null) {
        break missingId;
      }

      id = R.id.listEditVehicleModifications;
      // findChildViewById is generic, so the cast to RecyclerView is implicit. A view of some
      // other class with this ID raises a ClassCastException here instead of the missing-view
      // error.
      RecyclerView listEditVehicleModifications = ViewBindings.findChildViewById(rootView, id);
      if (listEditVehicleModifications == null) {
        break missingId;
      }

      id = R.id.textProfileVehicleDescription;
      BoHTextView textProfileVehicleDescription = ViewBindings.findChildViewById(rootView, id);
      if (textProfileVehicleDescription == null) {
        break missingId;
      }

      id = R.id.textProfileVehiclePending;
      BoHTextView textProfileVehiclePending = ViewBindings.findChildViewById(rootView, id);
      if (textProfileVehiclePending == null) {
        break missingId;
      }

      id = R.id.textProfileVehicleTitle;
      BoHTextView textProfileVehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProfileVehicleTitle == null) {
        break missingId;
      }

      id = R.id.textProfileVehicleType;
      BoHTextView textProfileVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (textProfileVehicleType == null) {
        break missingId;
      }

      id = R.id.textProfileVehicleVin;
      BoHTextView textProfileVehicleVin = ViewBindings.findChildViewById(rootView, id);
      if (textProfileVehicleVin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // only at this point, after all lookups have passed.
      return new ComponentProfileVehicleBinding((ConstraintLayout) rootView,
          buttonProfileVehicleAddVehicle, buttonProfileVehicleEdit, buttonProfileVehicleExpandMods,
          imageProfileVehicleImage, layoutProfileVehicleDetails, listEditVehicleModifications,
          textProfileVehicleDescription, textProfileVehiclePending, textProfileVehicleTitle,
          textProfileVehicleType, textProfileVehicleVin);
    }
    // Example: if only textProfileVehicleVin is absent, ten lookups succeed and the eleventh
    // breaks with id set to R.id.textProfileVehicleVin. The resulting message ends with its
    // resource name, of the form package:id/textProfileVehicleVin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
