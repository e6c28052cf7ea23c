/*
 * Binds the pending check-in screen's layout, whose root is a RelativeLayout, to typed final
 * fields so callers can use its views without repeated lookups. Both inflate overloads end in
 * bind. Bind looks up each required child by id, wraps the included no-connectivity view in its
 * own binding, and constructs the object only when every lookup succeeds. The fields are set once
 * in the private constructor, so a binding reflects the view tree as it was when bind ran.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.obdaren.JeepBOH.ui.common.NoBounceBoHButton;

public final class FragmentPendingCheckinsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoBounceBoHButton buttonPendingCheckInReSubmit;

  /**
   * Holds a nested binding rather than a plain View: its root is the included view found under
   * this id, and its own child views are reached through it.
   */
  @NonNull
  public final ComponentNoConnectivityBinding componentPendingCheckInNoConnectivity;

  @NonNull
  public final RecyclerView recyclerPendingCheckInTrails;

  @NonNull
  public final BoHTextView textPendingCheckInFooter;

  @NonNull
  public final BoHTextView textPendingCheckInHeader;

  @NonNull
  public final View viewPendingCheckInDivider;

  private FragmentPendingCheckinsBinding(@NonNull RelativeLayout rootView,
      @NonNull NoBounceBoHButton buttonPendingCheckInReSubmit,
      @NonNull ComponentNoConnectivityBinding componentPendingCheckInNoConnectivity,
      @NonNull RecyclerView recyclerPendingCheckInTrails,
      @NonNull BoHTextView textPendingCheckInFooter,
      @NonNull BoHTextView textPendingCheckInHeader, @NonNull View viewPendingCheckInDivider) {
    this.rootView = rootView;
    this.buttonPendingCheckInReSubmit = buttonPendingCheckInReSubmit;
    this.componentPendingCheckInNoConnectivity = componentPendingCheckInNoConnectivity;
    this.recyclerPendingCheckInTrails = recyclerPendingCheckInTrails;
    this.textPendingCheckInFooter = textPendingCheckInFooter;
    this.textPendingCheckInHeader = textPendingCheckInHeader;
    this.viewPendingCheckInDivider = viewPendingCheckInDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingCheckinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingCheckinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be generated from it, but attaching is
    // left false here and done by addView below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pending_checkins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingCheckinsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.buttonPendingCheckInReSubmit;
      // Lookups run in field order, and the first missing view ends the search. Only that one id
      // is reported, even if later views are also absent.
      NoBounceBoHButton buttonPendingCheckInReSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonPendingCheckInReSubmit == null) {
        break missingId;
      }

      id = R.id.componentPendingCheckInNoConnectivity;
      View componentPendingCheckInNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentPendingCheckInNoConnectivity == null) {
        break missingId;
      }
      // The included view is bound in turn. If a view required inside it is missing, that nested
      // bind throws its own exception before the remaining ids here are checked.
      ComponentNoConnectivityBinding binding_componentPendingCheckInNoConnectivity = ComponentNoConnectivityBinding.bind(componentPendingCheckInNoConnectivity);

      id = R.id.recyclerPendingCheckInTrails;
      RecyclerView recyclerPendingCheckInTrails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPendingCheckInTrails == null) {
        break missingId;
      }

      id = R.id.textPendingCheckInFooter;
      BoHTextView textPendingCheckInFooter = ViewBindings.findChildViewById(rootView, id);
      if (textPendingCheckInFooter == null) {
        break missingId;
      }

      id = R.id.textPendingCheckInHeader;
      BoHTextView textPendingCheckInHeader = ViewBindings.findChildViewById(rootView, id);
      if (textPendingCheckInHeader == null) {
        break missingId;
      }

      id = R.id.viewPendingCheckInDivider;
      View viewPendingCheckInDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPendingCheckInDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout. A different root type
      // throws ClassCastException instead of the missing-view error.
      return new FragmentPendingCheckinsBinding((RelativeLayout) rootView,
          buttonPendingCheckInReSubmit, binding_componentPendingCheckInNoConnectivity,
          recyclerPendingCheckInTrails, textPendingCheckInFooter, textPendingCheckInHeader,
          viewPendingCheckInDivider);
    }
    // id still holds the last id tried. If only textPendingCheckInHeader is absent, the message
    // ends with that id's full resource name, in the form package:id/textPendingCheckInHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
