/*
 * Gives code typed access to the views of the photo-crop layout, whose root is a ConstraintLayout.
 * inflate creates the tree and passes it to bind. bind finds seven required ids in a fixed order
 * and calls the private constructor only when all of them are present, and a missing one raises an
 * exception naming it.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.obdaren.JeepBOH.ui.main.profile.photo.add.crop.MaskedPhotoView;

/**
 * The fields are final and filled only after every lookup succeeds, so none is null.
 */
public final class FragmentCropPhotoBinding implements ViewBinding {
  /**
   * Root view; bind casts its argument to ConstraintLayout, so a layout with any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHButton buttonCropPhotoDone;

  /**
   * Plain ImageButtons; any click handling is set on them by the code holding this binding.
   */
  @NonNull
  public final ImageButton buttonCropPhotoToolbarClose;

  @NonNull
  public final ImageButton buttonCropPhotoToolbarUp;

  @NonNull
  public final MaskedPhotoView photoCropPhotoOriginal;

  @NonNull
  public final BoHTextView textCropPhotoCancel;

  @NonNull
  public final BoHTextView textCropPhotoHeader;

  @NonNull
  public final Toolbar toolbaCropPhoto;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private FragmentCropPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHButton buttonCropPhotoDone, @NonNull ImageButton buttonCropPhotoToolbarClose,
      @NonNull ImageButton buttonCropPhotoToolbarUp,
      @NonNull MaskedPhotoView photoCropPhotoOriginal,
      @NonNull BoHTextView textCropPhotoCancel, @NonNull BoHTextView textCropPhotoHeader,
      @NonNull Toolbar toolbaCropPhoto) {
    this.rootView = rootView;
    this.buttonCropPhotoDone = buttonCropPhotoDone;
    this.buttonCropPhotoToolbarClose = buttonCropPhotoToolbarClose;
    this.buttonCropPhotoToolbarUp = buttonCropPhotoToolbarUp;
    this.photoCropPhotoOriginal = photoCropPhotoOriginal;
    this.textCropPhotoCancel = textCropPhotoCancel;
    this.textCropPhotoHeader = textCropPhotoHeader;
    this.toolbaCropPhoto = toolbaCropPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentCropPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false here; addView below does the attaching, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_crop_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is updated before each lookup, so after a break it holds the missing id; with both
    // textCropPhotoCancel and toolbaCropPhoto absent, only textCropPhotoCancel is reported because
    // it is checked first.
    missingId: {
      id = R.id.buttonCropPhotoDone;
      BoHButton buttonCropPhotoDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonCropPhotoDone == null) {
        break missingId;
      }

      id = R.id.buttonCropPhotoToolbarClose;
      ImageButton buttonCropPhotoToolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonCropPhotoToolbarClose == null) {
        break missingId;
      }

      id = R.id.buttonCropPhotoToolbarUp;
      ImageButton buttonCropPhotoToolbarUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonCropPhotoToolbarUp == null) {
        break missingId;
      }

      id = R.id.photoCropPhotoOriginal;
      // Cast to the declared type, so a different view class under this id raises
      // ClassCastException.
      MaskedPhotoView photoCropPhotoOriginal = ViewBindings.findChildViewById(rootView, id);
      if (photoCropPhotoOriginal == null) {
        break missingId;
      }

      id = R.id.textCropPhotoCancel;
      BoHTextView textCropPhotoCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCropPhotoCancel == null) {
        break missingId;
      }

      id = R.id.textCropPhotoHeader;
      BoHTextView textCropPhotoHeader = ViewBindings.findChildViewById(rootView, id);
      if (textCropPhotoHeader == null) {
        break missingId;
      }

      id = R.id.toolbaCropPhoto;
      Toolbar toolbaCropPhoto = ViewBindings.findChildViewById(rootView, id);
      if (toolbaCropPhoto == null) {
        break missingId;
      }

      // Reached once all seven views exist; the argument order must match the constructor, as the
      // two ImageButtons or the two BoHTextViews could be swapped without a compile error.
      return new FragmentCropPhotoBinding((ConstraintLayout) rootView, buttonCropPhotoDone,
          buttonCropPhotoToolbarClose, buttonCropPhotoToolbarUp, photoCropPhotoOriginal,
          textCropPhotoCancel, textCropPhotoHeader, toolbaCropPhoto);
    }
    // getResourceName turns id into its package:type/entry name, so the message ends with text
    // such as id/buttonCropPhotoDone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
