/*
 * Binds a dialog layout to typed view references. inflate loads
 * R.layout.dialog_fragment_item_details and passes the result to bind, which looks up seventeen
 * child views by id and hands them, with the root, to the private constructor that stores them in
 * final fields. Callers can go through inflate, which always ends in bind, or call bind directly
 * on a view tree already inflated from the same layout. bind checks every id before building
 * anything, so a binding exists only when all the views were found. The root must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances cannot change after bind returns: each public field points at the same view for the
 * life of the binding, so holding a binding keeps the whole view tree reachable.
 */
public final class DialogFragmentItemDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which meets the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonItemDetailsDialogClose;

  @NonNull
  public final MaterialButton buttonItemDetailsFragmentDetails;

  @NonNull
  public final MaterialButton buttonItemDetailsFragmentShare;

  /**
   * A Compose host inside the classic view tree. It is looked up and required like any other view,
   * and nothing here sets its content.
   */
  @NonNull
  public final ComposeView composeItemDetailsImage;

  @NonNull
  public final ImageView imageItemDetailsBadge;

  @NonNull
  public final ImageView imageItemDetailsFragmentBackground;

  @NonNull
  public final ImageView imageItemDetailsRibbonDigital;

  @NonNull
  public final ImageView imageItemDetailsRibbonEv;

  @NonNull
  public final ImageView imageItemDetailsRibbonLimited;

  @NonNull
  public final ConstraintLayout layoutItemDetailsBadgeContainer;

  @NonNull
  public final MaterialCardView layoutItemDetailsContent;

  @NonNull
  public final ConstraintLayout layoutItemDetailsContentContainer;

  @NonNull
  public final ConstraintLayout layoutItemDetailsFullCard;

  @NonNull
  public final ProgressBar progressItemDetails;

  @NonNull
  public final TextView textItemDetailsDescription;

  @NonNull
  public final BoHTextView textItemDetailsName;

  @NonNull
  public final TextView textItemDetailsStatus;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already passed its
   * null check there.
   */
  private DialogFragmentItemDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonItemDetailsDialogClose,
      @NonNull MaterialButton buttonItemDetailsFragmentDetails,
      @NonNull MaterialButton buttonItemDetailsFragmentShare,
      @NonNull ComposeView composeItemDetailsImage, @NonNull ImageView imageItemDetailsBadge,
      @NonNull ImageView imageItemDetailsFragmentBackground,
      @NonNull ImageView imageItemDetailsRibbonDigital,
      @NonNull ImageView imageItemDetailsRibbonEv,
      @NonNull ImageView imageItemDetailsRibbonLimited,
      @NonNull ConstraintLayout layoutItemDetailsBadgeContainer,
      @NonNull MaterialCardView layoutItemDetailsContent,
      @NonNull ConstraintLayout layoutItemDetailsContentContainer,
      @NonNull ConstraintLayout layoutItemDetailsFullCard,
      @NonNull ProgressBar progressItemDetails, @NonNull TextView textItemDetailsDescription,
      @NonNull BoHTextView textItemDetailsName, @NonNull TextView textItemDetailsStatus) {
    this.rootView = rootView;
    this.buttonItemDetailsDialogClose = buttonItemDetailsDialogClose;
    this.buttonItemDetailsFragmentDetails = buttonItemDetailsFragmentDetails;
    this.buttonItemDetailsFragmentShare = buttonItemDetailsFragmentShare;
    this.composeItemDetailsImage = composeItemDetailsImage;
    this.imageItemDetailsBadge = imageItemDetailsBadge;
    this.imageItemDetailsFragmentBackground = imageItemDetailsFragmentBackground;
    this.imageItemDetailsRibbonDigital = imageItemDetailsRibbonDigital;
    this.imageItemDetailsRibbonEv = imageItemDetailsRibbonEv;
    this.imageItemDetailsRibbonLimited = imageItemDetailsRibbonLimited;
    this.layoutItemDetailsBadgeContainer = layoutItemDetailsBadgeContainer;
    this.layoutItemDetailsContent = layoutItemDetailsContent;
    this.layoutItemDetailsContentContainer = layoutItemDetailsContentContainer;
    this.layoutItemDetailsFullCard = layoutItemDetailsFullCard;
    this.progressItemDetails = progressItemDetails;
    this.textItemDetailsDescription = textItemDetailsDescription;
    this.textItemDetailsName = textItemDetailsName;
    this.textItemDetailsStatus = textItemDetailsStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, not a new lookup.
    return rootView;
  }

  @NonNull
  public static DialogFragmentItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build LayoutParams for the root, so layout_width
    // and layout_height on the layout's root element are dropped. Use the three-argument form when
    // a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. The parent is still passed so the
    // root gets matching LayoutParams. With true, LayoutInflater would return the parent instead
    // of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.dialog_fragment_item_details, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null, the
    // addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id below rootView in a fixed order and returns only if all seventeen are
   * present. If a view found under an id is of a different class than the declared local, the
   * assignment throws ClassCastException, because findChildViewById's generic result is cast
   * there.
   */
  @NonNull
  public static DialogFragmentItemDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in alphabetical id order, not screen order. If the layout lacked both the close
      // button and the status text, the error would name buttonItemDetailsDialogClose, because it
      // is tested first.
      id = R.id.buttonItemDetailsDialogClose;
      ImageButton buttonItemDetailsDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonItemDetailsDialogClose == null) {
        break missingId;
      }

      id = R.id.buttonItemDetailsFragmentDetails;
      MaterialButton buttonItemDetailsFragmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonItemDetailsFragmentDetails == null) {
        break missingId;
      }

      id = R.id.buttonItemDetailsFragmentShare;
      MaterialButton buttonItemDetailsFragmentShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonItemDetailsFragmentShare == null) {
        break missingId;
      }

      id = R.id.composeItemDetailsImage;
      ComposeView composeItemDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (composeItemDetailsImage == null) {
        break missingId;
      }

      id = R.id.imageItemDetailsBadge;
      ImageView imageItemDetailsBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageItemDetailsBadge == null) {
        break missingId;
      }

      id = R.id.imageItemDetailsFragmentBackground;
      ImageView imageItemDetailsFragmentBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageItemDetailsFragmentBackground == null) {
        break missingId;
      }

      id = R.id.imageItemDetailsRibbonDigital;
      ImageView imageItemDetailsRibbonDigital = ViewBindings.findChildViewById(rootView, id);
      if (imageItemDetailsRibbonDigital == null) {
        break missingId;
      }

      id = R.id.imageItemDetailsRibbonEv;
      ImageView imageItemDetailsRibbonEv = ViewBindings.findChildViewById(rootView, id);
      if (imageItemDetailsRibbonEv == null) {
        break missingId;
      }

      id = R.id.imageItemDetailsRibbonLimited;
      ImageView imageItemDetailsRibbonLimited = ViewBindings.findChildViewById(rootView, id);
      if (imageItemDetailsRibbonLimited == null) {
        break missingId;
      }

      id = R.id.layoutItemDetailsBadgeContainer;
      ConstraintLayout layoutItemDetailsBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemDetailsBadgeContainer == null) {
        break missingId;
      }

      id = R.id.layoutItemDetailsContent;
      MaterialCardView layoutItemDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemDetailsContent == null) {
        break missingId;
      }

      id = R.id.layoutItemDetailsContentContainer;
      ConstraintLayout layoutItemDetailsContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemDetailsContentContainer == null) {
        break missingId;
      }

      id = R.id.layoutItemDetailsFullCard;
      ConstraintLayout layoutItemDetailsFullCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemDetailsFullCard == null) {
        break missingId;
      }

      id = R.id.progressItemDetails;
      ProgressBar progressItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (progressItemDetails == null) {
        break missingId;
      }

      id = R.id.textItemDetailsDescription;
      TextView textItemDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textItemDetailsDescription == null) {
        break missingId;
      }

      id = R.id.textItemDetailsName;
      BoHTextView textItemDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (textItemDetailsName == null) {
        break missingId;
      }

      id = R.id.textItemDetailsStatus;
      TextView textItemDetailsStatus = ViewBindings.findChildViewById(rootView, id);
      if (textItemDetailsStatus == null) {
        break missingId;
      }

      // All lookups succeeded. The cast throws ClassCastException if the layout's root element is
      // not a ConstraintLayout.
      return new DialogFragmentItemDetailsBinding((ConstraintLayout) rootView,
          buttonItemDetailsDialogClose, buttonItemDetailsFragmentDetails,
          buttonItemDetailsFragmentShare, composeItemDetailsImage, imageItemDetailsBadge,
          imageItemDetailsFragmentBackground, imageItemDetailsRibbonDigital,
          imageItemDetailsRibbonEv, imageItemDetailsRibbonLimited,
          layoutItemDetailsBadgeContainer, layoutItemDetailsContent,
          layoutItemDetailsContentContainer, layoutItemDetailsFullCard, progressItemDetails,
          textItemDetailsDescription, textItemDetailsName, textItemDetailsStatus);
    }
    // Reached only through a break, so id holds the first missing view. getResourceName gives
    // "package:type/entry", for example "com.obdaren.JeepBOH:id/progressItemDetails".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding is constructed, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
