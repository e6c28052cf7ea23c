/*
 * Binds the views of a map info window: a chevron image, title and location text views, and an
 * inner layout, plus the root. bind finds four children by id in order and reuses the root itself
 * as trailMapWindowLayout. Any missing child ends binding with a NullPointerException naming its
 * id, and a root that is not a ConstraintLayout fails on the cast.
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

/**
 * The binding class for the 'map_info_window' layout.
 */
public final class MapInfoWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMapInfoWindowChevron;

  @NonNull
  public final BoHTextView textLocationMapInfoWindow;

  @NonNull
  public final BoHTextView textTitleMapInfoWindow;

  /**
   * Same object as rootView; bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout trailMapWindowLayout;

  @NonNull
  public final ConstraintLayout trailWordLayoutInfo;

  /**
   * Private; only bind creates instances, once every lookup has succeeded.
   */
  private MapInfoWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMapInfoWindowChevron,
      @NonNull BoHTextView textLocationMapInfoWindow,
      @NonNull BoHTextView textTitleMapInfoWindow, @NonNull ConstraintLayout trailMapWindowLayout,
      @NonNull ConstraintLayout trailWordLayoutInfo) {
    this.rootView = rootView;
    this.imageMapInfoWindowChevron = imageMapInfoWindowChevron;
    this.textLocationMapInfoWindow = textLocationMapInfoWindow;
    this.textTitleMapInfoWindow = textTitleMapInfoWindow;
    this.trailMapWindowLayout = trailMapWindowLayout;
    this.trailWordLayoutInfo = trailWordLayoutInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the flag below adds it, so bind sees the same root either
    // way.
    View root = inflater.inflate(R.layout.map_info_window, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapInfoWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out with id holding the failing id, which is used after the block
    // for the message; only the first missing view in this order is reported.
    missingId: {
      id = R.id.imageMapInfoWindowChevron;
      ImageView imageMapInfoWindowChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageMapInfoWindowChevron == null) {
        break missingId;
      }

      id = R.id.textLocationMapInfoWindow;
      BoHTextView textLocationMapInfoWindow = ViewBindings.findChildViewById(rootView, id);
      if (textLocationMapInfoWindow == null) {
        break missingId;
      }

      id = R.id.textTitleMapInfoWindow;
      BoHTextView textTitleMapInfoWindow = ViewBindings.findChildViewById(rootView, id);
      if (textTitleMapInfoWindow == null) {
        break missingId;
      }

      // No lookup or null check here, and id still holds R.id.textTitleMapInfoWindow; the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout trailMapWindowLayout = (ConstraintLayout) rootView;

      id = R.id.trailWordLayoutInfo;
      ConstraintLayout trailWordLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (trailWordLayoutInfo == null) {
        break missingId;
      }

      return new MapInfoWindowBinding((ConstraintLayout) rootView, imageMapInfoWindowChevron,
          textLocationMapInfoWindow, textTitleMapInfoWindow, trailMapWindowLayout,
          trailWordLayoutInfo);
    }
    // Turns the failing numeric id into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
