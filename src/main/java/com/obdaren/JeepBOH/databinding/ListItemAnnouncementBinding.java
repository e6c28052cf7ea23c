/*
 * Wraps an inflated list_item_announcement layout and holds typed references to seven of its
 * descendants. The views include a custom button, two images, a nested container and three text
 * views. inflate builds the tree and passes it to bind, which finds each view by id in declaration
 * order. bind returns a binding only when all seven exist; otherwise it stops at the first missing
 * one and throws a NullPointerException naming that id. Every public field is therefore non-null
 * and fixed for the life of the instance.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHFancyButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class ListItemAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHFancyButton buttonAnnouncementItem;

  @NonNull
  public final ImageView imageAnnouncementItemIcon;

  @NonNull
  public final ImageView imageAnnouncementItemPhoto;

  @NonNull
  public final ConstraintLayout layoutAnnouncementItemBottomContainer;

  @NonNull
  public final BoHTextView textAnnouncementItemAge;

  @NonNull
  public final BoHTextView textAnnouncementItemBody;

  @NonNull
  public final BoHTextView textAnnouncementItemTitle;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * is non-null.
   */
  private ListItemAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHFancyButton buttonAnnouncementItem,
      @NonNull ImageView imageAnnouncementItemIcon,
      @NonNull ImageView imageAnnouncementItemPhoto,
      @NonNull ConstraintLayout layoutAnnouncementItemBottomContainer,
      @NonNull BoHTextView textAnnouncementItemAge, @NonNull BoHTextView textAnnouncementItemBody,
      @NonNull BoHTextView textAnnouncementItemTitle) {
    this.rootView = rootView;
    this.buttonAnnouncementItem = buttonAnnouncementItem;
    this.imageAnnouncementItemIcon = imageAnnouncementItemIcon;
    this.imageAnnouncementItemPhoto = imageAnnouncementItemPhoto;
    this.layoutAnnouncementItemBottomContainer = layoutAnnouncementItemBottomContainer;
    this.textAnnouncementItemAge = textAnnouncementItemAge;
    this.textAnnouncementItemBody = textAnnouncementItemBody;
    this.textAnnouncementItemTitle = textAnnouncementItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when a parent is given, so inflate returns the layout root instead of
    // the parent; the root is then added by hand when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this labelled block, leaving id set to that
    // view's id. The code after the block runs only on that path. Because checks go in order, if
    // textAnnouncementItemAge and textAnnouncementItemTitle are both missing, only
    // textAnnouncementItemAge is reported.
    missingId: {
      id = R.id.buttonAnnouncementItem;
      BoHFancyButton buttonAnnouncementItem = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnnouncementItem == null) {
        break missingId;
      }

      id = R.id.imageAnnouncementItemIcon;
      ImageView imageAnnouncementItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageAnnouncementItemIcon == null) {
        break missingId;
      }

      id = R.id.imageAnnouncementItemPhoto;
      ImageView imageAnnouncementItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageAnnouncementItemPhoto == null) {
        break missingId;
      }

      id = R.id.layoutAnnouncementItemBottomContainer;
      // The bottom container is found by id as a descendant, unlike the root, so it can be missing
      // and is checked like the other views.
      ConstraintLayout layoutAnnouncementItemBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnouncementItemBottomContainer == null) {
        break missingId;
      }

      id = R.id.textAnnouncementItemAge;
      BoHTextView textAnnouncementItemAge = ViewBindings.findChildViewById(rootView, id);
      if (textAnnouncementItemAge == null) {
        break missingId;
      }

      id = R.id.textAnnouncementItemBody;
      BoHTextView textAnnouncementItemBody = ViewBindings.findChildViewById(rootView, id);
      if (textAnnouncementItemBody == null) {
        break missingId;
      }

      id = R.id.textAnnouncementItemTitle;
      BoHTextView textAnnouncementItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAnnouncementItemTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new ListItemAnnouncementBinding((ConstraintLayout) rootView, buttonAnnouncementItem,
          imageAnnouncementItemIcon, imageAnnouncementItemPhoto,
          layoutAnnouncementItemBottomContainer, textAnnouncementItemAge, textAnnouncementItemBody,
          textAnnouncementItemTitle);
    }
    // The resource name makes the error readable, showing the missing view's entry name rather
    // than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
