/*
 * Wraps an inflated list_item_comment_details layout and holds typed references to ten views. Nine
 * of them are descendants found by id; the full container is the root itself. inflate builds the
 * tree and passes it to bind, which resolves the views in declaration order. bind constructs the
 * binding only if all lookups succeed; otherwise the first missing id ends the search and is
 * reported by name in a NullPointerException.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class ListItemCommentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonCommentItemOverflow;

  @NonNull
  public final ImageView commentLikeButton;

  @NonNull
  public final ImageView imageCommentItemAvatar;

  @NonNull
  public final ConstraintLayout layoutCommentItemFullContainer;

  @NonNull
  public final ConstraintLayout layoutCommentItemRow1;

  @NonNull
  public final RelativeLayout layoutLikeContainer;

  @NonNull
  public final BoHTextView textCommentItemContent;

  @NonNull
  public final BoHTextView textCommentItemCount;

  @NonNull
  public final BoHTextView textCommentItemDate;

  @NonNull
  public final BoHTextView textCommentItemUserName;

  /**
   * Reached only from bind after all lookups succeed. rootView and layoutCommentItemFullContainer
   * receive the same object.
   */
  private ListItemCommentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonCommentItemOverflow, @NonNull ImageView commentLikeButton,
      @NonNull ImageView imageCommentItemAvatar,
      @NonNull ConstraintLayout layoutCommentItemFullContainer,
      @NonNull ConstraintLayout layoutCommentItemRow1,
      @NonNull RelativeLayout layoutLikeContainer, @NonNull BoHTextView textCommentItemContent,
      @NonNull BoHTextView textCommentItemCount, @NonNull BoHTextView textCommentItemDate,
      @NonNull BoHTextView textCommentItemUserName) {
    this.rootView = rootView;
    this.buttonCommentItemOverflow = buttonCommentItemOverflow;
    this.commentLikeButton = commentLikeButton;
    this.imageCommentItemAvatar = imageCommentItemAvatar;
    this.layoutCommentItemFullContainer = layoutCommentItemFullContainer;
    this.layoutCommentItemRow1 = layoutCommentItemRow1;
    this.layoutLikeContainer = layoutLikeContainer;
    this.textCommentItemContent = textCommentItemContent;
    this.textCommentItemCount = textCommentItemCount;
    this.textCommentItemDate = textCommentItemDate;
    this.textCommentItemUserName = textCommentItemUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's layout params and
    // returns the root rather than the parent. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.list_item_comment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks here with id holding that view's id, and the code after the block
    // runs only on that path. The order decides which view is reported: with both
    // comment_like_button and textCommentItemDate missing, the message names comment_like_button,
    // because it is checked third and the date ninth.
    missingId: {
      id = R.id.buttonCommentItemOverflow;
      ImageButton buttonCommentItemOverflow = ViewBindings.findChildViewById(rootView, id);
      if (buttonCommentItemOverflow == null) {
        break missingId;
      }

      id = R.id.comment_like_button;
      ImageView commentLikeButton = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeButton == null) {
        break missingId;
      }

      id = R.id.imageCommentItemAvatar;
      ImageView imageCommentItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageCommentItemAvatar == null) {
        break missingId;
      }

      // The full container is the root, not a child lookup, so id is not updated and this step
      // cannot fail. The cast throws ClassCastException for a non-ConstraintLayout root.
      ConstraintLayout layoutCommentItemFullContainer = (ConstraintLayout) rootView;

      id = R.id.layoutCommentItemRow1;
      ConstraintLayout layoutCommentItemRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentItemRow1 == null) {
        break missingId;
      }

      id = R.id.layoutLikeContainer;
      RelativeLayout layoutLikeContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutLikeContainer == null) {
        break missingId;
      }

      id = R.id.textCommentItemContent;
      BoHTextView textCommentItemContent = ViewBindings.findChildViewById(rootView, id);
      if (textCommentItemContent == null) {
        break missingId;
      }

      id = R.id.textCommentItemCount;
      BoHTextView textCommentItemCount = ViewBindings.findChildViewById(rootView, id);
      if (textCommentItemCount == null) {
        break missingId;
      }

      id = R.id.textCommentItemDate;
      BoHTextView textCommentItemDate = ViewBindings.findChildViewById(rootView, id);
      if (textCommentItemDate == null) {
        break missingId;
      }

      id = R.id.textCommentItemUserName;
      BoHTextView textCommentItemUserName = ViewBindings.findChildViewById(rootView, id);
      if (textCommentItemUserName == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, as rootView and as
      // layoutCommentItemFullContainer, so both point at one view.
      return new ListItemCommentDetailsBinding((ConstraintLayout) rootView,
          buttonCommentItemOverflow, commentLikeButton, imageCommentItemAvatar,
          layoutCommentItemFullContainer, layoutCommentItemRow1, layoutLikeContainer,
          textCommentItemContent, textCommentItemCount, textCommentItemDate,
          textCommentItemUserName);
    }
    // getResourceName maps whichever id failed to its package:type/entry form; this can be any of
    // the nine looked-up views, but never the root container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
