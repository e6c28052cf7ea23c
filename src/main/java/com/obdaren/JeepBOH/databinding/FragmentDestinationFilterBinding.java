/*
 * Holds typed references to the views of the fragment_destination_filter layout: a
 * ConstraintLayout root with buttons, six MaterialCheckBox toggles, two dividers, image views, a
 * ComposeView and BoHTextView labels. Both inflate overloads build that layout and pass its root
 * to bind, and bind also takes a root the caller already has. bind finds each child by id in a
 * fixed order and creates the binding only when all are present; otherwise it throws
 * NullPointerException naming the first missing id. Every field is final and set once, so a
 * binding stays tied to the single tree it was bound to.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.divider.MaterialDivider;

public final class FragmentDestinationFilterBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; no public field refers to it, so callers reach the root
   * only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final: callers read and configure these views directly but cannot replace them once
   * bind has built the binding.
   */
  @NonNull
  public final ImageButton buttonListSelectionClose;

  @NonNull
  public final BoHButton buttonUpdateFilter;

  /**
   * The lookup result is cast to the declared type, so a view of another class under one of the
   * checkbox ids throws ClassCastException inside bind rather than the missing-view exception.
   */
  @NonNull
  public final MaterialCheckBox checkedCompletedTrails;

  @NonNull
  public final MaterialCheckBox checkedCoreTrails;

  @NonNull
  public final MaterialCheckBox checkedDigitalTrails;

  @NonNull
  public final MaterialCheckBox checkedEvents;

  @NonNull
  public final MaterialCheckBox checkedLimitedTrails;

  @NonNull
  public final MaterialCheckBox checkedTrailChallenges;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final MaterialDivider dividerCompletedTrails;

  @NonNull
  public final ImageView filterBackground;

  @NonNull
  public final ImageView imageCoreTrails;

  @NonNull
  public final ImageView imageDigitalTrails;

  @NonNull
  public final ImageView imageEvents;

  @NonNull
  public final ImageView imageLimitedTrails;

  @NonNull
  public final ImageView imageTrailChallenges;

  /**
   * Only the host view is held here; bind sets no Compose content on it, so whatever it shows is
   * set by the binding's users.
   */
  @NonNull
  public final ComposeView rangeSliderComposeView;

  @NonNull
  public final BoHTextView textListSelectionItemTitle;

  @NonNull
  public final BoHTextView textMapInputType;

  @NonNull
  public final BoHTextView textReset;

  /**
   * Private, so a binding exists only after bind has found every view; each argument is non-null
   * by then.
   */
  private FragmentDestinationFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonListSelectionClose, @NonNull BoHButton buttonUpdateFilter,
      @NonNull MaterialCheckBox checkedCompletedTrails, @NonNull MaterialCheckBox checkedCoreTrails,
      @NonNull MaterialCheckBox checkedDigitalTrails, @NonNull MaterialCheckBox checkedEvents,
      @NonNull MaterialCheckBox checkedLimitedTrails,
      @NonNull MaterialCheckBox checkedTrailChallenges, @NonNull MaterialDivider divider,
      @NonNull MaterialDivider dividerCompletedTrails, @NonNull ImageView filterBackground,
      @NonNull ImageView imageCoreTrails, @NonNull ImageView imageDigitalTrails,
      @NonNull ImageView imageEvents, @NonNull ImageView imageLimitedTrails,
      @NonNull ImageView imageTrailChallenges, @NonNull ComposeView rangeSliderComposeView,
      @NonNull BoHTextView textListSelectionItemTitle, @NonNull BoHTextView textMapInputType,
      @NonNull BoHTextView textReset) {
    this.rootView = rootView;
    this.buttonListSelectionClose = buttonListSelectionClose;
    this.buttonUpdateFilter = buttonUpdateFilter;
    this.checkedCompletedTrails = checkedCompletedTrails;
    this.checkedCoreTrails = checkedCoreTrails;
    this.checkedDigitalTrails = checkedDigitalTrails;
    this.checkedEvents = checkedEvents;
    this.checkedLimitedTrails = checkedLimitedTrails;
    this.checkedTrailChallenges = checkedTrailChallenges;
    this.divider = divider;
    this.dividerCompletedTrails = dividerCompletedTrails;
    this.filterBackground = filterBackground;
    this.imageCoreTrails = imageCoreTrails;
    this.imageDigitalTrails = imageDigitalTrails;
    this.imageEvents = imageEvents;
    this.imageLimitedTrails = imageLimitedTrails;
    this.imageTrailChallenges = imageTrailChallenges;
    this.rangeSliderComposeView = rangeSliderComposeView;
    this.textListSelectionItemTitle = textListSelectionItemTitle;
    this.textMapInputType = textMapInputType;
    this.textReset = textReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the inflated root carries no container layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentDestinationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with null and false, so both inflate paths end in
    // the same bind.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDestinationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root rather than parent, which
    // bind needs; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_destination_filter, parent, false);
    // Attaching is done by hand here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDestinationFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block, skipping the return and landing on the throw
    // with id set to that view's id; lookups stop at the first absent view, so a tree lacking both
    // checkedEvents and textReset reports checkedEvents.
    missingId: {
      // findChildViewById searches only within rootView's tree, so views elsewhere on screen with
      // the same id are not picked up.
      id = R.id.buttonListSelectionClose;
      ImageButton buttonListSelectionClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonListSelectionClose == null) {
        break missingId;
      }

      id = R.id.buttonUpdateFilter;
      BoHButton buttonUpdateFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateFilter == null) {
        break missingId;
      }

      id = R.id.checkedCompletedTrails;
      MaterialCheckBox checkedCompletedTrails = ViewBindings.findChildViewById(rootView, id);
      if (checkedCompletedTrails == null) {
        break missingId;
      }

      id = R.id.checkedCoreTrails;
      MaterialCheckBox checkedCoreTrails = ViewBindings.findChildViewById(rootView, id);
      if (checkedCoreTrails == null) {
        break missingId;
      }

      id = R.id.checkedDigitalTrails;
      MaterialCheckBox checkedDigitalTrails = ViewBindings.findChildViewById(rootView, id);
      if (checkedDigitalTrails == null) {
        break missingId;
      }

      id = R.id.checkedEvents;
      MaterialCheckBox checkedEvents = ViewBindings.findChildViewById(rootView, id);
      if (checkedEvents == null) {
        break missingId;
      }

      id = R.id.checkedLimitedTrails;
      MaterialCheckBox checkedLimitedTrails = ViewBindings.findChildViewById(rootView, id);
      if (checkedLimitedTrails == null) {
        break missingId;
      }

      id = R.id.checkedTrailChallenges;
      MaterialCheckBox checkedTrailChallenges = ViewBindings.findChildViewById(rootView, id);
      if (checkedTrailChallenges == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerCompletedTrails;
      MaterialDivider dividerCompletedTrails = ViewBindings.findChildViewById(rootView, id);
      if (dividerCompletedTrails == null) {
        break missingId;
      }

      id = R.id.filterBackground;
      ImageView filterBackground = ViewBindings.findChildViewById(rootView, id);
      if (filterBackground == null) {
        break missingId;
      }

      id = R.id.imageCoreTrails;
      ImageView imageCoreTrails = ViewBindings.findChildViewById(rootView, id);
      if (imageCoreTrails == null) {
        break missingId;
      }

      id = R.id.imageDigitalTrails;
      ImageView imageDigitalTrails = ViewBindings.findChildViewById(rootView, id);
      if (imageDigitalTrails == null) {
        break missingId;
      }

      id = R.id.imageEvents;
      ImageView imageEvents = ViewBindings.findChildViewById(rootView, id);
      if (imageEvents == null) {
        break missingId;
      }

      id = R.id.imageLimitedTrails;
      ImageView imageLimitedTrails = ViewBindings.findChildViewById(rootView, id);
      if (imageLimitedTrails == null) {
        break missingId;
      }

      id = R.id.imageTrailChallenges;
      ImageView imageTrailChallenges = ViewBindings.findChildViewById(rootView, id);
      if (imageTrailChallenges == null) {
        break missingId;
      }

      id = R.id.rangeSliderComposeView;
      ComposeView rangeSliderComposeView = ViewBindings.findChildViewById(rootView, id);
      if (rangeSliderComposeView == null) {
        break missingId;
      }

      id = R.id.textListSelectionItemTitle;
      BoHTextView textListSelectionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textListSelectionItemTitle == null) {
        break missingId;
      }

      id = R.id.textMapInputType;
      BoHTextView textMapInputType = ViewBindings.findChildViewById(rootView, id);
      if (textMapInputType == null) {
        break missingId;
      }

      id = R.id.textReset;
      BoHTextView textReset = ViewBindings.findChildViewById(rootView, id);
      if (textReset == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast to ConstraintLayout only
      // here, so a root of another class throws ClassCastException after all lookups have passed.
      return new FragmentDestinationFilterBinding((ConstraintLayout) rootView,
          buttonListSelectionClose, buttonUpdateFilter, checkedCompletedTrails, checkedCoreTrails,
          checkedDigitalTrails, checkedEvents, checkedLimitedTrails, checkedTrailChallenges,
          divider, dividerCompletedTrails, filterBackground, imageCoreTrails, imageDigitalTrails,
          imageEvents, imageLimitedTrails, imageTrailChallenges, rangeSliderComposeView,
          textListSelectionItemTitle, textMapInputType, textReset);
    }
    // getResourceName gives package:type/entry, so a missing reset label reads "Missing required
    // view with ID: com.obdaren.JeepBOH:id/textReset".
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException even though nothing was dereferenced, so callers
    // handling a lookup failure catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
