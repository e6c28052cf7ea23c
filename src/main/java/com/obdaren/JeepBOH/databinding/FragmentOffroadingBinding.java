/*
 * Wraps the fragment_offroading layout so callers reach its views through typed final fields
 * instead of repeated findViewById calls. inflate builds the view tree from the layout resource,
 * adds it to a parent if asked, then hands the root to bind. bind can also be called on a tree
 * inflated elsewhere. It looks up nineteen descendants by id, one at a time, and either passes
 * them all to the private constructor or throws naming the first id it could not find. Once built,
 * the object holds fixed references and no other state.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class FragmentOffroadingBinding implements ViewBinding {
  /**
   * Top-level view of the layout, cast to ConstraintLayout in bind; kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonOffroadingDialogToolbarBack;

  @NonNull
  public final ImageView imageOffroadingElementsIcon;

  @NonNull
  public final ImageView imageOffroadingFaqsIcon;

  @NonNull
  public final ImageView imageOffroadingHeaderBanner;

  @NonNull
  public final ImageView imageOffroadingHeaderImage;

  @NonNull
  public final ImageView imageOffroadingHistoryIcon;

  @NonNull
  public final ImageView imageOffroadingSafetyIcon;

  @NonNull
  public final ImageView imageOffroadingTrailDifficultyIcon;

  @NonNull
  public final ImageView imageOffroadingVehiclesIcon;

  @NonNull
  public final ConstraintLayout layoutOffroadingElementsContainer;

  @NonNull
  public final ConstraintLayout layoutOffroadingFaqsContainer;

  @NonNull
  public final ConstraintLayout layoutOffroadingHistoryContainer;

  /**
   * Found by the child search in bind, which looks only below the root, so this is a nested
   * container and not the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutOffroadingRoot;

  @NonNull
  public final ConstraintLayout layoutOffroadingSafetyContainer;

  @NonNull
  public final ConstraintLayout layoutOffroadingTrailDifficultyContainer;

  @NonNull
  public final ConstraintLayout layoutOffroadingVehiclesContainer;

  @NonNull
  public final BoHTextView textOffroadingDialogToolbar;

  @NonNull
  public final BoHTextView textOffroadingRated;

  @NonNull
  public final Toolbar toolbarOffroadingDialog;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field is set once
   * to a live view and none can be null.
   */
  private FragmentOffroadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonOffroadingDialogToolbarBack, @NonNull ImageView imageOffroadingElementsIcon,
      @NonNull ImageView imageOffroadingFaqsIcon, @NonNull ImageView imageOffroadingHeaderBanner,
      @NonNull ImageView imageOffroadingHeaderImage, @NonNull ImageView imageOffroadingHistoryIcon,
      @NonNull ImageView imageOffroadingSafetyIcon, @NonNull ImageView imageOffroadingTrailDifficultyIcon,
      @NonNull ImageView imageOffroadingVehiclesIcon,
      @NonNull ConstraintLayout layoutOffroadingElementsContainer,
      @NonNull ConstraintLayout layoutOffroadingFaqsContainer,
      @NonNull ConstraintLayout layoutOffroadingHistoryContainer,
      @NonNull ConstraintLayout layoutOffroadingRoot,
      @NonNull ConstraintLayout layoutOffroadingSafetyContainer,
      @NonNull ConstraintLayout layoutOffroadingTrailDifficultyContainer,
      @NonNull ConstraintLayout layoutOffroadingVehiclesContainer,
      @NonNull BoHTextView textOffroadingDialogToolbar, @NonNull BoHTextView textOffroadingRated,
      @NonNull Toolbar toolbarOffroadingDialog) {
    this.rootView = rootView;
    this.buttonOffroadingDialogToolbarBack = buttonOffroadingDialogToolbarBack;
    this.imageOffroadingElementsIcon = imageOffroadingElementsIcon;
    this.imageOffroadingFaqsIcon = imageOffroadingFaqsIcon;
    this.imageOffroadingHeaderBanner = imageOffroadingHeaderBanner;
    this.imageOffroadingHeaderImage = imageOffroadingHeaderImage;
    this.imageOffroadingHistoryIcon = imageOffroadingHistoryIcon;
    this.imageOffroadingSafetyIcon = imageOffroadingSafetyIcon;
    this.imageOffroadingTrailDifficultyIcon = imageOffroadingTrailDifficultyIcon;
    this.imageOffroadingVehiclesIcon = imageOffroadingVehiclesIcon;
    this.layoutOffroadingElementsContainer = layoutOffroadingElementsContainer;
    this.layoutOffroadingFaqsContainer = layoutOffroadingFaqsContainer;
    this.layoutOffroadingHistoryContainer = layoutOffroadingHistoryContainer;
    this.layoutOffroadingRoot = layoutOffroadingRoot;
    this.layoutOffroadingSafetyContainer = layoutOffroadingSafetyContainer;
    this.layoutOffroadingTrailDifficultyContainer = layoutOffroadingTrailDifficultyContainer;
    this.layoutOffroadingVehiclesContainer = layoutOffroadingVehiclesContainer;
    this.textOffroadingDialogToolbar = textOffroadingDialogToolbar;
    this.textOffroadingRated = textOffroadingRated;
    this.toolbarOffroadingDialog = toolbarOffroadingDialog;
  }

  /**
   * Returns the same root object that was passed to bind, so every field refers to a view inside
   * this tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params derived from a container,
   * so whatever adds it later must supply its own.
   */
  @NonNull
  public static FragmentOffroadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffroadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, while
    // attachToRoot stays false so that attaching is decided just below by this method's own flag.
    View root = inflater.inflate(R.layout.fragment_offroading, parent, false);
    // A true flag requires a non-null parent, since addView is called on it; the root is added as
    // the parent's last child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding all nineteen ids; a root of another
   * type fails with ClassCastException at the final cast, even when every child is present.
   */
  @NonNull
  public static FragmentOffroadingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order and the first null stops the rest. For example, if the back
    // button, elements icon and faqs icon are found but the header banner is not, id still holds
    // R.id.imageOffroadingHeaderBanner when control leaves the block, and the remaining fifteen
    // lookups never run.
    missingId: {
      id = R.id.buttonOffroadingDialogToolbarBack;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and returns null rather than throwing when nothing matches; that null is what
      // triggers the break.
      ImageView buttonOffroadingDialogToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonOffroadingDialogToolbarBack == null) {
        break missingId;
      }

      id = R.id.imageOffroadingElementsIcon;
      ImageView imageOffroadingElementsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageOffroadingElementsIcon == null) {
        break missingId;
      }

      id = R.id.imageOffroadingFaqsIcon;
      ImageView imageOffroadingFaqsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageOffroadingFaqsIcon == null) {
        break missingId;
      }

      id = R.id.imageOffroadingHeaderBanner;
      ImageView imageOffroadingHeaderBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageOffroadingHeaderBanner == null) {
        break missingId;
      }

      id = R.id.imageOffroadingHeaderImage;
      ImageView imageOffroadingHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (imageOffroadingHeaderImage == null) {
        break missingId;
      }

      id = R.id.imageOffroadingHistoryIcon;
      ImageView imageOffroadingHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageOffroadingHistoryIcon == null) {
        break missingId;
      }

      id = R.id.imageOffroadingSafetyIcon;
      ImageView imageOffroadingSafetyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageOffroadingSafetyIcon == null) {
        break missingId;
      }

      id = R.id.imageOffroadingTrailDifficultyIcon;
      ImageView imageOffroadingTrailDifficultyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageOffroadingTrailDifficultyIcon == null) {
        break missingId;
      }

      id = R.id.imageOffroadingVehiclesIcon;
      ImageView imageOffroadingVehiclesIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageOffroadingVehiclesIcon == null) {
        break missingId;
      }

      id = R.id.layoutOffroadingElementsContainer;
      ConstraintLayout layoutOffroadingElementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffroadingElementsContainer == null) {
        break missingId;
      }

      id = R.id.layoutOffroadingFaqsContainer;
      ConstraintLayout layoutOffroadingFaqsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffroadingFaqsContainer == null) {
        break missingId;
      }

      id = R.id.layoutOffroadingHistoryContainer;
      ConstraintLayout layoutOffroadingHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffroadingHistoryContainer == null) {
        break missingId;
      }

      id = R.id.layoutOffroadingRoot;
      ConstraintLayout layoutOffroadingRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffroadingRoot == null) {
        break missingId;
      }

      id = R.id.layoutOffroadingSafetyContainer;
      ConstraintLayout layoutOffroadingSafetyContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffroadingSafetyContainer == null) {
        break missingId;
      }

      id = R.id.layoutOffroadingTrailDifficultyContainer;
      ConstraintLayout layoutOffroadingTrailDifficultyContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffroadingTrailDifficultyContainer == null) {
        break missingId;
      }

      id = R.id.layoutOffroadingVehiclesContainer;
      ConstraintLayout layoutOffroadingVehiclesContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffroadingVehiclesContainer == null) {
        break missingId;
      }

      id = R.id.textOffroadingDialogToolbar;
      BoHTextView textOffroadingDialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (textOffroadingDialogToolbar == null) {
        break missingId;
      }

      id = R.id.textOffroadingRated;
      BoHTextView textOffroadingRated = ViewBindings.findChildViewById(rootView, id);
      if (textOffroadingRated == null) {
        break missingId;
      }

      id = R.id.toolbarOffroadingDialog;
      Toolbar toolbarOffroadingDialog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOffroadingDialog == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the block is left by this return, so the
      // throw below runs only after a break.
      return new FragmentOffroadingBinding((ConstraintLayout) rootView,
          buttonOffroadingDialogToolbarBack, imageOffroadingElementsIcon, imageOffroadingFaqsIcon,
          imageOffroadingHeaderBanner, imageOffroadingHeaderImage, imageOffroadingHistoryIcon,
          imageOffroadingSafetyIcon, imageOffroadingTrailDifficultyIcon, imageOffroadingVehiclesIcon,
          layoutOffroadingElementsContainer, layoutOffroadingFaqsContainer,
          layoutOffroadingHistoryContainer, layoutOffroadingRoot, layoutOffroadingSafetyContainer,
          layoutOffroadingTrailDifficultyContainer, layoutOffroadingVehiclesContainer,
          textOffroadingDialogToolbar, textOffroadingRated, toolbarOffroadingDialog);
    }
    // Resource names take the form package:type/entry. For example, a missing toolbar reads
    // "Missing required view with ID: com.obdaren.JeepBOH:id/toolbarOffroadingDialog". This local
    // shares the label's name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind yields either a complete binding or none, so a
    // layout that drops one of these ids fails here rather than later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
