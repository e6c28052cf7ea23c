/*
 * Binds the trail-details challenges item layout, a ConstraintLayout holding a RecyclerView and
 * two BoHTextViews, to typed final fields. inflate inflates the layout and hands the root to bind,
 * which casts the root, looks up the three children by id and throws when any one is missing.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

@SuppressWarnings("ALL")
public final class ComponentTrailDetailsItemsChallengesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, so it is the same object as rootView and as the result of getRoot.
   */
  @NonNull
  public final ConstraintLayout componentTrailDetailsItemsChallenges;

  @NonNull
  public final RecyclerView recyclerTrailDetailsChallenges;

  @NonNull
  public final BoHTextView textChallengeDescription;

  @NonNull
  public final BoHTextView textChallengeTitle;

  private ComponentTrailDetailsItemsChallengesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout componentTrailDetailsItemsChallenges,
      @NonNull RecyclerView recyclerTrailDetailsChallenges,
      @NonNull BoHTextView textChallengeDescription, @NonNull BoHTextView textChallengeTitle) {
    this.rootView = rootView;
    this.componentTrailDetailsItemsChallenges = componentTrailDetailsItemsChallenges;
    this.recyclerTrailDetailsChallenges = recyclerTrailDetailsChallenges;
    this.textChallengeDescription = textChallengeDescription;
    this.textChallengeTitle = textChallengeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTrailDetailsItemsChallengesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ComponentTrailDetailsItemsChallengesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_trail_details_items_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTrailDetailsItemsChallengesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child is present.
      ConstraintLayout componentTrailDetailsItemsChallenges = (ConstraintLayout) rootView;

      // Lookups go recycler, description, then title; the error names the first of these that is
      // missing.
      id = R.id.recyclerTrailDetailsChallenges;
      RecyclerView recyclerTrailDetailsChallenges = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTrailDetailsChallenges == null) {
        break missingId;
      }

      id = R.id.textChallengeDescription;
      BoHTextView textChallengeDescription = ViewBindings.findChildViewById(rootView, id);
      if (textChallengeDescription == null) {
        break missingId;
      }

      // Checked last, so it appears in the error only when the recycler and description were both
      // found.
      id = R.id.textChallengeTitle;
      BoHTextView textChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textChallengeTitle == null) {
        break missingId;
      }

      // The root is cast again here; both ConstraintLayout arguments refer to the same object.
      return new ComponentTrailDetailsItemsChallengesBinding((ConstraintLayout) rootView,
          componentTrailDetailsItemsChallenges, recyclerTrailDetailsChallenges,
          textChallengeDescription, textChallengeTitle);
    }
    // Runs only after a break, with id holding the first of the three lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
