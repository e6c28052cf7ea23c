/*
 * Binds the component_search_bubble layout: it finds five required children below a
 * ConstraintLayout root and exposes them as final fields. The inflate overloads inflate the layout
 * detached, attach it to the parent themselves if asked, and then call bind. bind stops at the
 * first absent ID and throws, naming that ID. The instance stores references only and reads or
 * changes no view state.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHEditText;

public final class ComponentSearchBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this ID is accepted by the lookup in bind.
   */
  @NonNull
  public final View searchBubbleBackground;

  @NonNull
  public final ImageView searchBubbleClearButton;

  @NonNull
  public final BoHEditText searchBubbleEditText;

  @NonNull
  public final LinearLayout searchBubbleFocusView;

  @NonNull
  public final ImageView searchBubbleSearchIcon;

  /**
   * Private; bind is the only caller and passes arguments only after every lookup has returned
   * non-null.
   */
  private ComponentSearchBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View searchBubbleBackground, @NonNull ImageView searchBubbleClearButton,
      @NonNull BoHEditText searchBubbleEditText, @NonNull LinearLayout searchBubbleFocusView,
      @NonNull ImageView searchBubbleSearchIcon) {
    this.rootView = rootView;
    this.searchBubbleBackground = searchBubbleBackground;
    this.searchBubbleClearButton = searchBubbleClearButton;
    this.searchBubbleEditText = searchBubbleEditText;
    this.searchBubbleFocusView = searchBubbleFocusView;
    this.searchBubbleSearchIcon = searchBubbleSearchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSearchBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attachment, when requested, is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.component_search_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchBubbleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.search_bubble_background;
      // A lookup below the root only, via the root's children, so the root view itself can never
      // satisfy one of these IDs.
      View searchBubbleBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBubbleBackground == null) {
        break missingId;
      }

      id = R.id.search_bubble_clear_button;
      ImageView searchBubbleClearButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBubbleClearButton == null) {
        break missingId;
      }

      id = R.id.search_bubble_edit_text;
      BoHEditText searchBubbleEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchBubbleEditText == null) {
        break missingId;
      }

      id = R.id.search_bubble_focus_view;
      LinearLayout searchBubbleFocusView = ViewBindings.findChildViewById(rootView, id);
      if (searchBubbleFocusView == null) {
        break missingId;
      }

      id = R.id.search_bubble_search_icon;
      ImageView searchBubbleSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchBubbleSearchIcon == null) {
        break missingId;
      }

      // Casting the root fails with a ClassCastException if the layout's root is not a
      // ConstraintLayout, even when all five children were found.
      return new ComponentSearchBubbleBinding((ConstraintLayout) rootView, searchBubbleBackground,
          searchBubbleClearButton, searchBubbleEditText, searchBubbleFocusView,
          searchBubbleSearchIcon);
    }
    // Example: if search_bubble_edit_text is missing, two lookups pass and the third breaks with
    // id holding that ID. The message then ends with a name of the form
    // package:id/search_bubble_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
