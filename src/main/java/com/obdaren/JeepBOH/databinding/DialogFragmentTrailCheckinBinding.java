/*
 * Wraps the trail check-in dialog layout in an object that holds typed references to its root and
 * eight child views. The inflate methods build the view tree from the layout resource and pass it
 * to bind. bind looks up each child by id in a fixed order, then either builds the holder or
 * throws an error naming the first view it could not find. Callers keep the returned object and
 * read its public final fields instead of searching the tree again. getRoot returns the top view
 * to attach or to return from the fragment.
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
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

/**
 * Every field is assigned once, in the private constructor, and only after bind has found each
 * view, so no field of a returned instance is null.
 */
public final class DialogFragmentTrailCheckinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCheckInHero;

  @NonNull
  public final ConstraintLayout layoutTrailCheckInHeader;

  /**
   * Holder for the included toolbar layout; its own child views are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final ToolbarDialogFragmentBinding layoutTrailCheckinToolbar;

  @NonNull
  public final ConstraintLayout trailCheckinBodyBackground;

  @NonNull
  public final BoHButton trailCheckinButton;

  @NonNull
  public final BoHTextView trailCheckinHeader;

  @NonNull
  public final View trailCheckinMapScrim;

  @NonNull
  public final BoHTextView trailCheckinSubheader;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private DialogFragmentTrailCheckinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCheckInHero, @NonNull ConstraintLayout layoutTrailCheckInHeader,
      @NonNull ToolbarDialogFragmentBinding layoutTrailCheckinToolbar,
      @NonNull ConstraintLayout trailCheckinBodyBackground, @NonNull BoHButton trailCheckinButton,
      @NonNull BoHTextView trailCheckinHeader, @NonNull View trailCheckinMapScrim,
      @NonNull BoHTextView trailCheckinSubheader) {
    this.rootView = rootView;
    this.imageCheckInHero = imageCheckInHero;
    this.layoutTrailCheckInHeader = layoutTrailCheckInHeader;
    this.layoutTrailCheckinToolbar = layoutTrailCheckinToolbar;
    this.trailCheckinBodyBackground = trailCheckinBodyBackground;
    this.trailCheckinButton = trailCheckinButton;
    this.trailCheckinHeader = trailCheckinHeader;
    this.trailCheckinMapScrim = trailCheckinMapScrim;
    this.trailCheckinSubheader = trailCheckinSubheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTrailCheckinBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTrailCheckinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attaching happens separately below; attachToParent true with a null parent therefore fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_trail_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTrailCheckinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imageCheckInHero;
      ImageView imageCheckInHero = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckInHero == null) {
        break missingId;
      }

      id = R.id.layoutTrailCheckInHeader;
      ConstraintLayout layoutTrailCheckInHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailCheckInHeader == null) {
        break missingId;
      }

      id = R.id.layoutTrailCheckinToolbar;
      View layoutTrailCheckinToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailCheckinToolbar == null) {
        break missingId;
      }
      // The included view was found, so it is wrapped in its own holder here; an exception thrown
      // by that bind propagates from this call before the later lookups run.
      ToolbarDialogFragmentBinding binding_layoutTrailCheckinToolbar = ToolbarDialogFragmentBinding.bind(layoutTrailCheckinToolbar);

      id = R.id.trail_checkin_body_background;
      ConstraintLayout trailCheckinBodyBackground = ViewBindings.findChildViewById(rootView, id);
      if (trailCheckinBodyBackground == null) {
        break missingId;
      }

      id = R.id.trail_checkin_button;
      BoHButton trailCheckinButton = ViewBindings.findChildViewById(rootView, id);
      if (trailCheckinButton == null) {
        break missingId;
      }

      id = R.id.trail_checkin_header;
      BoHTextView trailCheckinHeader = ViewBindings.findChildViewById(rootView, id);
      if (trailCheckinHeader == null) {
        break missingId;
      }

      id = R.id.trail_checkin_map_scrim;
      View trailCheckinMapScrim = ViewBindings.findChildViewById(rootView, id);
      if (trailCheckinMapScrim == null) {
        break missingId;
      }

      id = R.id.trail_checkin_subheader;
      BoHTextView trailCheckinSubheader = ViewBindings.findChildViewById(rootView, id);
      if (trailCheckinSubheader == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here even when all children were found.
      return new DialogFragmentTrailCheckinBinding((ConstraintLayout) rootView, imageCheckInHero,
          layoutTrailCheckInHeader, binding_layoutTrailCheckinToolbar, trailCheckinBodyBackground,
          trailCheckinButton, trailCheckinHeader, trailCheckinMapScrim, trailCheckinSubheader);
    }
    // Reached only through a break, so id still holds the lookup that failed; if
    // trail_checkin_button and trail_checkin_header are both missing, the button is reported
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
