/*
 * Wraps an inflated list_item_announcement_header layout, exposing its root a second time as a row
 * container alongside one title text view. bind takes the row container directly from the root and
 * looks up only the title by id. If the title is absent, bind throws a NullPointerException naming
 * its id. inflate builds the tree and always finishes through bind.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class ListItemAnnouncementHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAnnouncementItemRow;

  @NonNull
  public final BoHTextView textAnnouncementHeaderRowTitle;

  private ListItemAnnouncementHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutAnnouncementItemRow,
      @NonNull BoHTextView textAnnouncementHeaderRowTitle) {
    this.rootView = rootView;
    this.layoutAnnouncementItemRow = layoutAnnouncementItemRow;
    this.textAnnouncementHeaderRowTitle = textAnnouncementHeaderRowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAnnouncementHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAnnouncementHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached separately so that inflate
    // returns the root itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_announcement_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAnnouncementHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The row container is the root view itself, so it needs no lookup and cannot be missing.
      // rootView and layoutAnnouncementItemRow therefore refer to the same object. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutAnnouncementItemRow = (ConstraintLayout) rootView;

      id = R.id.textAnnouncementHeaderRowTitle;
      BoHTextView textAnnouncementHeaderRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAnnouncementHeaderRowTitle == null) {
        break missingId;
      }

      return new ListItemAnnouncementHeaderBinding((ConstraintLayout) rootView,
          layoutAnnouncementItemRow, textAnnouncementHeaderRowTitle);
    }
    // Only the title lookup can break out of the block, so this message always names
    // textAnnouncementHeaderRowTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
