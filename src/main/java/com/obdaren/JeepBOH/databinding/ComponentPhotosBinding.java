/*
 * Binds the views of the photos component layout to typed, non-null fields, so callers reach each
 * child without their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already-inflated view straight to bind.
 * bind resolves every child by ID under the given root and calls the private constructor only when
 * all of them are found; otherwise it throws, naming the first ID that was absent. The object
 * holds no state beyond these references, and getRoot returns the root layout so it can be placed
 * on a screen.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BOHImageButton;
import com.obdaren.JeepBOH.ui.common.BoHFancyButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

/**
 * Instances come only from bind, because the constructor is private; every public field is final
 * and set once there, so the references never change afterwards.
 */
public final class ComponentPhotosBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind passes the same object for layoutPhotosComponentRootContainer,
   * so both refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonPhotosComponentAddPhoto;

  @NonNull
  public final ImageView buttonPhotosComponentFalseIcon;

  @NonNull
  public final ImageView buttonPhotosComponentPlaceholder2;

  @NonNull
  public final ImageView buttonPhotosComponentPlaceholder3;

  @NonNull
  public final BOHImageButton buttonPhotosComponentUploadImage;

  @NonNull
  public final BoHFancyButton buttonPhotosComponentViewAll;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling this
   * one field shows or hides that whole set at once.
   */
  @NonNull
  public final Group groupPhotosComponentEmptyPhotosViews;

  /**
   * Guidelines are invisible anchors that other views are constrained to; they are bound like any
   * other child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelinePhotosComponentLeftGutter;

  @NonNull
  public final Guideline guidelinePhotosComponentRightGutter;

  @NonNull
  public final ConstraintLayout layoutPhotosComponentRootContainer;

  @NonNull
  public final ProgressBar progressPhotosComponent;

  @NonNull
  public final RecyclerView recyclerPhotosComponent;

  @NonNull
  public final BoHTextView textPhotosComponentHelpLabel;

  @NonNull
  public final BoHTextView textPhotosComponentTitle;

  /**
   * Only stores references; all checking happens in bind before this is called, which is why every
   * argument can be taken as non-null.
   */
  private ComponentPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonPhotosComponentAddPhoto,
      @NonNull ImageView buttonPhotosComponentFalseIcon,
      @NonNull ImageView buttonPhotosComponentPlaceholder2,
      @NonNull ImageView buttonPhotosComponentPlaceholder3,
      @NonNull BOHImageButton buttonPhotosComponentUploadImage,
      @NonNull BoHFancyButton buttonPhotosComponentViewAll,
      @NonNull Group groupPhotosComponentEmptyPhotosViews,
      @NonNull Guideline guidelinePhotosComponentLeftGutter,
      @NonNull Guideline guidelinePhotosComponentRightGutter,
      @NonNull ConstraintLayout layoutPhotosComponentRootContainer,
      @NonNull ProgressBar progressPhotosComponent, @NonNull RecyclerView recyclerPhotosComponent,
      @NonNull BoHTextView textPhotosComponentHelpLabel,
      @NonNull BoHTextView textPhotosComponentTitle) {
    this.rootView = rootView;
    this.buttonPhotosComponentAddPhoto = buttonPhotosComponentAddPhoto;
    this.buttonPhotosComponentFalseIcon = buttonPhotosComponentFalseIcon;
    this.buttonPhotosComponentPlaceholder2 = buttonPhotosComponentPlaceholder2;
    this.buttonPhotosComponentPlaceholder3 = buttonPhotosComponentPlaceholder3;
    this.buttonPhotosComponentUploadImage = buttonPhotosComponentUploadImage;
    this.buttonPhotosComponentViewAll = buttonPhotosComponentViewAll;
    this.groupPhotosComponentEmptyPhotosViews = groupPhotosComponentEmptyPhotosViews;
    this.guidelinePhotosComponentLeftGutter = guidelinePhotosComponentLeftGutter;
    this.guidelinePhotosComponentRightGutter = guidelinePhotosComponentRightGutter;
    this.layoutPhotosComponentRootContainer = layoutPhotosComponentRootContainer;
    this.progressPhotosComponent = progressPhotosComponent;
    this.recyclerPhotosComponent = recyclerPhotosComponent;
    this.textPhotosComponentHelpLabel = textPhotosComponentHelpLabel;
    this.textPhotosComponentTitle = textPhotosComponentTitle;
  }

  /**
   * Returns the same view bind received, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and stays
   * detached; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ComponentPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater so the root's layout params are built for that parent,
   * but attach is always false; attaching is done by addView here, so bind receives the inflated
   * root rather than the parent. When attachToParent is true, parent is dereferenced, so a parent
   * must be supplied in that case.
   */
  @NonNull
  public static ComponentPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that is already inflated; rootView must itself be a ConstraintLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static ComponentPhotosBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // Every failed lookup leaves this labelled block, skipping the return, so reaching the code
    // after it always means a view was missing. Because id is set before each lookup it still
    // holds the failing ID: if buttonPhotosComponentViewAll is absent, id is
    // R.id.buttonPhotosComponentViewAll and the later lookups never run.
    missingId: {
      id = R.id.buttonPhotosComponentAddPhoto;
      // findChildViewById searches the views below rootView, not rootView itself; its generic
      // result is cast to the variable's type, so a view of the wrong class here fails with
      // ClassCastException rather than giving null.
      ImageButton buttonPhotosComponentAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhotosComponentAddPhoto == null) {
        break missingId;
      }

      id = R.id.buttonPhotosComponentFalseIcon;
      ImageView buttonPhotosComponentFalseIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhotosComponentFalseIcon == null) {
        break missingId;
      }

      id = R.id.buttonPhotosComponentPlaceholder2;
      ImageView buttonPhotosComponentPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhotosComponentPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.buttonPhotosComponentPlaceholder3;
      ImageView buttonPhotosComponentPlaceholder3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhotosComponentPlaceholder3 == null) {
        break missingId;
      }

      id = R.id.buttonPhotosComponentUploadImage;
      BOHImageButton buttonPhotosComponentUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhotosComponentUploadImage == null) {
        break missingId;
      }

      id = R.id.buttonPhotosComponentViewAll;
      BoHFancyButton buttonPhotosComponentViewAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhotosComponentViewAll == null) {
        break missingId;
      }

      id = R.id.groupPhotosComponentEmptyPhotosViews;
      Group groupPhotosComponentEmptyPhotosViews = ViewBindings.findChildViewById(rootView, id);
      if (groupPhotosComponentEmptyPhotosViews == null) {
        break missingId;
      }

      id = R.id.guidelinePhotosComponentLeftGutter;
      Guideline guidelinePhotosComponentLeftGutter = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePhotosComponentLeftGutter == null) {
        break missingId;
      }

      id = R.id.guidelinePhotosComponentRightGutter;
      Guideline guidelinePhotosComponentRightGutter = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePhotosComponentRightGutter == null) {
        break missingId;
      }

      // The root container needs no lookup because it is rootView itself, so it can never be
      // missing and does not change id.
      ConstraintLayout layoutPhotosComponentRootContainer = (ConstraintLayout) rootView;

      id = R.id.progressPhotosComponent;
      ProgressBar progressPhotosComponent = ViewBindings.findChildViewById(rootView, id);
      if (progressPhotosComponent == null) {
        break missingId;
      }

      id = R.id.recyclerPhotosComponent;
      RecyclerView recyclerPhotosComponent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhotosComponent == null) {
        break missingId;
      }

      id = R.id.textPhotosComponentHelpLabel;
      BoHTextView textPhotosComponentHelpLabel = ViewBindings.findChildViewById(rootView, id);
      if (textPhotosComponentHelpLabel == null) {
        break missingId;
      }

      id = R.id.textPhotosComponentTitle;
      BoHTextView textPhotosComponentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPhotosComponentTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups have succeeded.
      return new ComponentPhotosBinding((ConstraintLayout) rootView, buttonPhotosComponentAddPhoto,
          buttonPhotosComponentFalseIcon, buttonPhotosComponentPlaceholder2,
          buttonPhotosComponentPlaceholder3, buttonPhotosComponentUploadImage,
          buttonPhotosComponentViewAll, groupPhotosComponentEmptyPhotosViews,
          guidelinePhotosComponentLeftGutter, guidelinePhotosComponentRightGutter,
          layoutPhotosComponentRootContainer, progressPhotosComponent, recyclerPhotosComponent,
          textPhotosComponentHelpLabel, textPhotosComponentTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull contract of bind; the message
    // is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
