/*
 * Holds typed references to the views of R.layout.fragment_indigenous_lands: a ConstraintLayout
 * root, an ImageView, a RelativeLayout, a RecyclerView and two TextViews. inflate inflates the
 * layout and passes its root to bind. bind looks up the five children in field order and builds an
 * instance only when all of them are present; otherwise it throws NullPointerException naming the
 * first missing id. Every field is final, so none is reassigned after construction.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;

public final class FragmentIndigenousLandsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIndigenousLandsEmpty;

  @NonNull
  public final RelativeLayout layoutIndigenousLandsEmptyWrapper;

  /**
   * Typed as the androidx RecyclerView, so the layout must use that class for this id; this class
   * sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView recyclerIndigenousLands;

  @NonNull
  public final TextView textIndigenousLandsEmptyDescription;

  @NonNull
  public final TextView textIndigenousLandsEmptyTitle;

  private FragmentIndigenousLandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIndigenousLandsEmpty,
      @NonNull RelativeLayout layoutIndigenousLandsEmptyWrapper,
      @NonNull RecyclerView recyclerIndigenousLands,
      @NonNull TextView textIndigenousLandsEmptyDescription,
      @NonNull TextView textIndigenousLandsEmptyTitle) {
    this.rootView = rootView;
    this.imageIndigenousLandsEmpty = imageIndigenousLandsEmpty;
    this.layoutIndigenousLandsEmptyWrapper = layoutIndigenousLandsEmptyWrapper;
    this.recyclerIndigenousLands = recyclerIndigenousLands;
    this.textIndigenousLandsEmptyDescription = textIndigenousLandsEmptyDescription;
    this.textIndigenousLandsEmptyTitle = textIndigenousLandsEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndigenousLandsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the root is built without parent layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndigenousLandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_indigenous_lands, parent, false);
    // When attachToParent is true and parent is null, addView throws NullPointerException after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndigenousLandsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.imageIndigenousLandsEmpty;
      ImageView imageIndigenousLandsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageIndigenousLandsEmpty == null) {
        break missingId;
      }

      id = R.id.layoutIndigenousLandsEmptyWrapper;
      // Typed as RelativeLayout; a different view class under this id makes this assignment throw
      // ClassCastException rather than break out of the block.
      RelativeLayout layoutIndigenousLandsEmptyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndigenousLandsEmptyWrapper == null) {
        break missingId;
      }

      id = R.id.recyclerIndigenousLands;
      RecyclerView recyclerIndigenousLands = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIndigenousLands == null) {
        break missingId;
      }

      id = R.id.textIndigenousLandsEmptyDescription;
      TextView textIndigenousLandsEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (textIndigenousLandsEmptyDescription == null) {
        break missingId;
      }

      id = R.id.textIndigenousLandsEmptyTitle;
      TextView textIndigenousLandsEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIndigenousLandsEmptyTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast requires the layout's root
      // element to be a ConstraintLayout.
      return new FragmentIndigenousLandsBinding((ConstraintLayout) rootView,
          imageIndigenousLandsEmpty, layoutIndigenousLandsEmptyWrapper, recyclerIndigenousLands,
          textIndigenousLandsEmptyDescription, textIndigenousLandsEmptyTitle);
    }
    // id is the one whose lookup returned null. For example, if both the image and the
    // RecyclerView are absent, the message names only imageIndigenousLandsEmpty, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
