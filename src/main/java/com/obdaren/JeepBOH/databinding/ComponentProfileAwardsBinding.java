/*
 * Holds direct references to the views of the profile awards card, so that callers do not have to
 * search for them again. inflate builds the layout without attaching it, adds it to the parent
 * only when asked, and then hands the new root to bind. bind looks up each required child by ID in
 * a fixed order and stops at the first one that is absent, which it reports by resource name.
 * Every field is set once in the private constructor, so a binding exists only when all eight
 * child views were found.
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

/**
 * Holds typed references for component_profile_awards, the awards card included by
 * fragment_profile. Its root carries no ID of its own; the include's ID names it.
 */
public final class ComponentProfileAwardsBinding implements ViewBinding {
  /**
   * Private, so callers reach the card's root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAwardsCountPip;

  @NonNull
  public final ConstraintLayout layoutProfileAwardEmptyWrapper;

  @NonNull
  public final ConstraintLayout layoutProfileAwardErrorWrapper;

  @NonNull
  public final ConstraintLayout layoutProfileAwardWrapper;

  @NonNull
  public final RecyclerView recyclerProfileAwards;

  @NonNull
  public final BoHTextView textAwardsCountPip;

  @NonNull
  public final BoHTextView textProfileAwardsErrorBody;

  @NonNull
  public final BoHTextView textProfileAwardsTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ComponentProfileAwardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutAwardsCountPip,
      @NonNull ConstraintLayout layoutProfileAwardEmptyWrapper,
      @NonNull ConstraintLayout layoutProfileAwardErrorWrapper,
      @NonNull ConstraintLayout layoutProfileAwardWrapper,
      @NonNull RecyclerView recyclerProfileAwards, @NonNull BoHTextView textAwardsCountPip,
      @NonNull BoHTextView textProfileAwardsErrorBody, @NonNull BoHTextView textProfileAwardsTitle) {
    this.rootView = rootView;
    this.layoutAwardsCountPip = layoutAwardsCountPip;
    this.layoutProfileAwardEmptyWrapper = layoutProfileAwardEmptyWrapper;
    this.layoutProfileAwardErrorWrapper = layoutProfileAwardErrorWrapper;
    this.layoutProfileAwardWrapper = layoutProfileAwardWrapper;
    this.recyclerProfileAwards = recyclerProfileAwards;
    this.textAwardsCountPip = textAwardsCountPip;
    this.textProfileAwardsErrorBody = textProfileAwardsErrorBody;
    this.textProfileAwardsTitle = textProfileAwardsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProfileAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the card is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProfileAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false still gives the root LayoutParams built from
    // that parent. It also returns the card's own root rather than the parent, which bind needs as
    // its starting view.
    View root = inflater.inflate(R.layout.component_profile_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProfileAwardsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the single error path below. At that
    // point id still holds the ID that was being searched for.
    missingId: {
      id = R.id.layoutAwardsCountPip;
      // findChildViewById searches only the views below the root, never the root itself, and
      // returns null when nothing carries the ID.
      ConstraintLayout layoutAwardsCountPip = ViewBindings.findChildViewById(rootView, id);
      if (layoutAwardsCountPip == null) {
        break missingId;
      }

      id = R.id.layoutProfileAwardEmptyWrapper;
      ConstraintLayout layoutProfileAwardEmptyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileAwardEmptyWrapper == null) {
        break missingId;
      }

      id = R.id.layoutProfileAwardErrorWrapper;
      ConstraintLayout layoutProfileAwardErrorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileAwardErrorWrapper == null) {
        break missingId;
      }

      id = R.id.layoutProfileAwardWrapper;
      ConstraintLayout layoutProfileAwardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileAwardWrapper == null) {
        break missingId;
      }

      id = R.id.recyclerProfileAwards;
      RecyclerView recyclerProfileAwards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProfileAwards == null) {
        break missingId;
      }

      id = R.id.textAwardsCountPip;
      BoHTextView textAwardsCountPip = ViewBindings.findChildViewById(rootView, id);
      if (textAwardsCountPip == null) {
        break missingId;
      }

      id = R.id.textProfileAwardsErrorBody;
      BoHTextView textProfileAwardsErrorBody = ViewBindings.findChildViewById(rootView, id);
      if (textProfileAwardsErrorBody == null) {
        break missingId;
      }

      id = R.id.textProfileAwardsTitle;
      BoHTextView textProfileAwardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProfileAwardsTitle == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a ConstraintLayout. Any other root
      // type throws ClassCastException here.
      return new ComponentProfileAwardsBinding((ConstraintLayout) rootView, layoutAwardsCountPip,
          layoutProfileAwardEmptyWrapper, layoutProfileAwardErrorWrapper, layoutProfileAwardWrapper,
          recyclerProfileAwards, textAwardsCountPip, textProfileAwardsErrorBody,
          textProfileAwardsTitle);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, for example com.obdaren.JeepBOH:id/recyclerProfileAwards, so the
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception means inflate and bind callers need no handling. A layout that lacks
    // any of the eight views fails at bind time instead of on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
