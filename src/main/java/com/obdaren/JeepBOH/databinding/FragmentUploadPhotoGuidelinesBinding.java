/*
 * Wraps the inflated photo-upload guidelines layout and keeps typed references to twenty of its
 * child views plus the RelativeLayout root. Callers get an instance in one of two ways: either
 * inflate overload inflates the layout resource and hands the result to bind, or they call bind on
 * a view tree they already have. bind looks each view up by id in a fixed order and builds the
 * object only when every lookup succeeds. The first missing view aborts with a
 * NullPointerException naming that id. All references are final, so the object always points at
 * the tree it was bound to.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class FragmentUploadPhotoGuidelinesBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout so getRoot can return the root with its concrete
   * type; bind supplies it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blurryBackground;

  @NonNull
  public final LinearLayout guidelinesBottomLayout;

  @NonNull
  public final RelativeLayout guidelinesFirstBulletLayout;

  @NonNull
  public final RelativeLayout guidelinesFourthBulletLayout;

  @NonNull
  public final RelativeLayout guidelinesSecondBulletLayout;

  @NonNull
  public final RelativeLayout guidelinesThirdBulletLayout;

  @NonNull
  public final BoHTextView photoGuidelinesPrivacyLink;

  @NonNull
  public final BoHTextView photoGuidelinesTermsLink;

  @NonNull
  public final BoHTextView textGuidelinesHeader;

  @NonNull
  public final BoHTextView textGuidelinesTitle;

  @NonNull
  public final BoHTextView uploadGuidelinesBulletFour;

  @NonNull
  public final BoHTextView uploadGuidelinesBulletOne;

  @NonNull
  public final BoHTextView uploadGuidelinesBulletThree;

  @NonNull
  public final BoHTextView uploadGuidelinesBulletTwo;

  @NonNull
  public final BoHTextView uploadGuidelinesFour;

  @NonNull
  public final BoHTextView uploadGuidelinesOne;

  @NonNull
  public final BoHTextView uploadGuidelinesThree;

  @NonNull
  public final BoHTextView uploadGuidelinesTwo;

  @NonNull
  public final BoHButton uploadWalkthroughAcceptButton;

  @NonNull
  public final ImageView uploadWalkthroughCloseButton;

  /**
   * Private so the only way in is through bind, which has already checked that every argument was
   * found; each parameter is stored unchanged into the field of the same name.
   */
  private FragmentUploadPhotoGuidelinesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blurryBackground, @NonNull LinearLayout guidelinesBottomLayout,
      @NonNull RelativeLayout guidelinesFirstBulletLayout,
      @NonNull RelativeLayout guidelinesFourthBulletLayout,
      @NonNull RelativeLayout guidelinesSecondBulletLayout,
      @NonNull RelativeLayout guidelinesThirdBulletLayout,
      @NonNull BoHTextView photoGuidelinesPrivacyLink, @NonNull BoHTextView photoGuidelinesTermsLink,
      @NonNull BoHTextView textGuidelinesHeader, @NonNull BoHTextView textGuidelinesTitle,
      @NonNull BoHTextView uploadGuidelinesBulletFour,
      @NonNull BoHTextView uploadGuidelinesBulletOne,
      @NonNull BoHTextView uploadGuidelinesBulletThree,
      @NonNull BoHTextView uploadGuidelinesBulletTwo, @NonNull BoHTextView uploadGuidelinesFour,
      @NonNull BoHTextView uploadGuidelinesOne, @NonNull BoHTextView uploadGuidelinesThree,
      @NonNull BoHTextView uploadGuidelinesTwo, @NonNull BoHButton uploadWalkthroughAcceptButton,
      @NonNull ImageView uploadWalkthroughCloseButton) {
    this.rootView = rootView;
    this.blurryBackground = blurryBackground;
    this.guidelinesBottomLayout = guidelinesBottomLayout;
    this.guidelinesFirstBulletLayout = guidelinesFirstBulletLayout;
    this.guidelinesFourthBulletLayout = guidelinesFourthBulletLayout;
    this.guidelinesSecondBulletLayout = guidelinesSecondBulletLayout;
    this.guidelinesThirdBulletLayout = guidelinesThirdBulletLayout;
    this.photoGuidelinesPrivacyLink = photoGuidelinesPrivacyLink;
    this.photoGuidelinesTermsLink = photoGuidelinesTermsLink;
    this.textGuidelinesHeader = textGuidelinesHeader;
    this.textGuidelinesTitle = textGuidelinesTitle;
    this.uploadGuidelinesBulletFour = uploadGuidelinesBulletFour;
    this.uploadGuidelinesBulletOne = uploadGuidelinesBulletOne;
    this.uploadGuidelinesBulletThree = uploadGuidelinesBulletThree;
    this.uploadGuidelinesBulletTwo = uploadGuidelinesBulletTwo;
    this.uploadGuidelinesFour = uploadGuidelinesFour;
    this.uploadGuidelinesOne = uploadGuidelinesOne;
    this.uploadGuidelinesThree = uploadGuidelinesThree;
    this.uploadGuidelinesTwo = uploadGuidelinesTwo;
    this.uploadWalkthroughAcceptButton = uploadWalkthroughAcceptButton;
    this.uploadWalkthroughCloseButton = uploadWalkthroughCloseButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind received, so attaching it to a window or fragment brings every
    // field's view along with it.
    return rootView;
  }

  @NonNull
  public static FragmentUploadPhotoGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without layout parameters from any
    // container; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadPhotoGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, but a non-null parent still lets the inflater build
    // layout parameters for the root that match the parent's type. When attachToParent is true,
    // parent must not be null, or the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_upload_photo_guidelines, parent, false);
    if (attachToParent) {
      // Done after inflation completes, so the root is appended as the parent's last child before
      // bind runs.
      parent.addView(root);
    }
    // bind can still throw if the layout lacks an expected id; in the attach case the root is
    // already inside parent by then.
    return bind(root);
  }

  @NonNull
  public static FragmentUploadPhotoGuidelinesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup searches the views below rootView, not rootView itself. Because a break skips
    // every later step, only the first absent id is reported even when several are missing.
    missingId: {
      id = R.id.blurryBackground;
      // The result type is inferred from the assignment, so a view that has this id but a
      // different class fails with ClassCastException rather than the missing-view message.
      ImageView blurryBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurryBackground == null) {
        break missingId;
      }

      // Example: if blurryBackground exists but this view does not, the break leaves id as
      // R.id.guidelinesBottomLayout, and none of the later views are checked.
      id = R.id.guidelinesBottomLayout;
      LinearLayout guidelinesBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesBottomLayout == null) {
        break missingId;
      }

      id = R.id.guidelinesFirstBulletLayout;
      RelativeLayout guidelinesFirstBulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesFirstBulletLayout == null) {
        break missingId;
      }

      id = R.id.guidelinesFourthBulletLayout;
      RelativeLayout guidelinesFourthBulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesFourthBulletLayout == null) {
        break missingId;
      }

      id = R.id.guidelinesSecondBulletLayout;
      RelativeLayout guidelinesSecondBulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesSecondBulletLayout == null) {
        break missingId;
      }

      id = R.id.guidelinesThirdBulletLayout;
      RelativeLayout guidelinesThirdBulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesThirdBulletLayout == null) {
        break missingId;
      }

      // From here most resource ids are snake_case while the variables and fields are camelCase,
      // e.g. photo_guidelines_privacy_link for photoGuidelinesPrivacyLink; the layout must use the
      // spelling in R.id.
      id = R.id.photo_guidelines_privacy_link;
      BoHTextView photoGuidelinesPrivacyLink = ViewBindings.findChildViewById(rootView, id);
      if (photoGuidelinesPrivacyLink == null) {
        break missingId;
      }

      id = R.id.photo_guidelines_terms_link;
      BoHTextView photoGuidelinesTermsLink = ViewBindings.findChildViewById(rootView, id);
      if (photoGuidelinesTermsLink == null) {
        break missingId;
      }

      id = R.id.textGuidelinesHeader;
      BoHTextView textGuidelinesHeader = ViewBindings.findChildViewById(rootView, id);
      if (textGuidelinesHeader == null) {
        break missingId;
      }

      id = R.id.textGuidelinesTitle;
      BoHTextView textGuidelinesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textGuidelinesTitle == null) {
        break missingId;
      }

      id = R.id.uploadGuidelinesBulletFour;
      BoHTextView uploadGuidelinesBulletFour = ViewBindings.findChildViewById(rootView, id);
      if (uploadGuidelinesBulletFour == null) {
        break missingId;
      }

      id = R.id.uploadGuidelinesBulletOne;
      BoHTextView uploadGuidelinesBulletOne = ViewBindings.findChildViewById(rootView, id);
      if (uploadGuidelinesBulletOne == null) {
        break missingId;
      }

      id = R.id.uploadGuidelinesBulletThree;
      BoHTextView uploadGuidelinesBulletThree = ViewBindings.findChildViewById(rootView, id);
      if (uploadGuidelinesBulletThree == null) {
        break missingId;
      }

      id = R.id.uploadGuidelinesBulletTwo;
      BoHTextView uploadGuidelinesBulletTwo = ViewBindings.findChildViewById(rootView, id);
      if (uploadGuidelinesBulletTwo == null) {
        break missingId;
      }

      // These four ids are separate from the uploadGuidelinesBullet ids checked above, so the
      // layout must contain all eight text views.
      id = R.id.upload_guidelines_four;
      BoHTextView uploadGuidelinesFour = ViewBindings.findChildViewById(rootView, id);
      if (uploadGuidelinesFour == null) {
        break missingId;
      }

      id = R.id.upload_guidelines_one;
      BoHTextView uploadGuidelinesOne = ViewBindings.findChildViewById(rootView, id);
      if (uploadGuidelinesOne == null) {
        break missingId;
      }

      id = R.id.upload_guidelines_three;
      BoHTextView uploadGuidelinesThree = ViewBindings.findChildViewById(rootView, id);
      if (uploadGuidelinesThree == null) {
        break missingId;
      }

      id = R.id.upload_guidelines_two;
      BoHTextView uploadGuidelinesTwo = ViewBindings.findChildViewById(rootView, id);
      if (uploadGuidelinesTwo == null) {
        break missingId;
      }

      id = R.id.upload_walkthrough_accept_button;
      BoHButton uploadWalkthroughAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadWalkthroughAcceptButton == null) {
        break missingId;
      }

      id = R.id.upload_walkthrough_close_button;
      ImageView uploadWalkthroughCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadWalkthroughCloseButton == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The root is cast only here, so a root that
      // is not a RelativeLayout passes every lookup and then fails with ClassCastException instead
      // of the missing-view message.
      return new FragmentUploadPhotoGuidelinesBinding((RelativeLayout) rootView, blurryBackground,
          guidelinesBottomLayout, guidelinesFirstBulletLayout, guidelinesFourthBulletLayout,
          guidelinesSecondBulletLayout, guidelinesThirdBulletLayout, photoGuidelinesPrivacyLink,
          photoGuidelinesTermsLink, textGuidelinesHeader, textGuidelinesTitle,
          uploadGuidelinesBulletFour, uploadGuidelinesBulletOne, uploadGuidelinesBulletThree,
          uploadGuidelinesBulletTwo, uploadGuidelinesFour, uploadGuidelinesOne,
          uploadGuidelinesThree, uploadGuidelinesTwo, uploadWalkthroughAcceptButton,
          uploadWalkthroughCloseButton);
    }
    // id still holds the value set just before the failed lookup. The message therefore names that
    // view's resource in package:type/entry form, e.g. "com.obdaren.JeepBOH:id/blurryBackground".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate passes it straight through to its caller without
    // declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
