/*
 * Binds the layout for one profile activity item, an icon, title, time and a share entry with its
 * own icon and header, to typed fields. The inflate methods create the layout and pass it to bind.
 * bind checks every child in a fixed order and either builds the object through the private
 * constructor or throws, naming the first missing ID. actItemLayout and getRoot both refer to the
 * root view.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;

public final class ComponentProfileActItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actItemLayout;

  /**
   * The share entry is typed as ConstraintLayout, so the view with this ID must be one; any other
   * class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout buttonProfileActivityItemShare;

  @NonNull
  public final ImageView imageProfileActivityItemIcon;

  @NonNull
  public final ImageView imageProfileActivityItemShareIcon;

  @NonNull
  public final TextView textProfileActivityItemShareHeader;

  @NonNull
  public final TextView textProfileActivityItemTime;

  @NonNull
  public final TextView textProfileActivityItemTitle;

  /**
   * Stores what bind found; rootView and actItemLayout receive the same object.
   */
  private ComponentProfileActItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actItemLayout,
      @NonNull ConstraintLayout buttonProfileActivityItemShare,
      @NonNull ImageView imageProfileActivityItemIcon,
      @NonNull ImageView imageProfileActivityItemShareIcon,
      @NonNull TextView textProfileActivityItemShareHeader,
      @NonNull TextView textProfileActivityItemTime, @NonNull TextView textProfileActivityItemTitle) {
    this.rootView = rootView;
    this.actItemLayout = actItemLayout;
    this.buttonProfileActivityItemShare = buttonProfileActivityItemShare;
    this.imageProfileActivityItemIcon = imageProfileActivityItemIcon;
    this.imageProfileActivityItemShareIcon = imageProfileActivityItemShareIcon;
    this.textProfileActivityItemShareHeader = textProfileActivityItemShareHeader;
    this.textProfileActivityItemTime = textProfileActivityItemTime;
    this.textProfileActivityItemTitle = textProfileActivityItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProfileActItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params and never attaches; attaching happens through
   * addView when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ComponentProfileActItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_profile_act_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProfileActItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // This first step is a cast, not a lookup, so it runs before id is assigned; if rootView is
      // not a ConstraintLayout, ClassCastException is thrown here and the missing-ID path is never
      // reached.
      ConstraintLayout actItemLayout = (ConstraintLayout) rootView;

      id = R.id.buttonProfileActivityItemShare;
      // Lookups search only below rootView, so the root's own ID can never satisfy them.
      ConstraintLayout buttonProfileActivityItemShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileActivityItemShare == null) {
        break missingId;
      }

      id = R.id.imageProfileActivityItemIcon;
      ImageView imageProfileActivityItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileActivityItemIcon == null) {
        break missingId;
      }

      id = R.id.imageProfileActivityItemShareIcon;
      ImageView imageProfileActivityItemShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileActivityItemShareIcon == null) {
        break missingId;
      }

      id = R.id.textProfileActivityItemShareHeader;
      TextView textProfileActivityItemShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (textProfileActivityItemShareHeader == null) {
        break missingId;
      }

      id = R.id.textProfileActivityItemTime;
      TextView textProfileActivityItemTime = ViewBindings.findChildViewById(rootView, id);
      if (textProfileActivityItemTime == null) {
        break missingId;
      }

      id = R.id.textProfileActivityItemTitle;
      TextView textProfileActivityItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProfileActivityItemTitle == null) {
        break missingId;
      }

      // Reached only once all six lookups have succeeded.
      return new ComponentProfileActItemBinding((ConstraintLayout) rootView, actItemLayout,
          buttonProfileActivityItemShare, imageProfileActivityItemIcon,
          imageProfileActivityItemShareIcon, textProfileActivityItemShareHeader,
          textProfileActivityItemTime, textProfileActivityItemTitle);
    }
    // For example, if textProfileActivityItemTime is absent, id is
    // R.id.textProfileActivityItemTime at the break and its resource name is what the exception
    // reports; textProfileActivityItemTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
