/*
 * Binds the dialog_fragment_offroading_faq layout to typed fields for its arrow image, link row,
 * status bar background view, content and link texts, and toolbar. inflate creates the tree and
 * passes it to bind. bind requires all six of these children and throws an error naming the first
 * absent id. Otherwise it builds the binding around the root cast to ConstraintLayout. Fields are
 * assigned once in the private constructor and never change.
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

public final class DialogFragmentOffroadingFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageOffRoadingFAQArrowUp;

  @NonNull
  public final ConstraintLayout layoutOffroadingFAQLink;

  /**
   * Typed as plain View, so whatever widget class the layout uses under this id is accepted
   * without a cast failure.
   */
  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final BoHTextView textOffRoadingFAQContent;

  @NonNull
  public final BoHTextView textOffroadingFAQLink;

  @NonNull
  public final Toolbar toolbarOffRoadingFAQ;

  /**
   * Reachable only from bind, once all six lookups have succeeded, so no field is ever null.
   */
  private DialogFragmentOffroadingFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageOffRoadingFAQArrowUp,
      @NonNull ConstraintLayout layoutOffroadingFAQLink,
      @NonNull View statusBarBackground, @NonNull BoHTextView textOffRoadingFAQContent,
      @NonNull BoHTextView textOffroadingFAQLink, @NonNull Toolbar toolbarOffRoadingFAQ) {
    this.rootView = rootView;
    this.imageOffRoadingFAQArrowUp = imageOffRoadingFAQArrowUp;
    this.layoutOffroadingFAQLink = layoutOffroadingFAQLink;
    this.statusBarBackground = statusBarBackground;
    this.textOffRoadingFAQContent = textOffRoadingFAQContent;
    this.textOffroadingFAQLink = textOffroadingFAQLink;
    this.toolbarOffRoadingFAQ = toolbarOffRoadingFAQ;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentOffroadingFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentOffroadingFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Keeping attachToRoot false makes inflate return
    // the inflated root rather than parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.dialog_fragment_offroading_faq, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentOffroadingFaqBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Setting id ahead of each lookup lets the error below name exactly the view that was
      // missing. The order of these blocks decides which one is reported when several are absent.
      id = R.id.imageOffRoadingFAQArrowUp;
      ImageView imageOffRoadingFAQArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (imageOffRoadingFAQArrowUp == null) {
        break missingId;
      }

      id = R.id.layoutOffroadingFAQLink;
      ConstraintLayout layoutOffroadingFAQLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffroadingFAQLink == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      // findChildViewById returns null rather than throwing when no descendant has this id, which
      // is what sends control to the break.
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.textOffRoadingFAQContent;
      BoHTextView textOffRoadingFAQContent = ViewBindings.findChildViewById(rootView, id);
      if (textOffRoadingFAQContent == null) {
        break missingId;
      }

      id = R.id.textOffroadingFAQLink;
      BoHTextView textOffroadingFAQLink = ViewBindings.findChildViewById(rootView, id);
      if (textOffroadingFAQLink == null) {
        break missingId;
      }

      id = R.id.toolbarOffRoadingFAQ;
      Toolbar toolbarOffRoadingFAQ = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOffRoadingFAQ == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, for example a view from a
      // different layout.
      return new DialogFragmentOffroadingFaqBinding((ConstraintLayout) rootView,
          imageOffRoadingFAQArrowUp, layoutOffroadingFAQLink, statusBarBackground,
          textOffRoadingFAQContent, textOffroadingFAQLink, toolbarOffRoadingFAQ);
    }
    // Only reached through a break, with id still holding the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
