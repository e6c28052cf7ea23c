/*
 * Binds the off-roading safety checklist list item: a ConstraintLayout root holding two images and
 * two text views. Either inflate overload builds the layout and hands its root to bind. bind looks
 * up the four children by ID in order and returns an instance only if all are found; otherwise it
 * throws, naming the first one missing. Every reference is final and non-null, so callers can set
 * the title, content and images without null checks.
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

public final class ListItemOffroadingChecklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageOffroadingSafetyChecklistDiamond;

  @NonNull
  public final ImageView imageOffroadingSafetyChecklistHeaderImage;

  @NonNull
  public final BoHTextView offroadingChecklistContent;

  @NonNull
  public final BoHTextView textOffroadingSafetyChecklistTitle;

  /**
   * Private; bind is its only caller and passes the root already cast to ConstraintLayout.
   */
  private ListItemOffroadingChecklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageOffroadingSafetyChecklistDiamond,
      @NonNull ImageView imageOffroadingSafetyChecklistHeaderImage,
      @NonNull BoHTextView offroadingChecklistContent,
      @NonNull BoHTextView textOffroadingSafetyChecklistTitle) {
    this.rootView = rootView;
    this.imageOffroadingSafetyChecklistDiamond = imageOffroadingSafetyChecklistDiamond;
    this.imageOffroadingSafetyChecklistHeaderImage = imageOffroadingSafetyChecklistHeaderImage;
    this.offroadingChecklistContent = offroadingChecklistContent;
    this.textOffroadingSafetyChecklistTitle = textOffroadingSafetyChecklistTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOffroadingChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOffroadingChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView call below, not by the inflater; with attachToParent true,
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_offroading_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOffroadingChecklistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out before construction, with id still holding that view's resource
    // ID.
    missingId: {
      id = R.id.imageOffroadingSafetyChecklistDiamond;
      ImageView imageOffroadingSafetyChecklistDiamond = ViewBindings.findChildViewById(rootView, id);
      if (imageOffroadingSafetyChecklistDiamond == null) {
        break missingId;
      }

      id = R.id.imageOffroadingSafetyChecklistHeaderImage;
      ImageView imageOffroadingSafetyChecklistHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (imageOffroadingSafetyChecklistHeaderImage == null) {
        break missingId;
      }

      // The lookup goes by the R.id name, which here is snake_case while the field is camelCase,
      // so renaming the field alone does not change which view is found.
      id = R.id.offroading_checklist_content;
      BoHTextView offroadingChecklistContent = ViewBindings.findChildViewById(rootView, id);
      if (offroadingChecklistContent == null) {
        break missingId;
      }

      id = R.id.textOffroadingSafetyChecklistTitle;
      BoHTextView textOffroadingSafetyChecklistTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOffroadingSafetyChecklistTitle == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a ConstraintLayout; otherwise
      // ClassCastException is thrown after all the lookups have passed.
      return new ListItemOffroadingChecklistBinding((ConstraintLayout) rootView,
          imageOffroadingSafetyChecklistDiamond, imageOffroadingSafetyChecklistHeaderImage,
          offroadingChecklistContent, textOffroadingSafetyChecklistTitle);
    }
    // Example: if the title view is absent, the three earlier lookups succeed and id ends as
    // R.id.textOffroadingSafetyChecklistTitle. The message then ends with
    // package:id/textOffroadingSafetyChecklistTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
