/*
 * Gives typed access to the state name text and the selection icon of the item_state_selector
 * layout. Inflate builds the view tree from that layout and hands it to bind; bind resolves the
 * two ids under the root, returns a holder only if both are present, and otherwise throws an
 * exception naming the first one that is absent. The root must be a ConstraintLayout for the final
 * cast to succeed.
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

public final class ItemStateSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHTextView textStateSelectorStateName;

  /**
   * A plain View, so the icon may be any element type; showing or hiding it is left to the caller.
   */
  @NonNull
  public final View viewStateSelectorSelectionIcon;

  private ItemStateSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHTextView textStateSelectorStateName,
      @NonNull View viewStateSelectorSelectionIcon) {
    this.rootView = rootView;
    this.textStateSelectorStateName = textStateSelectorStateName;
    this.viewStateSelectorSelectionIcon = viewStateSelectorSelectionIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_state_selector, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStateSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The name is checked first, so if both views are missing the exception names
    // textStateSelectorStateName and the icon is never looked up.
    missingId: {
      id = R.id.textStateSelectorStateName;
      BoHTextView textStateSelectorStateName = ViewBindings.findChildViewById(rootView, id);
      if (textStateSelectorStateName == null) {
        break missingId;
      }

      id = R.id.viewStateSelectorSelectionIcon;
      View viewStateSelectorSelectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewStateSelectorSelectionIcon == null) {
        break missingId;
      }

      // Both locals are non-null here; the constructor stores them unchanged together with the
      // cast root.
      return new ItemStateSelectorBinding((ConstraintLayout) rootView, textStateSelectorStateName,
          viewStateSelectorSelectionIcon);
    }
    // Resolves the integer id to its resource name so the message shows the entry name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
