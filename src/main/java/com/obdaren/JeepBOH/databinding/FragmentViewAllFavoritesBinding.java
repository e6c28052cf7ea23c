/*
 * Binds the view-all-favorites layout: a ConstraintLayout root with an included no-connectivity
 * component, a text view and a RecyclerView. bind looks up the included view and wraps it in a
 * nested ComponentNoConnectivityBinding. It then takes layoutVAFavs from the root itself rather
 * than by lookup, and finally finds the text view and the list. The first missing id ends in a
 * NullPointerException that names it.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class FragmentViewAllFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentNoConnectivityBinding include;

  /**
   * This is the same object as rootView and getRoot(), stored under a second name.
   */
  @NonNull
  public final ConstraintLayout layoutVAFavs;

  @NonNull
  public final BoHTextView textVAFavsNoData;

  @NonNull
  public final RecyclerView viewAllFavsRecycler;

  private FragmentViewAllFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentNoConnectivityBinding include, @NonNull ConstraintLayout layoutVAFavs,
      @NonNull BoHTextView textVAFavsNoData, @NonNull RecyclerView viewAllFavsRecycler) {
    this.rootView = rootView;
    this.include = include;
    this.layoutVAFavs = layoutVAFavs;
    this.textVAFavsNoData = textVAFavsNoData;
    this.viewAllFavsRecycler = viewAllFavsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAllFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAllFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_all_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAllFavoritesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs at once, so any exception from it escapes before textVAFavsNoData and
      // the list are checked.
      ComponentNoConnectivityBinding binding_include = ComponentNoConnectivityBinding.bind(include);

      // No id lookup or null check is done, so this view can never be the one reported missing. A
      // root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout layoutVAFavs = (ConstraintLayout) rootView;

      id = R.id.textVAFavsNoData;
      BoHTextView textVAFavsNoData = ViewBindings.findChildViewById(rootView, id);
      if (textVAFavsNoData == null) {
        break missingId;
      }

      id = R.id.viewAllFavsRecycler;
      RecyclerView viewAllFavsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewAllFavsRecycler == null) {
        break missingId;
      }

      // The root is cast a second time for the private root field, so getRoot() and layoutVAFavs
      // return the same instance.
      return new FragmentViewAllFavoritesBinding((ConstraintLayout) rootView, binding_include,
          layoutVAFavs, textVAFavsNoData, viewAllFavsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
