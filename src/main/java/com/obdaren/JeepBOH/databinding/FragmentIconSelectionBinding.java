/*
 * Binds the icon-selection layout: a RelativeLayout root holding a background ImageView, a close
 * ImageButton and a RecyclerView. inflate builds the tree and hands its root to bind, which looks
 * up the three children by id in order and either returns a binding with final references to them
 * or throws naming the first id not found.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;

/**
 * A view binding representing an instance of the layout file 'res/layout/fragment_icon_selection.xml'.
 */
public final class FragmentIconSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconSelectionBackground;

  @NonNull
  public final ImageButton imageButtonIconSelectionClose;

  @NonNull
  public final RecyclerView recyclerIconSelection;

  private FragmentIconSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconSelectionBackground,
      @NonNull ImageButton imageButtonIconSelectionClose,
      @NonNull RecyclerView recyclerIconSelection) {
    this.rootView = rootView;
    this.iconSelectionBackground = iconSelectionBackground;
    this.imageButtonIconSelectionClose = imageButtonIconSelectionClose;
    this.recyclerIconSelection = recyclerIconSelection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIconSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIconSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Passing false returns the layout root for bind, and a
    // true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_icon_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIconSelectionBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out with its id and report it.
    int id;
    // With several views absent, the earliest check wins, so missing background and list report
    // iconSelectionBackground.
    missingId: {
      id = R.id.iconSelectionBackground;
      ImageView iconSelectionBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconSelectionBackground == null) {
        break missingId;
      }

      id = R.id.imageButtonIconSelectionClose;
      ImageButton imageButtonIconSelectionClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonIconSelectionClose == null) {
        break missingId;
      }

      id = R.id.recyclerIconSelection;
      // The view under this id must be a RecyclerView or subclass; anything else fails this
      // assignment with a ClassCastException.
      RecyclerView recyclerIconSelection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIconSelection == null) {
        break missingId;
      }

      // The root is cast here, so a non-RelativeLayout root fails only after all three lookups
      // pass.
      return new FragmentIconSelectionBinding((RelativeLayout) rootView, iconSelectionBackground,
          imageButtonIconSelectionClose, recyclerIconSelection);
    }
    // The resource name, rather than the raw number, goes into the message, so the absent view can
    // be found in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
