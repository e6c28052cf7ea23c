/*
 * Ties the badge request form layout, R.layout.fragment_badge_request, to typed view references.
 * inflate builds the view tree and passes its root to bind, which finds each named child, checks
 * that it is there, and stores them all in one immutable holder. Callers reach the ScrollView
 * through getRoot, and through the public fields they reach the form inputs, the two dropdowns,
 * the submit button and the header texts. No state is shared beyond the views themselves, which
 * belong to the inflated tree, and any missing child makes the whole bind fail.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.input.BohDropdown;
import com.obdaren.JeepBOH.ui.common.input.BohFormInput;

/**
 * Holds only final references, so a binding always reflects the tree it was built from; after
 * re-inflating, call bind again for a new instance rather than changing fields.
 */
public final class FragmentBadgeRequestBinding implements ViewBinding {
  /**
   * Same object as scrollViewContainer, since bind passes the root view for both; it is kept
   * private and exposed through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BohFormInput badgeRequestAddress;

  @NonNull
  public final BohFormInput badgeRequestCity;

  @NonNull
  public final BohDropdown badgeRequestCountry;

  @NonNull
  public final BohFormInput badgeRequestEmail;

  @NonNull
  public final BohFormInput badgeRequestFirstName;

  @NonNull
  public final BohFormInput badgeRequestLastName;

  @NonNull
  public final BohDropdown badgeRequestState;

  @NonNull
  public final BoHButton badgeRequestSubmitButton;

  @NonNull
  public final BohFormInput badgeRequestVin;

  @NonNull
  public final BohFormInput badgeRequestZip;

  @NonNull
  public final ImageView imageBadgeSubmissionHeaderIcon;

  @NonNull
  public final ConstraintLayout layoutBadgeSubmissionRoot;

  /**
   * Not found by ID: bind casts the root itself into this field, so it is the same view that
   * getRoot returns.
   */
  @NonNull
  public final ScrollView scrollViewContainer;

  @NonNull
  public final TextView textBadgeSubmissionHeader;

  @NonNull
  public final TextView textBadgeSubmissionHeaderNote;

  @NonNull
  public final TextView textBadgeSubmissionSubHeader;

  @NonNull
  public final TextView textBadgeSubmissionValidationHelp;

  /**
   * Private, so bind is the only way to get an instance; bind has already null-checked every
   * argument, which is what backs the NonNull annotations.
   */
  private FragmentBadgeRequestBinding(@NonNull ScrollView rootView,
      @NonNull BohFormInput badgeRequestAddress, @NonNull BohFormInput badgeRequestCity,
      @NonNull BohDropdown badgeRequestCountry, @NonNull BohFormInput badgeRequestEmail,
      @NonNull BohFormInput badgeRequestFirstName, @NonNull BohFormInput badgeRequestLastName,
      @NonNull BohDropdown badgeRequestState, @NonNull BoHButton badgeRequestSubmitButton,
      @NonNull BohFormInput badgeRequestVin, @NonNull BohFormInput badgeRequestZip,
      @NonNull ImageView imageBadgeSubmissionHeaderIcon,
      @NonNull ConstraintLayout layoutBadgeSubmissionRoot, @NonNull ScrollView scrollViewContainer,
      @NonNull TextView textBadgeSubmissionHeader, @NonNull TextView textBadgeSubmissionHeaderNote,
      @NonNull TextView textBadgeSubmissionSubHeader,
      @NonNull TextView textBadgeSubmissionValidationHelp) {
    this.rootView = rootView;
    this.badgeRequestAddress = badgeRequestAddress;
    this.badgeRequestCity = badgeRequestCity;
    this.badgeRequestCountry = badgeRequestCountry;
    this.badgeRequestEmail = badgeRequestEmail;
    this.badgeRequestFirstName = badgeRequestFirstName;
    this.badgeRequestLastName = badgeRequestLastName;
    this.badgeRequestState = badgeRequestState;
    this.badgeRequestSubmitButton = badgeRequestSubmitButton;
    this.badgeRequestVin = badgeRequestVin;
    this.badgeRequestZip = badgeRequestZip;
    this.imageBadgeSubmissionHeaderIcon = imageBadgeSubmissionHeaderIcon;
    this.layoutBadgeSubmissionRoot = layoutBadgeSubmissionRoot;
    this.scrollViewContainer = scrollViewContainer;
    this.textBadgeSubmissionHeader = textBadgeSubmissionHeader;
    this.textBadgeSubmissionHeaderNote = textBadgeSubmissionHeaderNote;
    this.textBadgeSubmissionSubHeader = textBadgeSubmissionSubHeader;
    this.textBadgeSubmissionValidationHelp = textBadgeSubmissionValidationHelp;
  }

  /**
   * Returns the top-level ScrollView, the one view of this layout that has to be placed in a
   * window or parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container; use
   * the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentBadgeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBadgeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, so the returned view is the new layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_badge_request, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, and the lookups search only within root, so they work the
    // same whether or not root sits in a parent.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout; rootView must be a ScrollView and must
   * contain every ID below, otherwise a ClassCastException or the NullPointerException at the end
   * is thrown.
   */
  @NonNull
  public static FragmentBadgeRequestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.badge_request_address;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when the ID is absent or the root is not a ViewGroup.
      BohFormInput badgeRequestAddress = ViewBindings.findChildViewById(rootView, id);
      if (badgeRequestAddress == null) {
        break missingId;
      }

      id = R.id.badge_request_city;
      BohFormInput badgeRequestCity = ViewBindings.findChildViewById(rootView, id);
      if (badgeRequestCity == null) {
        break missingId;
      }

      id = R.id.badge_request_country;
      BohDropdown badgeRequestCountry = ViewBindings.findChildViewById(rootView, id);
      if (badgeRequestCountry == null) {
        break missingId;
      }

      id = R.id.badge_request_email;
      BohFormInput badgeRequestEmail = ViewBindings.findChildViewById(rootView, id);
      if (badgeRequestEmail == null) {
        break missingId;
      }

      id = R.id.badge_request_first_name;
      BohFormInput badgeRequestFirstName = ViewBindings.findChildViewById(rootView, id);
      if (badgeRequestFirstName == null) {
        break missingId;
      }

      id = R.id.badge_request_last_name;
      BohFormInput badgeRequestLastName = ViewBindings.findChildViewById(rootView, id);
      if (badgeRequestLastName == null) {
        break missingId;
      }

      id = R.id.badge_request_state;
      BohDropdown badgeRequestState = ViewBindings.findChildViewById(rootView, id);
      if (badgeRequestState == null) {
        break missingId;
      }

      id = R.id.badge_request_submit_button;
      BoHButton badgeRequestSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (badgeRequestSubmitButton == null) {
        break missingId;
      }

      id = R.id.badge_request_vin;
      BohFormInput badgeRequestVin = ViewBindings.findChildViewById(rootView, id);
      if (badgeRequestVin == null) {
        break missingId;
      }

      id = R.id.badge_request_zip;
      BohFormInput badgeRequestZip = ViewBindings.findChildViewById(rootView, id);
      if (badgeRequestZip == null) {
        break missingId;
      }

      id = R.id.imageBadgeSubmissionHeaderIcon;
      ImageView imageBadgeSubmissionHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgeSubmissionHeaderIcon == null) {
        break missingId;
      }

      id = R.id.layoutBadgeSubmissionRoot;
      ConstraintLayout layoutBadgeSubmissionRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadgeSubmissionRoot == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is not updated here, so a root of the wrong
      // type fails with a ClassCastException instead of the missing-ID message.
      ScrollView scrollViewContainer = (ScrollView) rootView;

      id = R.id.textBadgeSubmissionHeader;
      TextView textBadgeSubmissionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textBadgeSubmissionHeader == null) {
        break missingId;
      }

      id = R.id.textBadgeSubmissionHeaderNote;
      TextView textBadgeSubmissionHeaderNote = ViewBindings.findChildViewById(rootView, id);
      if (textBadgeSubmissionHeaderNote == null) {
        break missingId;
      }

      id = R.id.textBadgeSubmissionSubHeader;
      TextView textBadgeSubmissionSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (textBadgeSubmissionSubHeader == null) {
        break missingId;
      }

      id = R.id.textBadgeSubmissionValidationHelp;
      TextView textBadgeSubmissionValidationHelp = ViewBindings.findChildViewById(rootView, id);
      if (textBadgeSubmissionValidationHelp == null) {
        break missingId;
      }

      return new FragmentBadgeRequestBinding((ScrollView) rootView, badgeRequestAddress,
          badgeRequestCity, badgeRequestCountry, badgeRequestEmail, badgeRequestFirstName,
          badgeRequestLastName, badgeRequestState, badgeRequestSubmitButton, badgeRequestVin,
          badgeRequestZip, imageBadgeSubmissionHeaderIcon, layoutBadgeSubmissionRoot,
          scrollViewContainer, textBadgeSubmissionHeader, textBadgeSubmissionHeaderNote,
          textBadgeSubmissionSubHeader, textBadgeSubmissionValidationHelp);
    }
    // id still holds the ID of the lookup that failed, because each step sets it just before
    // searching; getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
