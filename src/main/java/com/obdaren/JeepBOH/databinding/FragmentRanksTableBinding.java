/*
 * Holds typed references to the views of the ranks table layout: a close image, a recycler list
 * and a title text. A caller gets an instance from inflate, which builds the layout and hands its
 * root to bind, or calls bind directly on a view tree built elsewhere. bind finds each child by id
 * and then calls the private constructor, which only stores them, so each field is set once and
 * never reassigned. getRoot returns the top ConstraintLayout for the caller to place on screen.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class FragmentRanksTableBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts the given view to ConstraintLayout only after all three
   * children have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView ranksTableRecyclerView;

  @NonNull
  public final BoHTextView ranksTableTitle;

  private FragmentRanksTableBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull RecyclerView ranksTableRecyclerView, @NonNull BoHTextView ranksTableTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.ranksTableRecyclerView = ranksTableRecyclerView;
    this.ranksTableTitle = ranksTableTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRanksTableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRanksTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout parameters from it, while
    // attaching is left to the line below; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_ranks_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRanksTableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing child jumps out of this block with id still set to that child's resource. For
    // example, if the recycler is absent, id stays at R.id.ranksTableRecyclerView and the title
    // lookup is never tried.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.ranksTableRecyclerView;
      RecyclerView ranksTableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ranksTableRecyclerView == null) {
        break missingId;
      }

      id = R.id.ranksTableTitle;
      BoHTextView ranksTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (ranksTableTitle == null) {
        break missingId;
      }

      return new FragmentRanksTableBinding((ConstraintLayout) rootView, closeBtn,
          ranksTableRecyclerView, ranksTableTitle);
    }
    // Turns the id left by the failed lookup into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
