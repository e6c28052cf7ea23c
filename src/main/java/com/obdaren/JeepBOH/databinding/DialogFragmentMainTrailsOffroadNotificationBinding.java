/*
 * Binds a notification dialog layout to typed view references. inflate loads
 * R.layout.dialog_fragment_main_trails_offroad_notification and passes the result to bind, which
 * finds twenty child views by id and hands them, with the root, to the private constructor. The
 * resulting object only holds references: it sets no text, listeners or visibility, and leaves all
 * of that to the caller. bind validates every id before constructing, so either every field is
 * non-null or an exception is thrown that names the first absent id. Calling bind directly on an
 * existing tree skips inflation but applies the same checks.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

/**
 * Fields map one to one to ids in the layout and are final, so a binding always refers to the
 * views that were present when bind ran. Inflating the layout again needs a new binding.
 */
public final class DialogFragmentMainTrailsOffroadNotificationBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonTrailsOffroadPrimary;

  /**
   * Guidelines are invisible ConstraintLayout helpers that only position other views. They are
   * still required here like any visible view, so removing one from the XML makes bind throw.
   */
  @NonNull
  public final Guideline guideTrailsOffroadBottomLeftGutter;

  @NonNull
  public final Guideline guideTrailsOffroadBottomRightGutter;

  @NonNull
  public final Guideline guideTrailsOffroadLeftGutter;

  @NonNull
  public final Guideline guideTrailsOffroadPageCenter;

  @NonNull
  public final Guideline guideTrailsOffroadRightGutter;

  @NonNull
  public final AppCompatImageView imageMainTrailsOffroadNotificationImage;

  @NonNull
  public final ConstraintLayout layoutTrailsOffroadBottomHalf;

  @NonNull
  public final ConstraintLayout layoutTrailsOffroadTopHalf;

  /**
   * Views placed inside this scroll container are still found by bind, because each lookup
   * searches the whole subtree below the root, not only its direct children.
   */
  @NonNull
  public final NestedScrollView scrollTrailsOffroadCopyContainer;

  @NonNull
  public final TextView textTrailsOffroadBulletOne;

  @NonNull
  public final TextView textTrailsOffroadBulletOneCopy;

  @NonNull
  public final TextView textTrailsOffroadBulletThree;

  @NonNull
  public final TextView textTrailsOffroadBulletThreeCopy;

  @NonNull
  public final TextView textTrailsOffroadBulletTwo;

  @NonNull
  public final TextView textTrailsOffroadBulletTwoCopy;

  @NonNull
  public final BoHButton textTrailsOffroadDismissTextButton;

  @NonNull
  public final BoHTextView textTrailsOffroadFirstBody;

  @NonNull
  public final TextView textTrailsOffroadSubTitle;

  @NonNull
  public final BoHTextView textTrailsOffroadTitle;

  /**
   * Private, so the only route to an instance is through bind, after all twenty lookups have
   * returned non-null views.
   */
  private DialogFragmentMainTrailsOffroadNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonTrailsOffroadPrimary,
      @NonNull Guideline guideTrailsOffroadBottomLeftGutter,
      @NonNull Guideline guideTrailsOffroadBottomRightGutter,
      @NonNull Guideline guideTrailsOffroadLeftGutter,
      @NonNull Guideline guideTrailsOffroadPageCenter,
      @NonNull Guideline guideTrailsOffroadRightGutter,
      @NonNull AppCompatImageView imageMainTrailsOffroadNotificationImage,
      @NonNull ConstraintLayout layoutTrailsOffroadBottomHalf,
      @NonNull ConstraintLayout layoutTrailsOffroadTopHalf,
      @NonNull NestedScrollView scrollTrailsOffroadCopyContainer,
      @NonNull TextView textTrailsOffroadBulletOne,
      @NonNull TextView textTrailsOffroadBulletOneCopy,
      @NonNull TextView textTrailsOffroadBulletThree,
      @NonNull TextView textTrailsOffroadBulletThreeCopy,
      @NonNull TextView textTrailsOffroadBulletTwo,
      @NonNull TextView textTrailsOffroadBulletTwoCopy,
      @NonNull BoHButton textTrailsOffroadDismissTextButton,
      @NonNull BoHTextView textTrailsOffroadFirstBody,
      @NonNull TextView textTrailsOffroadSubTitle, @NonNull BoHTextView textTrailsOffroadTitle) {
    this.rootView = rootView;
    this.buttonTrailsOffroadPrimary = buttonTrailsOffroadPrimary;
    this.guideTrailsOffroadBottomLeftGutter = guideTrailsOffroadBottomLeftGutter;
    this.guideTrailsOffroadBottomRightGutter = guideTrailsOffroadBottomRightGutter;
    this.guideTrailsOffroadLeftGutter = guideTrailsOffroadLeftGutter;
    this.guideTrailsOffroadPageCenter = guideTrailsOffroadPageCenter;
    this.guideTrailsOffroadRightGutter = guideTrailsOffroadRightGutter;
    this.imageMainTrailsOffroadNotificationImage = imageMainTrailsOffroadNotificationImage;
    this.layoutTrailsOffroadBottomHalf = layoutTrailsOffroadBottomHalf;
    this.layoutTrailsOffroadTopHalf = layoutTrailsOffroadTopHalf;
    this.scrollTrailsOffroadCopyContainer = scrollTrailsOffroadCopyContainer;
    this.textTrailsOffroadBulletOne = textTrailsOffroadBulletOne;
    this.textTrailsOffroadBulletOneCopy = textTrailsOffroadBulletOneCopy;
    this.textTrailsOffroadBulletThree = textTrailsOffroadBulletThree;
    this.textTrailsOffroadBulletThreeCopy = textTrailsOffroadBulletThreeCopy;
    this.textTrailsOffroadBulletTwo = textTrailsOffroadBulletTwo;
    this.textTrailsOffroadBulletTwoCopy = textTrailsOffroadBulletTwoCopy;
    this.textTrailsOffroadDismissTextButton = textTrailsOffroadDismissTextButton;
    this.textTrailsOffroadFirstBody = textTrailsOffroadFirstBody;
    this.textTrailsOffroadSubTitle = textTrailsOffroadSubTitle;
    this.textTrailsOffroadTitle = textTrailsOffroadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object passed to bind, which is the layout root when called through inflate.
    return rootView;
  }

  @NonNull
  public static DialogFragmentMainTrailsOffroadNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater cannot create LayoutParams for the root, so size and margin
    // attributes on the layout's root element are ignored until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMainTrailsOffroadNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent.
    // The parent is still passed so the root receives LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.dialog_fragment_main_trails_offroad_notification, parent, false);
    // Attaching happens after inflation and before binding. If attachToParent is true and parent
    // is null, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through the subtree below rootView in the fixed order written here. The first
   * null result stops the block, so later ids are never searched once one is missing.
   */
  @NonNull
  public static DialogFragmentMainTrailsOffroadNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order is alphabetical by id, so the reported view depends on it. With both
      // textTrailsOffroadBulletTwo and textTrailsOffroadTitle absent, the message names
      // textTrailsOffroadBulletTwo, because it is tested earlier.
      id = R.id.buttonTrailsOffroadPrimary;
      Button buttonTrailsOffroadPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrailsOffroadPrimary == null) {
        break missingId;
      }

      id = R.id.guideTrailsOffroadBottomLeftGutter;
      Guideline guideTrailsOffroadBottomLeftGutter = ViewBindings.findChildViewById(rootView, id);
      if (guideTrailsOffroadBottomLeftGutter == null) {
        break missingId;
      }

      id = R.id.guideTrailsOffroadBottomRightGutter;
      Guideline guideTrailsOffroadBottomRightGutter = ViewBindings.findChildViewById(rootView, id);
      if (guideTrailsOffroadBottomRightGutter == null) {
        break missingId;
      }

      id = R.id.guideTrailsOffroadLeftGutter;
      Guideline guideTrailsOffroadLeftGutter = ViewBindings.findChildViewById(rootView, id);
      if (guideTrailsOffroadLeftGutter == null) {
        break missingId;
      }

      id = R.id.guideTrailsOffroadPageCenter;
      Guideline guideTrailsOffroadPageCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideTrailsOffroadPageCenter == null) {
        break missingId;
      }

      id = R.id.guideTrailsOffroadRightGutter;
      Guideline guideTrailsOffroadRightGutter = ViewBindings.findChildViewById(rootView, id);
      if (guideTrailsOffroadRightGutter == null) {
        break missingId;
      }

      // The local is typed AppCompatImageView. If the layout held a plain ImageView under this id,
      // this assignment would throw ClassCastException rather than reach the null check.
      id = R.id.imageMainTrailsOffroadNotificationImage;
      AppCompatImageView imageMainTrailsOffroadNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (imageMainTrailsOffroadNotificationImage == null) {
        break missingId;
      }

      id = R.id.layoutTrailsOffroadBottomHalf;
      ConstraintLayout layoutTrailsOffroadBottomHalf = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailsOffroadBottomHalf == null) {
        break missingId;
      }

      id = R.id.layoutTrailsOffroadTopHalf;
      ConstraintLayout layoutTrailsOffroadTopHalf = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailsOffroadTopHalf == null) {
        break missingId;
      }

      id = R.id.scrollTrailsOffroadCopyContainer;
      NestedScrollView scrollTrailsOffroadCopyContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollTrailsOffroadCopyContainer == null) {
        break missingId;
      }

      id = R.id.textTrailsOffroadBulletOne;
      TextView textTrailsOffroadBulletOne = ViewBindings.findChildViewById(rootView, id);
      if (textTrailsOffroadBulletOne == null) {
        break missingId;
      }

      id = R.id.textTrailsOffroadBulletOneCopy;
      TextView textTrailsOffroadBulletOneCopy = ViewBindings.findChildViewById(rootView, id);
      if (textTrailsOffroadBulletOneCopy == null) {
        break missingId;
      }

      id = R.id.textTrailsOffroadBulletThree;
      TextView textTrailsOffroadBulletThree = ViewBindings.findChildViewById(rootView, id);
      if (textTrailsOffroadBulletThree == null) {
        break missingId;
      }

      id = R.id.textTrailsOffroadBulletThreeCopy;
      TextView textTrailsOffroadBulletThreeCopy = ViewBindings.findChildViewById(rootView, id);
      if (textTrailsOffroadBulletThreeCopy == null) {
        break missingId;
      }

      id = R.id.textTrailsOffroadBulletTwo;
      TextView textTrailsOffroadBulletTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTrailsOffroadBulletTwo == null) {
        break missingId;
      }

      id = R.id.textTrailsOffroadBulletTwoCopy;
      TextView textTrailsOffroadBulletTwoCopy = ViewBindings.findChildViewById(rootView, id);
      if (textTrailsOffroadBulletTwoCopy == null) {
        break missingId;
      }

      // The id starts with "text" but the declared type is BoHButton, so the view in the layout
      // under this id must be that class or a subclass of it.
      id = R.id.textTrailsOffroadDismissTextButton;
      BoHButton textTrailsOffroadDismissTextButton = ViewBindings.findChildViewById(rootView, id);
      if (textTrailsOffroadDismissTextButton == null) {
        break missingId;
      }

      id = R.id.textTrailsOffroadFirstBody;
      BoHTextView textTrailsOffroadFirstBody = ViewBindings.findChildViewById(rootView, id);
      if (textTrailsOffroadFirstBody == null) {
        break missingId;
      }

      id = R.id.textTrailsOffroadSubTitle;
      TextView textTrailsOffroadSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTrailsOffroadSubTitle == null) {
        break missingId;
      }

      id = R.id.textTrailsOffroadTitle;
      BoHTextView textTrailsOffroadTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTrailsOffroadTitle == null) {
        break missingId;
      }

      // Every id was found. The cast throws ClassCastException if the layout's root element is not
      // a ConstraintLayout, after all the child lookups have already run.
      return new DialogFragmentMainTrailsOffroadNotificationBinding((ConstraintLayout) rootView,
          buttonTrailsOffroadPrimary, guideTrailsOffroadBottomLeftGutter,
          guideTrailsOffroadBottomRightGutter, guideTrailsOffroadLeftGutter,
          guideTrailsOffroadPageCenter, guideTrailsOffroadRightGutter,
          imageMainTrailsOffroadNotificationImage, layoutTrailsOffroadBottomHalf,
          layoutTrailsOffroadTopHalf, scrollTrailsOffroadCopyContainer, textTrailsOffroadBulletOne,
          textTrailsOffroadBulletOneCopy, textTrailsOffroadBulletThree,
          textTrailsOffroadBulletThreeCopy, textTrailsOffroadBulletTwo,
          textTrailsOffroadBulletTwoCopy, textTrailsOffroadDismissTextButton,
          textTrailsOffroadFirstBody, textTrailsOffroadSubTitle, textTrailsOffroadTitle);
    }
    // Reached only through a break, so id holds the first missing view. getResourceName gives
    // "package:type/entry", for example "com.obdaren.JeepBOH:id/textTrailsOffroadTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Raised before the constructor runs, so no binding with a null field is ever returned to a
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
