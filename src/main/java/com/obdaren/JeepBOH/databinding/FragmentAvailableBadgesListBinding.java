/*
 * Binds the fragment_available_badges_list layout, whose root is a NestedScrollView, to typed
 * fields. inflate inflates the layout and calls bind, which finds a nested component view, a
 * RecyclerView and a header text view by id. The component view is not stored directly but handed
 * to ComponentNoConnectivityBinding.bind, so its field holds that binding. Any missing view makes
 * bind throw a NullPointerException naming the resource, and the private constructor is reached
 * only after all lookups pass.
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

public final class FragmentAvailableBadgesListBinding implements ViewBinding {
  /**
   * Returned by getRoot as a NestedScrollView; bind casts the root to this class, so a different
   * root type throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ComponentNoConnectivityBinding componentAvailableBadgesNoConnectivity;

  @NonNull
  public final RecyclerView recyclerAvailableBadgesList;

  @NonNull
  public final BoHTextView textAvailableBadgesListHeader;

  private FragmentAvailableBadgesListBinding(@NonNull NestedScrollView rootView,
      @NonNull ComponentNoConnectivityBinding componentAvailableBadgesNoConnectivity,
      @NonNull RecyclerView recyclerAvailableBadgesList,
      @NonNull BoHTextView textAvailableBadgesListHeader) {
    this.rootView = rootView;
    this.componentAvailableBadgesNoConnectivity = componentAvailableBadgesNoConnectivity;
    this.recyclerAvailableBadgesList = recyclerAvailableBadgesList;
    this.textAvailableBadgesListHeader = textAvailableBadgesListHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root stays detached and gets no container layout parameters.
   */
  @NonNull
  public static FragmentAvailableBadgesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailableBadgesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does it and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_available_badges_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailableBadgesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.componentAvailableBadgesNoConnectivity;
      // Found as a plain View, because only its presence is checked here; its own children are
      // bound by the next call.
      View componentAvailableBadgesNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentAvailableBadgesNoConnectivity == null) {
        break missingId;
      }
      // Binding of the nested component happens before the remaining lookups, so a failure inside
      // it surfaces before recyclerAvailableBadgesList is checked.
      ComponentNoConnectivityBinding binding_componentAvailableBadgesNoConnectivity = ComponentNoConnectivityBinding.bind(componentAvailableBadgesNoConnectivity);

      id = R.id.recyclerAvailableBadgesList;
      RecyclerView recyclerAvailableBadgesList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAvailableBadgesList == null) {
        break missingId;
      }

      id = R.id.textAvailableBadgesListHeader;
      BoHTextView textAvailableBadgesListHeader = ViewBindings.findChildViewById(rootView, id);
      if (textAvailableBadgesListHeader == null) {
        break missingId;
      }

      // The nested binding, not the raw component view, is what the constructor stores.
      return new FragmentAvailableBadgesListBinding((NestedScrollView) rootView,
          binding_componentAvailableBadgesNoConnectivity, recyclerAvailableBadgesList,
          textAvailableBadgesListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
