/*
 * Gives typed access to the report menu dialog's close image button, its three action buttons and
 * its background image, plus the ConstraintLayout root. The inflate overloads build the tree from
 * the layout resource and pass it to bind, which can also run on a tree the caller already
 * inflated. bind checks the ids in a fixed order and throws at the first missing one, so a
 * returned instance never holds a null view.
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
import com.obdaren.JeepBOH.ui.common.BoHButton;

public final class DialogFragmentReportUgcMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHButton buttonUgcReportMenuBlockUser;

  /**
   * An ImageButton rather than a BoHButton, so this id must point at a view assignable to
   * ImageButton or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton buttonUgcReportMenuClose;

  @NonNull
  public final BoHButton buttonUgcReportMenuContent;

  @NonNull
  public final BoHButton buttonUgcReportMenuReportUser;

  @NonNull
  public final ImageView imageUgcReportBackground;

  private DialogFragmentReportUgcMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHButton buttonUgcReportMenuBlockUser,
      @NonNull ImageButton buttonUgcReportMenuClose,
      @NonNull BoHButton buttonUgcReportMenuContent,
      @NonNull BoHButton buttonUgcReportMenuReportUser,
      @NonNull ImageView imageUgcReportBackground) {
    this.rootView = rootView;
    this.buttonUgcReportMenuBlockUser = buttonUgcReportMenuBlockUser;
    this.buttonUgcReportMenuClose = buttonUgcReportMenuClose;
    this.buttonUgcReportMenuContent = buttonUgcReportMenuContent;
    this.buttonUgcReportMenuReportUser = buttonUgcReportMenuReportUser;
    this.imageUgcReportBackground = imageUgcReportBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentReportUgcMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the new tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentReportUgcMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root, which bind needs;
    // a given parent still lends its layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_report_ugc_menu, parent, false);
    // Attaching is done here by hand; true with a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentReportUgcMenuBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here, so the return is skipped and control reaches the throw
    // with id naming the missing view.
    missingId: {
      id = R.id.buttonUgcReportMenuBlockUser;
      BoHButton buttonUgcReportMenuBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (buttonUgcReportMenuBlockUser == null) {
        break missingId;
      }

      id = R.id.buttonUgcReportMenuClose;
      ImageButton buttonUgcReportMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonUgcReportMenuClose == null) {
        break missingId;
      }

      id = R.id.buttonUgcReportMenuContent;
      BoHButton buttonUgcReportMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonUgcReportMenuContent == null) {
        break missingId;
      }

      id = R.id.buttonUgcReportMenuReportUser;
      BoHButton buttonUgcReportMenuReportUser = ViewBindings.findChildViewById(rootView, id);
      if (buttonUgcReportMenuReportUser == null) {
        break missingId;
      }

      id = R.id.imageUgcReportBackground;
      ImageView imageUgcReportBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageUgcReportBackground == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogFragmentReportUgcMenuBinding((ConstraintLayout) rootView,
          buttonUgcReportMenuBlockUser, buttonUgcReportMenuClose, buttonUgcReportMenuContent,
          buttonUgcReportMenuReportUser, imageUgcReportBackground);
    }
    // For example, if the block-user button is absent, the very first check breaks and the message
    // names R.id.buttonUgcReportMenuBlockUser, whatever the state of the later views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
