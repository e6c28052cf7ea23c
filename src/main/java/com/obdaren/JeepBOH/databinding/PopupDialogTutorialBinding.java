/*
 * Binds the tutorial popup layout. The inflate overloads create the layout and pass its root to
 * bind, which finds seven children by id, takes the root itself as layoutRoot, and wraps them all
 * in a new instance. A missing child makes bind throw a NullPointerException naming the first
 * absent id, so a returned binding has every view field set.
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
import com.obdaren.JeepBOH.common.recyclerview.decoration.DotsIndicatorView;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.google.android.material.button.MaterialButton;

public final class PopupDialogTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPopupDialogActionClose;

  @NonNull
  public final BoHButton btnPopupDialogActionPrimary;

  @NonNull
  public final BoHButton btnPopupDialogActionSecondary;

  @NonNull
  public final ConstraintLayout clPopupDialogTutorialButtons;

  @NonNull
  public final DotsIndicatorView dotsPopupDialogTutorial;

  @NonNull
  public final ImageView ivPopupDialogTutorialBg;

  /**
   * Same object as rootView: bind sets both from the root, so getRoot() and layoutRoot refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView rvPopupDialogTutorial;

  private PopupDialogTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPopupDialogActionClose,
      @NonNull BoHButton btnPopupDialogActionPrimary,
      @NonNull BoHButton btnPopupDialogActionSecondary,
      @NonNull ConstraintLayout clPopupDialogTutorialButtons,
      @NonNull DotsIndicatorView dotsPopupDialogTutorial, @NonNull ImageView ivPopupDialogTutorialBg,
      @NonNull ConstraintLayout layoutRoot, @NonNull RecyclerView rvPopupDialogTutorial) {
    this.rootView = rootView;
    this.btnPopupDialogActionClose = btnPopupDialogActionClose;
    this.btnPopupDialogActionPrimary = btnPopupDialogActionPrimary;
    this.btnPopupDialogActionSecondary = btnPopupDialogActionSecondary;
    this.clPopupDialogTutorialButtons = clPopupDialogTutorialButtons;
    this.dotsPopupDialogTutorial = dotsPopupDialogTutorial;
    this.ivPopupDialogTutorialBg = ivPopupDialogTutorialBg;
    this.layoutRoot = layoutRoot;
    this.rvPopupDialogTutorial = rvPopupDialogTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDialogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attachment happens in the explicit addView that
    // follows, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_dialog_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDialogTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_popup_dialog_action_close;
      MaterialButton btnPopupDialogActionClose = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupDialogActionClose == null) {
        break missingId;
      }

      id = R.id.btn_popup_dialog_action_primary;
      BoHButton btnPopupDialogActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupDialogActionPrimary == null) {
        break missingId;
      }

      id = R.id.btn_popup_dialog_action_secondary;
      BoHButton btnPopupDialogActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupDialogActionSecondary == null) {
        break missingId;
      }

      id = R.id.cl_popup_dialog_tutorial_buttons;
      ConstraintLayout clPopupDialogTutorialButtons = ViewBindings.findChildViewById(rootView, id);
      if (clPopupDialogTutorialButtons == null) {
        break missingId;
      }

      id = R.id.dots_popup_dialog_tutorial;
      DotsIndicatorView dotsPopupDialogTutorial = ViewBindings.findChildViewById(rootView, id);
      if (dotsPopupDialogTutorial == null) {
        break missingId;
      }

      id = R.id.iv_popup_dialog_tutorial_bg;
      ImageView ivPopupDialogTutorialBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupDialogTutorialBg == null) {
        break missingId;
      }

      // Taken from the root without an id lookup, so this step can never be reported missing. It
      // runs before the RecyclerView lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here even if that child is also absent.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.rv_popup_dialog_tutorial;
      RecyclerView rvPopupDialogTutorial = ViewBindings.findChildViewById(rootView, id);
      if (rvPopupDialogTutorial == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as layoutRoot. The argument order must
      // follow the constructor's, since the two BoHButton parameters would still compile if
      // swapped.
      return new PopupDialogTutorialBinding((ConstraintLayout) rootView,
          btnPopupDialogActionClose, btnPopupDialogActionPrimary, btnPopupDialogActionSecondary,
          clPopupDialogTutorialButtons, dotsPopupDialogTutorial, ivPopupDialogTutorialBg,
          layoutRoot, rvPopupDialogTutorial);
    }
    // id still holds the lookup that failed, and its resource name goes into the message. For
    // example, if only the RecyclerView is absent, id is R.id.rv_popup_dialog_tutorial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
