/*
 * Binds the dialog_selection_alternative layout, giving typed access to a close ImageButton, a
 * background image, a RecyclerView list and a title text view under a ConstraintLayout root. The
 * inflate overloads feed their root to bind, which looks up the four children in a fixed order and
 * constructs the binding only when none is missing. An instance therefore always holds four
 * non-null views tied to one root.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class DialogSelectionAlternativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageButton, so the view under this ID must be an ImageButton or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton buttonListSelectionAlternativeClose;

  @NonNull
  public final ImageView filterBackground;

  /**
   * Found here but not configured; adapter and layout manager setup stays with the caller.
   */
  @NonNull
  public final RecyclerView recyclerListSelectionList;

  @NonNull
  public final BoHTextView textListSelectionAlternativeItemTitle;

  /**
   * Reached only from bind once every lookup has succeeded.
   */
  private DialogSelectionAlternativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonListSelectionAlternativeClose,
      @NonNull ImageView filterBackground, @NonNull RecyclerView recyclerListSelectionList,
      @NonNull BoHTextView textListSelectionAlternativeItemTitle) {
    this.rootView = rootView;
    this.buttonListSelectionAlternativeClose = buttonListSelectionAlternativeClose;
    this.filterBackground = filterBackground;
    this.recyclerListSelectionList = recyclerListSelectionList;
    this.textListSelectionAlternativeItemTitle = textListSelectionAlternativeItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectionAlternativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectionAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the new root, which bind needs; attaching after
    // inflation gives the same result as letting the inflater attach.
    View root = inflater.inflate(R.layout.dialog_selection_alternative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectionAlternativeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, on a break, it names exactly the view that was
    // not found.
    missingId: {
      id = R.id.buttonListSelectionAlternativeClose;
      ImageButton buttonListSelectionAlternativeClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonListSelectionAlternativeClose == null) {
        break missingId;
      }

      id = R.id.filterBackground;
      ImageView filterBackground = ViewBindings.findChildViewById(rootView, id);
      if (filterBackground == null) {
        break missingId;
      }

      id = R.id.recyclerListSelectionList;
      RecyclerView recyclerListSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerListSelectionList == null) {
        break missingId;
      }

      id = R.id.textListSelectionAlternativeItemTitle;
      BoHTextView textListSelectionAlternativeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textListSelectionAlternativeItemTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top-level view is a ConstraintLayout.
      return new DialogSelectionAlternativeBinding((ConstraintLayout) rootView,
          buttonListSelectionAlternativeClose, filterBackground, recyclerListSelectionList,
          textListSelectionAlternativeItemTitle);
    }
    // Example: with recyclerListSelectionList missing, the close button and background are found,
    // the third lookup breaks out, and the message names recyclerListSelectionList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
