/*
 * Binds the item_profile_badge layout, a ConstraintLayout with two ImageViews, a TextView and a
 * BoHTextView, to final fields. Both inflate overloads pass the inflated root to bind. bind looks
 * up all four children by id before calling the private constructor, so a returned binding has
 * every field set. Any missing child makes bind throw.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class ItemProfileBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageProfileBadgeItemBadge;

  @NonNull
  public final ImageView imageProfileBadgeItemEvRibbon;

  /**
   * Typed as plain TextView, unlike the name field, so any TextView subclass with this id passes
   * the lookup.
   */
  @NonNull
  public final TextView textProfileBadgeItemTrailData;

  /**
   * Must be a BoHTextView or a subclass. Another type under this id throws ClassCastException at
   * the assignment in bind.
   */
  @NonNull
  public final BoHTextView textProfileBadgeItemTrailName;

  private ItemProfileBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageProfileBadgeItemBadge,
      @NonNull ImageView imageProfileBadgeItemEvRibbon,
      @NonNull TextView textProfileBadgeItemTrailData,
      @NonNull BoHTextView textProfileBadgeItemTrailName) {
    this.rootView = rootView;
    this.imageProfileBadgeItemBadge = imageProfileBadgeItemBadge;
    this.imageProfileBadgeItemEvRibbon = imageProfileBadgeItemEvRibbon;
    this.textProfileBadgeItemTrailData = textProfileBadgeItemTrailData;
    this.textProfileBadgeItemTrailName = textProfileBadgeItemTrailName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false, so the returned view is the layout root bind expects. When
   * attachToParent is true, addView attaches it and needs a non-null parent.
   */
  @NonNull
  public static ItemProfileBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss. If imageProfileBadgeItemEvRibbon and
   * textProfileBadgeItemTrailName were both absent, only the ribbon id would be named.
   */
  @NonNull
  public static ItemProfileBadgeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageProfileBadgeItemBadge;
      ImageView imageProfileBadgeItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileBadgeItemBadge == null) {
        break missingId;
      }

      id = R.id.imageProfileBadgeItemEvRibbon;
      ImageView imageProfileBadgeItemEvRibbon = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileBadgeItemEvRibbon == null) {
        break missingId;
      }

      id = R.id.textProfileBadgeItemTrailData;
      TextView textProfileBadgeItemTrailData = ViewBindings.findChildViewById(rootView, id);
      if (textProfileBadgeItemTrailData == null) {
        break missingId;
      }

      id = R.id.textProfileBadgeItemTrailName;
      BoHTextView textProfileBadgeItemTrailName = ViewBindings.findChildViewById(rootView, id);
      if (textProfileBadgeItemTrailName == null) {
        break missingId;
      }

      // Runs after all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemProfileBadgeBinding((ConstraintLayout) rootView, imageProfileBadgeItemBadge,
          imageProfileBadgeItemEvRibbon, textProfileBadgeItemTrailData,
          textProfileBadgeItemTrailName);
    }
    // The id is turned into its package:type/entry resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
