/*
 * Holds typed references to the ten views of the notification dialog layout: three buttons, a back
 * image, a guideline, four text views and a toolbar. inflate creates the layout unattached, adds
 * it to the parent only on request, and passes the root to bind. bind finds each child by ID in
 * field order and throws on the first one it cannot find. Both screens that inflate this layout
 * therefore get a binding only when all ten views are present, whichever of them a screen goes on
 * to use.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;

/**
 * Holds typed references for dialog_fragment_main_ev_notification, which the EV notice and the
 * plain notification screen both inflate.
 */
public final class DialogFragmentMainEvNotificationBinding implements ViewBinding {
  /**
   * Private; reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the three buttons has its own type: an ImageButton, the app's BoHButton and a plain
   * Button. A view in the layout with a different type fails at bind with a ClassCastException.
   */
  @NonNull
  public final ImageButton buttonEvCancel;

  @NonNull
  public final BoHButton buttonEvDismiss;

  @NonNull
  public final Button buttonEvUpdate;

  @NonNull
  public final ImageView buttonNotificationDialogToolbarBack;

  /**
   * A ConstraintLayout guideline is a View that is not drawn, yet bind still requires it like the
   * visible views.
   */
  @NonNull
  public final Guideline guideEvCenter;

  @NonNull
  public final TextView textMainEvNotificationTagLine;

  @NonNull
  public final TextView textNotificationDate;

  @NonNull
  public final TextView textNotificationMessage;

  @NonNull
  public final TextView textNotificationTitle;

  /**
   * The androidx Toolbar, so the layout must use that class and not the platform one.
   */
  @NonNull
  public final Toolbar toolbarNotificationDialog;

  /**
   * Private; the only caller is bind, after every lookup has succeeded.
   */
  private DialogFragmentMainEvNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonEvCancel, @NonNull BoHButton buttonEvDismiss,
      @NonNull Button buttonEvUpdate, @NonNull ImageView buttonNotificationDialogToolbarBack,
      @NonNull Guideline guideEvCenter, @NonNull TextView textMainEvNotificationTagLine,
      @NonNull TextView textNotificationDate, @NonNull TextView textNotificationMessage,
      @NonNull TextView textNotificationTitle, @NonNull Toolbar toolbarNotificationDialog) {
    this.rootView = rootView;
    this.buttonEvCancel = buttonEvCancel;
    this.buttonEvDismiss = buttonEvDismiss;
    this.buttonEvUpdate = buttonEvUpdate;
    this.buttonNotificationDialogToolbarBack = buttonNotificationDialogToolbarBack;
    this.guideEvCenter = guideEvCenter;
    this.textMainEvNotificationTagLine = textMainEvNotificationTagLine;
    this.textNotificationDate = textNotificationDate;
    this.textNotificationMessage = textNotificationMessage;
    this.textNotificationTitle = textNotificationTitle;
    this.toolbarNotificationDialog = toolbarNotificationDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMainEvNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller adds the root wherever the dialog needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMainEvNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand means the binding always wraps the dialog's own
    // root, while a given parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_fragment_main_ev_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMainEvNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed check breaks to the error path after it, and id still holds the
    // ID being looked up.
    missingId: {
      id = R.id.buttonEvCancel;
      // findChildViewById looks only among descendants of the root. A null result, whether from a
      // missing view or a root that is not a ViewGroup, ends the bind.
      ImageButton buttonEvCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonEvCancel == null) {
        break missingId;
      }

      id = R.id.buttonEvDismiss;
      BoHButton buttonEvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonEvDismiss == null) {
        break missingId;
      }

      id = R.id.buttonEvUpdate;
      Button buttonEvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonEvUpdate == null) {
        break missingId;
      }

      id = R.id.buttonNotificationDialogToolbarBack;
      ImageView buttonNotificationDialogToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotificationDialogToolbarBack == null) {
        break missingId;
      }

      // The guideline is looked up after the four button-like views. A layout missing both a
      // button and the guideline therefore reports the button.
      id = R.id.guideEvCenter;
      Guideline guideEvCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideEvCenter == null) {
        break missingId;
      }

      id = R.id.textMainEvNotificationTagLine;
      TextView textMainEvNotificationTagLine = ViewBindings.findChildViewById(rootView, id);
      if (textMainEvNotificationTagLine == null) {
        break missingId;
      }

      id = R.id.textNotificationDate;
      TextView textNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationDate == null) {
        break missingId;
      }

      id = R.id.textNotificationMessage;
      TextView textNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationMessage == null) {
        break missingId;
      }

      id = R.id.textNotificationTitle;
      TextView textNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationTitle == null) {
        break missingId;
      }

      // The last required view. Reaching the return below means all ten lookups found a view.
      id = R.id.toolbarNotificationDialog;
      Toolbar toolbarNotificationDialog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNotificationDialog == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout, matching the
      // rootView field.
      return new DialogFragmentMainEvNotificationBinding((ConstraintLayout) rootView,
          buttonEvCancel, buttonEvDismiss, buttonEvUpdate, buttonNotificationDialogToolbarBack,
          guideEvCenter, textMainEvNotificationTagLine, textNotificationDate,
          textNotificationMessage, textNotificationTitle, toolbarNotificationDialog);
    }
    // getResourceName turns the failed numeric ID into package:type/name text, for example
    // com.obdaren.JeepBOH:id/toolbarNotificationDialog, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither inflate form nor bind declares it. A layout that drops any of the ten
    // views fails when the dialog binds it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
