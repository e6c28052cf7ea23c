/*
 * Holds typed references to the views of the activity_suggest_trail layout, so callers need no
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind; callers
 * that already have the tree can call bind directly. bind looks up each required child by id. It
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 * The private constructor sets each final field once, so a binding always refers to the tree it
 * was built from.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;

public final class ActivitySuggestTrailBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind takes both this and layoutSuggestTrailRoot from the same
   * rootView, so the two fields are one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonSuggestTrailToolbarBack;

  @NonNull
  public final FrameLayout layoutSuggestTrailFragmentContainer;

  @NonNull
  public final ConstraintLayout layoutSuggestTrailRoot;

  @NonNull
  public final TextView textSuggestTrailToolbarTitle;

  @NonNull
  public final Toolbar toolbarSuggestTrail;

  private ActivitySuggestTrailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonSuggestTrailToolbarBack,
      @NonNull FrameLayout layoutSuggestTrailFragmentContainer,
      @NonNull ConstraintLayout layoutSuggestTrailRoot,
      @NonNull TextView textSuggestTrailToolbarTitle, @NonNull Toolbar toolbarSuggestTrail) {
    this.rootView = rootView;
    this.buttonSuggestTrailToolbarBack = buttonSuggestTrailToolbarBack;
    this.layoutSuggestTrailFragmentContainer = layoutSuggestTrailFragmentContainer;
    this.layoutSuggestTrailRoot = layoutSuggestTrailRoot;
    this.textSuggestTrailToolbarTitle = textSuggestTrailToolbarTitle;
    this.toolbarSuggestTrail = toolbarSuggestTrail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestTrailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes get no container to become layout
    // params in. The view is returned detached, for the caller to place, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A real parent with attach set to false still lets the parent build layout params for the
    // root. Attaching by hand below keeps the returned root the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_suggest_trail, parent, false);
    // Attaching needs a non-null parent; a null parent with attachToParent true ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestTrailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id first, so when a break leaves the block, id names the missing
    // view. If only the toolbar is absent, the first three lookups pass and id holds
    // R.id.toolbarSuggestTrail on exit.
    missingId: {
      id = R.id.buttonSuggestTrailToolbarBack;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails with a ClassCastException, not a null.
      AppCompatImageButton buttonSuggestTrailToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonSuggestTrailToolbarBack == null) {
        break missingId;
      }

      id = R.id.layoutSuggestTrailFragmentContainer;
      FrameLayout layoutSuggestTrailFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestTrailFragmentContainer == null) {
        break missingId;
      }

      // Needs no lookup and sets no id because the root cannot be missing; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout layoutSuggestTrailRoot = (ConstraintLayout) rootView;

      id = R.id.textSuggestTrailToolbarTitle;
      TextView textSuggestTrailToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSuggestTrailToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarSuggestTrail;
      Toolbar toolbarSuggestTrail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSuggestTrail == null) {
        break missingId;
      }

      return new ActivitySuggestTrailBinding((ConstraintLayout) rootView,
          buttonSuggestTrailToolbarBack, layoutSuggestTrailFragmentContainer,
          layoutSuggestTrailRoot, textSuggestTrailToolbarTitle, toolbarSuggestTrail);
    }
    // Turns the numeric id into its package:type/name form, so the message names the view as the
    // layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
