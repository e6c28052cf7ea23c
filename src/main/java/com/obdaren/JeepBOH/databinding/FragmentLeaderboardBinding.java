/*
 * Holds typed references to the views of R.layout.fragment_leaderboard: sixteen public fields
 * under a ConstraintLayout root, one of which is a nested ComponentNoConnectivityBinding rather
 * than a view. inflate inflates the layout and passes its root to bind. bind looks up each child
 * in field order, wraps the no-connectivity view with ComponentNoConnectivityBinding.bind, and
 * calls the private constructor only after every lookup succeeds. A missing view ends bind with a
 * NullPointerException naming the first absent id, so a returned instance never holds a null
 * field.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class FragmentLeaderboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonLeaderboardMyRank;

  /**
   * A nested binding rather than a view: it is built by ComponentNoConnectivityBinding.bind from
   * the view found under this id.
   */
  @NonNull
  public final ComponentNoConnectivityBinding componentLeaderboardNoConnectivity;

  /**
   * A ConstraintLayout inside the root, a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout fullLeaderboardUI;

  @NonNull
  public final ImageView imageLeaderboardNoNetwork;

  /**
   * The four section ConstraintLayouts are looked up one by one in bind, so the layout must define
   * all four ids.
   */
  @NonNull
  public final ConstraintLayout layoutLeaderboardEmptySection;

  @NonNull
  public final ConstraintLayout layoutLeaderboardErrorSection;

  @NonNull
  public final ConstraintLayout layoutLeaderboardFilterSection;

  @NonNull
  public final ConstraintLayout layoutLeaderboardTrailSection;

  @NonNull
  public final ProgressBar progressLeaderboard;

  @NonNull
  public final RecyclerView recyclerLeaderboard;

  @NonNull
  public final RecyclerView recyclerLeaderboardFilters;

  @NonNull
  public final TextView textLeaderboardEmptyBody;

  @NonNull
  public final TextView textLeaderboardEmptyTitle;

  @NonNull
  public final TextView textLeaderboardErrorBody;

  @NonNull
  public final TextView textLeaderboardErrorTitle;

  /**
   * BoHTextView is spelled with a different case from BOHImageButton; bind's lookup casts to this
   * exact class, so changing the XML element to a plain TextView makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final BoHTextView textLeaderboardTrailFilter;

  /**
   * Parameter order matches field order and bind's lookup order. Several parameters share a type,
   * so swapping two ConstraintLayout or TextView arguments would still compile but would store
   * views in the wrong fields.
   */
  private FragmentLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonLeaderboardMyRank,
      @NonNull ComponentNoConnectivityBinding componentLeaderboardNoConnectivity,
      @NonNull ConstraintLayout fullLeaderboardUI,
      @NonNull ImageView imageLeaderboardNoNetwork,
      @NonNull ConstraintLayout layoutLeaderboardEmptySection,
      @NonNull ConstraintLayout layoutLeaderboardErrorSection,
      @NonNull ConstraintLayout layoutLeaderboardFilterSection,
      @NonNull ConstraintLayout layoutLeaderboardTrailSection,
      @NonNull ProgressBar progressLeaderboard, @NonNull RecyclerView recyclerLeaderboard,
      @NonNull RecyclerView recyclerLeaderboardFilters,
      @NonNull TextView textLeaderboardEmptyBody,
      @NonNull TextView textLeaderboardEmptyTitle, @NonNull TextView textLeaderboardErrorBody,
      @NonNull TextView textLeaderboardErrorTitle,
      @NonNull BoHTextView textLeaderboardTrailFilter) {
    this.rootView = rootView;
    this.buttonLeaderboardMyRank = buttonLeaderboardMyRank;
    this.componentLeaderboardNoConnectivity = componentLeaderboardNoConnectivity;
    this.fullLeaderboardUI = fullLeaderboardUI;
    this.imageLeaderboardNoNetwork = imageLeaderboardNoNetwork;
    this.layoutLeaderboardEmptySection = layoutLeaderboardEmptySection;
    this.layoutLeaderboardErrorSection = layoutLeaderboardErrorSection;
    this.layoutLeaderboardFilterSection = layoutLeaderboardFilterSection;
    this.layoutLeaderboardTrailSection = layoutLeaderboardTrailSection;
    this.progressLeaderboard = progressLeaderboard;
    this.recyclerLeaderboard = recyclerLeaderboard;
    this.recyclerLeaderboardFilters = recyclerLeaderboardFilters;
    this.textLeaderboardEmptyBody = textLeaderboardEmptyBody;
    this.textLeaderboardEmptyTitle = textLeaderboardEmptyTitle;
    this.textLeaderboardErrorBody = textLeaderboardErrorBody;
    this.textLeaderboardErrorTitle = textLeaderboardErrorTitle;
    this.textLeaderboardTrailFilter = textLeaderboardTrailFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given here only so the inflater can build layout params; attachment is done
    // separately below with addView.
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.buttonLeaderboardMyRank;
      ImageButton buttonLeaderboardMyRank = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeaderboardMyRank == null) {
        break missingId;
      }

      id = R.id.componentLeaderboardNoConnectivity;
      // Looked up as a plain View; its type and children are handled by
      // ComponentNoConnectivityBinding.bind after the null check, so this method only needs the
      // view to exist.
      View componentLeaderboardNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentLeaderboardNoConnectivity == null) {
        break missingId;
      }
      // Runs before the remaining fourteen lookups, so the nested bind is called even when a later
      // view such as fullLeaderboardUI turns out to be missing. Anything it throws leaves this
      // method before the missing-id message below is built.
      ComponentNoConnectivityBinding binding_componentLeaderboardNoConnectivity = ComponentNoConnectivityBinding.bind(componentLeaderboardNoConnectivity);

      id = R.id.fullLeaderboardUI;
      ConstraintLayout fullLeaderboardUI = ViewBindings.findChildViewById(rootView, id);
      if (fullLeaderboardUI == null) {
        break missingId;
      }

      id = R.id.imageLeaderboardNoNetwork;
      ImageView imageLeaderboardNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (imageLeaderboardNoNetwork == null) {
        break missingId;
      }

      id = R.id.layoutLeaderboardEmptySection;
      ConstraintLayout layoutLeaderboardEmptySection = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaderboardEmptySection == null) {
        break missingId;
      }

      id = R.id.layoutLeaderboardErrorSection;
      ConstraintLayout layoutLeaderboardErrorSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaderboardErrorSection == null) {
        break missingId;
      }

      id = R.id.layoutLeaderboardFilterSection;
      ConstraintLayout layoutLeaderboardFilterSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaderboardFilterSection == null) {
        break missingId;
      }

      id = R.id.layoutLeaderboardTrailSection;
      ConstraintLayout layoutLeaderboardTrailSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaderboardTrailSection == null) {
        break missingId;
      }

      id = R.id.progressLeaderboard;
      ProgressBar progressLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (progressLeaderboard == null) {
        break missingId;
      }

      id = R.id.recyclerLeaderboard;
      RecyclerView recyclerLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLeaderboard == null) {
        break missingId;
      }

      id = R.id.recyclerLeaderboardFilters;
      RecyclerView recyclerLeaderboardFilters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLeaderboardFilters == null) {
        break missingId;
      }

      id = R.id.textLeaderboardEmptyBody;
      TextView textLeaderboardEmptyBody = ViewBindings.findChildViewById(rootView, id);
      if (textLeaderboardEmptyBody == null) {
        break missingId;
      }

      id = R.id.textLeaderboardEmptyTitle;
      TextView textLeaderboardEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLeaderboardEmptyTitle == null) {
        break missingId;
      }

      id = R.id.textLeaderboardErrorBody;
      TextView textLeaderboardErrorBody = ViewBindings.findChildViewById(rootView, id);
      if (textLeaderboardErrorBody == null) {
        break missingId;
      }

      id = R.id.textLeaderboardErrorTitle;
      TextView textLeaderboardErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLeaderboardErrorTitle == null) {
        break missingId;
      }

      id = R.id.textLeaderboardTrailFilter;
      // The last lookup. For example, with every other view present and only this one missing,
      // bind gets here after fifteen successful lookups and the nested bind, then breaks out.
      BoHTextView textLeaderboardTrailFilter = ViewBindings.findChildViewById(rootView, id);
      if (textLeaderboardTrailFilter == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all sixteen lookups; a root of
      // another class throws ClassCastException.
      return new FragmentLeaderboardBinding((ConstraintLayout) rootView, buttonLeaderboardMyRank,
          binding_componentLeaderboardNoConnectivity, fullLeaderboardUI, imageLeaderboardNoNetwork,
          layoutLeaderboardEmptySection, layoutLeaderboardErrorSection,
          layoutLeaderboardFilterSection, layoutLeaderboardTrailSection, progressLeaderboard,
          recyclerLeaderboard, recyclerLeaderboardFilters, textLeaderboardEmptyBody,
          textLeaderboardEmptyTitle, textLeaderboardErrorBody, textLeaderboardErrorTitle,
          textLeaderboardTrailFilter);
    }
    // Reports only the first missing id in lookup order; once that one is added, the next run may
    // report another missing view further down the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
