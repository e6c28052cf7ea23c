/*
 * Binds the upload-preview layout, a ConstraintLayout root holding nine required views: two
 * buttons, two ConstraintLayout containers, two text views, a message EditText, a profile
 * ImageView and a RecyclerView. Either inflate overload inflates the layout resource and passes
 * the root to bind, and bind can also be called on an existing tree. bind checks the nine ids in
 * order and throws NullPointerException naming the first one not found. Otherwise it builds an
 * object whose final fields keep pointing at those views.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class FragmentUploadPreviewBinding implements ViewBinding {
  /**
   * This is the same object as the view passed to bind. The two container fields below are
   * separate ConstraintLayouts found beneath it, not this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonPhotoPreviewSelectTrail;

  @NonNull
  public final BoHButton buttonPhotoPreviewSubmit;

  @NonNull
  public final ConstraintLayout layoutPhotoPreviewCommentContainer;

  @NonNull
  public final ConstraintLayout layoutPhotoPreviewHeaderContainer;

  @NonNull
  public final BoHTextView textPhotoPreviewLocation;

  @NonNull
  public final BoHTextView textPhotoPreviewName;

  @NonNull
  public final EditText uploadsPreviewMessage;

  @NonNull
  public final ImageView uploadsPreviewProfilePic;

  /**
   * Only the view is stored. The binding sets no adapter or layout manager, so the caller must
   * supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView uploadsPreviewRecyclerview;

  private FragmentUploadPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonPhotoPreviewSelectTrail,
      @NonNull BoHButton buttonPhotoPreviewSubmit,
      @NonNull ConstraintLayout layoutPhotoPreviewCommentContainer,
      @NonNull ConstraintLayout layoutPhotoPreviewHeaderContainer,
      @NonNull BoHTextView textPhotoPreviewLocation, @NonNull BoHTextView textPhotoPreviewName,
      @NonNull EditText uploadsPreviewMessage, @NonNull ImageView uploadsPreviewProfilePic,
      @NonNull RecyclerView uploadsPreviewRecyclerview) {
    this.rootView = rootView;
    this.buttonPhotoPreviewSelectTrail = buttonPhotoPreviewSelectTrail;
    this.buttonPhotoPreviewSubmit = buttonPhotoPreviewSubmit;
    this.layoutPhotoPreviewCommentContainer = layoutPhotoPreviewCommentContainer;
    this.layoutPhotoPreviewHeaderContainer = layoutPhotoPreviewHeaderContainer;
    this.textPhotoPreviewLocation = textPhotoPreviewLocation;
    this.textPhotoPreviewName = textPhotoPreviewName;
    this.uploadsPreviewMessage = uploadsPreviewMessage;
    this.uploadsPreviewProfilePic = uploadsPreviewProfilePic;
    this.uploadsPreviewRecyclerview = uploadsPreviewRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_upload_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is named when several are missing. For example, if both the
      // submit button and the RecyclerView are absent, the break at the submit check leaves id as
      // R.id.buttonPhotoPreviewSubmit, and the RecyclerView check never runs.
      id = R.id.buttonPhotoPreviewSelectTrail;
      ImageButton buttonPhotoPreviewSelectTrail = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhotoPreviewSelectTrail == null) {
        break missingId;
      }

      id = R.id.buttonPhotoPreviewSubmit;
      BoHButton buttonPhotoPreviewSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhotoPreviewSubmit == null) {
        break missingId;
      }

      id = R.id.layoutPhotoPreviewCommentContainer;
      // Matched anywhere below rootView, so a container nested inside another still counts. A view
      // of the wrong class with this id fails the assignment with ClassCastException.
      ConstraintLayout layoutPhotoPreviewCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoPreviewCommentContainer == null) {
        break missingId;
      }

      id = R.id.layoutPhotoPreviewHeaderContainer;
      ConstraintLayout layoutPhotoPreviewHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoPreviewHeaderContainer == null) {
        break missingId;
      }

      id = R.id.textPhotoPreviewLocation;
      BoHTextView textPhotoPreviewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoPreviewLocation == null) {
        break missingId;
      }

      id = R.id.textPhotoPreviewName;
      BoHTextView textPhotoPreviewName = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoPreviewName == null) {
        break missingId;
      }

      // These three ids are snake_case while their fields are camelCase, so the layout must use
      // the R.id spelling.
      id = R.id.uploads_preview_message;
      EditText uploadsPreviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (uploadsPreviewMessage == null) {
        break missingId;
      }

      id = R.id.uploads_preview_profile_pic;
      ImageView uploadsPreviewProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (uploadsPreviewProfilePic == null) {
        break missingId;
      }

      id = R.id.uploads_preview_recyclerview;
      RecyclerView uploadsPreviewRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (uploadsPreviewRecyclerview == null) {
        break missingId;
      }

      // Reached only after all nine views are found. The root is cast here, so a root of another
      // type fails with ClassCastException rather than the missing-view message.
      return new FragmentUploadPreviewBinding((ConstraintLayout) rootView,
          buttonPhotoPreviewSelectTrail, buttonPhotoPreviewSubmit,
          layoutPhotoPreviewCommentContainer, layoutPhotoPreviewHeaderContainer,
          textPhotoPreviewLocation, textPhotoPreviewName, uploadsPreviewMessage,
          uploadsPreviewProfilePic, uploadsPreviewRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
