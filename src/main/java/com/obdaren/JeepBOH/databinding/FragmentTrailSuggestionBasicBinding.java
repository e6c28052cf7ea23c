/*
 * Binds the fragment_trail_suggestion_basic layout to typed fields. inflate builds the view tree
 * from the layout resource and can add it to a parent, then hands the tree to bind. bind looks up
 * fourteen required child views by id, in a fixed order, and builds the object through the private
 * constructor. The result holds those fourteen references next to the root ConstraintLayout, which
 * getRoot returns. If any lookup fails, bind throws a NullPointerException naming that view's
 * resource, so no partly filled binding ever escapes.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.input.BohDropdown;
import com.obdaren.JeepBOH.ui.common.input.BohFormInput;

public final class FragmentTrailSuggestionBasicBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is never looked up by id, so whatever id
   * it carries is not checked.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHButton buttonTrailSuggestionBasicNext;

  /**
   * Holds a nested binding rather than a View: the included layout's root is found by id and
   * wrapped by ComponentNoConnectivityBinding.bind, so its inner views are reached through this
   * field.
   */
  @NonNull
  public final ComponentNoConnectivityBinding componentTrailSuggestionBasicNoConnectivity;

  @NonNull
  public final BohDropdown dropdownTrailSuggestionCountry;

  @NonNull
  public final BohDropdown dropdownTrailSuggestionState;

  /**
   * The three guidelines only position other views, yet bind treats them as required like any
   * other child: removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineTrailSuggestionLeftGutter;

  @NonNull
  public final Guideline guidelineTrailSuggestionLeftGutterForEdits;

  @NonNull
  public final Guideline guidelineTrailSuggestionRightGutter;

  @NonNull
  public final ImageView imageTrailSuggestionInfoIcon;

  @NonNull
  public final BohFormInput inputTrailSuggestionCity;

  @NonNull
  public final BohFormInput inputTrailSuggestionName;

  @NonNull
  public final ConstraintLayout layoutTrailSuggestionHeader;

  @NonNull
  public final TextView textTrailSubmissionWarning;

  @NonNull
  public final TextView textTrailSuggestionHeaderBody;

  @NonNull
  public final TextView textTrailSuggestionHeaderTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so none of the stored
   * references is null.
   */
  private FragmentTrailSuggestionBasicBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHButton buttonTrailSuggestionBasicNext,
      @NonNull ComponentNoConnectivityBinding componentTrailSuggestionBasicNoConnectivity,
      @NonNull BohDropdown dropdownTrailSuggestionCountry,
      @NonNull BohDropdown dropdownTrailSuggestionState,
      @NonNull Guideline guidelineTrailSuggestionLeftGutter,
      @NonNull Guideline guidelineTrailSuggestionLeftGutterForEdits,
      @NonNull Guideline guidelineTrailSuggestionRightGutter,
      @NonNull ImageView imageTrailSuggestionInfoIcon, @NonNull BohFormInput inputTrailSuggestionCity,
      @NonNull BohFormInput inputTrailSuggestionName,
      @NonNull ConstraintLayout layoutTrailSuggestionHeader,
      @NonNull TextView textTrailSubmissionWarning, @NonNull TextView textTrailSuggestionHeaderBody,
      @NonNull TextView textTrailSuggestionHeaderTitle) {
    this.rootView = rootView;
    this.buttonTrailSuggestionBasicNext = buttonTrailSuggestionBasicNext;
    this.componentTrailSuggestionBasicNoConnectivity = componentTrailSuggestionBasicNoConnectivity;
    this.dropdownTrailSuggestionCountry = dropdownTrailSuggestionCountry;
    this.dropdownTrailSuggestionState = dropdownTrailSuggestionState;
    this.guidelineTrailSuggestionLeftGutter = guidelineTrailSuggestionLeftGutter;
    this.guidelineTrailSuggestionLeftGutterForEdits = guidelineTrailSuggestionLeftGutterForEdits;
    this.guidelineTrailSuggestionRightGutter = guidelineTrailSuggestionRightGutter;
    this.imageTrailSuggestionInfoIcon = imageTrailSuggestionInfoIcon;
    this.inputTrailSuggestionCity = inputTrailSuggestionCity;
    this.inputTrailSuggestionName = inputTrailSuggestionName;
    this.layoutTrailSuggestionHeader = layoutTrailSuggestionHeader;
    this.textTrailSubmissionWarning = textTrailSubmissionWarning;
    this.textTrailSuggestionHeaderBody = textTrailSuggestionHeaderBody;
    this.textTrailSuggestionHeaderTitle = textTrailSuggestionHeaderTitle;
  }

  /**
   * Returns the same ConstraintLayout object that bind received, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentTrailSuggestionBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrailSuggestionBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return the parent
    // rather than the new root, and bind would then search and cast the wrong view; the parent
    // only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_trail_suggestion_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required id fails here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a ConstraintLayout, or the cast at the end throws
   * ClassCastException, and every id below must resolve under it.
   */
  @NonNull
  public static FragmentTrailSuggestionBasicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that failed. Success
    // returns from inside the block, so the code after the block runs only on failure.
    missingId: {
      id = R.id.buttonTrailSuggestionBasicNext;
      // The result of findChildViewById is cast to the declared type on assignment, so a view of
      // another class under this id throws ClassCastException instead of being reported as
      // missing.
      BoHButton buttonTrailSuggestionBasicNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrailSuggestionBasicNext == null) {
        break missingId;
      }

      id = R.id.componentTrailSuggestionBasicNoConnectivity;
      View componentTrailSuggestionBasicNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentTrailSuggestionBasicNoConnectivity == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before the later lookups, so a failure
      // inside this nested bind surfaces ahead of any view missing further down this list.
      ComponentNoConnectivityBinding binding_componentTrailSuggestionBasicNoConnectivity = ComponentNoConnectivityBinding.bind(componentTrailSuggestionBasicNoConnectivity);

      id = R.id.dropdownTrailSuggestionCountry;
      BohDropdown dropdownTrailSuggestionCountry = ViewBindings.findChildViewById(rootView, id);
      if (dropdownTrailSuggestionCountry == null) {
        break missingId;
      }

      id = R.id.dropdownTrailSuggestionState;
      BohDropdown dropdownTrailSuggestionState = ViewBindings.findChildViewById(rootView, id);
      if (dropdownTrailSuggestionState == null) {
        break missingId;
      }

      id = R.id.guidelineTrailSuggestionLeftGutter;
      Guideline guidelineTrailSuggestionLeftGutter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTrailSuggestionLeftGutter == null) {
        break missingId;
      }

      id = R.id.guidelineTrailSuggestionLeftGutterForEdits;
      Guideline guidelineTrailSuggestionLeftGutterForEdits = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTrailSuggestionLeftGutterForEdits == null) {
        break missingId;
      }

      id = R.id.guidelineTrailSuggestionRightGutter;
      Guideline guidelineTrailSuggestionRightGutter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTrailSuggestionRightGutter == null) {
        break missingId;
      }

      id = R.id.imageTrailSuggestionInfoIcon;
      ImageView imageTrailSuggestionInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageTrailSuggestionInfoIcon == null) {
        break missingId;
      }

      id = R.id.inputTrailSuggestionCity;
      BohFormInput inputTrailSuggestionCity = ViewBindings.findChildViewById(rootView, id);
      if (inputTrailSuggestionCity == null) {
        break missingId;
      }

      id = R.id.inputTrailSuggestionName;
      BohFormInput inputTrailSuggestionName = ViewBindings.findChildViewById(rootView, id);
      if (inputTrailSuggestionName == null) {
        break missingId;
      }

      id = R.id.layoutTrailSuggestionHeader;
      ConstraintLayout layoutTrailSuggestionHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailSuggestionHeader == null) {
        break missingId;
      }

      id = R.id.textTrailSubmissionWarning;
      TextView textTrailSubmissionWarning = ViewBindings.findChildViewById(rootView, id);
      if (textTrailSubmissionWarning == null) {
        break missingId;
      }

      id = R.id.textTrailSuggestionHeaderBody;
      TextView textTrailSuggestionHeaderBody = ViewBindings.findChildViewById(rootView, id);
      if (textTrailSuggestionHeaderBody == null) {
        break missingId;
      }

      id = R.id.textTrailSuggestionHeaderTitle;
      TextView textTrailSuggestionHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTrailSuggestionHeaderTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the argument order must match the
      // constructor's parameter order, since several neighbours share a type and a swap would
      // still compile.
      return new FragmentTrailSuggestionBasicBinding((ConstraintLayout) rootView,
          buttonTrailSuggestionBasicNext, binding_componentTrailSuggestionBasicNoConnectivity,
          dropdownTrailSuggestionCountry, dropdownTrailSuggestionState,
          guidelineTrailSuggestionLeftGutter, guidelineTrailSuggestionLeftGutterForEdits,
          guidelineTrailSuggestionRightGutter, imageTrailSuggestionInfoIcon,
          inputTrailSuggestionCity, inputTrailSuggestionName, layoutTrailSuggestionHeader,
          textTrailSubmissionWarning, textTrailSuggestionHeaderBody, textTrailSuggestionHeaderTitle);
    }
    // The full resource name is reported, e.g. "Missing required view with ID:
    // com.obdaren.JeepBOH:id/inputTrailSuggestionCity".
    String missingId = rootView.getResources().getResourceName(id);
    // id is the first failing id in lookup order: if both the city and name inputs are missing,
    // only the city input is reported, because it is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
