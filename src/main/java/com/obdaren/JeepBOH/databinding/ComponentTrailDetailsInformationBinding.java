/*
 * Wraps the trail-details information layout and exposes its nineteen child views as final fields,
 * so callers reach them without repeating id lookups. Callers get an instance from inflate, which
 * inflates the layout resource and then calls bind, or from bind directly on a view that already
 * holds this layout. bind looks up every view by id in a fixed order and builds the object only
 * when all are found, so a constructed binding holds no null field. All fields are set once in the
 * private constructor and are not reassigned.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BOHImageButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

@SuppressWarnings("ALL")
public final class ComponentTrailDetailsInformationBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of three BOHImageButton children; like every public field here, it is found by the id of
   * the same name and is non-null once the binding exists.
   */
  @NonNull
  public final BOHImageButton buttonTrailDetailsInformationOffRoading;

  @NonNull
  public final BOHImageButton buttonTrailDetailsInformationPerformanceParts;

  @NonNull
  public final BOHImageButton buttonTrailDetailsInformationViewMore;

  /**
   * Typed as plain View, so only View methods are available without a cast; the scrim field below
   * is typed the same way.
   */
  @NonNull
  public final View dividerTrailDetailsInformation;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references in
   * the layout, so changing it shows or hides those views together.
   */
  @NonNull
  public final Group groupTrailDetailsInformationMore;

  @NonNull
  public final View scrimTrailDetailsInformationMoreInfo;

  /**
   * Thirteen BoHTextView fields follow, mostly label and value pairs plus one header, declared in
   * the same alphabetical order in which bind resolves them.
   */
  @NonNull
  public final BoHTextView textTrailDetailsInformationCoordinatesLabel;

  @NonNull
  public final BoHTextView textTrailDetailsInformationCoordinatesValue;

  @NonNull
  public final BoHTextView textTrailDetailsInformationDescriptionLabel;

  @NonNull
  public final BoHTextView textTrailDetailsInformationDescriptionValue;

  @NonNull
  public final BoHTextView textTrailDetailsInformationHeader;

  @NonNull
  public final BoHTextView textTrailDetailsInformationMustHavesLabel;

  @NonNull
  public final BoHTextView textTrailDetailsInformationMustHavesValue;

  @NonNull
  public final BoHTextView textTrailDetailsInformationOfficeAddressValue;

  @NonNull
  public final BoHTextView textTrailDetailsInformationOfficeLabel;

  @NonNull
  public final BoHTextView textTrailDetailsInformationOpenLabel;

  @NonNull
  public final BoHTextView textTrailDetailsInformationOpenValue;

  @NonNull
  public final BoHTextView textTrailDetailsInformationPhoneLabel;

  @NonNull
  public final BoHTextView textTrailDetailsInformationPhoneValue;

  /**
   * Private, so instances come only from bind, which null-checks every argument first; the
   * arguments arrive in field declaration order.
   */
  private ComponentTrailDetailsInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BOHImageButton buttonTrailDetailsInformationOffRoading,
      @NonNull BOHImageButton buttonTrailDetailsInformationPerformanceParts,
      @NonNull BOHImageButton buttonTrailDetailsInformationViewMore,
      @NonNull View dividerTrailDetailsInformation,
      @NonNull Group groupTrailDetailsInformationMore,
      @NonNull View scrimTrailDetailsInformationMoreInfo,
      @NonNull BoHTextView textTrailDetailsInformationCoordinatesLabel,
      @NonNull BoHTextView textTrailDetailsInformationCoordinatesValue,
      @NonNull BoHTextView textTrailDetailsInformationDescriptionLabel,
      @NonNull BoHTextView textTrailDetailsInformationDescriptionValue,
      @NonNull BoHTextView textTrailDetailsInformationHeader,
      @NonNull BoHTextView textTrailDetailsInformationMustHavesLabel,
      @NonNull BoHTextView textTrailDetailsInformationMustHavesValue,
      @NonNull BoHTextView textTrailDetailsInformationOfficeAddressValue,
      @NonNull BoHTextView textTrailDetailsInformationOfficeLabel,
      @NonNull BoHTextView textTrailDetailsInformationOpenLabel,
      @NonNull BoHTextView textTrailDetailsInformationOpenValue,
      @NonNull BoHTextView textTrailDetailsInformationPhoneLabel,
      @NonNull BoHTextView textTrailDetailsInformationPhoneValue) {
    this.rootView = rootView;
    this.buttonTrailDetailsInformationOffRoading = buttonTrailDetailsInformationOffRoading;
    this.buttonTrailDetailsInformationPerformanceParts = buttonTrailDetailsInformationPerformanceParts;
    this.buttonTrailDetailsInformationViewMore = buttonTrailDetailsInformationViewMore;
    this.dividerTrailDetailsInformation = dividerTrailDetailsInformation;
    this.groupTrailDetailsInformationMore = groupTrailDetailsInformationMore;
    this.scrimTrailDetailsInformationMoreInfo = scrimTrailDetailsInformationMoreInfo;
    this.textTrailDetailsInformationCoordinatesLabel = textTrailDetailsInformationCoordinatesLabel;
    this.textTrailDetailsInformationCoordinatesValue = textTrailDetailsInformationCoordinatesValue;
    this.textTrailDetailsInformationDescriptionLabel = textTrailDetailsInformationDescriptionLabel;
    this.textTrailDetailsInformationDescriptionValue = textTrailDetailsInformationDescriptionValue;
    this.textTrailDetailsInformationHeader = textTrailDetailsInformationHeader;
    this.textTrailDetailsInformationMustHavesLabel = textTrailDetailsInformationMustHavesLabel;
    this.textTrailDetailsInformationMustHavesValue = textTrailDetailsInformationMustHavesValue;
    this.textTrailDetailsInformationOfficeAddressValue = textTrailDetailsInformationOfficeAddressValue;
    this.textTrailDetailsInformationOfficeLabel = textTrailDetailsInformationOfficeLabel;
    this.textTrailDetailsInformationOpenLabel = textTrailDetailsInformationOpenLabel;
    this.textTrailDetailsInformationOpenValue = textTrailDetailsInformationOpenValue;
    this.textTrailDetailsInformationPhoneLabel = textTrailDetailsInformationPhoneLabel;
    this.textTrailDetailsInformationPhoneValue = textTrailDetailsInformationPhoneValue;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view a caller adds to a
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ComponentTrailDetailsInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView below throws a
   * NullPointerException.
   */
  @NonNull
  public static ComponentTrailDetailsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params for the root while
    // leaving the actual attach to the step below.
    View root = inflater.inflate(R.layout.component_trail_details_information, parent, false);
    // The view is added before bind runs, so if bind then throws for a missing view, root is
    // already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind behaves the same whether or not root was attached.
    return bind(root);
  }

  /**
   * Resolves each id under rootView with ViewBindings.findChildViewById and passes all nineteen
   * views to the constructor; rootView must be a ConstraintLayout, or the cast in the return
   * throws ClassCastException, and that cast runs only after every lookup succeeds.
   */
  @NonNull
  public static ComponentTrailDetailsInformationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets a failed lookup jump straight to the error code after it while id
    // still holds the id that failed; the success path returns from inside the block, so the code
    // after it runs only on a miss.
    missingId: {
      id = R.id.buttonTrailDetailsInformationOffRoading;
      // findChildViewById returns null when no view below rootView has this id; its generic result
      // is assigned straight to BOHImageButton, so a view of another class under this id fails
      // with ClassCastException instead of the missing-view error.
      BOHImageButton buttonTrailDetailsInformationOffRoading = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrailDetailsInformationOffRoading == null) {
        break missingId;
      }

      id = R.id.buttonTrailDetailsInformationPerformanceParts;
      BOHImageButton buttonTrailDetailsInformationPerformanceParts = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrailDetailsInformationPerformanceParts == null) {
        break missingId;
      }

      id = R.id.buttonTrailDetailsInformationViewMore;
      BOHImageButton buttonTrailDetailsInformationViewMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrailDetailsInformationViewMore == null) {
        break missingId;
      }

      id = R.id.dividerTrailDetailsInformation;
      View dividerTrailDetailsInformation = ViewBindings.findChildViewById(rootView, id);
      if (dividerTrailDetailsInformation == null) {
        break missingId;
      }

      id = R.id.groupTrailDetailsInformationMore;
      Group groupTrailDetailsInformationMore = ViewBindings.findChildViewById(rootView, id);
      if (groupTrailDetailsInformationMore == null) {
        break missingId;
      }

      id = R.id.scrimTrailDetailsInformationMoreInfo;
      View scrimTrailDetailsInformationMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (scrimTrailDetailsInformationMoreInfo == null) {
        break missingId;
      }

      id = R.id.textTrailDetailsInformationCoordinatesLabel;
      BoHTextView textTrailDetailsInformationCoordinatesLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTrailDetailsInformationCoordinatesLabel == null) {
        break missingId;
      }

      id = R.id.textTrailDetailsInformationCoordinatesValue;
      BoHTextView textTrailDetailsInformationCoordinatesValue = ViewBindings.findChildViewById(rootView, id);
      if (textTrailDetailsInformationCoordinatesValue == null) {
        break missingId;
      }

      id = R.id.textTrailDetailsInformationDescriptionLabel;
      BoHTextView textTrailDetailsInformationDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTrailDetailsInformationDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.textTrailDetailsInformationDescriptionValue;
      BoHTextView textTrailDetailsInformationDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (textTrailDetailsInformationDescriptionValue == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, so if both the header and the phone value
      // are missing, the exception names textTrailDetailsInformationHeader because its check comes
      // first.
      id = R.id.textTrailDetailsInformationHeader;
      BoHTextView textTrailDetailsInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (textTrailDetailsInformationHeader == null) {
        break missingId;
      }

      id = R.id.textTrailDetailsInformationMustHavesLabel;
      BoHTextView textTrailDetailsInformationMustHavesLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTrailDetailsInformationMustHavesLabel == null) {
        break missingId;
      }

      id = R.id.textTrailDetailsInformationMustHavesValue;
      BoHTextView textTrailDetailsInformationMustHavesValue = ViewBindings.findChildViewById(rootView, id);
      if (textTrailDetailsInformationMustHavesValue == null) {
        break missingId;
      }

      id = R.id.textTrailDetailsInformationOfficeAddressValue;
      BoHTextView textTrailDetailsInformationOfficeAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (textTrailDetailsInformationOfficeAddressValue == null) {
        break missingId;
      }

      id = R.id.textTrailDetailsInformationOfficeLabel;
      BoHTextView textTrailDetailsInformationOfficeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTrailDetailsInformationOfficeLabel == null) {
        break missingId;
      }

      id = R.id.textTrailDetailsInformationOpenLabel;
      BoHTextView textTrailDetailsInformationOpenLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTrailDetailsInformationOpenLabel == null) {
        break missingId;
      }

      id = R.id.textTrailDetailsInformationOpenValue;
      BoHTextView textTrailDetailsInformationOpenValue = ViewBindings.findChildViewById(rootView, id);
      if (textTrailDetailsInformationOpenValue == null) {
        break missingId;
      }

      id = R.id.textTrailDetailsInformationPhoneLabel;
      BoHTextView textTrailDetailsInformationPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTrailDetailsInformationPhoneLabel == null) {
        break missingId;
      }

      id = R.id.textTrailDetailsInformationPhoneValue;
      BoHTextView textTrailDetailsInformationPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (textTrailDetailsInformationPhoneValue == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views.
      return new ComponentTrailDetailsInformationBinding((ConstraintLayout) rootView,
          buttonTrailDetailsInformationOffRoading, buttonTrailDetailsInformationPerformanceParts,
          buttonTrailDetailsInformationViewMore, dividerTrailDetailsInformation,
          groupTrailDetailsInformationMore, scrimTrailDetailsInformationMoreInfo,
          textTrailDetailsInformationCoordinatesLabel, textTrailDetailsInformationCoordinatesValue,
          textTrailDetailsInformationDescriptionLabel,
          textTrailDetailsInformationDescriptionValue, textTrailDetailsInformationHeader,
          textTrailDetailsInformationMustHavesLabel, textTrailDetailsInformationMustHavesValue,
          textTrailDetailsInformationOfficeAddressValue, textTrailDetailsInformationOfficeLabel,
          textTrailDetailsInformationOpenLabel, textTrailDetailsInformationOpenValue,
          textTrailDetailsInformationPhoneLabel, textTrailDetailsInformationPhoneValue);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry, so the
    // message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, not later when a
    // caller uses the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
