/*
 * Binds the profile actions section layout, a title container, a list, an error title, a view-all
 * button and two gutter guidelines, to typed non-null fields. Either inflate method creates the
 * layout and ends in bind. bind resolves each child below the root in a fixed order and builds the
 * object with the private constructor only if all are present; otherwise it throws with the first
 * missing resource name. layoutProfileActionsRoot and getRoot return the same root view.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHFancyButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class ComponentProfileActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHFancyButton buttonProfileActionsViewAll;

  /**
   * The guidelines are invisible anchors for the other children; bind still requires them, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideProfileActionsLeftGutter;

  @NonNull
  public final Guideline guideProfileActionsRightGutter;

  @NonNull
  public final ConstraintLayout layoutProfileActionsRoot;

  /**
   * A nested ConstraintLayout found by lookup, unlike layoutProfileActionsRoot, which is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout layoutProfileActionsTitleContainer;

  @NonNull
  public final RecyclerView recyclerProfileActions;

  @NonNull
  public final BoHTextView textProfileActionsErrorTitle;

  @NonNull
  public final BoHTextView textProfileActionsTitle;

  /**
   * Only stores references; every argument has already been checked by bind.
   */
  private ComponentProfileActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHFancyButton buttonProfileActionsViewAll,
      @NonNull Guideline guideProfileActionsLeftGutter,
      @NonNull Guideline guideProfileActionsRightGutter,
      @NonNull ConstraintLayout layoutProfileActionsRoot,
      @NonNull ConstraintLayout layoutProfileActionsTitleContainer,
      @NonNull RecyclerView recyclerProfileActions, @NonNull BoHTextView textProfileActionsErrorTitle,
      @NonNull BoHTextView textProfileActionsTitle) {
    this.rootView = rootView;
    this.buttonProfileActionsViewAll = buttonProfileActionsViewAll;
    this.guideProfileActionsLeftGutter = guideProfileActionsLeftGutter;
    this.guideProfileActionsRightGutter = guideProfileActionsRightGutter;
    this.layoutProfileActionsRoot = layoutProfileActionsRoot;
    this.layoutProfileActionsTitleContainer = layoutProfileActionsTitleContainer;
    this.recyclerProfileActions = recyclerProfileActions;
    this.textProfileActionsErrorTitle = textProfileActionsErrorTitle;
    this.textProfileActionsTitle = textProfileActionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the caller adds getRoot to a
   * container itself.
   */
  @NonNull
  public static ComponentProfileActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; if attachToParent is true the root is
   * added with addView, so parent must then be non-null.
   */
  @NonNull
  public static ComponentProfileActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_profile_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the root field and the constructor argument are
   * both taken from it by cast.
   */
  @NonNull
  public static ComponentProfileActionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.buttonProfileActionsViewAll;
      BoHFancyButton buttonProfileActionsViewAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileActionsViewAll == null) {
        break missingId;
      }

      id = R.id.guideProfileActionsLeftGutter;
      Guideline guideProfileActionsLeftGutter = ViewBindings.findChildViewById(rootView, id);
      if (guideProfileActionsLeftGutter == null) {
        break missingId;
      }

      id = R.id.guideProfileActionsRightGutter;
      Guideline guideProfileActionsRightGutter = ViewBindings.findChildViewById(rootView, id);
      if (guideProfileActionsRightGutter == null) {
        break missingId;
      }

      // The root needs no lookup and so does not change id; a failure reported after this point
      // always names one of the later child IDs.
      ConstraintLayout layoutProfileActionsRoot = (ConstraintLayout) rootView;

      id = R.id.layoutProfileActionsTitleContainer;
      // findChildViewById searches the whole subtree under rootView, so this container is found
      // even if it is nested, and views inside it could be found the same way.
      ConstraintLayout layoutProfileActionsTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileActionsTitleContainer == null) {
        break missingId;
      }

      id = R.id.recyclerProfileActions;
      RecyclerView recyclerProfileActions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProfileActions == null) {
        break missingId;
      }

      id = R.id.textProfileActionsErrorTitle;
      BoHTextView textProfileActionsErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProfileActionsErrorTitle == null) {
        break missingId;
      }

      id = R.id.textProfileActionsTitle;
      BoHTextView textProfileActionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProfileActionsTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups have succeeded.
      return new ComponentProfileActionsBinding((ConstraintLayout) rootView,
          buttonProfileActionsViewAll, guideProfileActionsLeftGutter,
          guideProfileActionsRightGutter, layoutProfileActionsRoot,
          layoutProfileActionsTitleContainer, recyclerProfileActions, textProfileActionsErrorTitle,
          textProfileActionsTitle);
    }
    // id holds the last ID tried, which is the one whose lookup returned null; getResourceName
    // turns it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
