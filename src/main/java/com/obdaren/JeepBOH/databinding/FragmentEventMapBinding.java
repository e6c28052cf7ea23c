/*
 * Keeps typed references to the views of the event map screen layout, whose root is a FrameLayout.
 * Instances come from the inflate methods, which build the layout and pass its root to bind, or
 * from bind directly on an existing tree. bind resolves every required view by id in a fixed
 * order, wraps the included no-connectivity component in its own binding, and hands everything to
 * the private constructor. A missing view stops the process and raises a NullPointerException
 * naming the id that could not be found.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;

/**
 * All fields are final and filled only through bind, so once an instance exists every child
 * reference, including the nested component binding, has been found in the layout.
 */
public final class FragmentEventMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonEventsCenterMap;

  @NonNull
  public final ComponentNoConnectivityBinding componentEventsMapNoConnectivity;

  /**
   * A ComposeView, so this part of the screen hosts Compose content rather than ordinary child
   * views; the binding only exposes the host and never sets its content.
   */
  @NonNull
  public final ComposeView composeEventHorizontalList;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutEvents;

  @NonNull
  public final ConstraintLayout eventMapContainer;

  @NonNull
  public final FrameLayout frameLayoutEventsMapContainer;

  @NonNull
  public final ImageView imageEventsMapErrorIcon;

  @NonNull
  public final ImageView imageEventsMapNoEventsIcon;

  @NonNull
  public final ConstraintLayout layoutEventsMapError;

  @NonNull
  public final ConstraintLayout layoutEventsMapErrorContent;

  @NonNull
  public final ConstraintLayout layoutEventsMapNoEvents;

  @NonNull
  public final TextView textEventsMapErrorBody;

  @NonNull
  public final TextView textEventsMapErrorTitle;

  @NonNull
  public final TextView textEventsMapNoEventsBody;

  @NonNull
  public final TextView textEventsMapNoEventsTitle;

  /**
   * Typed as a plain View, so callers get only the generic View API on it unless they cast.
   */
  @NonNull
  public final View viewEventsMapOverlay;

  /**
   * Only assigns references; all lookups and null checks happen in bind before this is called.
   */
  private FragmentEventMapBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton buttonEventsCenterMap,
      @NonNull ComponentNoConnectivityBinding componentEventsMapNoConnectivity,
      @NonNull ComposeView composeEventHorizontalList,
      @NonNull CoordinatorLayout coordinatorLayoutEvents,
      @NonNull ConstraintLayout eventMapContainer,
      @NonNull FrameLayout frameLayoutEventsMapContainer,
      @NonNull ImageView imageEventsMapErrorIcon, @NonNull ImageView imageEventsMapNoEventsIcon,
      @NonNull ConstraintLayout layoutEventsMapError,
      @NonNull ConstraintLayout layoutEventsMapErrorContent,
      @NonNull ConstraintLayout layoutEventsMapNoEvents, @NonNull TextView textEventsMapErrorBody,
      @NonNull TextView textEventsMapErrorTitle, @NonNull TextView textEventsMapNoEventsBody,
      @NonNull TextView textEventsMapNoEventsTitle, @NonNull View viewEventsMapOverlay) {
    this.rootView = rootView;
    this.buttonEventsCenterMap = buttonEventsCenterMap;
    this.componentEventsMapNoConnectivity = componentEventsMapNoConnectivity;
    this.composeEventHorizontalList = composeEventHorizontalList;
    this.coordinatorLayoutEvents = coordinatorLayoutEvents;
    this.eventMapContainer = eventMapContainer;
    this.frameLayoutEventsMapContainer = frameLayoutEventsMapContainer;
    this.imageEventsMapErrorIcon = imageEventsMapErrorIcon;
    this.imageEventsMapNoEventsIcon = imageEventsMapNoEventsIcon;
    this.layoutEventsMapError = layoutEventsMapError;
    this.layoutEventsMapErrorContent = layoutEventsMapErrorContent;
    this.layoutEventsMapNoEvents = layoutEventsMapNoEvents;
    this.textEventsMapErrorBody = textEventsMapErrorBody;
    this.textEventsMapErrorTitle = textEventsMapErrorTitle;
    this.textEventsMapNoEventsBody = textEventsMapNoEventsBody;
    this.textEventsMapNoEventsTitle = textEventsMapNoEventsTitle;
    this.viewEventsMapOverlay = viewEventsMapOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout parameters, for callers that attach it
    // later themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false regardless of attachToParent so that the returned view is
    // the new FrameLayout root that bind expects; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_event_map, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, because addView is
    // called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventMapBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block early is the only way to reach the error code below; id still
    // holds the lookup that failed, so the message names the first missing view in this order.
    missingId: {
      id = R.id.buttonEventsCenterMap;
      ImageButton buttonEventsCenterMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonEventsCenterMap == null) {
        break missingId;
      }

      id = R.id.componentEventsMapNoConnectivity;
      // Stored as a binding, not a View: the found view becomes the root of a
      // ComponentNoConnectivityBinding on the next line.
      View componentEventsMapNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentEventsMapNoConnectivity == null) {
        break missingId;
      }
      ComponentNoConnectivityBinding binding_componentEventsMapNoConnectivity = ComponentNoConnectivityBinding.bind(componentEventsMapNoConnectivity);

      id = R.id.composeEventHorizontalList;
      ComposeView composeEventHorizontalList = ViewBindings.findChildViewById(rootView, id);
      if (composeEventHorizontalList == null) {
        break missingId;
      }

      id = R.id.coordinatorLayoutEvents;
      CoordinatorLayout coordinatorLayoutEvents = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayoutEvents == null) {
        break missingId;
      }

      id = R.id.eventMapContainer;
      ConstraintLayout eventMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventMapContainer == null) {
        break missingId;
      }

      id = R.id.frameLayoutEventsMapContainer;
      FrameLayout frameLayoutEventsMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutEventsMapContainer == null) {
        break missingId;
      }

      id = R.id.imageEventsMapErrorIcon;
      ImageView imageEventsMapErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageEventsMapErrorIcon == null) {
        break missingId;
      }

      id = R.id.imageEventsMapNoEventsIcon;
      ImageView imageEventsMapNoEventsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageEventsMapNoEventsIcon == null) {
        break missingId;
      }

      id = R.id.layoutEventsMapError;
      ConstraintLayout layoutEventsMapError = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventsMapError == null) {
        break missingId;
      }

      id = R.id.layoutEventsMapErrorContent;
      ConstraintLayout layoutEventsMapErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventsMapErrorContent == null) {
        break missingId;
      }

      id = R.id.layoutEventsMapNoEvents;
      ConstraintLayout layoutEventsMapNoEvents = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventsMapNoEvents == null) {
        break missingId;
      }

      id = R.id.textEventsMapErrorBody;
      TextView textEventsMapErrorBody = ViewBindings.findChildViewById(rootView, id);
      if (textEventsMapErrorBody == null) {
        break missingId;
      }

      id = R.id.textEventsMapErrorTitle;
      TextView textEventsMapErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEventsMapErrorTitle == null) {
        break missingId;
      }

      id = R.id.textEventsMapNoEventsBody;
      TextView textEventsMapNoEventsBody = ViewBindings.findChildViewById(rootView, id);
      if (textEventsMapNoEventsBody == null) {
        break missingId;
      }

      id = R.id.textEventsMapNoEventsTitle;
      TextView textEventsMapNoEventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEventsMapNoEventsTitle == null) {
        break missingId;
      }

      id = R.id.viewEventsMapOverlay;
      // Last lookup in the sequence; if every earlier view is present but this one is not, this is
      // the id reported.
      View viewEventsMapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewEventsMapOverlay == null) {
        break missingId;
      }

      // Casts the root without a check; a root that is not a FrameLayout throws ClassCastException
      // here even though every child was found.
      return new FragmentEventMapBinding((FrameLayout) rootView, buttonEventsCenterMap,
          binding_componentEventsMapNoConnectivity, composeEventHorizontalList,
          coordinatorLayoutEvents, eventMapContainer, frameLayoutEventsMapContainer,
          imageEventsMapErrorIcon, imageEventsMapNoEventsIcon, layoutEventsMapError,
          layoutEventsMapErrorContent, layoutEventsMapNoEvents, textEventsMapErrorBody,
          textEventsMapErrorTitle, textEventsMapNoEventsBody, textEventsMapNoEventsTitle,
          viewEventsMapOverlay);
    }
    // Converts the numeric id to its resource name so the exception text is readable, e.g. ending
    // in id/viewEventsMapOverlay when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
