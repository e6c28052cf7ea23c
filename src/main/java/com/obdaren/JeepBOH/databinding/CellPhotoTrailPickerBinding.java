/*
 * Binds a photo trail picker cell layout to typed fields. inflate adds the layout's views directly
 * into a caller-supplied parent and then binds that parent. bind looks up the divider, the two
 * text views and the selection indicator by id, and builds the binding only when all four are
 * found; getRoot returns the view that lookup ran on, which after inflate is the parent itself.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class CellPhotoTrailPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View textPhotoTrailPickerCellDivider;

  @NonNull
  public final BoHTextView textPhotoTrailPickerCellLocation;

  @NonNull
  public final BoHTextView textPhotoTrailPickerCellTitle;

  @NonNull
  public final View viewPhotoTrailPickerCellSelectionIndicator;

  private CellPhotoTrailPickerBinding(@NonNull View rootView,
      @NonNull View textPhotoTrailPickerCellDivider,
      @NonNull BoHTextView textPhotoTrailPickerCellLocation,
      @NonNull BoHTextView textPhotoTrailPickerCellTitle,
      @NonNull View viewPhotoTrailPickerCellSelectionIndicator) {
    this.rootView = rootView;
    this.textPhotoTrailPickerCellDivider = textPhotoTrailPickerCellDivider;
    this.textPhotoTrailPickerCellLocation = textPhotoTrailPickerCellLocation;
    this.textPhotoTrailPickerCellTitle = textPhotoTrailPickerCellTitle;
    this.viewPhotoTrailPickerCellSelectionIndicator = viewPhotoTrailPickerCellSelectionIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPhotoTrailPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because the layout is inflated straight into it and it then becomes the
    // root that bind searches; a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cell_photo_trail_picker, parent);
    // The inflater's return value is ignored, and binding the parent works because the layout's
    // views were just added beneath it.
    return CellPhotoTrailPickerBinding.bind(parent);
  }

  @NonNull
  public static CellPhotoTrailPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textPhotoTrailPickerCellDivider;
      View textPhotoTrailPickerCellDivider = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoTrailPickerCellDivider == null) {
        break missingId;
      }

      id = R.id.textPhotoTrailPickerCellLocation;
      BoHTextView textPhotoTrailPickerCellLocation = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoTrailPickerCellLocation == null) {
        break missingId;
      }

      id = R.id.textPhotoTrailPickerCellTitle;
      BoHTextView textPhotoTrailPickerCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoTrailPickerCellTitle == null) {
        break missingId;
      }

      id = R.id.viewPhotoTrailPickerCellSelectionIndicator;
      View viewPhotoTrailPickerCellSelectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPhotoTrailPickerCellSelectionIndicator == null) {
        break missingId;
      }

      return new CellPhotoTrailPickerBinding(rootView, textPhotoTrailPickerCellDivider,
          textPhotoTrailPickerCellLocation, textPhotoTrailPickerCellTitle,
          viewPhotoTrailPickerCellSelectionIndicator);
    }
    // This is reached only through a break, so id holds the first id not found. For example, if
    // the title view is absent, the divider and location were found, the indicator is never looked
    // up, and the message names the title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
