/*
 * Wraps the dialog_fragment_my_data layout so callers get typed references to its back image,
 * three BOHImageButton entries, header text and toolbar, rather than calling findViewById
 * themselves. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * each required child by id and fails with the resource name of the first one that is absent.
 * Otherwise it passes all six children, plus the root cast to ConstraintLayout, to the private
 * constructor. The resulting object only holds these references and keeps no other state.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BOHImageButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class DialogFragmentMyDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonMyDataBack;

  @NonNull
  public final BOHImageButton buttonMyDataDeleteMyAccount;

  @NonNull
  public final BOHImageButton buttonMyDataPersonalInfo;

  @NonNull
  public final BOHImageButton buttonMyDataPrivacyPolicy;

  @NonNull
  public final BoHTextView textMyDataHeader;

  @NonNull
  public final Toolbar toolbarMyData;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private DialogFragmentMyDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonMyDataBack,
      @NonNull BOHImageButton buttonMyDataDeleteMyAccount,
      @NonNull BOHImageButton buttonMyDataPersonalInfo,
      @NonNull BOHImageButton buttonMyDataPrivacyPolicy,
      @NonNull BoHTextView textMyDataHeader, @NonNull Toolbar toolbarMyData) {
    this.rootView = rootView;
    this.buttonMyDataBack = buttonMyDataBack;
    this.buttonMyDataDeleteMyAccount = buttonMyDataDeleteMyAccount;
    this.buttonMyDataPersonalInfo = buttonMyDataPersonalInfo;
    this.buttonMyDataPrivacyPolicy = buttonMyDataPrivacyPolicy;
    this.textMyDataHeader = textMyDataHeader;
    this.toolbarMyData = toolbarMyData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // it. It also makes inflate return the inflated root instead of the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_fragment_my_data, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation. When attachToParent is true, parent must be
      // non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMyDataBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is updated before every lookup so that, after a break, it names the view that was not
      // found. If several views are missing, only the first in this order is reported.
      id = R.id.buttonMyDataBack;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries this id, which routes control to the break.
      ImageView buttonMyDataBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyDataBack == null) {
        break missingId;
      }

      id = R.id.buttonMyDataDeleteMyAccount;
      BOHImageButton buttonMyDataDeleteMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyDataDeleteMyAccount == null) {
        break missingId;
      }

      id = R.id.buttonMyDataPersonalInfo;
      BOHImageButton buttonMyDataPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyDataPersonalInfo == null) {
        break missingId;
      }

      id = R.id.buttonMyDataPrivacyPolicy;
      BOHImageButton buttonMyDataPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyDataPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.textMyDataHeader;
      BoHTextView textMyDataHeader = ViewBindings.findChildViewById(rootView, id);
      if (textMyDataHeader == null) {
        break missingId;
      }

      id = R.id.toolbarMyData;
      Toolbar toolbarMyData = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed a view from another layout.
      return new DialogFragmentMyDataBinding((ConstraintLayout) rootView, buttonMyDataBack,
          buttonMyDataDeleteMyAccount, buttonMyDataPersonalInfo, buttonMyDataPrivacyPolicy,
          textMyDataHeader, toolbarMyData);
    }
    // Reached only through a break. getResourceName turns the numeric id of the failed lookup into
    // its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
