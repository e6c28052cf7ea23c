/*
 * Binds the fragment_destinations layout, whose ConstraintLayout root holds a BoHSearchBubble,
 * image buttons, three ComposeView hosts, nested layouts, icons and an included block wrapped in
 * its own ComponentNoConnectivityBinding. The inflate overloads build the layout and hand its root
 * to bind, which looks up each child by id in a fixed order and throws NullPointerException with
 * the resource name of the first one that is absent. The included block is found as a plain View
 * and bound by its own binding class, and the root is stored twice, as rootView and as
 * trailsFragmentRootLayout.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.obdaren.JeepBOH.ui.main.map.BoHSearchBubble;

public final class FragmentDestinationsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as trailsFragmentRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held by its own BoHSearchBubble class, so its methods are reachable without a cast.
   */
  @NonNull
  public final BoHSearchBubble bohSearchBubbleTrailsSearchField;

  @NonNull
  public final ImageButton bohTextViewTrailsFilterButton;

  @NonNull
  public final ImageButton buttonTrailsCenterMap;

  /**
   * Holds a binding rather than a view: bind wraps the included view with
   * ComponentNoConnectivityBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final ComponentNoConnectivityBinding componentViewTrailsNoConnectivity;

  @NonNull
  public final ComposeView composeHorizontalList;

  @NonNull
  public final ComposeView composeSortToolbar;

  @NonNull
  public final ConstraintLayout constraintLayoutTrailsListHeader;

  @NonNull
  public final ConstraintLayout constraintLayoutTrailsMapTopNav;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutTrails;

  @NonNull
  public final ComposeView destinationListComposeView;

  @NonNull
  public final FrameLayout frameLayoutTrailsMapContainer;

  @NonNull
  public final ImageView iconChallenge;

  @NonNull
  public final ImageView iconEvent;

  @NonNull
  public final ConstraintLayout iconRow;

  @NonNull
  public final ImageView iconTrail;

  @NonNull
  public final LinearLayout layoutCustomInfoWindowContainer;

  @NonNull
  public final ConstraintLayout layoutTrailsBottomHalf;

  @NonNull
  public final BoHTextView results;

  /**
   * Never looked up by id, since bind casts the root itself; it can therefore never be the view a
   * missing-view message names.
   */
  @NonNull
  public final ConstraintLayout trailsFragmentRootLayout;

  /**
   * Declared as plain View, so whatever class the layout puts under this id is accepted without a
   * cast failure.
   */
  @NonNull
  public final View viewTrailsDragIndicator;

  /**
   * Private: instances come only from bind, after every lookup and the nested bind have succeeded.
   */
  private FragmentDestinationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHSearchBubble bohSearchBubbleTrailsSearchField,
      @NonNull ImageButton bohTextViewTrailsFilterButton,
      @NonNull ImageButton buttonTrailsCenterMap,
      @NonNull ComponentNoConnectivityBinding componentViewTrailsNoConnectivity,
      @NonNull ComposeView composeHorizontalList, @NonNull ComposeView composeSortToolbar,
      @NonNull ConstraintLayout constraintLayoutTrailsListHeader,
      @NonNull ConstraintLayout constraintLayoutTrailsMapTopNav,
      @NonNull CoordinatorLayout coordinatorLayoutTrails,
      @NonNull ComposeView destinationListComposeView,
      @NonNull FrameLayout frameLayoutTrailsMapContainer, @NonNull ImageView iconChallenge,
      @NonNull ImageView iconEvent, @NonNull ConstraintLayout iconRow,
      @NonNull ImageView iconTrail, @NonNull LinearLayout layoutCustomInfoWindowContainer,
      @NonNull ConstraintLayout layoutTrailsBottomHalf, @NonNull BoHTextView results,
      @NonNull ConstraintLayout trailsFragmentRootLayout, @NonNull View viewTrailsDragIndicator) {
    this.rootView = rootView;
    this.bohSearchBubbleTrailsSearchField = bohSearchBubbleTrailsSearchField;
    this.bohTextViewTrailsFilterButton = bohTextViewTrailsFilterButton;
    this.buttonTrailsCenterMap = buttonTrailsCenterMap;
    this.componentViewTrailsNoConnectivity = componentViewTrailsNoConnectivity;
    this.composeHorizontalList = composeHorizontalList;
    this.composeSortToolbar = composeSortToolbar;
    this.constraintLayoutTrailsListHeader = constraintLayoutTrailsListHeader;
    this.constraintLayoutTrailsMapTopNav = constraintLayoutTrailsMapTopNav;
    this.coordinatorLayoutTrails = coordinatorLayoutTrails;
    this.destinationListComposeView = destinationListComposeView;
    this.frameLayoutTrailsMapContainer = frameLayoutTrailsMapContainer;
    this.iconChallenge = iconChallenge;
    this.iconEvent = iconEvent;
    this.iconRow = iconRow;
    this.iconTrail = iconTrail;
    this.layoutCustomInfoWindowContainer = layoutCustomInfoWindowContainer;
    this.layoutTrailsBottomHalf = layoutTrailsBottomHalf;
    this.results = results;
    this.trailsFragmentRootLayout = trailsFragmentRootLayout;
    this.viewTrailsDragIndicator = viewTrailsDragIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes null and false, so the root gets no layout params from a container; the caller places
   * getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FragmentDestinationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDestinationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root rather than parent; bind needs
    // that root to find the children.
    View root = inflater.inflate(R.layout.fragment_destinations, parent, false);
    // addView is called by hand, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDestinationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks to the throw below with id holding that check's id; because lookups
    // stop at the first absent view, a tree lacking both buttonTrailsCenterMap and results reports
    // buttonTrailsCenterMap.
    missingId: {
      id = R.id.bohSearchBubbleTrailsSearchField;
      BoHSearchBubble bohSearchBubbleTrailsSearchField = ViewBindings.findChildViewById(rootView, id);
      if (bohSearchBubbleTrailsSearchField == null) {
        break missingId;
      }

      id = R.id.bohTextViewTrailsFilterButton;
      ImageButton bohTextViewTrailsFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (bohTextViewTrailsFilterButton == null) {
        break missingId;
      }

      id = R.id.buttonTrailsCenterMap;
      ImageButton buttonTrailsCenterMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrailsCenterMap == null) {
        break missingId;
      }

      id = R.id.componentViewTrailsNoConnectivity;
      // Fetched as a plain View; typed access to what is inside comes from the wrapping binding on
      // the next step.
      View componentViewTrailsNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentViewTrailsNoConnectivity == null) {
        break missingId;
      }
      // Runs between lookups, so if this nested bind throws, the views from composeHorizontalList
      // onward are never checked; this method's id still holds componentViewTrailsNoConnectivity
      // while it runs.
      ComponentNoConnectivityBinding binding_componentViewTrailsNoConnectivity = ComponentNoConnectivityBinding.bind(componentViewTrailsNoConnectivity);

      id = R.id.composeHorizontalList;
      ComposeView composeHorizontalList = ViewBindings.findChildViewById(rootView, id);
      if (composeHorizontalList == null) {
        break missingId;
      }

      id = R.id.composeSortToolbar;
      ComposeView composeSortToolbar = ViewBindings.findChildViewById(rootView, id);
      if (composeSortToolbar == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTrailsListHeader;
      ConstraintLayout constraintLayoutTrailsListHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTrailsListHeader == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTrailsMapTopNav;
      ConstraintLayout constraintLayoutTrailsMapTopNav = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTrailsMapTopNav == null) {
        break missingId;
      }

      id = R.id.coordinatorLayoutTrails;
      CoordinatorLayout coordinatorLayoutTrails = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayoutTrails == null) {
        break missingId;
      }

      // The resource id is destination_list_compose_view, so a failure here is reported under that
      // underscore name, not the field name; icon_challenge, icon_event and icon_trail behave the
      // same way.
      id = R.id.destination_list_compose_view;
      ComposeView destinationListComposeView = ViewBindings.findChildViewById(rootView, id);
      if (destinationListComposeView == null) {
        break missingId;
      }

      id = R.id.frameLayoutTrailsMapContainer;
      FrameLayout frameLayoutTrailsMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTrailsMapContainer == null) {
        break missingId;
      }

      id = R.id.icon_challenge;
      ImageView iconChallenge = ViewBindings.findChildViewById(rootView, id);
      if (iconChallenge == null) {
        break missingId;
      }

      id = R.id.icon_event;
      ImageView iconEvent = ViewBindings.findChildViewById(rootView, id);
      if (iconEvent == null) {
        break missingId;
      }

      id = R.id.iconRow;
      ConstraintLayout iconRow = ViewBindings.findChildViewById(rootView, id);
      if (iconRow == null) {
        break missingId;
      }

      id = R.id.icon_trail;
      ImageView iconTrail = ViewBindings.findChildViewById(rootView, id);
      if (iconTrail == null) {
        break missingId;
      }

      id = R.id.layoutCustomInfoWindowContainer;
      LinearLayout layoutCustomInfoWindowContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomInfoWindowContainer == null) {
        break missingId;
      }

      id = R.id.layoutTrailsBottomHalf;
      ConstraintLayout layoutTrailsBottomHalf = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailsBottomHalf == null) {
        break missingId;
      }

      id = R.id.results;
      BoHTextView results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      // The root is taken as this field without a lookup, so id is not changed; a root of another
      // class throws ClassCastException here, before viewTrailsDragIndicator is checked.
      ConstraintLayout trailsFragmentRootLayout = (ConstraintLayout) rootView;

      id = R.id.viewTrailsDragIndicator;
      View viewTrailsDragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewTrailsDragIndicator == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the nested binding, not its raw view, goes to
      // the constructor.
      return new FragmentDestinationsBinding((ConstraintLayout) rootView,
          bohSearchBubbleTrailsSearchField, bohTextViewTrailsFilterButton, buttonTrailsCenterMap,
          binding_componentViewTrailsNoConnectivity, composeHorizontalList, composeSortToolbar,
          constraintLayoutTrailsListHeader, constraintLayoutTrailsMapTopNav, coordinatorLayoutTrails,
          destinationListComposeView, frameLayoutTrailsMapContainer, iconChallenge, iconEvent,
          iconRow, iconTrail, layoutCustomInfoWindowContainer, layoutTrailsBottomHalf, results,
          trailsFragmentRootLayout, viewTrailsDragIndicator);
    }
    // A missing drag indicator reads "Missing required view with ID:
    // com.obdaren.JeepBOH:id/viewTrailsDragIndicator".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for a missing view although nothing was dereferenced, so
    // callers handling a bad layout catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
