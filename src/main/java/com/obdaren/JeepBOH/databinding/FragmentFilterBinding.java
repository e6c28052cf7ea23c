/*
 * Gives typed access to the four child views of the filter layout, an image button, an image, a
 * RecyclerView and a text view, plus its ConstraintLayout root. inflate builds the layout and
 * passes its root to bind, which finds each view by id and either returns a new instance or throws
 * a NullPointerException naming the first id it could not find.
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

/**
 * The root is private and returned by getRoot, and the four public views are final and were all
 * found by bind before the instance was built.
 */
public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonListSelectionClose;

  @NonNull
  public final ImageView filterBackground;

  @NonNull
  public final RecyclerView recyclerListSelectionList;

  @NonNull
  public final BoHTextView textListSelectionItemTitle;

  private FragmentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonListSelectionClose, @NonNull ImageView filterBackground,
      @NonNull RecyclerView recyclerListSelectionList,
      @NonNull BoHTextView textListSelectionItemTitle) {
    this.rootView = rootView;
    this.buttonListSelectionClose = buttonListSelectionClose;
    this.filterBackground = filterBackground;
    this.recyclerListSelectionList = recyclerListSelectionList;
    this.textListSelectionItemTitle = textListSelectionItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; when attachToParent is
    // true the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null leaves this block, so only that id is
    // reported, e.g. with both the list and the title absent the message names
    // recyclerListSelectionList.
    missingId: {
      id = R.id.buttonListSelectionClose;
      ImageButton buttonListSelectionClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonListSelectionClose == null) {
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

      id = R.id.textListSelectionItemTitle;
      BoHTextView textListSelectionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textListSelectionItemTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must also be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new FragmentFilterBinding((ConstraintLayout) rootView, buttonListSelectionClose,
          filterBackground, recyclerListSelectionList, textListSelectionItemTitle);
    }
    // The resource name of the failed id makes the NullPointerException text identify the view,
    // for example one ending in id/filterBackground.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
