/*
 * Binds the trail difficulty layout, whose ConstraintLayout root holds a description text and a
 * range-and-name text. Either inflate overload creates the layout and passes its root to bind.
 * bind finds both texts by id, in that order, and throws a NullPointerException naming the first
 * missing id before any instance is built.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class TrailDifficultyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHTextView textTrailDifficultyDescription;

  @NonNull
  public final BoHTextView textTrailDifficultyRangeAndName;

  private TrailDifficultyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHTextView textTrailDifficultyDescription,
      @NonNull BoHTextView textTrailDifficultyRangeAndName) {
    this.rootView = rootView;
    this.textTrailDifficultyDescription = textTrailDifficultyDescription;
    this.textTrailDifficultyRangeAndName = textTrailDifficultyRangeAndName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrailDifficultyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached view, so the root's own layout attributes
    // have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrailDifficultyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachment happens just below. With attachToParent true,
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.trail_difficulty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrailDifficultyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textTrailDifficultyDescription;
      BoHTextView textTrailDifficultyDescription = ViewBindings.findChildViewById(rootView, id);
      if (textTrailDifficultyDescription == null) {
        break missingId;
      }

      id = R.id.textTrailDifficultyRangeAndName;
      BoHTextView textTrailDifficultyRangeAndName = ViewBindings.findChildViewById(rootView, id);
      if (textTrailDifficultyRangeAndName == null) {
        break missingId;
      }

      // The root is cast last, after both lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException only when both texts exist.
      return new TrailDifficultyViewBinding((ConstraintLayout) rootView,
          textTrailDifficultyDescription, textTrailDifficultyRangeAndName);
    }
    // For example, if only the range-and-name text is absent, the first lookup succeeds, id is
    // R.id.textTrailDifficultyRangeAndName, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
