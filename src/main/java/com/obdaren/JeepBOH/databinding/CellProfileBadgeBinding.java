/*
 * Binds a profile badge cell, rooted in a ConstraintLayout, to ten child views: four images for
 * the badge and its ribbons, a location container, and five text views for trail name, date,
 * location, separator and order link. The inflate overloads create the layout without attaching
 * it, add it to a parent when asked, and then call bind. bind finds each id in a fixed order and
 * stops at the first absent one with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class CellProfileBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBadgeCellRibbonDigital;

  @NonNull
  public final ImageView imageBadgeCellRibbonLimited;

  @NonNull
  public final ImageView imageProfileBadgeCellBadge;

  @NonNull
  public final ImageView imageProfileBadgeEvRibbon;

  @NonNull
  public final ConstraintLayout layoutProfileBadgeCellLocationContainer;

  @NonNull
  public final TextView textProfileBadgeCellBadgeOrderLink;

  @NonNull
  public final TextView textProfileBadgeCellDate;

  @NonNull
  public final TextView textProfileBadgeCellLocation;

  @NonNull
  public final TextView textProfileBadgeCellSeparator;

  @NonNull
  public final BoHTextView textProfileBadgeCellTrailName;

  /**
   * The constructor is private, so the only way to get an instance is through bind once all ten
   * lookups succeed.
   */
  private CellProfileBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBadgeCellRibbonDigital,
      @NonNull ImageView imageBadgeCellRibbonLimited, @NonNull ImageView imageProfileBadgeCellBadge,
      @NonNull ImageView imageProfileBadgeEvRibbon,
      @NonNull ConstraintLayout layoutProfileBadgeCellLocationContainer,
      @NonNull TextView textProfileBadgeCellBadgeOrderLink,
      @NonNull TextView textProfileBadgeCellDate,
      @NonNull TextView textProfileBadgeCellLocation,
      @NonNull TextView textProfileBadgeCellSeparator,
      @NonNull BoHTextView textProfileBadgeCellTrailName) {
    this.rootView = rootView;
    this.imageBadgeCellRibbonDigital = imageBadgeCellRibbonDigital;
    this.imageBadgeCellRibbonLimited = imageBadgeCellRibbonLimited;
    this.imageProfileBadgeCellBadge = imageProfileBadgeCellBadge;
    this.imageProfileBadgeEvRibbon = imageProfileBadgeEvRibbon;
    this.layoutProfileBadgeCellLocationContainer = layoutProfileBadgeCellLocationContainer;
    this.textProfileBadgeCellBadgeOrderLink = textProfileBadgeCellBadgeOrderLink;
    this.textProfileBadgeCellDate = textProfileBadgeCellDate;
    this.textProfileBadgeCellLocation = textProfileBadgeCellLocation;
    this.textProfileBadgeCellSeparator = textProfileBadgeCellSeparator;
    this.textProfileBadgeCellTrailName = textProfileBadgeCellTrailName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProfileBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, nothing is added and the root receives no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellProfileBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated cell root is returned for binding; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.cell_profile_badge, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProfileBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for error reporting: with both ribbons absent, the message names
      // imageBadgeCellRibbonDigital because it is checked first.
      id = R.id.imageBadgeCellRibbonDigital;
      ImageView imageBadgeCellRibbonDigital = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgeCellRibbonDigital == null) {
        break missingId;
      }

      id = R.id.imageBadgeCellRibbonLimited;
      ImageView imageBadgeCellRibbonLimited = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgeCellRibbonLimited == null) {
        break missingId;
      }

      id = R.id.imageProfileBadgeCellBadge;
      ImageView imageProfileBadgeCellBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileBadgeCellBadge == null) {
        break missingId;
      }

      id = R.id.imageProfileBadgeEvRibbon;
      ImageView imageProfileBadgeEvRibbon = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileBadgeEvRibbon == null) {
        break missingId;
      }

      id = R.id.layoutProfileBadgeCellLocationContainer;
      // The variable's declared type decides the cast inside findChildViewById, so if this id
      // names a view that is not a ConstraintLayout, the call throws ClassCastException rather
      // than returning null.
      ConstraintLayout layoutProfileBadgeCellLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileBadgeCellLocationContainer == null) {
        break missingId;
      }

      id = R.id.textProfileBadgeCellBadgeOrderLink;
      TextView textProfileBadgeCellBadgeOrderLink = ViewBindings.findChildViewById(rootView, id);
      if (textProfileBadgeCellBadgeOrderLink == null) {
        break missingId;
      }

      id = R.id.textProfileBadgeCellDate;
      TextView textProfileBadgeCellDate = ViewBindings.findChildViewById(rootView, id);
      if (textProfileBadgeCellDate == null) {
        break missingId;
      }

      id = R.id.textProfileBadgeCellLocation;
      TextView textProfileBadgeCellLocation = ViewBindings.findChildViewById(rootView, id);
      if (textProfileBadgeCellLocation == null) {
        break missingId;
      }

      id = R.id.textProfileBadgeCellSeparator;
      TextView textProfileBadgeCellSeparator = ViewBindings.findChildViewById(rootView, id);
      if (textProfileBadgeCellSeparator == null) {
        break missingId;
      }

      id = R.id.textProfileBadgeCellTrailName;
      BoHTextView textProfileBadgeCellTrailName = ViewBindings.findChildViewById(rootView, id);
      if (textProfileBadgeCellTrailName == null) {
        break missingId;
      }

      // The cast of rootView happens only after every lookup has passed, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view message.
      return new CellProfileBadgeBinding((ConstraintLayout) rootView, imageBadgeCellRibbonDigital,
          imageBadgeCellRibbonLimited, imageProfileBadgeCellBadge, imageProfileBadgeEvRibbon,
          layoutProfileBadgeCellLocationContainer, textProfileBadgeCellBadgeOrderLink,
          textProfileBadgeCellDate, textProfileBadgeCellLocation, textProfileBadgeCellSeparator,
          textProfileBadgeCellTrailName);
    }
    // getResourceName yields the package-qualified name. For a layout lacking only
    // textProfileBadgeCellTrailName, nine lookups pass and the message ends with that entry's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
