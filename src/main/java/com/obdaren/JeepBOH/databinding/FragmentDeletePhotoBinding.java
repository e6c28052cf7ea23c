/*
 * Binds the views of the fragment_delete_photo layout, two BoHButton views, a Guideline, an
 * ImageView and two TextViews, along with the ConstraintLayout root. Either inflate overload
 * builds the view tree from that layout and hands its root to bind, which can also take a root the
 * caller already holds. bind looks up each child by id in a fixed order and either returns a
 * binding holding every view or throws NullPointerException naming the first id it could not find.
 * Every field is final and set once in the private constructor, so a binding stays tied to the one
 * tree it was made from.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;

public final class FragmentDeletePhotoBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as layoutEditPhotoRoot, because bind fills both from
   * the one root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHButton editPhotoCancelButton;

  @NonNull
  public final BoHButton editPhotoDeleteButton;

  @NonNull
  public final Guideline guidePhotoDeleteScreenCenter;

  @NonNull
  public final ImageView imagePhotoDeleteImage;

  /**
   * Never looked up by id: bind casts the root itself, so this field has no entry in the
   * missing-view check.
   */
  @NonNull
  public final ConstraintLayout layoutEditPhotoRoot;

  @NonNull
  public final TextView textEditPhotoConfirmationBody;

  @NonNull
  public final TextView textEditPhotoConfirmationTitle;

  private FragmentDeletePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHButton editPhotoCancelButton, @NonNull BoHButton editPhotoDeleteButton,
      @NonNull Guideline guidePhotoDeleteScreenCenter, @NonNull ImageView imagePhotoDeleteImage,
      @NonNull ConstraintLayout layoutEditPhotoRoot,
      @NonNull TextView textEditPhotoConfirmationBody,
      @NonNull TextView textEditPhotoConfirmationTitle) {
    this.rootView = rootView;
    this.editPhotoCancelButton = editPhotoCancelButton;
    this.editPhotoDeleteButton = editPhotoDeleteButton;
    this.guidePhotoDeleteScreenCenter = guidePhotoDeleteScreenCenter;
    this.imagePhotoDeleteImage = imagePhotoDeleteImage;
    this.layoutEditPhotoRoot = layoutEditPhotoRoot;
    this.textEditPhotoConfirmationBody = textEditPhotoConfirmationBody;
    this.textEditPhotoConfirmationTitle = textEditPhotoConfirmationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params from a container and
   * the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentDeletePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeletePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, while
    // parent still supplies layout params; the view is then added by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delete_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeletePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break leaves this block past the return and falls to the exception, with id still holding
    // the lookup that failed; since lookups stop at the first absent view, a layout lacking both
    // the delete button and the title reports editPhotoDeleteButton.
    missingId: {
      id = R.id.editPhotoCancelButton;
      BoHButton editPhotoCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoCancelButton == null) {
        break missingId;
      }

      id = R.id.editPhotoDeleteButton;
      BoHButton editPhotoDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoDeleteButton == null) {
        break missingId;
      }

      id = R.id.guidePhotoDeleteScreenCenter;
      Guideline guidePhotoDeleteScreenCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidePhotoDeleteScreenCenter == null) {
        break missingId;
      }

      id = R.id.imagePhotoDeleteImage;
      ImageView imagePhotoDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (imagePhotoDeleteImage == null) {
        break missingId;
      }

      // A root of another class makes this cast throw ClassCastException rather than the
      // missing-view exception.
      ConstraintLayout layoutEditPhotoRoot = (ConstraintLayout) rootView;

      id = R.id.textEditPhotoConfirmationBody;
      TextView textEditPhotoConfirmationBody = ViewBindings.findChildViewById(rootView, id);
      if (textEditPhotoConfirmationBody == null) {
        break missingId;
      }

      id = R.id.textEditPhotoConfirmationTitle;
      TextView textEditPhotoConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEditPhotoConfirmationTitle == null) {
        break missingId;
      }

      return new FragmentDeletePhotoBinding((ConstraintLayout) rootView, editPhotoCancelButton,
          editPhotoDeleteButton, guidePhotoDeleteScreenCenter, imagePhotoDeleteImage,
          layoutEditPhotoRoot, textEditPhotoConfirmationBody, textEditPhotoConfirmationTitle);
    }
    // The name has the form package:type/entry, for example
    // com.obdaren.JeepBOH:id/editPhotoDeleteButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
