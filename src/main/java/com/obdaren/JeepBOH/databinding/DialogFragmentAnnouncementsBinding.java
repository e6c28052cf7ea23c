/*
 * Binds the announcements dialog's layout to typed fields: a toolbar with back button and title, a
 * list, and an empty-state container with icon, title and body. inflate builds the view tree and
 * hands it to bind, or a caller passes an existing root to bind directly. bind resolves the eight
 * required children in order and returns an instance only if all are present; otherwise it throws
 * with the name of the first absent id.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

/**
 * All fields are final and filled once by the private constructor, so a built instance always
 * holds non-null references for all eight children and the root.
 */
public final class DialogFragmentAnnouncementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonAnnouncementsToolbarBack;

  @NonNull
  public final ImageView imageAnnouncementsIcon;

  @NonNull
  public final ConstraintLayout layoutAnnouncementsEmptyContainer;

  @NonNull
  public final RecyclerView recyclerAnnouncements;

  @NonNull
  public final TextView textAnnouncementsBody;

  @NonNull
  public final TextView textAnnouncementsTitle;

  @NonNull
  public final BoHTextView textAnnouncementsToolbarTitle;

  @NonNull
  public final Toolbar toolbarAnnouncements;

  /**
   * Stores the references as given; null checks have already happened in bind.
   */
  private DialogFragmentAnnouncementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonAnnouncementsToolbarBack,
      @NonNull ImageView imageAnnouncementsIcon,
      @NonNull ConstraintLayout layoutAnnouncementsEmptyContainer,
      @NonNull RecyclerView recyclerAnnouncements, @NonNull TextView textAnnouncementsBody,
      @NonNull TextView textAnnouncementsTitle,
      @NonNull BoHTextView textAnnouncementsToolbarTitle,
      @NonNull Toolbar toolbarAnnouncements) {
    this.rootView = rootView;
    this.buttonAnnouncementsToolbarBack = buttonAnnouncementsToolbarBack;
    this.imageAnnouncementsIcon = imageAnnouncementsIcon;
    this.layoutAnnouncementsEmptyContainer = layoutAnnouncementsEmptyContainer;
    this.recyclerAnnouncements = recyclerAnnouncements;
    this.textAnnouncementsBody = textAnnouncementsBody;
    this.textAnnouncementsTitle = textAnnouncementsTitle;
    this.textAnnouncementsToolbarTitle = textAnnouncementsToolbarTitle;
    this.toolbarAnnouncements = toolbarAnnouncements;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type rather than plain View, sparing callers a cast.
    return rootView;
  }

  @NonNull
  public static DialogFragmentAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attachToRoot is false; the call therefore
    // always returns the layout root, never the parent.
    View root = inflater.inflate(R.layout.dialog_fragment_announcements, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAnnouncementsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks decides which id is reported: if both the back button and the toolbar
    // are missing, the message names buttonAnnouncementsToolbarBack, because it is checked first.
    missingId: {
      id = R.id.buttonAnnouncementsToolbarBack;
      // Matches are searched among rootView's descendants, and a null result is the only trigger
      // for leaving the block.
      ImageButton buttonAnnouncementsToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnnouncementsToolbarBack == null) {
        break missingId;
      }

      id = R.id.imageAnnouncementsIcon;
      ImageView imageAnnouncementsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageAnnouncementsIcon == null) {
        break missingId;
      }

      id = R.id.layoutAnnouncementsEmptyContainer;
      ConstraintLayout layoutAnnouncementsEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnouncementsEmptyContainer == null) {
        break missingId;
      }

      id = R.id.recyclerAnnouncements;
      RecyclerView recyclerAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAnnouncements == null) {
        break missingId;
      }

      id = R.id.textAnnouncementsBody;
      TextView textAnnouncementsBody = ViewBindings.findChildViewById(rootView, id);
      if (textAnnouncementsBody == null) {
        break missingId;
      }

      id = R.id.textAnnouncementsTitle;
      TextView textAnnouncementsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAnnouncementsTitle == null) {
        break missingId;
      }

      id = R.id.textAnnouncementsToolbarTitle;
      BoHTextView textAnnouncementsToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAnnouncementsToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarAnnouncements;
      Toolbar toolbarAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAnnouncements == null) {
        break missingId;
      }

      // Throws ClassCastException when the root given to bind is not a ConstraintLayout.
      return new DialogFragmentAnnouncementsBinding((ConstraintLayout) rootView,
          buttonAnnouncementsToolbarBack, imageAnnouncementsIcon,
          layoutAnnouncementsEmptyContainer, recyclerAnnouncements, textAnnouncementsBody,
          textAnnouncementsTitle, textAnnouncementsToolbarTitle, toolbarAnnouncements);
    }
    // Turns the int id into its full resource name, so a missing list gives a message ending in
    // id/recyclerAnnouncements.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
