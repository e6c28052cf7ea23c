/*
 * Binds the FAQ group header list item: a ConstraintLayout root with a drop-arrow image and a
 * title text. Either inflate overload builds the layout and calls bind. bind checks the two child
 * IDs in order and throws, naming the first one missing. The title-root field and getRoot give the
 * same view, since bind fills both from the root.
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

public final class ListItemOffroadingFaqGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root itself, not by an ID lookup, so it is always the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutOffroadingFaqTitleRoot;

  @NonNull
  public final ImageView offroadingFaqHeaderDroparrow;

  @NonNull
  public final BoHTextView offroadingFaqTitle;

  private ListItemOffroadingFaqGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutOffroadingFaqTitleRoot,
      @NonNull ImageView offroadingFaqHeaderDroparrow,
      @NonNull BoHTextView offroadingFaqTitle) {
    this.rootView = rootView;
    this.layoutOffroadingFaqTitleRoot = layoutOffroadingFaqTitleRoot;
    this.offroadingFaqHeaderDroparrow = offroadingFaqHeaderDroparrow;
    this.offroadingFaqTitle = offroadingFaqTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOffroadingFaqGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOffroadingFaqGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it below, and a null parent with attachToParent
    // true throws there.
    View root = inflater.inflate(R.layout.list_item_offroading_faq_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOffroadingFaqGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, outside the missing-ID reporting.
      ConstraintLayout layoutOffroadingFaqTitleRoot = (ConstraintLayout) rootView;

      // If this lookup fails, id already names the arrow, so the message points to it and the
      // title is never checked.
      id = R.id.offroading_faq_header_droparrow;
      ImageView offroadingFaqHeaderDroparrow = ViewBindings.findChildViewById(rootView, id);
      if (offroadingFaqHeaderDroparrow == null) {
        break missingId;
      }

      id = R.id.offroading_faq_title;
      BoHTextView offroadingFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (offroadingFaqTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as the title-root field.
      return new ListItemOffroadingFaqGroupBinding((ConstraintLayout) rootView,
          layoutOffroadingFaqTitleRoot, offroadingFaqHeaderDroparrow, offroadingFaqTitle);
    }
    // Example: if only the title is absent, id holds R.id.offroading_faq_title and the message
    // ends with package:id/offroading_faq_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
