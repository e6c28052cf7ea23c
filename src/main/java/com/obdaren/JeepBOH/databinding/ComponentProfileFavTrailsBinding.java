/*
 * Keeps typed references to the favorite trails card: two buttons, a placeholder image, the list
 * and two text views, plus the root under its own ID. inflate creates the card unattached, may add
 * it to the parent, and then calls bind on the new root. bind takes the root directly and looks up
 * the six children in field order, stopping at the first one that is missing. The private
 * constructor receives only complete sets, so every field refers to a real view of the card.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHFancyButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

/**
 * Holds typed references for component_profile_fav_trails. layoutFavoriteTrailsComponentRoot
 * is the root itself.
 */
public final class ComponentProfileFavTrailsBinding implements ViewBinding {
  /**
   * Private; the same object is also public as layoutFavoriteTrailsComponentRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHFancyButton buttonFavoriteTrailsComponentViewTrails;

  @NonNull
  public final BoHFancyButton buttonProfileFavoriteTrailsComponentViewAll;

  @NonNull
  public final ImageView imageFavoriteTrailsComponentPlaceholder;

  /**
   * Always the same view that getRoot returns, not a nested layout.
   */
  @NonNull
  public final ConstraintLayout layoutFavoriteTrailsComponentRoot;

  @NonNull
  public final RecyclerView recyclerFavoriteTrailsComponent;

  @NonNull
  public final BoHTextView textFavoriteTrailsComponentEmptyLabel;

  @NonNull
  public final BoHTextView textFavoriteTrailsComponentTitle;

  /**
   * Only bind calls this, and it passes the root twice, once as the root and once as the ID-named
   * layout.
   */
  private ComponentProfileFavTrailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHFancyButton buttonFavoriteTrailsComponentViewTrails,
      @NonNull BoHFancyButton buttonProfileFavoriteTrailsComponentViewAll,
      @NonNull ImageView imageFavoriteTrailsComponentPlaceholder,
      @NonNull ConstraintLayout layoutFavoriteTrailsComponentRoot,
      @NonNull RecyclerView recyclerFavoriteTrailsComponent,
      @NonNull BoHTextView textFavoriteTrailsComponentEmptyLabel,
      @NonNull BoHTextView textFavoriteTrailsComponentTitle) {
    this.rootView = rootView;
    this.buttonFavoriteTrailsComponentViewTrails = buttonFavoriteTrailsComponentViewTrails;
    this.buttonProfileFavoriteTrailsComponentViewAll = buttonProfileFavoriteTrailsComponentViewAll;
    this.imageFavoriteTrailsComponentPlaceholder = imageFavoriteTrailsComponentPlaceholder;
    this.layoutFavoriteTrailsComponentRoot = layoutFavoriteTrailsComponentRoot;
    this.recyclerFavoriteTrailsComponent = recyclerFavoriteTrailsComponent;
    this.textFavoriteTrailsComponentEmptyLabel = textFavoriteTrailsComponentEmptyLabel;
    this.textFavoriteTrailsComponentTitle = textFavoriteTrailsComponentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProfileFavTrailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add the returned root to a container
    // before it is laid out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProfileFavTrailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams during inflation. addView below does any
    // attaching, so the inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.component_profile_fav_trails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProfileFavTrailsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the single throw below, with id holding the
    // ID that was being searched for.
    missingId: {
      id = R.id.buttonFavoriteTrailsComponentViewTrails;
      // Searches the root's descendants by ID and gives null when none matches, which ends the
      // bind with an error.
      BoHFancyButton buttonFavoriteTrailsComponentViewTrails = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavoriteTrailsComponentViewTrails == null) {
        break missingId;
      }

      id = R.id.buttonProfileFavoriteTrailsComponentViewAll;
      BoHFancyButton buttonProfileFavoriteTrailsComponentViewAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileFavoriteTrailsComponentViewAll == null) {
        break missingId;
      }

      id = R.id.imageFavoriteTrailsComponentPlaceholder;
      ImageView imageFavoriteTrailsComponentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imageFavoriteTrailsComponentPlaceholder == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root itself carries this ID and
      // findChildViewById searches only below the root. The root is cast instead, so a
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout layoutFavoriteTrailsComponentRoot = (ConstraintLayout) rootView;

      // id was last set for the placeholder image, and it is reassigned here before the next
      // search, so a failure still reports the right view.
      id = R.id.recyclerFavoriteTrailsComponent;
      RecyclerView recyclerFavoriteTrailsComponent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFavoriteTrailsComponent == null) {
        break missingId;
      }

      id = R.id.textFavoriteTrailsComponentEmptyLabel;
      BoHTextView textFavoriteTrailsComponentEmptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFavoriteTrailsComponentEmptyLabel == null) {
        break missingId;
      }

      id = R.id.textFavoriteTrailsComponentTitle;
      BoHTextView textFavoriteTrailsComponentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFavoriteTrailsComponentTitle == null) {
        break missingId;
      }

      // The cast repeats the one made for the root field, so both fields hold the same
      // ConstraintLayout.
      return new ComponentProfileFavTrailsBinding((ConstraintLayout) rootView,
          buttonFavoriteTrailsComponentViewTrails, buttonProfileFavoriteTrailsComponentViewAll,
          imageFavoriteTrailsComponentPlaceholder, layoutFavoriteTrailsComponentRoot,
          recyclerFavoriteTrailsComponent, textFavoriteTrailsComponentEmptyLabel,
          textFavoriteTrailsComponentTitle);
    }
    // Reached only by a break. getResourceName gives the package:type/name form of the missing ID,
    // for example com.obdaren.JeepBOH:id/textFavoriteTrailsComponentTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no handling. A card layout without any of the six children fails
    // when it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
