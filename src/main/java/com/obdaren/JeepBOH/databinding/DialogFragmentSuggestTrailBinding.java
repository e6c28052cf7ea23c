/*
 * Gives typed access to the suggest-trail dialog's two buttons, close image button, icon and title
 * and body texts, plus its ConstraintLayout root. The inflate overloads build the tree from the
 * layout resource and hand it to bind, and bind can also be called on an existing tree. bind looks
 * up the ids in a fixed order and throws at the first one it cannot find, naming that id's
 * resource, so no instance with a null view is ever returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;

public final class DialogFragmentSuggestTrailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain Button beside a BoHButton for the second choice; the view under this id need only be
   * assignable to Button.
   */
  @NonNull
  public final Button buttonSuggestTrail;

  @NonNull
  public final BoHButton buttonSuggestTrailNo;

  @NonNull
  public final ImageButton imageSuggestTrailClose;

  @NonNull
  public final ImageView imageSuggestTrailIcon;

  /**
   * Typed as plain TextView, unlike the BoHTextView fields of the other dialogs, so any TextView
   * under these ids satisfies bind.
   */
  @NonNull
  public final TextView textSuggestTrailBody;

  @NonNull
  public final TextView textSuggestTrailTitle;

  private DialogFragmentSuggestTrailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSuggestTrail, @NonNull BoHButton buttonSuggestTrailNo,
      @NonNull ImageButton imageSuggestTrailClose, @NonNull ImageView imageSuggestTrailIcon,
      @NonNull TextView textSuggestTrailBody, @NonNull TextView textSuggestTrailTitle) {
    this.rootView = rootView;
    this.buttonSuggestTrail = buttonSuggestTrail;
    this.buttonSuggestTrailNo = buttonSuggestTrailNo;
    this.imageSuggestTrailClose = imageSuggestTrailClose;
    this.imageSuggestTrailIcon = imageSuggestTrailIcon;
    this.textSuggestTrailBody = textSuggestTrailBody;
    this.textSuggestTrailTitle = textSuggestTrailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSuggestTrailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the tree is built detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSuggestTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned for bind; attaching, when
    // asked for, happens below.
    View root = inflater.inflate(R.layout.dialog_fragment_suggest_trail, parent, false);
    // True with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSuggestTrailBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup exits this block with id left at the view that was missing.
    missingId: {
      id = R.id.buttonSuggestTrail;
      Button buttonSuggestTrail = ViewBindings.findChildViewById(rootView, id);
      if (buttonSuggestTrail == null) {
        break missingId;
      }

      id = R.id.buttonSuggestTrailNo;
      BoHButton buttonSuggestTrailNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonSuggestTrailNo == null) {
        break missingId;
      }

      id = R.id.imageSuggestTrailClose;
      ImageButton imageSuggestTrailClose = ViewBindings.findChildViewById(rootView, id);
      if (imageSuggestTrailClose == null) {
        break missingId;
      }

      id = R.id.imageSuggestTrailIcon;
      ImageView imageSuggestTrailIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageSuggestTrailIcon == null) {
        break missingId;
      }

      id = R.id.textSuggestTrailBody;
      TextView textSuggestTrailBody = ViewBindings.findChildViewById(rootView, id);
      if (textSuggestTrailBody == null) {
        break missingId;
      }

      id = R.id.textSuggestTrailTitle;
      TextView textSuggestTrailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSuggestTrailTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogFragmentSuggestTrailBinding((ConstraintLayout) rootView, buttonSuggestTrail,
          buttonSuggestTrailNo, imageSuggestTrailClose, imageSuggestTrailIcon, textSuggestTrailBody,
          textSuggestTrailTitle);
    }
    // For example, with every view present except the icon, id is R.id.imageSuggestTrailIcon and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
