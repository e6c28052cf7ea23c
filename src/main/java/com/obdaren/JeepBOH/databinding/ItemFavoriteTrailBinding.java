/*
 * Maps a favorite-trail row with a RelativeLayout root to six typed children. These are a nested
 * RelativeLayout for difficulty, two images for the favorite toggle and chevron, and text views
 * for difficulty, location and title. inflate builds the tree and attaches it if asked, then bind
 * finds the children in declared order and builds the binding only when every one is present. The
 * first absent id ends the search and is named in the exception.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class ItemFavoriteTrailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This container shares the RelativeLayout type with the root but is a separate child found by
   * id; only the root is returned by getRoot.
   */
  @NonNull
  public final RelativeLayout favoriteDifficultyContainer;

  @NonNull
  public final ImageView favoriteTrailButton;

  @NonNull
  public final ImageView favoriteTrailChevron;

  @NonNull
  public final BoHTextView favoriteTrailDifficulty;

  @NonNull
  public final BoHTextView favoriteTrailLocation;

  @NonNull
  public final BoHTextView favoriteTrailTitle;

  private ItemFavoriteTrailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout favoriteDifficultyContainer, @NonNull ImageView favoriteTrailButton,
      @NonNull ImageView favoriteTrailChevron, @NonNull BoHTextView favoriteTrailDifficulty,
      @NonNull BoHTextView favoriteTrailLocation, @NonNull BoHTextView favoriteTrailTitle) {
    this.rootView = rootView;
    this.favoriteDifficultyContainer = favoriteDifficultyContainer;
    this.favoriteTrailButton = favoriteTrailButton;
    this.favoriteTrailChevron = favoriteTrailChevron;
    this.favoriteTrailDifficulty = favoriteTrailDifficulty;
    this.favoriteTrailLocation = favoriteTrailLocation;
    this.favoriteTrailTitle = favoriteTrailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteTrailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to give the row layout params suited to it. The actual attach
    // is the addView below, so attachToParent set to true with a null parent throws.
    View root = inflater.inflate(R.layout.item_favorite_trail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteTrailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize "if chains" in order to avoid unnecessary comparisons.
    int id;
    // Suppose the first three lookups succeed and favoriteTrailDifficulty returns null. id is then
    // R.id.favoriteTrailDifficulty, location and title are never searched, and the message ends
    // with that id's resource name.
    missingId: {
      id = R.id.favoriteDifficultyContainer;
      RelativeLayout favoriteDifficultyContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDifficultyContainer == null) {
        break missingId;
      }

      id = R.id.favoriteTrailButton;
      ImageView favoriteTrailButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTrailButton == null) {
        break missingId;
      }

      id = R.id.favoriteTrailChevron;
      ImageView favoriteTrailChevron = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTrailChevron == null) {
        break missingId;
      }

      id = R.id.favoriteTrailDifficulty;
      BoHTextView favoriteTrailDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTrailDifficulty == null) {
        break missingId;
      }

      id = R.id.favoriteTrailLocation;
      BoHTextView favoriteTrailLocation = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTrailLocation == null) {
        break missingId;
      }

      id = R.id.favoriteTrailTitle;
      BoHTextView favoriteTrailTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTrailTitle == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A non-RelativeLayout root throws
      // ClassCastException here.
      return new ItemFavoriteTrailBinding((RelativeLayout) rootView,
          favoriteDifficultyContainer, favoriteTrailButton, favoriteTrailChevron,
          favoriteTrailDifficulty, favoriteTrailLocation, favoriteTrailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
