/*
 * Binds the about dialog's layout to typed fields, so callers can reach its sign-in button, the
 * awards, badges, community and photos rows with their icons and texts, and the title and subtitle
 * without repeated lookups. Both inflate overloads end in bind, and callers can also pass an
 * already inflated root straight to bind. bind looks up every required child by id in a fixed
 * order. It either builds an instance holding all fifteen children and the root, or throws naming
 * the first id it could not find. Once built, an instance keeps no state beyond these view
 * references.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

/**
 * Every view field is final and set once in the private constructor, so instances only come from
 * bind and hold a non-null reference for each of the fifteen looked-up children.
 */
public final class DialogFragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAboutSignIn;

  @NonNull
  public final ImageView imageAboutIconAwards;

  @NonNull
  public final ImageView imageAboutIconBadges;

  @NonNull
  public final ImageView imageAboutIconRowCommunity;

  @NonNull
  public final ImageView imageAboutIconRowPhotos;

  @NonNull
  public final ConstraintLayout layoutAboutRowAwards;

  @NonNull
  public final ConstraintLayout layoutAboutRowBadges;

  @NonNull
  public final ConstraintLayout layoutAboutRowCommunity;

  @NonNull
  public final ConstraintLayout layoutAboutRowPhotos;

  @NonNull
  public final TextView textAboutSubtitle;

  @NonNull
  public final BoHTextView textAboutTextRowAwards;

  @NonNull
  public final BoHTextView textAboutTextRowBadges;

  @NonNull
  public final BoHTextView textAboutTextRowCommunity;

  @NonNull
  public final BoHTextView textAboutTextRowPhotos;

  @NonNull
  public final TextView textAboutTitle;

  /**
   * Only stores references and checks nothing, because bind has already rejected every null before
   * it calls this.
   */
  private DialogFragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAboutSignIn, @NonNull ImageView imageAboutIconAwards,
      @NonNull ImageView imageAboutIconBadges, @NonNull ImageView imageAboutIconRowCommunity,
      @NonNull ImageView imageAboutIconRowPhotos,
      @NonNull ConstraintLayout layoutAboutRowAwards,
      @NonNull ConstraintLayout layoutAboutRowBadges,
      @NonNull ConstraintLayout layoutAboutRowCommunity,
      @NonNull ConstraintLayout layoutAboutRowPhotos, @NonNull TextView textAboutSubtitle,
      @NonNull BoHTextView textAboutTextRowAwards, @NonNull BoHTextView textAboutTextRowBadges,
      @NonNull BoHTextView textAboutTextRowCommunity,
      @NonNull BoHTextView textAboutTextRowPhotos, @NonNull TextView textAboutTitle) {
    this.rootView = rootView;
    this.buttonAboutSignIn = buttonAboutSignIn;
    this.imageAboutIconAwards = imageAboutIconAwards;
    this.imageAboutIconBadges = imageAboutIconBadges;
    this.imageAboutIconRowCommunity = imageAboutIconRowCommunity;
    this.imageAboutIconRowPhotos = imageAboutIconRowPhotos;
    this.layoutAboutRowAwards = layoutAboutRowAwards;
    this.layoutAboutRowBadges = layoutAboutRowBadges;
    this.layoutAboutRowCommunity = layoutAboutRowCommunity;
    this.layoutAboutRowPhotos = layoutAboutRowPhotos;
    this.textAboutSubtitle = textAboutSubtitle;
    this.textAboutTextRowAwards = textAboutTextRowAwards;
    this.textAboutTextRowBadges = textAboutTextRowBadges;
    this.textAboutTextRowCommunity = textAboutTextRowCommunity;
    this.textAboutTextRowPhotos = textAboutTextRowPhotos;
    this.textAboutTitle = textAboutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed from ViewBinding's View to ConstraintLayout, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static DialogFragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the root
    // element's layout_ attributes take effect only once a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving the parent means the parent is used only to build layout
    // params, and the call returns the layout's own root rather than the parent; the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.dialog_fragment_about, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null, this call throws
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed sequence, so when several views are missing only the earliest is
    // reported; if both the sign-in button and the title are absent, the error names
    // buttonAboutSignIn.
    missingId: {
      id = R.id.buttonAboutSignIn;
      // findChildViewById searches the descendants of rootView rather than rootView itself and
      // returns null when nothing matches, which is the only case that breaks out here.
      Button buttonAboutSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonAboutSignIn == null) {
        break missingId;
      }

      id = R.id.imageAboutIconAwards;
      ImageView imageAboutIconAwards = ViewBindings.findChildViewById(rootView, id);
      if (imageAboutIconAwards == null) {
        break missingId;
      }

      id = R.id.imageAboutIconBadges;
      ImageView imageAboutIconBadges = ViewBindings.findChildViewById(rootView, id);
      if (imageAboutIconBadges == null) {
        break missingId;
      }

      id = R.id.imageAboutIconRowCommunity;
      ImageView imageAboutIconRowCommunity = ViewBindings.findChildViewById(rootView, id);
      if (imageAboutIconRowCommunity == null) {
        break missingId;
      }

      id = R.id.imageAboutIconRowPhotos;
      ImageView imageAboutIconRowPhotos = ViewBindings.findChildViewById(rootView, id);
      if (imageAboutIconRowPhotos == null) {
        break missingId;
      }

      id = R.id.layoutAboutRowAwards;
      ConstraintLayout layoutAboutRowAwards = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutRowAwards == null) {
        break missingId;
      }

      id = R.id.layoutAboutRowBadges;
      ConstraintLayout layoutAboutRowBadges = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutRowBadges == null) {
        break missingId;
      }

      id = R.id.layoutAboutRowCommunity;
      ConstraintLayout layoutAboutRowCommunity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutRowCommunity == null) {
        break missingId;
      }

      id = R.id.layoutAboutRowPhotos;
      ConstraintLayout layoutAboutRowPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutRowPhotos == null) {
        break missingId;
      }

      id = R.id.textAboutSubtitle;
      TextView textAboutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textAboutSubtitle == null) {
        break missingId;
      }

      id = R.id.textAboutTextRowAwards;
      BoHTextView textAboutTextRowAwards = ViewBindings.findChildViewById(rootView, id);
      if (textAboutTextRowAwards == null) {
        break missingId;
      }

      id = R.id.textAboutTextRowBadges;
      BoHTextView textAboutTextRowBadges = ViewBindings.findChildViewById(rootView, id);
      if (textAboutTextRowBadges == null) {
        break missingId;
      }

      id = R.id.textAboutTextRowCommunity;
      BoHTextView textAboutTextRowCommunity = ViewBindings.findChildViewById(rootView, id);
      if (textAboutTextRowCommunity == null) {
        break missingId;
      }

      id = R.id.textAboutTextRowPhotos;
      BoHTextView textAboutTextRowPhotos = ViewBindings.findChildViewById(rootView, id);
      if (textAboutTextRowPhotos == null) {
        break missingId;
      }

      id = R.id.textAboutTitle;
      TextView textAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAboutTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout,
      // for example a root inflated from a different layout.
      return new DialogFragmentAboutBinding((ConstraintLayout) rootView, buttonAboutSignIn,
          imageAboutIconAwards, imageAboutIconBadges, imageAboutIconRowCommunity,
          imageAboutIconRowPhotos, layoutAboutRowAwards, layoutAboutRowBadges,
          layoutAboutRowCommunity, layoutAboutRowPhotos, textAboutSubtitle, textAboutTextRowAwards,
          textAboutTextRowBadges, textAboutTextRowCommunity, textAboutTextRowPhotos, textAboutTitle);
    }
    // Reached only through a break. getResourceName turns the int id into a full name of the form
    // package:id/entry, so a missing title gives a message ending in id/textAboutTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive an instance with some views
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
