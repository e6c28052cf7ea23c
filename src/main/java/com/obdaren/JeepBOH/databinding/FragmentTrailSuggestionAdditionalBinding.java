/*
 * Binds the trail-suggestion follow-up form into typed final fields: two buttons, three dropdowns,
 * a description field, seven form inputs, header and label text views, an info icon, a nested
 * header layout and an included no-connectivity layout. Callers get an instance from one of the
 * two inflate overloads, which both end in bind, or by calling bind on a view that is already
 * inflated. bind checks every view in a fixed order and throws on the first absent id, so a
 * returned binding never holds a null field. getRoot returns the outer ConstraintLayout, which
 * contains every other bound view.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHEditText;
import com.obdaren.JeepBOH.ui.common.input.BohDropdown;
import com.obdaren.JeepBOH.ui.common.input.BohFormInput;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentTrailSuggestionAdditionalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHButton buttonTrailSuggestion2Map;

  @NonNull
  public final BoHButton buttonTrailSuggestion2Submit;

  /**
   * Holds the included no-connectivity layout wrapped in its own binding, so its children are
   * reached through that binding rather than through this class.
   */
  @NonNull
  public final ComponentNoConnectivityBinding componentTrailSuggestion2NoConnectivity;

  @NonNull
  public final BohDropdown dropdownTrailSuggestion2HighDifficulty;

  @NonNull
  public final BohDropdown dropdownTrailSuggestion2LowDifficulty;

  @NonNull
  public final BohDropdown dropdownTrailSuggestion2OfficeState;

  @NonNull
  public final BoHEditText editTrailSuggestion2Description;

  @NonNull
  public final AppCompatImageView imageTrailSuggestion2InfoIcon;

  /**
   * Typed as a MaterialTextView, so callers get text-view methods on it, unlike the BohFormInput
   * fields that follow.
   */
  @NonNull
  public final MaterialTextView inputTrailSuggestion2DescriptionHeader;

  @NonNull
  public final BohFormInput inputTrailSuggestion2GPS;

  @NonNull
  public final BohFormInput inputTrailSuggestion2OfficeAddress;

  @NonNull
  public final BohFormInput inputTrailSuggestion2OfficeCity;

  @NonNull
  public final BohFormInput inputTrailSuggestion2OfficeZip;

  @NonNull
  public final BohFormInput inputTrailSuggestion2Phone;

  @NonNull
  public final BohFormInput inputTrailSuggestion2Seasons;

  @NonNull
  public final BohFormInput inputTrailSuggestion2Website;

  /**
   * A nested ConstraintLayout distinct from rootView; getRoot never returns this one.
   */
  @NonNull
  public final ConstraintLayout layoutTrailSuggestion2Header;

  @NonNull
  public final MaterialTextView textTrailSuggestion2Header;

  @NonNull
  public final MaterialTextView textTrailSuggestion2HeaderBody;

  @NonNull
  public final MaterialTextView textTrailSuggestion2HeaderTitle;

  @NonNull
  public final MaterialTextView textTrailSuggestion2OfficeHeader;

  /**
   * Private, so instances come from bind, which passes each view only after checking it is
   * non-null. Many parameters share a type, so swapping two arguments in bind would still compile
   * but would put views in the wrong fields; keep this order and the call in bind in step.
   */
  private FragmentTrailSuggestionAdditionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHButton buttonTrailSuggestion2Map,
      @NonNull BoHButton buttonTrailSuggestion2Submit,
      @NonNull ComponentNoConnectivityBinding componentTrailSuggestion2NoConnectivity,
      @NonNull BohDropdown dropdownTrailSuggestion2HighDifficulty,
      @NonNull BohDropdown dropdownTrailSuggestion2LowDifficulty,
      @NonNull BohDropdown dropdownTrailSuggestion2OfficeState,
      @NonNull BoHEditText editTrailSuggestion2Description,
      @NonNull AppCompatImageView imageTrailSuggestion2InfoIcon,
      @NonNull MaterialTextView inputTrailSuggestion2DescriptionHeader,
      @NonNull BohFormInput inputTrailSuggestion2GPS,
      @NonNull BohFormInput inputTrailSuggestion2OfficeAddress,
      @NonNull BohFormInput inputTrailSuggestion2OfficeCity,
      @NonNull BohFormInput inputTrailSuggestion2OfficeZip, @NonNull BohFormInput inputTrailSuggestion2Phone,
      @NonNull BohFormInput inputTrailSuggestion2Seasons,
      @NonNull BohFormInput inputTrailSuggestion2Website,
      @NonNull ConstraintLayout layoutTrailSuggestion2Header,
      @NonNull MaterialTextView textTrailSuggestion2Header,
      @NonNull MaterialTextView textTrailSuggestion2HeaderBody,
      @NonNull MaterialTextView textTrailSuggestion2HeaderTitle,
      @NonNull MaterialTextView textTrailSuggestion2OfficeHeader) {
    this.rootView = rootView;
    this.buttonTrailSuggestion2Map = buttonTrailSuggestion2Map;
    this.buttonTrailSuggestion2Submit = buttonTrailSuggestion2Submit;
    this.componentTrailSuggestion2NoConnectivity = componentTrailSuggestion2NoConnectivity;
    this.dropdownTrailSuggestion2HighDifficulty = dropdownTrailSuggestion2HighDifficulty;
    this.dropdownTrailSuggestion2LowDifficulty = dropdownTrailSuggestion2LowDifficulty;
    this.dropdownTrailSuggestion2OfficeState = dropdownTrailSuggestion2OfficeState;
    this.editTrailSuggestion2Description = editTrailSuggestion2Description;
    this.imageTrailSuggestion2InfoIcon = imageTrailSuggestion2InfoIcon;
    this.inputTrailSuggestion2DescriptionHeader = inputTrailSuggestion2DescriptionHeader;
    this.inputTrailSuggestion2GPS = inputTrailSuggestion2GPS;
    this.inputTrailSuggestion2OfficeAddress = inputTrailSuggestion2OfficeAddress;
    this.inputTrailSuggestion2OfficeCity = inputTrailSuggestion2OfficeCity;
    this.inputTrailSuggestion2OfficeZip = inputTrailSuggestion2OfficeZip;
    this.inputTrailSuggestion2Phone = inputTrailSuggestion2Phone;
    this.inputTrailSuggestion2Seasons = inputTrailSuggestion2Seasons;
    this.inputTrailSuggestion2Website = inputTrailSuggestion2Website;
    this.layoutTrailSuggestion2Header = layoutTrailSuggestion2Header;
    this.textTrailSuggestion2Header = textTrailSuggestion2Header;
    this.textTrailSuggestion2HeaderBody = textTrailSuggestion2HeaderBody;
    this.textTrailSuggestion2HeaderTitle = textTrailSuggestion2HeaderTitle;
    this.textTrailSuggestion2OfficeHeader = textTrailSuggestion2OfficeHeader;
  }

  /**
   * Returns the outer layout that inflate attaches or bind receives, which is the view a fragment
   * would hand back as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrailSuggestionAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout attributes are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrailSuggestionAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off and adds the view by hand afterward, because inflating with attach
    // on returns the parent rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_trail_suggestion_additional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrailSuggestionAdditionalBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its id before searching, so a break leaves id naming the first absent
    // view. E.g. if inputTrailSuggestion2Phone is missing, the thirteen lookups before it succeed,
    // id holds R.id.inputTrailSuggestion2Phone, and the seven lookups after it never run.
    missingId: {
      id = R.id.buttonTrailSuggestion2Map;
      BoHButton buttonTrailSuggestion2Map = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrailSuggestion2Map == null) {
        break missingId;
      }

      id = R.id.buttonTrailSuggestion2Submit;
      BoHButton buttonTrailSuggestion2Submit = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrailSuggestion2Submit == null) {
        break missingId;
      }

      id = R.id.componentTrailSuggestion2NoConnectivity;
      View componentTrailSuggestion2NoConnectivity = ViewBindings.findChildViewById(rootView, id);
      // The include is first checked as a plain View; only once it is found is it handed to
      // ComponentNoConnectivityBinding.bind to be wrapped.
      if (componentTrailSuggestion2NoConnectivity == null) {
        break missingId;
      }
      ComponentNoConnectivityBinding binding_componentTrailSuggestion2NoConnectivity = ComponentNoConnectivityBinding.bind(componentTrailSuggestion2NoConnectivity);

      // The three dropdown lookups run high difficulty, low difficulty, then office state; a
      // layout missing more than one of them reports only the high-difficulty id first.
      id = R.id.dropdownTrailSuggestion2HighDifficulty;
      BohDropdown dropdownTrailSuggestion2HighDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (dropdownTrailSuggestion2HighDifficulty == null) {
        break missingId;
      }

      id = R.id.dropdownTrailSuggestion2LowDifficulty;
      BohDropdown dropdownTrailSuggestion2LowDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (dropdownTrailSuggestion2LowDifficulty == null) {
        break missingId;
      }

      id = R.id.dropdownTrailSuggestion2OfficeState;
      BohDropdown dropdownTrailSuggestion2OfficeState = ViewBindings.findChildViewById(rootView, id);
      if (dropdownTrailSuggestion2OfficeState == null) {
        break missingId;
      }

      id = R.id.editTrailSuggestion2Description;
      BoHEditText editTrailSuggestion2Description = ViewBindings.findChildViewById(rootView, id);
      if (editTrailSuggestion2Description == null) {
        break missingId;
      }

      // The result type of each lookup is inferred from the local variable, so a view that has the
      // right id but a different class fails with ClassCastException at this assignment rather
      // than with the missing-view message.
      id = R.id.imageTrailSuggestion2InfoIcon;
      AppCompatImageView imageTrailSuggestion2InfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageTrailSuggestion2InfoIcon == null) {
        break missingId;
      }

      id = R.id.inputTrailSuggestion2DescriptionHeader;
      MaterialTextView inputTrailSuggestion2DescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (inputTrailSuggestion2DescriptionHeader == null) {
        break missingId;
      }

      // The seven form inputs from here through the website input are each checked separately, so
      // a layout missing several of them reports only the first in this order.
      id = R.id.inputTrailSuggestion2GPS;
      BohFormInput inputTrailSuggestion2GPS = ViewBindings.findChildViewById(rootView, id);
      if (inputTrailSuggestion2GPS == null) {
        break missingId;
      }

      id = R.id.inputTrailSuggestion2OfficeAddress;
      BohFormInput inputTrailSuggestion2OfficeAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputTrailSuggestion2OfficeAddress == null) {
        break missingId;
      }

      id = R.id.inputTrailSuggestion2OfficeCity;
      BohFormInput inputTrailSuggestion2OfficeCity = ViewBindings.findChildViewById(rootView, id);
      if (inputTrailSuggestion2OfficeCity == null) {
        break missingId;
      }

      id = R.id.inputTrailSuggestion2OfficeZip;
      BohFormInput inputTrailSuggestion2OfficeZip = ViewBindings.findChildViewById(rootView, id);
      if (inputTrailSuggestion2OfficeZip == null) {
        break missingId;
      }

      id = R.id.inputTrailSuggestion2Phone;
      BohFormInput inputTrailSuggestion2Phone = ViewBindings.findChildViewById(rootView, id);
      if (inputTrailSuggestion2Phone == null) {
        break missingId;
      }

      id = R.id.inputTrailSuggestion2Seasons;
      BohFormInput inputTrailSuggestion2Seasons = ViewBindings.findChildViewById(rootView, id);
      if (inputTrailSuggestion2Seasons == null) {
        break missingId;
      }

      id = R.id.inputTrailSuggestion2Website;
      BohFormInput inputTrailSuggestion2Website = ViewBindings.findChildViewById(rootView, id);
      if (inputTrailSuggestion2Website == null) {
        break missingId;
      }

      // Lookups search the tree below rootView, so views nested inside this header layout are
      // still found by their own ids in the following steps.
      id = R.id.layoutTrailSuggestion2Header;
      ConstraintLayout layoutTrailSuggestion2Header = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailSuggestion2Header == null) {
        break missingId;
      }

      id = R.id.textTrailSuggestion2Header;
      MaterialTextView textTrailSuggestion2Header = ViewBindings.findChildViewById(rootView, id);
      if (textTrailSuggestion2Header == null) {
        break missingId;
      }

      id = R.id.textTrailSuggestion2HeaderBody;
      MaterialTextView textTrailSuggestion2HeaderBody = ViewBindings.findChildViewById(rootView, id);
      if (textTrailSuggestion2HeaderBody == null) {
        break missingId;
      }

      id = R.id.textTrailSuggestion2HeaderTitle;
      MaterialTextView textTrailSuggestion2HeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTrailSuggestion2HeaderTitle == null) {
        break missingId;
      }

      id = R.id.textTrailSuggestion2OfficeHeader;
      MaterialTextView textTrailSuggestion2OfficeHeader = ViewBindings.findChildViewById(rootView, id);
      if (textTrailSuggestion2OfficeHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and the arguments must follow
      // the constructor's parameter order exactly, since many of them share a type.
      return new FragmentTrailSuggestionAdditionalBinding((ConstraintLayout) rootView,
          buttonTrailSuggestion2Map, buttonTrailSuggestion2Submit,
          binding_componentTrailSuggestion2NoConnectivity, dropdownTrailSuggestion2HighDifficulty,
          dropdownTrailSuggestion2LowDifficulty, dropdownTrailSuggestion2OfficeState,
          editTrailSuggestion2Description, imageTrailSuggestion2InfoIcon,
          inputTrailSuggestion2DescriptionHeader, inputTrailSuggestion2GPS,
          inputTrailSuggestion2OfficeAddress, inputTrailSuggestion2OfficeCity,
          inputTrailSuggestion2OfficeZip, inputTrailSuggestion2Phone, inputTrailSuggestion2Seasons,
          inputTrailSuggestion2Website, layoutTrailSuggestion2Header, textTrailSuggestion2Header,
          textTrailSuggestion2HeaderBody, textTrailSuggestion2HeaderTitle,
          textTrailSuggestion2OfficeHeader);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
