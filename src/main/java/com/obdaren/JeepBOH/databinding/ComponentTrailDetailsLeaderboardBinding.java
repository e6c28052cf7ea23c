/*
 * Binds the trail-details leaderboard layout, whose ConstraintLayout root contains a LinearLayout
 * list, a BOHImageButton and two BoHTextViews, to typed final fields. inflate inflates the layout
 * and passes the root to bind, which finds each child by id, takes the section field from the root
 * itself, and throws a NullPointerException naming the first id it cannot find.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BOHImageButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

@SuppressWarnings("ALL")
public final class ComponentTrailDetailsLeaderboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the other children, unlike the section field below, which is the root.
   */
  @NonNull
  public final LinearLayout layoutLeaderboardList;

  /**
   * Same object as rootView and the result of getRoot, taken from the root rather than looked up.
   */
  @NonNull
  public final ConstraintLayout layoutLeaderboardSection;

  @NonNull
  public final BOHImageButton layoutLeaderboardViewLeaderboardButton;

  @NonNull
  public final BoHTextView textLeaderboardHelp;

  @NonNull
  public final BoHTextView textLeaderboardTitle;

  private ComponentTrailDetailsLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutLeaderboardList,
      @NonNull ConstraintLayout layoutLeaderboardSection,
      @NonNull BOHImageButton layoutLeaderboardViewLeaderboardButton,
      @NonNull BoHTextView textLeaderboardHelp, @NonNull BoHTextView textLeaderboardTitle) {
    this.rootView = rootView;
    this.layoutLeaderboardList = layoutLeaderboardList;
    this.layoutLeaderboardSection = layoutLeaderboardSection;
    this.layoutLeaderboardViewLeaderboardButton = layoutLeaderboardViewLeaderboardButton;
    this.textLeaderboardHelp = textLeaderboardHelp;
    this.textLeaderboardTitle = textLeaderboardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTrailDetailsLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTrailDetailsLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the attach happens in the next step, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_trail_details_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTrailDetailsLeaderboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Looked up before the root cast, so it is checked even when the root has the wrong type.
      id = R.id.layoutLeaderboardList;
      LinearLayout layoutLeaderboardList = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaderboardList == null) {
        break missingId;
      }

      // The cast comes after the list lookup, so a missing layoutLeaderboardList is reported as a
      // missing view before a non-ConstraintLayout root can fail with ClassCastException.
      ConstraintLayout layoutLeaderboardSection = (ConstraintLayout) rootView;

      id = R.id.layoutLeaderboardViewLeaderboardButton;
      // The generic result is assigned to BOHImageButton, so a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      BOHImageButton layoutLeaderboardViewLeaderboardButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaderboardViewLeaderboardButton == null) {
        break missingId;
      }

      id = R.id.textLeaderboardHelp;
      BoHTextView textLeaderboardHelp = ViewBindings.findChildViewById(rootView, id);
      if (textLeaderboardHelp == null) {
        break missingId;
      }

      id = R.id.textLeaderboardTitle;
      BoHTextView textLeaderboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLeaderboardTitle == null) {
        break missingId;
      }

      // The root is cast a second time; both ConstraintLayout arguments are the same object.
      return new ComponentTrailDetailsLeaderboardBinding((ConstraintLayout) rootView,
          layoutLeaderboardList, layoutLeaderboardSection, layoutLeaderboardViewLeaderboardButton,
          textLeaderboardHelp, textLeaderboardTitle);
    }
    // Runs only after a break; id holds the first of the four looked-up ids that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
