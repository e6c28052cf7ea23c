/*
 * Wraps the inflated dialog_fragment_general layout and exposes its 23 required child views as
 * typed, non-null final fields. Callers either inflate the layout through one of the two inflate
 * overloads or hand an already inflated root to bind. Both paths end in bind, which looks up every
 * child by id in a fixed order and only then calls the private constructor. If any lookup returns
 * null, bind throws a NullPointerException naming that id, so a binding object never exists with a
 * missing view. The root itself must be a ConstraintLayout, since bind casts it.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHFancyButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class DialogFragmentGeneralBinding implements ViewBinding {
  /**
   * The inflated root. It is the same view passed to bind, cast to ConstraintLayout, and it is
   * what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once by the constructor and never reassigned. bind checks each
   * one for null before construction, which is what lets the NonNull annotations hold.
   */
  @NonNull
  public final LottieAnimationView badgeAnimationView;

  @NonNull
  public final Button buttonGeneralFragmentPrimary;

  @NonNull
  public final BoHButton buttonGeneralFragmentSecondary;

  @NonNull
  public final BoHFancyButton buttonGeneralFragmentShare;

  @NonNull
  public final ImageButton buttonGenericDialogClose;

  @NonNull
  public final ImageView imageGeneralBadgeDigitalRibbon;

  @NonNull
  public final ImageView imageGeneralBadgeEvRibbon;

  @NonNull
  public final ImageView imageGeneralBadgeLimitedRibbon;

  @NonNull
  public final ImageView imageGeneralFragmentBackground;

  @NonNull
  public final ImageView imageGeneralFragmentIcon;

  @NonNull
  public final ImageView imageGeneralFragmentIconType;

  @NonNull
  public final ImageView imageGeneralFragmentSinglePhoto;

  @NonNull
  public final ConstraintLayout layoutBadgeContainer;

  @NonNull
  public final ConstraintLayout layoutGeneralFragmentPhotoWrapper;

  @NonNull
  public final ConstraintLayout layoutGeneralTopContent;

  @NonNull
  public final RecyclerView recyclerGeneralFragmentPhotos;

  @NonNull
  public final Space spacePositionGuide;

  @NonNull
  public final BoHTextView textGeneralFragmentCode;

  @NonNull
  public final BoHTextView textGeneralFragmentDescription;

  @NonNull
  public final BoHTextView textGeneralFragmentEmail;

  @NonNull
  public final BoHTextView textGeneralFragmentSituation;

  @NonNull
  public final BoHTextView textGeneralFragmentTitle;

  @NonNull
  public final BoHTextView textGeneralFragmentValue;

  /**
   * Private, so the only way to get an instance is through bind, called directly or via inflate.
   * The arguments arrive in the same order in which bind looks the views up.
   */
  private DialogFragmentGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView badgeAnimationView,
      @NonNull Button buttonGeneralFragmentPrimary,
      @NonNull BoHButton buttonGeneralFragmentSecondary,
      @NonNull BoHFancyButton buttonGeneralFragmentShare,
      @NonNull ImageButton buttonGenericDialogClose,
      @NonNull ImageView imageGeneralBadgeDigitalRibbon,
      @NonNull ImageView imageGeneralBadgeEvRibbon, @NonNull ImageView imageGeneralBadgeLimitedRibbon,
      @NonNull ImageView imageGeneralFragmentBackground, @NonNull ImageView imageGeneralFragmentIcon,
      @NonNull ImageView imageGeneralFragmentIconType,
      @NonNull ImageView imageGeneralFragmentSinglePhoto,
      @NonNull ConstraintLayout layoutBadgeContainer,
      @NonNull ConstraintLayout layoutGeneralFragmentPhotoWrapper,
      @NonNull ConstraintLayout layoutGeneralTopContent,
      @NonNull RecyclerView recyclerGeneralFragmentPhotos, @NonNull Space spacePositionGuide,
      @NonNull BoHTextView textGeneralFragmentCode,
      @NonNull BoHTextView textGeneralFragmentDescription,
      @NonNull BoHTextView textGeneralFragmentEmail,
      @NonNull BoHTextView textGeneralFragmentSituation,
      @NonNull BoHTextView textGeneralFragmentTitle, @NonNull BoHTextView textGeneralFragmentValue) {
    this.rootView = rootView;
    this.badgeAnimationView = badgeAnimationView;
    this.buttonGeneralFragmentPrimary = buttonGeneralFragmentPrimary;
    this.buttonGeneralFragmentSecondary = buttonGeneralFragmentSecondary;
    this.buttonGeneralFragmentShare = buttonGeneralFragmentShare;
    this.buttonGenericDialogClose = buttonGenericDialogClose;
    this.imageGeneralBadgeDigitalRibbon = imageGeneralBadgeDigitalRibbon;
    this.imageGeneralBadgeEvRibbon = imageGeneralBadgeEvRibbon;
    this.imageGeneralBadgeLimitedRibbon = imageGeneralBadgeLimitedRibbon;
    this.imageGeneralFragmentBackground = imageGeneralFragmentBackground;
    this.imageGeneralFragmentIcon = imageGeneralFragmentIcon;
    this.imageGeneralFragmentIconType = imageGeneralFragmentIconType;
    this.imageGeneralFragmentSinglePhoto = imageGeneralFragmentSinglePhoto;
    this.layoutBadgeContainer = layoutBadgeContainer;
    this.layoutGeneralFragmentPhotoWrapper = layoutGeneralFragmentPhotoWrapper;
    this.layoutGeneralTopContent = layoutGeneralTopContent;
    this.recyclerGeneralFragmentPhotos = recyclerGeneralFragmentPhotos;
    this.spacePositionGuide = spacePositionGuide;
    this.textGeneralFragmentCode = textGeneralFragmentCode;
    this.textGeneralFragmentDescription = textGeneralFragmentDescription;
    this.textGeneralFragmentEmail = textGeneralFragmentEmail;
    this.textGeneralFragmentSituation = textGeneralFragmentSituation;
    this.textGeneralFragmentTitle = textGeneralFragmentTitle;
    this.textGeneralFragmentValue = textGeneralFragmentValue;
  }

  /**
   * Returns the ConstraintLayout stored at construction, which contains every child view held in
   * the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent, so the layout's root gets no layout params
   * from a container and nothing is attached.
   */
  @NonNull
  public static DialogFragmentGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent only lets it build layout params
    // for the root from the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_fragment_general, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation happen in bind however the root was obtained, so a layout missing an
    // id fails here, right after inflation.
    return bind(root);
  }

  /**
   * Accepts a root that was already inflated. The root must be a ConstraintLayout and must contain
   * all 23 ids below, or this throws.
   */
  @NonNull
  public static DialogFragmentGeneralBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after the block,
    // while id still holds the id that failed. Reaching the return inside the block means every
    // view was found.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first in this
      // order is reported. For example, if both badgeAnimationView and textGeneralFragmentValue
      // are absent, the message names badgeAnimationView.
      id = R.id.badgeAnimationView;
      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // view with this id but a different class therefore fails with a ClassCastException rather
      // than the missing-view error.
      LottieAnimationView badgeAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (badgeAnimationView == null) {
        break missingId;
      }

      id = R.id.buttonGeneralFragmentPrimary;
      Button buttonGeneralFragmentPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonGeneralFragmentPrimary == null) {
        break missingId;
      }

      id = R.id.buttonGeneralFragmentSecondary;
      BoHButton buttonGeneralFragmentSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonGeneralFragmentSecondary == null) {
        break missingId;
      }

      id = R.id.buttonGeneralFragmentShare;
      BoHFancyButton buttonGeneralFragmentShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonGeneralFragmentShare == null) {
        break missingId;
      }

      // The close button is looked up by the id buttonGenericDialogClose, the same id name the
      // generic dialog binding uses. Ids are searched only within this root's tree, so sharing the
      // name across layouts does not clash.
      id = R.id.buttonGenericDialogClose;
      ImageButton buttonGenericDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonGenericDialogClose == null) {
        break missingId;
      }

      id = R.id.imageGeneralBadgeDigitalRibbon;
      ImageView imageGeneralBadgeDigitalRibbon = ViewBindings.findChildViewById(rootView, id);
      if (imageGeneralBadgeDigitalRibbon == null) {
        break missingId;
      }

      id = R.id.imageGeneralBadgeEvRibbon;
      ImageView imageGeneralBadgeEvRibbon = ViewBindings.findChildViewById(rootView, id);
      if (imageGeneralBadgeEvRibbon == null) {
        break missingId;
      }

      id = R.id.imageGeneralBadgeLimitedRibbon;
      ImageView imageGeneralBadgeLimitedRibbon = ViewBindings.findChildViewById(rootView, id);
      if (imageGeneralBadgeLimitedRibbon == null) {
        break missingId;
      }

      id = R.id.imageGeneralFragmentBackground;
      ImageView imageGeneralFragmentBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageGeneralFragmentBackground == null) {
        break missingId;
      }

      id = R.id.imageGeneralFragmentIcon;
      ImageView imageGeneralFragmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageGeneralFragmentIcon == null) {
        break missingId;
      }

      id = R.id.imageGeneralFragmentIconType;
      ImageView imageGeneralFragmentIconType = ViewBindings.findChildViewById(rootView, id);
      if (imageGeneralFragmentIconType == null) {
        break missingId;
      }

      id = R.id.imageGeneralFragmentSinglePhoto;
      ImageView imageGeneralFragmentSinglePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageGeneralFragmentSinglePhoto == null) {
        break missingId;
      }

      id = R.id.layoutBadgeContainer;
      ConstraintLayout layoutBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadgeContainer == null) {
        break missingId;
      }

      id = R.id.layoutGeneralFragmentPhotoWrapper;
      ConstraintLayout layoutGeneralFragmentPhotoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneralFragmentPhotoWrapper == null) {
        break missingId;
      }

      id = R.id.layoutGeneralTopContent;
      ConstraintLayout layoutGeneralTopContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneralTopContent == null) {
        break missingId;
      }

      // The RecyclerView is only found and stored here. This binding sets no adapter or layout
      // manager, so the caller must configure it.
      id = R.id.recyclerGeneralFragmentPhotos;
      RecyclerView recyclerGeneralFragmentPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGeneralFragmentPhotos == null) {
        break missingId;
      }

      id = R.id.spacePositionGuide;
      Space spacePositionGuide = ViewBindings.findChildViewById(rootView, id);
      if (spacePositionGuide == null) {
        break missingId;
      }

      id = R.id.textGeneralFragmentCode;
      BoHTextView textGeneralFragmentCode = ViewBindings.findChildViewById(rootView, id);
      if (textGeneralFragmentCode == null) {
        break missingId;
      }

      id = R.id.textGeneralFragmentDescription;
      BoHTextView textGeneralFragmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (textGeneralFragmentDescription == null) {
        break missingId;
      }

      id = R.id.textGeneralFragmentEmail;
      BoHTextView textGeneralFragmentEmail = ViewBindings.findChildViewById(rootView, id);
      if (textGeneralFragmentEmail == null) {
        break missingId;
      }

      id = R.id.textGeneralFragmentSituation;
      BoHTextView textGeneralFragmentSituation = ViewBindings.findChildViewById(rootView, id);
      if (textGeneralFragmentSituation == null) {
        break missingId;
      }

      id = R.id.textGeneralFragmentTitle;
      BoHTextView textGeneralFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textGeneralFragmentTitle == null) {
        break missingId;
      }

      // Last required lookup; once it passes, all 23 locals are non-null and the constructor can
      // be called.
      id = R.id.textGeneralFragmentValue;
      BoHTextView textGeneralFragmentValue = ViewBindings.findChildViewById(rootView, id);
      if (textGeneralFragmentValue == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root of any other class throws ClassCastException
      // here, after all the children were already found.
      return new DialogFragmentGeneralBinding((ConstraintLayout) rootView, badgeAnimationView,
          buttonGeneralFragmentPrimary, buttonGeneralFragmentSecondary, buttonGeneralFragmentShare,
          buttonGenericDialogClose, imageGeneralBadgeDigitalRibbon, imageGeneralBadgeEvRibbon,
          imageGeneralBadgeLimitedRibbon, imageGeneralFragmentBackground, imageGeneralFragmentIcon,
          imageGeneralFragmentIconType, imageGeneralFragmentSinglePhoto, layoutBadgeContainer,
          layoutGeneralFragmentPhotoWrapper, layoutGeneralTopContent, recyclerGeneralFragmentPhotos,
          spacePositionGuide, textGeneralFragmentCode, textGeneralFragmentDescription,
          textGeneralFragmentEmail, textGeneralFragmentSituation, textGeneralFragmentTitle,
          textGeneralFragmentValue);
    }
    // Reached only through a break, with id set to the failing lookup. getResourceName turns that
    // integer into its full resource name so the message is readable. The local named missingId
    // does not clash with the block label, because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is what callers of inflate or bind must expect when the layout and
    // this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
