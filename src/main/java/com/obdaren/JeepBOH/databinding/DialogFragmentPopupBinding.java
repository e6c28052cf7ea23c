/*
 * Binds the dialog_fragment_popup layout, whose FrameLayout root holds a CardView and a ListView.
 * bind requires both children and throws with the resource name of whichever is absent. The root
 * is exposed both through getRoot and as layoutPopupRoot.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;

public final class DialogFragmentPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardPopup;

  @NonNull
  public final FrameLayout layoutPopupRoot;

  @NonNull
  public final ListView listPopup;

  private DialogFragmentPopupBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardPopup, @NonNull FrameLayout layoutPopupRoot,
      @NonNull ListView listPopup) {
    this.rootView = rootView;
    this.cardPopup = cardPopup;
    this.layoutPopupRoot = layoutPopupRoot;
    this.listPopup = listPopup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root, not parent, is returned and bound. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPopupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.cardPopup;
      CardView cardPopup = ViewBindings.findChildViewById(rootView, id);
      if (cardPopup == null) {
        break missingId;
      }

      // Taken from the root itself rather than by id, so it can never trigger the missing-view
      // error. The cast throws ClassCastException for a root that is not a FrameLayout.
      FrameLayout layoutPopupRoot = (FrameLayout) rootView;

      id = R.id.listPopup;
      ListView listPopup = ViewBindings.findChildViewById(rootView, id);
      if (listPopup == null) {
        break missingId;
      }

      return new DialogFragmentPopupBinding((FrameLayout) rootView, cardPopup, layoutPopupRoot,
          listPopup);
    }
    // id still holds R.id.cardPopup or R.id.listPopup, whichever lookup failed. getResourceName
    // turns that id into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
