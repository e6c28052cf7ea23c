/*
 * Wraps an inflated layout_badge_challenge_progress layout and keeps typed references to six of
 * its descendants. inflate creates the view tree and bind resolves each child by id in a fixed
 * order. The binding is constructed only if all six are found. The first absent id ends the
 * search, and its resource name is reported in a NullPointerException.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class LayoutBadgeChallengeProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHTextView challengeDescription;

  @NonNull
  public final ProgressBar challengeProgress;

  @NonNull
  public final BoHTextView challengeTitle;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView imageOverlay;

  @NonNull
  public final ImageView imageTrailDetailsBadgeLarge;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so a binding never
   * holds a missing view.
   */
  private LayoutBadgeChallengeProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHTextView challengeDescription, @NonNull ProgressBar challengeProgress,
      @NonNull BoHTextView challengeTitle, @NonNull FrameLayout imageContainer,
      @NonNull ImageView imageOverlay, @NonNull ImageView imageTrailDetailsBadgeLarge) {
    this.rootView = rootView;
    this.challengeDescription = challengeDescription;
    this.challengeProgress = challengeProgress;
    this.challengeTitle = challengeTitle;
    this.imageContainer = imageContainer;
    this.imageOverlay = imageOverlay;
    this.imageTrailDetailsBadgeLarge = imageTrailDetailsBadgeLarge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeChallengeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeChallengeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens separately so that the
    // returned view is the layout root, not the parent. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_badge_challenge_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeChallengeProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and the first null wins. For example, if both image_overlay and
    // challenge_progress are missing, the message names challenge_progress because it is checked
    // earlier. The block exits normally only through the return inside it.
    missingId: {
      id = R.id.challenge_description;
      BoHTextView challengeDescription = ViewBindings.findChildViewById(rootView, id);
      if (challengeDescription == null) {
        break missingId;
      }

      id = R.id.challenge_progress;
      ProgressBar challengeProgress = ViewBindings.findChildViewById(rootView, id);
      if (challengeProgress == null) {
        break missingId;
      }

      id = R.id.challenge_title;
      BoHTextView challengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengeTitle == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_overlay;
      ImageView imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.imageTrailDetailsBadgeLarge;
      ImageView imageTrailDetailsBadgeLarge = ViewBindings.findChildViewById(rootView, id);
      if (imageTrailDetailsBadgeLarge == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new LayoutBadgeChallengeProgressBinding((ConstraintLayout) rootView,
          challengeDescription, challengeProgress, challengeTitle, imageContainer, imageOverlay,
          imageTrailDetailsBadgeLarge);
    }
    // id holds whichever lookup failed, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
