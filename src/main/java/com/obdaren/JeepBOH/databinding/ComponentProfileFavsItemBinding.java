/*
 * Gives callers direct, typed access to the views of the component_profile_favs_item layout, so
 * they need no repeated ID lookups. Both inflate overloads end in bind, which searches below the
 * root for five required children. It builds the holder only when every one is found; otherwise it
 * throws, naming the first ID that was missing. The root ConstraintLayout also serves as
 * favsItemLayout, so that field and rootView point to one object. All fields are final and are set
 * once in the private constructor.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class ComponentProfileFavsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind casts the root to this field's type instead of searching for it,
   * so the layout's root must be a ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout favsItemLayout;

  @NonNull
  public final ConstraintLayout layoutFavoriteTrailsItemRightContainer;

  @NonNull
  public final BoHTextView textFavoriteTrailsItemDifficultyScore;

  @NonNull
  public final TextView textFavoriteTrailsItemDifficultyScoreHeader;

  @NonNull
  public final BoHTextView textFavoriteTrailsItemLocation;

  @NonNull
  public final BoHTextView textFavoriteTrailsItemTrailName;

  private ComponentProfileFavsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout favsItemLayout,
      @NonNull ConstraintLayout layoutFavoriteTrailsItemRightContainer,
      @NonNull BoHTextView textFavoriteTrailsItemDifficultyScore,
      @NonNull TextView textFavoriteTrailsItemDifficultyScoreHeader,
      @NonNull BoHTextView textFavoriteTrailsItemLocation,
      @NonNull BoHTextView textFavoriteTrailsItemTrailName) {
    this.rootView = rootView;
    this.favsItemLayout = favsItemLayout;
    this.layoutFavoriteTrailsItemRightContainer = layoutFavoriteTrailsItemRightContainer;
    this.textFavoriteTrailsItemDifficultyScore = textFavoriteTrailsItemDifficultyScore;
    this.textFavoriteTrailsItemDifficultyScoreHeader = textFavoriteTrailsItemDifficultyScoreHeader;
    this.textFavoriteTrailsItemLocation = textFavoriteTrailsItemLocation;
    this.textFavoriteTrailsItemTrailName = textFavoriteTrailsItemTrailName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProfileFavsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to resolve the root's layout_ attributes
    // against, so those attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProfileFavsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. That way bind gets the
    // inflated root itself rather than the parent that inflate would otherwise return, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.component_profile_favs_item, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProfileFavsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      ConstraintLayout favsItemLayout = (ConstraintLayout) rootView;

      // id is reassigned before each lookup so that, after any break, it holds exactly the ID
      // whose lookup failed.
      id = R.id.layoutFavoriteTrailsItemRightContainer;
      ConstraintLayout layoutFavoriteTrailsItemRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavoriteTrailsItemRightContainer == null) {
        break missingId;
      }

      id = R.id.textFavoriteTrailsItemDifficultyScore;
      BoHTextView textFavoriteTrailsItemDifficultyScore = ViewBindings.findChildViewById(rootView, id);
      if (textFavoriteTrailsItemDifficultyScore == null) {
        break missingId;
      }

      id = R.id.textFavoriteTrailsItemDifficultyScoreHeader;
      TextView textFavoriteTrailsItemDifficultyScoreHeader = ViewBindings.findChildViewById(rootView, id);
      if (textFavoriteTrailsItemDifficultyScoreHeader == null) {
        break missingId;
      }

      id = R.id.textFavoriteTrailsItemLocation;
      BoHTextView textFavoriteTrailsItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (textFavoriteTrailsItemLocation == null) {
        break missingId;
      }

      id = R.id.textFavoriteTrailsItemTrailName;
      BoHTextView textFavoriteTrailsItemTrailName = ViewBindings.findChildViewById(rootView, id);
      if (textFavoriteTrailsItemTrailName == null) {
        break missingId;
      }

      return new ComponentProfileFavsItemBinding((ConstraintLayout) rootView, favsItemLayout,
          layoutFavoriteTrailsItemRightContainer, textFavoriteTrailsItemDifficultyScore,
          textFavoriteTrailsItemDifficultyScoreHeader, textFavoriteTrailsItemLocation,
          textFavoriteTrailsItemTrailName);
    }
    // Reached only through a break. Example: if the location view is absent, the first three
    // lookups succeed and id equals R.id.textFavoriteTrailsItemLocation. The exception message
    // then ends with that resource's name, of the form package:id/textFavoriteTrailsItemLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
