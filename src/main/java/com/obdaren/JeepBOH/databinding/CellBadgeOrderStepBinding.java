/*
 * Binds the cell_badge_order_step layout to typed fields: an icon, four BoHTextView texts, a
 * divider and the ConstraintLayout root. The inflate overloads create the tree and pass it to
 * bind. bind checks the seven children in field order and builds the binding only if every lookup
 * succeeds. Otherwise it throws a NullPointerException whose message carries the resource name of
 * the first missing child.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class CellBadgeOrderStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBadgeStepIcon;

  /**
   * Same object as rootView, since bind casts the root passed in rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutBadgeStepRoot;

  @NonNull
  public final BoHTextView textBadgeStepDate;

  @NonNull
  public final BoHTextView textBadgeStepDescription;

  @NonNull
  public final BoHTextView textBadgeStepName;

  @NonNull
  public final BoHTextView textBadgeStepTrackingLink;

  /**
   * Both this and textBadgeStepTrackingLink are required, so a layout that lacks either one fails
   * to bind, even if only one of them is ever shown.
   */
  @NonNull
  public final BoHTextView textBadgeStepTrackingLinkRtJustified;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup, and no cast can fail
   * for it.
   */
  @NonNull
  public final View viewBadgeStepDivider;

  private CellBadgeOrderStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBadgeStepIcon, @NonNull ConstraintLayout layoutBadgeStepRoot,
      @NonNull BoHTextView textBadgeStepDate, @NonNull BoHTextView textBadgeStepDescription,
      @NonNull BoHTextView textBadgeStepName, @NonNull BoHTextView textBadgeStepTrackingLink,
      @NonNull BoHTextView textBadgeStepTrackingLinkRtJustified,
      @NonNull View viewBadgeStepDivider) {
    this.rootView = rootView;
    this.imageBadgeStepIcon = imageBadgeStepIcon;
    this.layoutBadgeStepRoot = layoutBadgeStepRoot;
    this.textBadgeStepDate = textBadgeStepDate;
    this.textBadgeStepDescription = textBadgeStepDescription;
    this.textBadgeStepName = textBadgeStepName;
    this.textBadgeStepTrackingLink = textBadgeStepTrackingLink;
    this.textBadgeStepTrackingLinkRtJustified = textBadgeStepTrackingLinkRtJustified;
    this.viewBadgeStepDivider = viewBadgeStepDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBadgeOrderStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes are not applied until
    // something adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellBadgeOrderStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is this layout's root; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.cell_badge_order_step, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView, before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBadgeOrderStepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set
    // to that lookup. If only the divider is missing, six lookups pass and id holds
    // R.id.viewBadgeStepDivider when the block exits.
    missingId: {
      id = R.id.imageBadgeStepIcon;
      ImageView imageBadgeStepIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgeStepIcon == null) {
        break missingId;
      }

      // Placed between lookups but changes no id. A non-ConstraintLayout root throws
      // ClassCastException here, after the icon has already been found.
      ConstraintLayout layoutBadgeStepRoot = (ConstraintLayout) rootView;

      id = R.id.textBadgeStepDate;
      // The assignment types the result as BoHTextView, so a plain TextView with this id fails
      // with a ClassCastException rather than the missing-view message.
      BoHTextView textBadgeStepDate = ViewBindings.findChildViewById(rootView, id);
      if (textBadgeStepDate == null) {
        break missingId;
      }

      id = R.id.textBadgeStepDescription;
      BoHTextView textBadgeStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (textBadgeStepDescription == null) {
        break missingId;
      }

      id = R.id.textBadgeStepName;
      BoHTextView textBadgeStepName = ViewBindings.findChildViewById(rootView, id);
      if (textBadgeStepName == null) {
        break missingId;
      }

      id = R.id.textBadgeStepTrackingLink;
      BoHTextView textBadgeStepTrackingLink = ViewBindings.findChildViewById(rootView, id);
      if (textBadgeStepTrackingLink == null) {
        break missingId;
      }

      id = R.id.textBadgeStepTrackingLinkRtJustified;
      BoHTextView textBadgeStepTrackingLinkRtJustified = ViewBindings.findChildViewById(rootView, id);
      if (textBadgeStepTrackingLinkRtJustified == null) {
        break missingId;
      }

      id = R.id.viewBadgeStepDivider;
      View viewBadgeStepDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBadgeStepDivider == null) {
        break missingId;
      }

      return new CellBadgeOrderStepBinding((ConstraintLayout) rootView, imageBadgeStepIcon,
          layoutBadgeStepRoot, textBadgeStepDate, textBadgeStepDescription, textBadgeStepName,
          textBadgeStepTrackingLink, textBadgeStepTrackingLinkRtJustified, viewBadgeStepDivider);
    }
    // Resolves the stored id to its resource name so the message identifies the layout entry, not
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
