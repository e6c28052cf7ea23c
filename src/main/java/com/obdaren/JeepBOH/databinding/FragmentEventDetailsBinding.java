/*
 * Wraps the fragment_event_details layout, holding typed references to its buttons, images,
 * containers, going switch, text views and scrim, plus a nested binding for the included
 * no-connectivity component. Callers either inflate the layout through one of the two inflate
 * overloads or hand an already inflated view to bind. Both paths end in bind, which checks every
 * required view and only then runs the private constructor. All fields are final, so each keeps
 * the reference it was given at construction.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BOHImageButton;
import com.obdaren.JeepBOH.ui.common.BOHMultiColoredImageButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

/**
 * A view binding for R.layout.fragment_event_details.
 */
public final class FragmentEventDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BOHMultiColoredImageButton buttonEventDetailsBadgeCheckIn;

  @NonNull
  public final BOHImageButton buttonEventDetailsCalendar;

  @NonNull
  public final ImageButton buttonEventDetailsDirections;

  @NonNull
  public final BOHImageButton buttonEventDetailsVisitWebsite;

  /**
   * Holds the object returned by ComponentNoConnectivityBinding.bind for the included view rather
   * than the view itself, so this is the only field whose type is a binding.
   */
  @NonNull
  public final ComponentNoConnectivityBinding componentEventDetailsNoConnectivity;

  @NonNull
  public final ImageView imageEventDetailsBadgeLarge;

  @NonNull
  public final ImageView imageEventDetailsMain;

  @NonNull
  public final ConstraintLayout layoutEventDetailsBadgeContainer;

  @NonNull
  public final RelativeLayout layoutEventDetailsCanceledBanner;

  @NonNull
  public final ConstraintLayout layoutEventDetailsOpenContainer;

  @NonNull
  public final SwitchCompat switchEventDetailsGoing;

  @NonNull
  public final TextView textEventDetailsBadgeTitle;

  @NonNull
  public final BoHTextView textEventDetailsDateRange;

  @NonNull
  public final BoHTextView textEventDetailsDescription;

  @NonNull
  public final BoHTextView textEventDetailsLocation;

  @NonNull
  public final BoHTextView textEventDetailsTitle;

  /**
   * Declared as a plain View, so bind accepts any view class found under this id.
   */
  @NonNull
  public final View viewEventDetailsScrim;

  /**
   * Private, so instances come only from bind, which has checked that every argument was found and
   * is non-null before this runs.
   */
  private FragmentEventDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull BOHMultiColoredImageButton buttonEventDetailsBadgeCheckIn,
      @NonNull BOHImageButton buttonEventDetailsCalendar,
      @NonNull ImageButton buttonEventDetailsDirections,
      @NonNull BOHImageButton buttonEventDetailsVisitWebsite,
      @NonNull ComponentNoConnectivityBinding componentEventDetailsNoConnectivity,
      @NonNull ImageView imageEventDetailsBadgeLarge, @NonNull ImageView imageEventDetailsMain,
      @NonNull ConstraintLayout layoutEventDetailsBadgeContainer,
      @NonNull RelativeLayout layoutEventDetailsCanceledBanner,
      @NonNull ConstraintLayout layoutEventDetailsOpenContainer,
      @NonNull SwitchCompat switchEventDetailsGoing,
      @NonNull TextView textEventDetailsBadgeTitle, @NonNull BoHTextView textEventDetailsDateRange,
      @NonNull BoHTextView textEventDetailsDescription,
      @NonNull BoHTextView textEventDetailsLocation, @NonNull BoHTextView textEventDetailsTitle,
      @NonNull View viewEventDetailsScrim) {
    this.rootView = rootView;
    this.buttonEventDetailsBadgeCheckIn = buttonEventDetailsBadgeCheckIn;
    this.buttonEventDetailsCalendar = buttonEventDetailsCalendar;
    this.buttonEventDetailsDirections = buttonEventDetailsDirections;
    this.buttonEventDetailsVisitWebsite = buttonEventDetailsVisitWebsite;
    this.componentEventDetailsNoConnectivity = componentEventDetailsNoConnectivity;
    this.imageEventDetailsBadgeLarge = imageEventDetailsBadgeLarge;
    this.imageEventDetailsMain = imageEventDetailsMain;
    this.layoutEventDetailsBadgeContainer = layoutEventDetailsBadgeContainer;
    this.layoutEventDetailsCanceledBanner = layoutEventDetailsCanceledBanner;
    this.layoutEventDetailsOpenContainer = layoutEventDetailsOpenContainer;
    this.switchEventDetailsGoing = switchEventDetailsGoing;
    this.textEventDetailsBadgeTitle = textEventDetailsBadgeTitle;
    this.textEventDetailsDateRange = textEventDetailsDateRange;
    this.textEventDetailsDescription = textEventDetailsDescription;
    this.textEventDetailsLocation = textEventDetailsLocation;
    this.textEventDetailsTitle = textEventDetailsTitle;
    this.viewEventDetailsScrim = viewEventDetailsScrim;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left unattached; the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false keeps layout params from parent but defers attaching to
    // the explicit addView below; attachToParent true with a null parent therefore fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDetailsBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below with id naming
    // the missing view; lookups run in field order, so if both imageEventDetailsMain and
    // textEventDetailsTitle were absent, the message names imageEventDetailsMain and the later
    // views are never searched.
    missingId: {
      id = R.id.buttonEventDetailsBadgeCheckIn;
      // findChildViewById searches the root's descendants, not the root itself, and its generic
      // result is assigned to the declared type, so a view of another class under this id throws
      // ClassCastException rather than returning null.
      BOHMultiColoredImageButton buttonEventDetailsBadgeCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonEventDetailsBadgeCheckIn == null) {
        break missingId;
      }

      id = R.id.buttonEventDetailsCalendar;
      BOHImageButton buttonEventDetailsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (buttonEventDetailsCalendar == null) {
        break missingId;
      }

      id = R.id.buttonEventDetailsDirections;
      ImageButton buttonEventDetailsDirections = ViewBindings.findChildViewById(rootView, id);
      if (buttonEventDetailsDirections == null) {
        break missingId;
      }

      id = R.id.buttonEventDetailsVisitWebsite;
      BOHImageButton buttonEventDetailsVisitWebsite = ViewBindings.findChildViewById(rootView, id);
      if (buttonEventDetailsVisitWebsite == null) {
        break missingId;
      }

      id = R.id.componentEventDetailsNoConnectivity;
      // The included component is looked up as a plain View because only its presence is checked
      // here; its typed wrapper is built on the next line.
      View componentEventDetailsNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentEventDetailsNoConnectivity == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so an exception from it propagates out
      // of this method ahead of the checks for later views and is not reported through id.
      ComponentNoConnectivityBinding binding_componentEventDetailsNoConnectivity = ComponentNoConnectivityBinding.bind(componentEventDetailsNoConnectivity);

      id = R.id.imageEventDetailsBadgeLarge;
      ImageView imageEventDetailsBadgeLarge = ViewBindings.findChildViewById(rootView, id);
      if (imageEventDetailsBadgeLarge == null) {
        break missingId;
      }

      id = R.id.imageEventDetailsMain;
      ImageView imageEventDetailsMain = ViewBindings.findChildViewById(rootView, id);
      if (imageEventDetailsMain == null) {
        break missingId;
      }

      id = R.id.layoutEventDetailsBadgeContainer;
      ConstraintLayout layoutEventDetailsBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDetailsBadgeContainer == null) {
        break missingId;
      }

      id = R.id.layoutEventDetailsCanceledBanner;
      RelativeLayout layoutEventDetailsCanceledBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDetailsCanceledBanner == null) {
        break missingId;
      }

      id = R.id.layoutEventDetailsOpenContainer;
      ConstraintLayout layoutEventDetailsOpenContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDetailsOpenContainer == null) {
        break missingId;
      }

      id = R.id.switchEventDetailsGoing;
      SwitchCompat switchEventDetailsGoing = ViewBindings.findChildViewById(rootView, id);
      if (switchEventDetailsGoing == null) {
        break missingId;
      }

      id = R.id.textEventDetailsBadgeTitle;
      TextView textEventDetailsBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEventDetailsBadgeTitle == null) {
        break missingId;
      }

      id = R.id.textEventDetailsDateRange;
      BoHTextView textEventDetailsDateRange = ViewBindings.findChildViewById(rootView, id);
      if (textEventDetailsDateRange == null) {
        break missingId;
      }

      id = R.id.textEventDetailsDescription;
      BoHTextView textEventDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textEventDetailsDescription == null) {
        break missingId;
      }

      id = R.id.textEventDetailsLocation;
      BoHTextView textEventDetailsLocation = ViewBindings.findChildViewById(rootView, id);
      if (textEventDetailsLocation == null) {
        break missingId;
      }

      id = R.id.textEventDetailsTitle;
      BoHTextView textEventDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEventDetailsTitle == null) {
        break missingId;
      }

      id = R.id.viewEventDetailsScrim;
      // The scrim is the last lookup; reaching the constructor call without a break means every
      // required view was found.
      View viewEventDetailsScrim = ViewBindings.findChildViewById(rootView, id);
      if (viewEventDetailsScrim == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so binding a view whose root is another layout
      // type throws ClassCastException even after all children were found.
      return new FragmentEventDetailsBinding((RelativeLayout) rootView,
          buttonEventDetailsBadgeCheckIn, buttonEventDetailsCalendar,
          buttonEventDetailsDirections, buttonEventDetailsVisitWebsite,
          binding_componentEventDetailsNoConnectivity, imageEventDetailsBadgeLarge,
          imageEventDetailsMain, layoutEventDetailsBadgeContainer,
          layoutEventDetailsCanceledBanner, layoutEventDetailsOpenContainer,
          switchEventDetailsGoing, textEventDetailsBadgeTitle, textEventDetailsDateRange,
          textEventDetailsDescription, textEventDetailsLocation, textEventDetailsTitle,
          viewEventDetailsScrim);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example naming switchEventDetailsGoing when that switch is missing, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
