/*
 * Wraps one inflated item_tutorial layout and holds typed references to six of its child views, so
 * callers use fields instead of repeated id lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind finds each child by id and stops at the first one it cannot find.
 * Because a binding is built only after every lookup succeeds, every public field of a returned
 * instance is non-null.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obdaren.JeepBOH.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemTutorialContainerHeader;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final AppCompatImageView ivItemTutorial;

  @NonNull
  public final LottieAnimationView ivLottieItemTutorial;

  @NonNull
  public final MaterialTextView tvItemTutorialDescription;

  @NonNull
  public final MaterialTextView tvItemTutorialTitle;

  /**
   * Private, so instances come only from bind, after all six views have been found.
   */
  private ItemTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemTutorialContainerHeader,
      @NonNull Guideline guidelineCenter, @NonNull AppCompatImageView ivItemTutorial,
      @NonNull LottieAnimationView ivLottieItemTutorial,
      @NonNull MaterialTextView tvItemTutorialDescription,
      @NonNull MaterialTextView tvItemTutorialTitle) {
    this.rootView = rootView;
    this.clItemTutorialContainerHeader = clItemTutorialContainerHeader;
    this.guidelineCenter = guidelineCenter;
    this.ivItemTutorial = ivItemTutorial;
    this.ivLottieItemTutorial = ivLottieItemTutorial;
    this.tvItemTutorialDescription = tvItemTutorialDescription;
    this.tvItemTutorialTitle = tvItemTutorialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so LayoutInflater uses it only to build the
    // root's layout params and returns the inflated view itself rather than the parent, which is
    // what bind needs. When attachToParent is true, parent must be non-null because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.item_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, and only then
    // does the code after the block run. Lookups run in a fixed order, so the first missing one is
    // reported: if guideline_center is absent, the header lookup passes and the message names
    // guideline_center.
    missingId: {
      id = R.id.cl_item_tutorial_container_header;
      ConstraintLayout clItemTutorialContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (clItemTutorialContainerHeader == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.iv_item_tutorial;
      AppCompatImageView ivItemTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTutorial == null) {
        break missingId;
      }

      id = R.id.iv_lottie_item_tutorial;
      LottieAnimationView ivLottieItemTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivLottieItemTutorial == null) {
        break missingId;
      }

      id = R.id.tv_item_tutorial_description;
      MaterialTextView tvItemTutorialDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTutorialDescription == null) {
        break missingId;
      }

      id = R.id.tv_item_tutorial_title;
      MaterialTextView tvItemTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTutorialTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemTutorialBinding((ConstraintLayout) rootView, clItemTutorialContainerHeader,
          guidelineCenter, ivItemTutorial, ivLottieItemTutorial, tvItemTutorialDescription,
          tvItemTutorialTitle);
    }
    // getResourceName returns the package:type/entry form, so the exception names the missing view
    // instead of showing a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
