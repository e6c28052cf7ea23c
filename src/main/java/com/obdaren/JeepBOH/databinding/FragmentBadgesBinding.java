/*
 * Binds the badges screen layout, R.layout.fragment_badges, to typed references. inflate builds
 * the tree and passes its root to bind, which finds each child by ID, stops at the first absent
 * one, and stores the results in one immutable holder. The views include two RecyclerView lists,
 * one for badges available to request and one for submitted badges, along with three buttons, the
 * pending and track-orders containers, header and error texts, and an included no-connectivity
 * component that gets its own nested binding. getRoot returns the NestedScrollView that wraps it
 * all.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHFancyButton;

/**
 * Only bind constructs it, so every field is set once from a single inflated tree and never
 * reassigned.
 */
public final class FragmentBadgesBinding implements ViewBinding {
  /**
   * Same NestedScrollView as scrollBadges; bind passes the root view for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BoHFancyButton buttonBadgesAvailableViewAll;

  @NonNull
  public final BoHFancyButton buttonBadgesSubmittedViewAll;

  @NonNull
  public final BoHFancyButton buttonBadgesViewPending;

  /**
   * A nested binding rather than a view: the included layout's root and children are reached
   * through it instead of through a plain View field.
   */
  @NonNull
  public final ComponentNoConnectivityBinding componentBadgesNoConnectivity;

  @NonNull
  public final ConstraintLayout layoutBadgesAvailableBadgesContainer;

  @NonNull
  public final ConstraintLayout layoutBadgesPending;

  @NonNull
  public final ConstraintLayout layoutBadgesRoot;

  @NonNull
  public final ConstraintLayout layoutBadgesTrackOrdersContainer;

  @NonNull
  public final RecyclerView recyclerBadgesAvailableToRequest;

  @NonNull
  public final RecyclerView recyclerBadgesSubmittedBadges;

  @NonNull
  public final NestedScrollView scrollBadges;

  @NonNull
  public final TextView textBadgesAvailableHeader;

  @NonNull
  public final TextView textBadgesErrorText;

  @NonNull
  public final TextView textBadgesPendingDescription;

  @NonNull
  public final TextView textBadgesSubmittedHeader;

  /**
   * Private; by the time it runs, bind has checked each view and built the nested no-connectivity
   * binding.
   */
  private FragmentBadgesBinding(@NonNull NestedScrollView rootView,
      @NonNull BoHFancyButton buttonBadgesAvailableViewAll,
      @NonNull BoHFancyButton buttonBadgesSubmittedViewAll,
      @NonNull BoHFancyButton buttonBadgesViewPending,
      @NonNull ComponentNoConnectivityBinding componentBadgesNoConnectivity,
      @NonNull ConstraintLayout layoutBadgesAvailableBadgesContainer,
      @NonNull ConstraintLayout layoutBadgesPending, @NonNull ConstraintLayout layoutBadgesRoot,
      @NonNull ConstraintLayout layoutBadgesTrackOrdersContainer,
      @NonNull RecyclerView recyclerBadgesAvailableToRequest,
      @NonNull RecyclerView recyclerBadgesSubmittedBadges,
      @NonNull NestedScrollView scrollBadges, @NonNull TextView textBadgesAvailableHeader,
      @NonNull TextView textBadgesErrorText, @NonNull TextView textBadgesPendingDescription,
      @NonNull TextView textBadgesSubmittedHeader) {
    this.rootView = rootView;
    this.buttonBadgesAvailableViewAll = buttonBadgesAvailableViewAll;
    this.buttonBadgesSubmittedViewAll = buttonBadgesSubmittedViewAll;
    this.buttonBadgesViewPending = buttonBadgesViewPending;
    this.componentBadgesNoConnectivity = componentBadgesNoConnectivity;
    this.layoutBadgesAvailableBadgesContainer = layoutBadgesAvailableBadgesContainer;
    this.layoutBadgesPending = layoutBadgesPending;
    this.layoutBadgesRoot = layoutBadgesRoot;
    this.layoutBadgesTrackOrdersContainer = layoutBadgesTrackOrdersContainer;
    this.recyclerBadgesAvailableToRequest = recyclerBadgesAvailableToRequest;
    this.recyclerBadgesSubmittedBadges = recyclerBadgesSubmittedBadges;
    this.scrollBadges = scrollBadges;
    this.textBadgesAvailableHeader = textBadgesAvailableHeader;
    this.textBadgesErrorText = textBadgesErrorText;
    this.textBadgesPendingDescription = textBadgesPendingDescription;
    this.textBadgesSubmittedHeader = textBadgesSubmittedHeader;
  }

  /**
   * Returns the top-level NestedScrollView, the view that has to be placed in a window or parent
   * to show this screen.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params; attaching always
    // happens separately below, so root is this layout's own top view and never the parent.
    View root = inflater.inflate(R.layout.fragment_badges, parent, false);
    // A true attachToParent with a null parent fails at addView, so a parent must be given
    // whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView inflated from this layout and must contain every ID below;
   * a missing ID ends in the NullPointerException after the block, and a wrong root type ends in a
   * ClassCastException.
   */
  @NonNull
  public static FragmentBadgesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.buttonBadgesAvailableViewAll;
      BoHFancyButton buttonBadgesAvailableViewAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonBadgesAvailableViewAll == null) {
        break missingId;
      }

      id = R.id.buttonBadgesSubmittedViewAll;
      BoHFancyButton buttonBadgesSubmittedViewAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonBadgesSubmittedViewAll == null) {
        break missingId;
      }

      id = R.id.buttonBadgesViewPending;
      BoHFancyButton buttonBadgesViewPending = ViewBindings.findChildViewById(rootView, id);
      if (buttonBadgesViewPending == null) {
        break missingId;
      }

      id = R.id.componentBadgesNoConnectivity;
      // Looked up as a plain View, because the included layout is described by its own binding
      // type rather than by a single widget class.
      View componentBadgesNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentBadgesNoConnectivity == null) {
        break missingId;
      }
      // Checking the included layout's children is left to ComponentNoConnectivityBinding.bind;
      // whatever that call throws passes straight out of this method, since nothing here catches
      // it.
      ComponentNoConnectivityBinding binding_componentBadgesNoConnectivity = ComponentNoConnectivityBinding.bind(componentBadgesNoConnectivity);

      id = R.id.layoutBadgesAvailableBadgesContainer;
      ConstraintLayout layoutBadgesAvailableBadgesContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadgesAvailableBadgesContainer == null) {
        break missingId;
      }

      id = R.id.layoutBadgesPending;
      ConstraintLayout layoutBadgesPending = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadgesPending == null) {
        break missingId;
      }

      id = R.id.layoutBadgesRoot;
      ConstraintLayout layoutBadgesRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadgesRoot == null) {
        break missingId;
      }

      id = R.id.layoutBadgesTrackOrdersContainer;
      ConstraintLayout layoutBadgesTrackOrdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadgesTrackOrdersContainer == null) {
        break missingId;
      }

      id = R.id.recyclerBadgesAvailableToRequest;
      RecyclerView recyclerBadgesAvailableToRequest = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBadgesAvailableToRequest == null) {
        break missingId;
      }

      id = R.id.recyclerBadgesSubmittedBadges;
      RecyclerView recyclerBadgesSubmittedBadges = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBadgesSubmittedBadges == null) {
        break missingId;
      }

      // No ID lookup and no update to id: the root is the scroll view, so a root of another type
      // fails here with a ClassCastException rather than with the missing-ID message.
      NestedScrollView scrollBadges = (NestedScrollView) rootView;

      id = R.id.textBadgesAvailableHeader;
      TextView textBadgesAvailableHeader = ViewBindings.findChildViewById(rootView, id);
      if (textBadgesAvailableHeader == null) {
        break missingId;
      }

      id = R.id.textBadgesErrorText;
      TextView textBadgesErrorText = ViewBindings.findChildViewById(rootView, id);
      if (textBadgesErrorText == null) {
        break missingId;
      }

      id = R.id.textBadgesPendingDescription;
      TextView textBadgesPendingDescription = ViewBindings.findChildViewById(rootView, id);
      if (textBadgesPendingDescription == null) {
        break missingId;
      }

      id = R.id.textBadgesSubmittedHeader;
      TextView textBadgesSubmittedHeader = ViewBindings.findChildViewById(rootView, id);
      if (textBadgesSubmittedHeader == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as scrollBadges, so both fields refer to
      // one view.
      return new FragmentBadgesBinding((NestedScrollView) rootView, buttonBadgesAvailableViewAll,
          buttonBadgesSubmittedViewAll, buttonBadgesViewPending, binding_componentBadgesNoConnectivity,
          layoutBadgesAvailableBadgesContainer, layoutBadgesPending, layoutBadgesRoot,
          layoutBadgesTrackOrdersContainer, recyclerBadgesAvailableToRequest,
          recyclerBadgesSubmittedBadges, scrollBadges, textBadgesAvailableHeader,
          textBadgesErrorText, textBadgesPendingDescription, textBadgesSubmittedHeader);
    }
    // id holds the ID whose lookup returned null, because each step assigns it just before
    // searching; for example, if only textBadgesErrorText is absent, the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised so that bind never returns a binding with any null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
