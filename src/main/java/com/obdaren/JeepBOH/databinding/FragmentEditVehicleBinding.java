/*
 * Binds the fragment_edit_vehicle layout to fifteen typed views under a FrameLayout root. These
 * include a nested no-connectivity binding and a scrim typed as a plain View. The inflate
 * overloads create the tree and call bind. bind looks up each id in a fixed order and either
 * returns a complete, immutable binding or throws, naming the first id it could not find. getRoot
 * exposes the FrameLayout for whatever container hosts it.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHFancyButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.obdaren.JeepBOH.ui.common.input.BohDropdown;
import com.obdaren.JeepBOH.ui.common.input.BohFormInput;

public final class FragmentEditVehicleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoHButton buttonEditVehicleEditMods;

  @NonNull
  public final BoHFancyButton buttonEditVehiclePhoto;

  @NonNull
  public final BoHButton buttonEditVehicleSave;

  /**
   * Keeps the included layout's binding rather than its root view, so its inner views are reached
   * through this field.
   */
  @NonNull
  public final ComponentNoConnectivityBinding componentEditVehicleNoConnectivity;

  @NonNull
  public final BohDropdown dropdownEditVehicleModel;

  @NonNull
  public final BohDropdown dropdownEditVehicleYear;

  @NonNull
  public final ImageView imageEditVehicleVehicle;

  @NonNull
  public final BohFormInput inputEditVehicleVin;

  @NonNull
  public final RecyclerView listEditVehicleModifications;

  /**
   * Typed as plain View, so only the presence of this id is checked, not the class of the view
   * behind it.
   */
  @NonNull
  public final View scrimEditVehicleBottom;

  @NonNull
  public final BoHTextView textEditVehicleBody;

  @NonNull
  public final BoHTextView textEditVehicleModificationsHeader;

  @NonNull
  public final BoHTextView textEditVehicleModificationsPreface;

  @NonNull
  public final BoHTextView textEditVehiclePending;

  @NonNull
  public final BoHTextView textEditVehicleTitle;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after every lookup
   * has succeeded.
   */
  private FragmentEditVehicleBinding(@NonNull FrameLayout rootView,
      @NonNull BoHButton buttonEditVehicleEditMods,
      @NonNull BoHFancyButton buttonEditVehiclePhoto, @NonNull BoHButton buttonEditVehicleSave,
      @NonNull ComponentNoConnectivityBinding componentEditVehicleNoConnectivity,
      @NonNull BohDropdown dropdownEditVehicleModel, @NonNull BohDropdown dropdownEditVehicleYear,
      @NonNull ImageView imageEditVehicleVehicle, @NonNull BohFormInput inputEditVehicleVin,
      @NonNull RecyclerView listEditVehicleModifications, @NonNull View scrimEditVehicleBottom,
      @NonNull BoHTextView textEditVehicleBody, @NonNull BoHTextView textEditVehicleModificationsHeader,
      @NonNull BoHTextView textEditVehicleModificationsPreface, @NonNull BoHTextView textEditVehiclePending,
      @NonNull BoHTextView textEditVehicleTitle) {
    this.rootView = rootView;
    this.buttonEditVehicleEditMods = buttonEditVehicleEditMods;
    this.buttonEditVehiclePhoto = buttonEditVehiclePhoto;
    this.buttonEditVehicleSave = buttonEditVehicleSave;
    this.componentEditVehicleNoConnectivity = componentEditVehicleNoConnectivity;
    this.dropdownEditVehicleModel = dropdownEditVehicleModel;
    this.dropdownEditVehicleYear = dropdownEditVehicleYear;
    this.imageEditVehicleVehicle = imageEditVehicleVehicle;
    this.inputEditVehicleVin = inputEditVehicleVin;
    this.listEditVehicleModifications = listEditVehicleModifications;
    this.scrimEditVehicleBottom = scrimEditVehicleBottom;
    this.textEditVehicleBody = textEditVehicleBody;
    this.textEditVehicleModificationsHeader = textEditVehicleModificationsHeader;
    this.textEditVehicleModificationsPreface = textEditVehicleModificationsPreface;
    this.textEditVehiclePending = textEditVehiclePending;
    this.textEditVehicleTitle = textEditVehicleTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true. The parent only informs the root's
    // layout parameters, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_edit_vehicle, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditVehicleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks follow field order. For example, if dropdownEditVehicleModel is found and
    // dropdownEditVehicleYear is not, id is R.id.dropdownEditVehicleYear at the break. The
    // exception names that id even if later views such as the VIN input are also missing.
    missingId: {
      id = R.id.buttonEditVehicleEditMods;
      BoHButton buttonEditVehicleEditMods = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditVehicleEditMods == null) {
        break missingId;
      }

      id = R.id.buttonEditVehiclePhoto;
      BoHFancyButton buttonEditVehiclePhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditVehiclePhoto == null) {
        break missingId;
      }

      id = R.id.buttonEditVehicleSave;
      BoHButton buttonEditVehicleSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditVehicleSave == null) {
        break missingId;
      }

      id = R.id.componentEditVehicleNoConnectivity;
      View componentEditVehicleNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentEditVehicleNoConnectivity == null) {
        break missingId;
      }
      // Runs after the null check above, so ComponentNoConnectivityBinding.bind only ever receives
      // a found view from this method.
      ComponentNoConnectivityBinding binding_componentEditVehicleNoConnectivity = ComponentNoConnectivityBinding.bind(componentEditVehicleNoConnectivity);

      id = R.id.dropdownEditVehicleModel;
      BohDropdown dropdownEditVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (dropdownEditVehicleModel == null) {
        break missingId;
      }

      id = R.id.dropdownEditVehicleYear;
      BohDropdown dropdownEditVehicleYear = ViewBindings.findChildViewById(rootView, id);
      if (dropdownEditVehicleYear == null) {
        break missingId;
      }

      id = R.id.imageEditVehicleVehicle;
      ImageView imageEditVehicleVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imageEditVehicleVehicle == null) {
        break missingId;
      }

      id = R.id.inputEditVehicleVin;
      BohFormInput inputEditVehicleVin = ViewBindings.findChildViewById(rootView, id);
      if (inputEditVehicleVin == null) {
        break missingId;
      }

      id = R.id.listEditVehicleModifications;
      RecyclerView listEditVehicleModifications = ViewBindings.findChildViewById(rootView, id);
      if (listEditVehicleModifications == null) {
        break missingId;
      }

      id = R.id.scrimEditVehicleBottom;
      // Because the variable is a View, this lookup fails only on a missing id and never on the
      // view's class.
      View scrimEditVehicleBottom = ViewBindings.findChildViewById(rootView, id);
      if (scrimEditVehicleBottom == null) {
        break missingId;
      }

      id = R.id.textEditVehicleBody;
      BoHTextView textEditVehicleBody = ViewBindings.findChildViewById(rootView, id);
      if (textEditVehicleBody == null) {
        break missingId;
      }

      id = R.id.textEditVehicleModificationsHeader;
      BoHTextView textEditVehicleModificationsHeader = ViewBindings.findChildViewById(rootView, id);
      if (textEditVehicleModificationsHeader == null) {
        break missingId;
      }

      id = R.id.textEditVehicleModificationsPreface;
      BoHTextView textEditVehicleModificationsPreface = ViewBindings.findChildViewById(rootView, id);
      if (textEditVehicleModificationsPreface == null) {
        break missingId;
      }

      id = R.id.textEditVehiclePending;
      BoHTextView textEditVehiclePending = ViewBindings.findChildViewById(rootView, id);
      if (textEditVehiclePending == null) {
        break missingId;
      }

      id = R.id.textEditVehicleTitle;
      BoHTextView textEditVehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEditVehicleTitle == null) {
        break missingId;
      }

      // Arguments are positional, and several share a type: five BoHTextView, two BoHButton and
      // two BohDropdown. Moving one would still compile but wire the wrong view. The FrameLayout
      // cast is reached only after all lookups succeed.
      return new FragmentEditVehicleBinding((FrameLayout) rootView, buttonEditVehicleEditMods,
          buttonEditVehiclePhoto, buttonEditVehicleSave, binding_componentEditVehicleNoConnectivity,
          dropdownEditVehicleModel, dropdownEditVehicleYear, imageEditVehicleVehicle,
          inputEditVehicleVin, listEditVehicleModifications, scrimEditVehicleBottom,
          textEditVehicleBody, textEditVehicleModificationsHeader, textEditVehicleModificationsPreface,
          textEditVehiclePending, textEditVehicleTitle);
    }
    // The integer id becomes its full resource name through the root's resources, so the message
    // identifies the first missing view in the check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
