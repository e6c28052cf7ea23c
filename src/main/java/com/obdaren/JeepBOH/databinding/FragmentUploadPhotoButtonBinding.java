/*
 * Binds the fragment_upload_photo_button layout. inflate builds the tree from the layout resource
 * and optionally adds the root to a parent, then hands the root to bind. bind looks up nine
 * required child views by id, in a fixed order. If all are found it builds the object through the
 * private constructor; otherwise it throws a NullPointerException naming the first id not found.
 * getRoot then gives back the root ConstraintLayout that bind received.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BOHImageButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class FragmentUploadPhotoButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain ImageButton while the other two buttons use BOHImageButton, so the view
   * under this id may be any ImageButton, but the other two must be BOHImageButton instances.
   */
  @NonNull
  public final ImageButton buttonPhotoOptionsSelectTrail;

  @NonNull
  public final BOHImageButton buttonPhotoOptionsSource;

  @NonNull
  public final BOHImageButton buttonPhotoOptionsTake;

  @NonNull
  public final ImageView imagePhotoOptionsIcon;

  @NonNull
  public final ConstraintLayout layoutPhotoOptionsHeaderContainer;

  @NonNull
  public final BoHTextView textPhotoOptionsLocation;

  @NonNull
  public final BoHTextView textPhotoOptionsName;

  @NonNull
  public final BoHTextView textPhotoOptionsTitle;

  /**
   * The field name is camel case, but the layout id it is found by is
   * uploads_preview_bottom_container, so search the layout by that id.
   */
  @NonNull
  public final ConstraintLayout uploadsPreviewBottomContainer;

  /**
   * Called only from bind once all nine lookups succeeded, so every field is non-null.
   */
  private FragmentUploadPhotoButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonPhotoOptionsSelectTrail,
      @NonNull BOHImageButton buttonPhotoOptionsSource,
      @NonNull BOHImageButton buttonPhotoOptionsTake, @NonNull ImageView imagePhotoOptionsIcon,
      @NonNull ConstraintLayout layoutPhotoOptionsHeaderContainer,
      @NonNull BoHTextView textPhotoOptionsLocation, @NonNull BoHTextView textPhotoOptionsName,
      @NonNull BoHTextView textPhotoOptionsTitle,
      @NonNull ConstraintLayout uploadsPreviewBottomContainer) {
    this.rootView = rootView;
    this.buttonPhotoOptionsSelectTrail = buttonPhotoOptionsSelectTrail;
    this.buttonPhotoOptionsSource = buttonPhotoOptionsSource;
    this.buttonPhotoOptionsTake = buttonPhotoOptionsTake;
    this.imagePhotoOptionsIcon = imagePhotoOptionsIcon;
    this.layoutPhotoOptionsHeaderContainer = layoutPhotoOptionsHeaderContainer;
    this.textPhotoOptionsLocation = textPhotoOptionsLocation;
    this.textPhotoOptionsName = textPhotoOptionsName;
    this.textPhotoOptionsTitle = textPhotoOptionsTitle;
    this.uploadsPreviewBottomContainer = uploadsPreviewBottomContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadPhotoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadPhotoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent;
    // attaching, when asked for, is done explicitly with addView.
    View root = inflater.inflate(R.layout.fragment_upload_photo_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the end throws ClassCastException, and all
   * nine ids must resolve under it.
   */
  @NonNull
  public static FragmentUploadPhotoButtonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the view that was not
    // found; the return inside the block means the code after it runs only on failure.
    missingId: {
      id = R.id.buttonPhotoOptionsSelectTrail;
      // The lookup result is cast to the declared type on assignment, so a view of a different
      // class under this id throws ClassCastException rather than the missing-view error.
      ImageButton buttonPhotoOptionsSelectTrail = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhotoOptionsSelectTrail == null) {
        break missingId;
      }

      id = R.id.buttonPhotoOptionsSource;
      BOHImageButton buttonPhotoOptionsSource = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhotoOptionsSource == null) {
        break missingId;
      }

      id = R.id.buttonPhotoOptionsTake;
      BOHImageButton buttonPhotoOptionsTake = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhotoOptionsTake == null) {
        break missingId;
      }

      id = R.id.imagePhotoOptionsIcon;
      ImageView imagePhotoOptionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imagePhotoOptionsIcon == null) {
        break missingId;
      }

      id = R.id.layoutPhotoOptionsHeaderContainer;
      ConstraintLayout layoutPhotoOptionsHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoOptionsHeaderContainer == null) {
        break missingId;
      }

      id = R.id.textPhotoOptionsLocation;
      BoHTextView textPhotoOptionsLocation = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoOptionsLocation == null) {
        break missingId;
      }

      id = R.id.textPhotoOptionsName;
      BoHTextView textPhotoOptionsName = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoOptionsName == null) {
        break missingId;
      }

      id = R.id.textPhotoOptionsTitle;
      BoHTextView textPhotoOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoOptionsTitle == null) {
        break missingId;
      }

      id = R.id.uploads_preview_bottom_container;
      ConstraintLayout uploadsPreviewBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadsPreviewBottomContainer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the three BoHTextView and two
      // ConstraintLayout values could be swapped without a compile error.
      return new FragmentUploadPhotoButtonBinding((ConstraintLayout) rootView,
          buttonPhotoOptionsSelectTrail, buttonPhotoOptionsSource, buttonPhotoOptionsTake,
          imagePhotoOptionsIcon, layoutPhotoOptionsHeaderContainer, textPhotoOptionsLocation,
          textPhotoOptionsName, textPhotoOptionsTitle, uploadsPreviewBottomContainer);
    }
    // Example message: "Missing required view with ID:
    // com.obdaren.JeepBOH:id/buttonPhotoOptionsTake".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported: if the take and select-trail buttons
    // are both absent, the select-trail button is named, since it is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
