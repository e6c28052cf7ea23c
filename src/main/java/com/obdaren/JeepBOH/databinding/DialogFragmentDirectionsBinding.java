/*
 * Binds the directions dialog layout, whose root is a RelativeLayout, to seven required views: two
 * material buttons, three custom buttons, a close image and a title text. inflate builds the view
 * tree from the layout resource and always hands it to bind. bind looks each view up by id and
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 * Callers reach the views through the public final fields and the root through getRoot.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.google.android.material.button.MaterialButton;

public final class DialogFragmentDirectionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonDirectionsAddress;

  @NonNull
  public final MaterialButton buttonDirectionsCoordinates;

  @NonNull
  public final BoHButton buttonDirectionsDone;

  @NonNull
  public final BoHButton buttonDirectionsGoogle;

  @NonNull
  public final BoHButton buttonDirectionsWaze;

  @NonNull
  public final ImageView imageDirectionsClose;

  @NonNull
  public final TextView textDirectionsTitle;

  /**
   * Only reachable through bind, so every field is non-null once constructed.
   */
  private DialogFragmentDirectionsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonDirectionsAddress,
      @NonNull MaterialButton buttonDirectionsCoordinates,
      @NonNull BoHButton buttonDirectionsDone, @NonNull BoHButton buttonDirectionsGoogle,
      @NonNull BoHButton buttonDirectionsWaze, @NonNull ImageView imageDirectionsClose,
      @NonNull TextView textDirectionsTitle) {
    this.rootView = rootView;
    this.buttonDirectionsAddress = buttonDirectionsAddress;
    this.buttonDirectionsCoordinates = buttonDirectionsCoordinates;
    this.buttonDirectionsDone = buttonDirectionsDone;
    this.buttonDirectionsGoogle = buttonDirectionsGoogle;
    this.buttonDirectionsWaze = buttonDirectionsWaze;
    this.imageDirectionsClose = imageDirectionsClose;
    this.textDirectionsTitle = textDirectionsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDirectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDirectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // requires; when attachToParent is true the root is added afterwards, so parent must then be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_fragment_directions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDirectionsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // A null from any lookup leaves this block early, so the return is skipped and control reaches
    // the exception below with id still set to the failed lookup.
    missingId: {
      id = R.id.buttonDirectionsAddress;
      MaterialButton buttonDirectionsAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonDirectionsAddress == null) {
        break missingId;
      }

      id = R.id.buttonDirectionsCoordinates;
      MaterialButton buttonDirectionsCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (buttonDirectionsCoordinates == null) {
        break missingId;
      }

      id = R.id.buttonDirectionsDone;
      BoHButton buttonDirectionsDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDirectionsDone == null) {
        break missingId;
      }

      id = R.id.buttonDirectionsGoogle;
      BoHButton buttonDirectionsGoogle = ViewBindings.findChildViewById(rootView, id);
      if (buttonDirectionsGoogle == null) {
        break missingId;
      }

      id = R.id.buttonDirectionsWaze;
      BoHButton buttonDirectionsWaze = ViewBindings.findChildViewById(rootView, id);
      if (buttonDirectionsWaze == null) {
        break missingId;
      }

      id = R.id.imageDirectionsClose;
      ImageView imageDirectionsClose = ViewBindings.findChildViewById(rootView, id);
      if (imageDirectionsClose == null) {
        break missingId;
      }

      id = R.id.textDirectionsTitle;
      TextView textDirectionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDirectionsTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new DialogFragmentDirectionsBinding((RelativeLayout) rootView, buttonDirectionsAddress,
          buttonDirectionsCoordinates, buttonDirectionsDone, buttonDirectionsGoogle,
          buttonDirectionsWaze, imageDirectionsClose, textDirectionsTitle);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if
    // imageDirectionsClose is absent, the five lookups before it succeed, the title lookup never
    // runs, and the message names imageDirectionsClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
