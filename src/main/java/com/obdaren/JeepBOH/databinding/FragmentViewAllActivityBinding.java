/*
 * Binds the view-all-activity layout, a RelativeLayout root that must hold a RecyclerView and an
 * included no-connectivity component. bind finds the included view by id and wraps it in its own
 * ComponentNoConnectivityBinding, so callers reach that component through a nested binding instead
 * of a plain View. A missing id ends in a NullPointerException naming the first one not found.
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

public final class FragmentViewAllActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This holds the result of ComponentNoConnectivityBinding.bind on the included view, not the
   * view itself.
   */
  @NonNull
  public final ComponentNoConnectivityBinding componentAllActivityNoConnectivity;

  @NonNull
  public final RecyclerView viewAllActivityRecycler;

  private FragmentViewAllActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ComponentNoConnectivityBinding componentAllActivityNoConnectivity,
      @NonNull RecyclerView viewAllActivityRecycler) {
    this.rootView = rootView;
    this.componentAllActivityNoConnectivity = componentAllActivityNoConnectivity;
    this.viewAllActivityRecycler = viewAllActivityRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAllActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAllActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_all_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAllActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.componentAllActivityNoConnectivity;
      View componentAllActivityNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentAllActivityNoConnectivity == null) {
        break missingId;
      }
      // The nested bind runs before the RecyclerView lookup. If it throws, that exception leaves
      // this method at once, and the RecyclerView is never checked.
      ComponentNoConnectivityBinding binding_componentAllActivityNoConnectivity = ComponentNoConnectivityBinding.bind(componentAllActivityNoConnectivity);

      id = R.id.viewAllActivityRecycler;
      RecyclerView viewAllActivityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewAllActivityRecycler == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new FragmentViewAllActivityBinding((RelativeLayout) rootView,
          binding_componentAllActivityNoConnectivity, viewAllActivityRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
