/*
 * Gives typed access to the track-badge dialog's two buttons and its status-stage list, plus the
 * ConstraintLayout root. The inflate overloads build the tree from the layout resource and pass it
 * to bind, which callers can also use on an existing tree. bind checks the three ids in order and
 * throws at the first missing one instead of returning a partly filled binding.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;

public final class DialogFragmentTrackBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHButton buttonTrackBadgeContactSupport;

  @NonNull
  public final BoHButton buttonTrackBadgeDone;

  /**
   * Only the ListView itself is bound; its rows are not part of this layout and get no fields
   * here.
   */
  @NonNull
  public final ListView listTrackBadgeStatusStages;

  private DialogFragmentTrackBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHButton buttonTrackBadgeContactSupport,
      @NonNull BoHButton buttonTrackBadgeDone, @NonNull ListView listTrackBadgeStatusStages) {
    this.rootView = rootView;
    this.buttonTrackBadgeContactSupport = buttonTrackBadgeContactSupport;
    this.buttonTrackBadgeDone = buttonTrackBadgeDone;
    this.listTrackBadgeStatusStages = listTrackBadgeStatusStages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTrackBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTrackBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's root; a given
    // parent still lends layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_track_badge, parent, false);
    // True with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTrackBadgeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks from here to the throw, keeping the failing id.
    missingId: {
      id = R.id.buttonTrackBadgeContactSupport;
      BoHButton buttonTrackBadgeContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrackBadgeContactSupport == null) {
        break missingId;
      }

      id = R.id.buttonTrackBadgeDone;
      BoHButton buttonTrackBadgeDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrackBadgeDone == null) {
        break missingId;
      }

      id = R.id.listTrackBadgeStatusStages;
      ListView listTrackBadgeStatusStages = ViewBindings.findChildViewById(rootView, id);
      if (listTrackBadgeStatusStages == null) {
        break missingId;
      }

      // The root is cast, not looked up; a non-ConstraintLayout root throws ClassCastException
      // here.
      return new DialogFragmentTrackBadgeBinding((ConstraintLayout) rootView,
          buttonTrackBadgeContactSupport, buttonTrackBadgeDone, listTrackBadgeStatusStages);
    }
    // For example, if only the list is absent, id is R.id.listTrackBadgeStatusStages and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
