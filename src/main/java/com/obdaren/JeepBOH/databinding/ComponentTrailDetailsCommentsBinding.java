/*
 * Provides typed access to the five required views of the component_trail_details_comments layout
 * under a ConstraintLayout root. Either inflate overload inflates the layout detached, optionally
 * adds it to the given parent, and passes the root to bind. bind looks up each child in a fixed
 * order and constructs the holder only when all are present. The first absent ID causes a
 * NullPointerException naming it. The binding only gathers references; populating the comment list
 * and handling the buttons fall to the caller.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BOHImageButton;
import com.obdaren.JeepBOH.ui.common.BoHFancyButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class ComponentTrailDetailsCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BOHImageButton buttonTrailDetailsCommentsAddComment;

  @NonNull
  public final BoHFancyButton buttonTrailDetailsCommentsViewAll;

  /**
   * Returned without an adapter or layout manager; bind only locates it, so the caller must
   * configure it before it shows any comments.
   */
  @NonNull
  public final RecyclerView recyclerTrailDetailsComments;

  @NonNull
  public final BoHTextView textCommentsHeader;

  @NonNull
  public final BoHTextView textTrailDetailsCommentsHelp;

  /**
   * Private; bind is the only path, so every field is guaranteed non-null once an instance exists.
   */
  private ComponentTrailDetailsCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BOHImageButton buttonTrailDetailsCommentsAddComment,
      @NonNull BoHFancyButton buttonTrailDetailsCommentsViewAll,
      @NonNull RecyclerView recyclerTrailDetailsComments,
      @NonNull BoHTextView textCommentsHeader,
      @NonNull BoHTextView textTrailDetailsCommentsHelp) {
    this.rootView = rootView;
    this.buttonTrailDetailsCommentsAddComment = buttonTrailDetailsCommentsAddComment;
    this.buttonTrailDetailsCommentsViewAll = buttonTrailDetailsCommentsViewAll;
    this.recyclerTrailDetailsComments = recyclerTrailDetailsComments;
    this.textCommentsHeader = textCommentsHeader;
    this.textTrailDetailsCommentsHelp = textTrailDetailsCommentsHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTrailDetailsCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes go unresolved until the caller adds the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTrailDetailsCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so that inflate returns the layout's own root, which bind needs.
    // Attaching happens separately below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.component_trail_details_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTrailDetailsCommentsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Reordering these blocks changes which ID is reported when more than one child is missing.
      id = R.id.buttonTrailDetailsCommentsAddComment;
      BOHImageButton buttonTrailDetailsCommentsAddComment = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrailDetailsCommentsAddComment == null) {
        break missingId;
      }

      id = R.id.buttonTrailDetailsCommentsViewAll;
      BoHFancyButton buttonTrailDetailsCommentsViewAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrailDetailsCommentsViewAll == null) {
        break missingId;
      }

      id = R.id.recyclerTrailDetailsComments;
      RecyclerView recyclerTrailDetailsComments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTrailDetailsComments == null) {
        break missingId;
      }

      id = R.id.textCommentsHeader;
      BoHTextView textCommentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (textCommentsHeader == null) {
        break missingId;
      }

      id = R.id.textTrailDetailsCommentsHelp;
      BoHTextView textTrailDetailsCommentsHelp = ViewBindings.findChildViewById(rootView, id);
      if (textTrailDetailsCommentsHelp == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new ComponentTrailDetailsCommentsBinding((ConstraintLayout) rootView,
          buttonTrailDetailsCommentsAddComment, buttonTrailDetailsCommentsViewAll,
          recyclerTrailDetailsComments, textCommentsHeader, textTrailDetailsCommentsHelp);
    }
    // Example: with buttonTrailDetailsCommentsViewAll absent, the first lookup passes and the
    // second breaks. The message then ends with package:id/buttonTrailDetailsCommentsViewAll, and
    // the three later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
