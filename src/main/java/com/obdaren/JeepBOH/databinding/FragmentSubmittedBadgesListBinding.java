/*
 * Binds the submitted badges list layout, whose root is a NestedScrollView holding a header text,
 * a recycler list and an included no-connectivity component. inflate builds
 * R.layout.fragment_submitted_badges_list and passes it to bind. bind finds the component's view
 * first, wraps it in ComponentNoConnectivityBinding, and then finds the header and recycler. Once
 * all three lookups succeed, the constructor stores them. Unlike the other children, the component
 * is exposed as a nested binding rather than as a view.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class FragmentSubmittedBadgesListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ComponentNoConnectivityBinding componentSubmittedBadgesNoConnectivity;

  @NonNull
  public final BoHTextView submittedBadgesListHeader;

  @NonNull
  public final RecyclerView submittedBadgesRecycler;

  private FragmentSubmittedBadgesListBinding(@NonNull NestedScrollView rootView,
      @NonNull ComponentNoConnectivityBinding componentSubmittedBadgesNoConnectivity,
      @NonNull BoHTextView submittedBadgesListHeader,
      @NonNull RecyclerView submittedBadgesRecycler) {
    this.rootView = rootView;
    this.componentSubmittedBadgesNoConnectivity = componentSubmittedBadgesNoConnectivity;
    this.submittedBadgesListHeader = submittedBadgesListHeader;
    this.submittedBadgesRecycler = submittedBadgesRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmittedBadgesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmittedBadgesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to shape the root's layout parameters; attaching happens below and fails
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_submitted_badges_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmittedBadgesListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order: component, then header, then recycler. Whichever is absent
    // first ends the block with id left on its resource.
    missingId: {
      id = R.id.componentSubmittedBadgesNoConnectivity;
      View componentSubmittedBadgesNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentSubmittedBadgesNoConnectivity == null) {
        break missingId;
      }
      // The component's view is wrapped before the next lookup. Any exception from
      // ComponentNoConnectivityBinding.bind is not caught here, so it passes straight out instead
      // of producing this method's missing-id message.
      ComponentNoConnectivityBinding binding_componentSubmittedBadgesNoConnectivity = ComponentNoConnectivityBinding.bind(componentSubmittedBadgesNoConnectivity);

      id = R.id.submitted_badges_list_header;
      BoHTextView submittedBadgesListHeader = ViewBindings.findChildViewById(rootView, id);
      if (submittedBadgesListHeader == null) {
        break missingId;
      }

      id = R.id.submitted_badges_recycler;
      RecyclerView submittedBadgesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (submittedBadgesRecycler == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, which throws ClassCastException if the layout's top
      // view is of another class.
      return new FragmentSubmittedBadgesListBinding((NestedScrollView) rootView,
          binding_componentSubmittedBadgesNoConnectivity, submittedBadgesListHeader,
          submittedBadgesRecycler);
    }
    // Names the resource whose lookup failed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
