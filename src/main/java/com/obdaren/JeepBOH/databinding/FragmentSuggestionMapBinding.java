/*
 * Holds typed references to the suggestion map layout: cancel and done buttons, a map frame, two
 * guidelines, an info icon and pin image, several nested ConstraintLayouts and two header texts.
 * inflate builds R.layout.fragment_suggestion_map and hands the root to bind. bind runs twelve id
 * lookups in order and also takes the root itself as one of the fields. A missing child raises a
 * NullPointerException naming it. Because the root is stored twice, rootView and
 * rootLayoutSuggestionMap always refer to the same object, and getRoot returns it.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentSuggestionMapBinding implements ViewBinding {
  /**
   * The same object as rootLayoutSuggestionMap; bind passes the root view for both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHButton buttonSuggestionMapCancel;

  @NonNull
  public final BoHButton buttonSuggestionMapDone;

  @NonNull
  public final FrameLayout frameSuggestionMap;

  /**
   * Guideline is the androidx ConstraintLayout helper; bind requires it to be present like any
   * other child.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * A second Guideline, found and checked separately from guideline.
   */
  @NonNull
  public final Guideline horizontalCenter;

  @NonNull
  public final ImageView imageSuggestionMapInfoIcon;

  @NonNull
  public final ImageView imageSuggestionMapPin;

  @NonNull
  public final ConstraintLayout layoutSuggestionMapButtonContainer;

  @NonNull
  public final ConstraintLayout layoutSuggestionMapHeader;

  /**
   * One of three nested ConstraintLayouts that bind requires besides the root.
   */
  @NonNull
  public final ConstraintLayout pinContainer;

  /**
   * The root layout itself rather than a child, so it is identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayoutSuggestionMap;

  @NonNull
  public final TextView textSuggestionMapHeaderBody;

  @NonNull
  public final TextView textSuggestionMapHeaderTitle;

  private FragmentSuggestionMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHButton buttonSuggestionMapCancel, @NonNull BoHButton buttonSuggestionMapDone,
      @NonNull FrameLayout frameSuggestionMap, @NonNull Guideline guideline,
      @NonNull Guideline horizontalCenter, @NonNull ImageView imageSuggestionMapInfoIcon,
      @NonNull ImageView imageSuggestionMapPin,
      @NonNull ConstraintLayout layoutSuggestionMapButtonContainer,
      @NonNull ConstraintLayout layoutSuggestionMapHeader, @NonNull ConstraintLayout pinContainer,
      @NonNull ConstraintLayout rootLayoutSuggestionMap, @NonNull TextView textSuggestionMapHeaderBody,
      @NonNull TextView textSuggestionMapHeaderTitle) {
    this.rootView = rootView;
    this.buttonSuggestionMapCancel = buttonSuggestionMapCancel;
    this.buttonSuggestionMapDone = buttonSuggestionMapDone;
    this.frameSuggestionMap = frameSuggestionMap;
    this.guideline = guideline;
    this.horizontalCenter = horizontalCenter;
    this.imageSuggestionMapInfoIcon = imageSuggestionMapInfoIcon;
    this.imageSuggestionMapPin = imageSuggestionMapPin;
    this.layoutSuggestionMapButtonContainer = layoutSuggestionMapButtonContainer;
    this.layoutSuggestionMapHeader = layoutSuggestionMapHeader;
    this.pinContainer = pinContainer;
    this.rootLayoutSuggestionMap = rootLayoutSuggestionMap;
    this.textSuggestionMapHeaderBody = textSuggestionMapHeaderBody;
    this.textSuggestionMapHeaderTitle = textSuggestionMapHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestionMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither sized by a parent nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only; attaching follows below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_suggestion_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestionMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Twelve lookups run in the constructor's argument order, and the first null one breaks out
    // with id set to its resource. For example, if pinContainer is missing, the two header text
    // lookups never run.
    missingId: {
      id = R.id.buttonSuggestionMapCancel;
      BoHButton buttonSuggestionMapCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonSuggestionMapCancel == null) {
        break missingId;
      }

      id = R.id.buttonSuggestionMapDone;
      BoHButton buttonSuggestionMapDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonSuggestionMapDone == null) {
        break missingId;
      }

      id = R.id.frameSuggestionMap;
      FrameLayout frameSuggestionMap = ViewBindings.findChildViewById(rootView, id);
      if (frameSuggestionMap == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.horizontalCenter;
      Guideline horizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCenter == null) {
        break missingId;
      }

      id = R.id.imageSuggestionMapInfoIcon;
      ImageView imageSuggestionMapInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageSuggestionMapInfoIcon == null) {
        break missingId;
      }

      id = R.id.imageSuggestionMapPin;
      ImageView imageSuggestionMapPin = ViewBindings.findChildViewById(rootView, id);
      if (imageSuggestionMapPin == null) {
        break missingId;
      }

      id = R.id.layoutSuggestionMapButtonContainer;
      ConstraintLayout layoutSuggestionMapButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestionMapButtonContainer == null) {
        break missingId;
      }

      id = R.id.layoutSuggestionMapHeader;
      ConstraintLayout layoutSuggestionMapHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestionMapHeader == null) {
        break missingId;
      }

      id = R.id.pinContainer;
      ConstraintLayout pinContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinContainer == null) {
        break missingId;
      }

      // The root is taken by cast, not by a lookup, so it has no id check. If the root is not a
      // ConstraintLayout, ClassCastException is thrown here, after ten lookups have succeeded and
      // before the two text lookups run.
      ConstraintLayout rootLayoutSuggestionMap = (ConstraintLayout) rootView;

      // The header texts are framework TextViews, while other layouts in this package use
      // BoHTextView for their titles.
      id = R.id.textSuggestionMapHeaderBody;
      TextView textSuggestionMapHeaderBody = ViewBindings.findChildViewById(rootView, id);
      if (textSuggestionMapHeaderBody == null) {
        break missingId;
      }

      id = R.id.textSuggestionMapHeaderTitle;
      TextView textSuggestionMapHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSuggestionMapHeaderTitle == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, as rootView and as rootLayoutSuggestionMap, so
      // both fields hold the same object.
      return new FragmentSuggestionMapBinding((ConstraintLayout) rootView,
          buttonSuggestionMapCancel, buttonSuggestionMapDone, frameSuggestionMap, guideline,
          horizontalCenter, imageSuggestionMapInfoIcon, imageSuggestionMapPin,
          layoutSuggestionMapButtonContainer, layoutSuggestionMapHeader, pinContainer,
          rootLayoutSuggestionMap, textSuggestionMapHeaderBody, textSuggestionMapHeaderTitle);
    }
    // id still holds the resource of the lookup that failed, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
