/*
 * Gives typed access to the state selector layout: a close image button, a background image, a
 * recycler list and a title text. Callers obtain it through inflate, which builds
 * R.layout.fragment_state_selector and forwards the root to bind, or through bind on an existing
 * view. bind locates the four children by id in order, and any absent child stops it with a
 * NullPointerException naming that id. The constructor stores the views, and getRoot returns the
 * top ConstraintLayout.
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

public final class FragmentStateSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageButton, whereas the close controls of the ranks table and rate trail layouts are held
   * as ImageView.
   */
  @NonNull
  public final ImageButton buttonStateSelectorClose;

  @NonNull
  public final ImageView filterStateSelectorBackground;

  @NonNull
  public final RecyclerView recyclerStateSelector;

  @NonNull
  public final BoHTextView textStateSelectorTitle;

  private FragmentStateSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonStateSelectorClose,
      @NonNull ImageView filterStateSelectorBackground, @NonNull RecyclerView recyclerStateSelector,
      @NonNull BoHTextView textStateSelectorTitle) {
    this.rootView = rootView;
    this.buttonStateSelectorClose = buttonStateSelectorClose;
    this.filterStateSelectorBackground = filterStateSelectorBackground;
    this.recyclerStateSelector = recyclerStateSelector;
    this.textStateSelectorTitle = textStateSelectorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller is responsible for adding the root to the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; with attachToParent true it is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_state_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id naming that view. If the background image is
    // missing, for instance, the recycler and title are never searched for.
    missingId: {
      id = R.id.buttonStateSelectorClose;
      ImageButton buttonStateSelectorClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonStateSelectorClose == null) {
        break missingId;
      }

      id = R.id.filterStateSelectorBackground;
      ImageView filterStateSelectorBackground = ViewBindings.findChildViewById(rootView, id);
      if (filterStateSelectorBackground == null) {
        break missingId;
      }

      id = R.id.recyclerStateSelector;
      RecyclerView recyclerStateSelector = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStateSelector == null) {
        break missingId;
      }

      id = R.id.textStateSelectorTitle;
      BoHTextView textStateSelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textStateSelectorTitle == null) {
        break missingId;
      }

      // Reached only with all four children present; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentStateSelectorBinding((ConstraintLayout) rootView, buttonStateSelectorClose,
          filterStateSelectorBackground, recyclerStateSelector, textStateSelectorTitle);
    }
    // Resolves the failing id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
