/*
 * Binds the views of the trail-comments layout into typed final fields so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be called
 * directly on a view that is already inflated. bind looks up each required child by id in a fixed
 * order and throws as soon as one is absent, so a returned binding never holds a null field.
 * getRoot hands back the ConstraintLayout that contains the other views.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class FragmentTrailCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button commentFloatingActionButton;

  @NonNull
  public final ComponentNoConnectivityBinding componentTrailCommentsNoConnectivity;

  @NonNull
  public final BoHTextView textAllCommentsEmpty;

  @NonNull
  public final ProgressBar trailCommentsProgressBar;

  @NonNull
  public final RecyclerView trailCommentsRecyclerView;

  private FragmentTrailCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button commentFloatingActionButton,
      @NonNull ComponentNoConnectivityBinding componentTrailCommentsNoConnectivity,
      @NonNull BoHTextView textAllCommentsEmpty, @NonNull ProgressBar trailCommentsProgressBar,
      @NonNull RecyclerView trailCommentsRecyclerView) {
    this.rootView = rootView;
    this.commentFloatingActionButton = commentFloatingActionButton;
    this.componentTrailCommentsNoConnectivity = componentTrailCommentsNoConnectivity;
    this.textAllCommentsEmpty = textAllCommentsEmpty;
    this.trailCommentsProgressBar = trailCommentsProgressBar;
    this.trailCommentsRecyclerView = trailCommentsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrailCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout attributes are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off and adds the view by hand afterward, because inflating with attach
    // on returns the parent rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_trail_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrailCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found; e.g. if the button and the include are found but textAllCommentsEmpty is not, id
    // holds R.id.textAllCommentsEmpty and the later lookups never run.
    missingId: {
      id = R.id.commentFloatingActionButton;
      Button commentFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (commentFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.componentTrailCommentsNoConnectivity;
      View componentTrailCommentsNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentTrailCommentsNoConnectivity == null) {
        break missingId;
      }
      ComponentNoConnectivityBinding binding_componentTrailCommentsNoConnectivity = ComponentNoConnectivityBinding.bind(componentTrailCommentsNoConnectivity);

      id = R.id.textAllCommentsEmpty;
      BoHTextView textAllCommentsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textAllCommentsEmpty == null) {
        break missingId;
      }

      id = R.id.trail_comments_progress_bar;
      ProgressBar trailCommentsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (trailCommentsProgressBar == null) {
        break missingId;
      }

      id = R.id.trail_comments_recycler_view;
      RecyclerView trailCommentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trailCommentsRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new FragmentTrailCommentsBinding((ConstraintLayout) rootView,
          commentFloatingActionButton, binding_componentTrailCommentsNoConnectivity,
          textAllCommentsEmpty, trailCommentsProgressBar, trailCommentsRecyclerView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
