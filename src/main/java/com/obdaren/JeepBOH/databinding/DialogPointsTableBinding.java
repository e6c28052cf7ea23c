/*
 * Binds the dialog_points_table layout to a ConstraintLayout root with three required children: a
 * close image, a RecyclerView and a title text view. inflate builds the view tree, and bind finds
 * each child or throws naming the first one missing.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class DialogPointsTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCloseBtn;

  /**
   * Only located here; no adapter or layout manager is set by this class, so callers must attach
   * them before items show.
   */
  @NonNull
  public final RecyclerView pointsTableRecyclerView;

  @NonNull
  public final BoHTextView pointsTableTitle;

  private DialogPointsTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCloseBtn, @NonNull RecyclerView pointsTableRecyclerView,
      @NonNull BoHTextView pointsTableTitle) {
    this.rootView = rootView;
    this.imageCloseBtn = imageCloseBtn;
    this.pointsTableRecyclerView = pointsTableRecyclerView;
    this.pointsTableTitle = pointsTableTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointsTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added to parent below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_points_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointsTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The layout ID is the snake-case image_close_btn while the field is imageCloseBtn, so
      // search the layout for the snake-case name when renaming.
      id = R.id.image_close_btn;
      ImageView imageCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseBtn == null) {
        break missingId;
      }

      id = R.id.pointsTableRecyclerView;
      RecyclerView pointsTableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pointsTableRecyclerView == null) {
        break missingId;
      }

      id = R.id.pointsTableTitle;
      BoHTextView pointsTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsTableTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is any other type fails with
      // ClassCastException after all three lookups pass.
      return new DialogPointsTableBinding((ConstraintLayout) rootView, imageCloseBtn,
          pointsTableRecyclerView, pointsTableTitle);
    }
    // Example: if pointsTableTitle is absent, the close image and RecyclerView are found, id ends
    // at R.id.pointsTableTitle, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
