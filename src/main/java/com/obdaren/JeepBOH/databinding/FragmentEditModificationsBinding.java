/*
 * Binds the fragment_edit_modifications layout to nine typed fields under a ConstraintLayout root:
 * two buttons, two dropdowns, a RecyclerView, three text views and a nested no-connectivity
 * binding. The inflate overloads build the view tree and pass it to bind. bind checks each id in a
 * fixed order and either returns a fully populated binding or throws, naming the first absent id.
 * All fields are final, so a binding never changes after bind returns it, and getRoot hands back
 * the same root each time.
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
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.obdaren.JeepBOH.ui.common.input.BohDropdown;

public final class FragmentEditModificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHButton buttonEditModsAdd;

  @NonNull
  public final BoHButton buttonEditModsDone;

  /**
   * Holds a binding for the included layout rather than its root view, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final ComponentNoConnectivityBinding componentEditModsNoConnectivity;

  @NonNull
  public final BohDropdown dropdownEditModsModCategory;

  @NonNull
  public final BohDropdown dropdownEditModsSelectedMod;

  @NonNull
  public final RecyclerView listEditModsMyMods;

  @NonNull
  public final BoHTextView textEditModsAddPreface;

  @NonNull
  public final BoHTextView textEditModsAddTitle;

  @NonNull
  public final BoHTextView textEditModsMyModsHeader;

  /**
   * Private, so instances come only from bind, which passes every argument after its null check.
   */
  private FragmentEditModificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHButton buttonEditModsAdd, @NonNull BoHButton buttonEditModsDone,
      @NonNull ComponentNoConnectivityBinding componentEditModsNoConnectivity,
      @NonNull BohDropdown dropdownEditModsModCategory,
      @NonNull BohDropdown dropdownEditModsSelectedMod, @NonNull RecyclerView listEditModsMyMods,
      @NonNull BoHTextView textEditModsAddPreface, @NonNull BoHTextView textEditModsAddTitle,
      @NonNull BoHTextView textEditModsMyModsHeader) {
    this.rootView = rootView;
    this.buttonEditModsAdd = buttonEditModsAdd;
    this.buttonEditModsDone = buttonEditModsDone;
    this.componentEditModsNoConnectivity = componentEditModsNoConnectivity;
    this.dropdownEditModsModCategory = dropdownEditModsModCategory;
    this.dropdownEditModsSelectedMod = dropdownEditModsSelectedMod;
    this.listEditModsMyMods = listEditModsMyMods;
    this.textEditModsAddPreface = textEditModsAddPreface;
    this.textEditModsAddTitle = textEditModsAddTitle;
    this.textEditModsMyModsHeader = textEditModsMyModsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditModificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditModificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only shapes the root's layout
    // parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_edit_modifications, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditModificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. For example, if buttonEditModsAdd is found but
    // buttonEditModsDone is not, id still holds R.id.buttonEditModsDone at the break and the
    // exception names that one, even if later views are missing too.
    missingId: {
      id = R.id.buttonEditModsAdd;
      BoHButton buttonEditModsAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditModsAdd == null) {
        break missingId;
      }

      id = R.id.buttonEditModsDone;
      BoHButton buttonEditModsDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditModsDone == null) {
        break missingId;
      }

      id = R.id.componentEditModsNoConnectivity;
      View componentEditModsNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentEditModsNoConnectivity == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so ComponentNoConnectivityBinding.bind never
      // receives null from this method.
      ComponentNoConnectivityBinding binding_componentEditModsNoConnectivity = ComponentNoConnectivityBinding.bind(componentEditModsNoConnectivity);

      id = R.id.dropdownEditModsModCategory;
      BohDropdown dropdownEditModsModCategory = ViewBindings.findChildViewById(rootView, id);
      if (dropdownEditModsModCategory == null) {
        break missingId;
      }

      id = R.id.dropdownEditModsSelectedMod;
      BohDropdown dropdownEditModsSelectedMod = ViewBindings.findChildViewById(rootView, id);
      if (dropdownEditModsSelectedMod == null) {
        break missingId;
      }

      id = R.id.listEditModsMyMods;
      RecyclerView listEditModsMyMods = ViewBindings.findChildViewById(rootView, id);
      if (listEditModsMyMods == null) {
        break missingId;
      }

      id = R.id.textEditModsAddPreface;
      BoHTextView textEditModsAddPreface = ViewBindings.findChildViewById(rootView, id);
      if (textEditModsAddPreface == null) {
        break missingId;
      }

      id = R.id.textEditModsAddTitle;
      BoHTextView textEditModsAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEditModsAddTitle == null) {
        break missingId;
      }

      id = R.id.textEditModsMyModsHeader;
      BoHTextView textEditModsMyModsHeader = ViewBindings.findChildViewById(rootView, id);
      if (textEditModsMyModsHeader == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only once every child has been found, so a
      // missing child is reported before any wrong root type.
      return new FragmentEditModificationsBinding((ConstraintLayout) rootView, buttonEditModsAdd,
          buttonEditModsDone, binding_componentEditModsNoConnectivity, dropdownEditModsModCategory,
          dropdownEditModsSelectedMod, listEditModsMyMods, textEditModsAddPreface,
          textEditModsAddTitle, textEditModsMyModsHeader);
    }
    // getResourceName turns the integer id into its full resource name, ending in id/ and the
    // view's id, using the root's resources, and that string completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
