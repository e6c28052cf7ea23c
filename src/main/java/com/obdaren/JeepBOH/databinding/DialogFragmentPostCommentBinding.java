/*
 * Holds typed references to the views of the post-comment dialog layout so callers reach them
 * without their own lookups. Callers either call an inflate overload, which builds the view tree
 * from the layout resource and passes it to bind, or call bind directly on a tree they already
 * hold. bind resolves each id in a fixed order and throws at the first one it cannot find, so an
 * instance exists only when every looked-up view was present. The toolbar is wrapped in its own
 * nested binding, and the root view also fills rootPostComment.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHEditText;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.google.android.gms.maps.MapView;

public final class DialogFragmentPostCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHButton buttonPostCommentSubmit;

  @NonNull
  public final Guideline guidelinePostCommentHalf;

  @NonNull
  public final ImageView imagePostCommentUser;

  @NonNull
  public final ConstraintLayout layoutPostCommentInputWrapper;

  @NonNull
  public final MapView mapViewPostComment;

  @NonNull
  public final BoHEditText postCommentText;

  @NonNull
  public final ConstraintLayout rootPostComment;

  @NonNull
  public final ToolbarDialogFragmentBinding toolbarPostComment;

  @NonNull
  public final ConstraintLayout trailCommentHeaderContainer;

  @NonNull
  public final BoHTextView trailPostCommentHeader;

  @NonNull
  public final View trailPostCommentMapScrim;

  @NonNull
  public final BoHTextView trailPostCommentSubheader;

  /**
   * Private, so instances come only from bind, which passes a value for every argument only after
   * its null checks succeed.
   */
  private DialogFragmentPostCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHButton buttonPostCommentSubmit, @NonNull Guideline guidelinePostCommentHalf,
      @NonNull ImageView imagePostCommentUser,
      @NonNull ConstraintLayout layoutPostCommentInputWrapper,
      @NonNull MapView mapViewPostComment, @NonNull BoHEditText postCommentText,
      @NonNull ConstraintLayout rootPostComment,
      @NonNull ToolbarDialogFragmentBinding toolbarPostComment,
      @NonNull ConstraintLayout trailCommentHeaderContainer,
      @NonNull BoHTextView trailPostCommentHeader, @NonNull View trailPostCommentMapScrim,
      @NonNull BoHTextView trailPostCommentSubheader) {
    this.rootView = rootView;
    this.buttonPostCommentSubmit = buttonPostCommentSubmit;
    this.guidelinePostCommentHalf = guidelinePostCommentHalf;
    this.imagePostCommentUser = imagePostCommentUser;
    this.layoutPostCommentInputWrapper = layoutPostCommentInputWrapper;
    this.mapViewPostComment = mapViewPostComment;
    this.postCommentText = postCommentText;
    this.rootPostComment = rootPostComment;
    this.toolbarPostComment = toolbarPostComment;
    this.trailCommentHeaderContainer = trailCommentHeaderContainer;
    this.trailPostCommentHeader = trailPostCommentHeader;
    this.trailPostCommentMapScrim = trailPostCommentMapScrim;
    this.trailPostCommentSubheader = trailPostCommentSubheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree stays detached and takes no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // bind can run on it; a given parent still supplies layout params, and attaching is done on
    // the next line instead.
    View root = inflater.inflate(R.layout.dialog_fragment_post_comment, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPostCommentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below it.
    missingId: {
      id = R.id.buttonPostCommentSubmit;
      BoHButton buttonPostCommentSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonPostCommentSubmit == null) {
        break missingId;
      }

      id = R.id.guidelinePostCommentHalf;
      Guideline guidelinePostCommentHalf = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePostCommentHalf == null) {
        break missingId;
      }

      id = R.id.imagePostCommentUser;
      ImageView imagePostCommentUser = ViewBindings.findChildViewById(rootView, id);
      if (imagePostCommentUser == null) {
        break missingId;
      }

      id = R.id.layoutPostCommentInputWrapper;
      ConstraintLayout layoutPostCommentInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostCommentInputWrapper == null) {
        break missingId;
      }

      id = R.id.mapViewPostComment;
      MapView mapViewPostComment = ViewBindings.findChildViewById(rootView, id);
      if (mapViewPostComment == null) {
        break missingId;
      }

      id = R.id.postCommentText;
      BoHEditText postCommentText = ViewBindings.findChildViewById(rootView, id);
      if (postCommentText == null) {
        break missingId;
      }

      // Taken straight from the argument, not looked up; a root that is not a ConstraintLayout
      // throws ClassCastException here, before the toolbar and header lookups run.
      ConstraintLayout rootPostComment = (ConstraintLayout) rootView;

      id = R.id.toolbarPostComment;
      View toolbarPostComment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPostComment == null) {
        break missingId;
      }
      // Reached only after the toolbar view was found, so the nested bind never receives null; any
      // checks on the toolbar's own children happen inside that call.
      ToolbarDialogFragmentBinding binding_toolbarPostComment = ToolbarDialogFragmentBinding.bind(toolbarPostComment);

      id = R.id.trailCommentHeaderContainer;
      ConstraintLayout trailCommentHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (trailCommentHeaderContainer == null) {
        break missingId;
      }

      id = R.id.trail_post_comment_header;
      BoHTextView trailPostCommentHeader = ViewBindings.findChildViewById(rootView, id);
      if (trailPostCommentHeader == null) {
        break missingId;
      }

      id = R.id.trail_post_comment_map_scrim;
      View trailPostCommentMapScrim = ViewBindings.findChildViewById(rootView, id);
      if (trailPostCommentMapScrim == null) {
        break missingId;
      }

      id = R.id.trail_post_comment_subheader;
      BoHTextView trailPostCommentSubheader = ViewBindings.findChildViewById(rootView, id);
      if (trailPostCommentSubheader == null) {
        break missingId;
      }

      return new DialogFragmentPostCommentBinding((ConstraintLayout) rootView,
          buttonPostCommentSubmit, guidelinePostCommentHalf, imagePostCommentUser,
          layoutPostCommentInputWrapper, mapViewPostComment, postCommentText, rootPostComment,
          binding_toolbarPostComment, trailCommentHeaderContainer, trailPostCommentHeader,
          trailPostCommentMapScrim, trailPostCommentSubheader);
    }
    // id still holds the failed lookup: for example, if the map view is absent, id is
    // R.id.mapViewPostComment and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because a field declared non-null could not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
