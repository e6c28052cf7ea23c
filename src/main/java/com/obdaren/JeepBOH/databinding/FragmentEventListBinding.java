/*
 * Holds direct references to the views of the event list screen layout so callers can reach them
 * without repeated lookups. A caller gets an instance from one of the two inflate methods, which
 * create the layout tree and hand its root to bind, or from bind alone when the tree already
 * exists. bind looks up every required view by id, builds a nested binding for the embedded
 * no-connectivity component, and passes the results to the private constructor, which only stores
 * them. If any required view is absent, no instance is produced and a NullPointerException naming
 * the missing id is thrown instead.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BOHImageButton;
import com.obdaren.JeepBOH.ui.common.BoHEditText;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances do not change after construction: all references are final and come only from bind,
 * which checked each child lookup for null, so code holding a binding can use any field without
 * null checks.
 */
public final class FragmentEventListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete ConstraintLayout type, so callers
   * can use the root as a ConstraintLayout without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarEventList;

  @NonNull
  public final BOHImageButton buttonEventListClearFilters;

  @NonNull
  public final ImageView buttonEventListClearSearch;

  @NonNull
  public final ImageButton buttonEventsListSort;

  /**
   * A nested binding rather than a view: it wraps the included no-connectivity component, so the
   * views inside that component are reached through this object.
   */
  @NonNull
  public final ComponentNoConnectivityBinding componentEventListNoConnectivity;

  @NonNull
  public final BoHEditText editTextEventListSearch;

  @NonNull
  public final ImageView imageEventListConnectivityErrorIcon;

  @NonNull
  public final ImageView imageEventListNoEventsIcon;

  @NonNull
  public final ImageView imageEventListSearch;

  @NonNull
  public final ConstraintLayout layoutEventListConnectivityError;

  @NonNull
  public final ConstraintLayout layoutEventListNoEvents;

  @NonNull
  public final ConstraintLayout layoutEventListNoMatches;

  @NonNull
  public final ConstraintLayout layoutEventListSearch;

  @NonNull
  public final ProgressBar progressEventListLoading;

  @NonNull
  public final RecyclerView recyclerEventListEvents;

  @NonNull
  public final RecyclerView recyclerEventsListFilters;

  @NonNull
  public final BoHTextView textEventListConnectivityErrorBody;

  @NonNull
  public final BoHTextView textEventListConnectivityErrorTitle;

  @NonNull
  public final BoHTextView textEventListNoEventsBody;

  @NonNull
  public final BoHTextView textEventListNoEventsTitle;

  @NonNull
  public final BoHTextView textEventListNoMatchesBody;

  @NonNull
  public final BoHTextView textEventListNoMatchesTitle;

  /**
   * Private so that instances come only from bind, which has already resolved every argument from
   * the layout; the constructor itself performs no checks and just stores the references.
   */
  private FragmentEventListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarEventList, @NonNull BOHImageButton buttonEventListClearFilters,
      @NonNull ImageView buttonEventListClearSearch, @NonNull ImageButton buttonEventsListSort,
      @NonNull ComponentNoConnectivityBinding componentEventListNoConnectivity,
      @NonNull BoHEditText editTextEventListSearch,
      @NonNull ImageView imageEventListConnectivityErrorIcon,
      @NonNull ImageView imageEventListNoEventsIcon, @NonNull ImageView imageEventListSearch,
      @NonNull ConstraintLayout layoutEventListConnectivityError,
      @NonNull ConstraintLayout layoutEventListNoEvents,
      @NonNull ConstraintLayout layoutEventListNoMatches,
      @NonNull ConstraintLayout layoutEventListSearch,
      @NonNull ProgressBar progressEventListLoading,
      @NonNull RecyclerView recyclerEventListEvents,
      @NonNull RecyclerView recyclerEventsListFilters,
      @NonNull BoHTextView textEventListConnectivityErrorBody,
      @NonNull BoHTextView textEventListConnectivityErrorTitle,
      @NonNull BoHTextView textEventListNoEventsBody, @NonNull BoHTextView textEventListNoEventsTitle,
      @NonNull BoHTextView textEventListNoMatchesBody,
      @NonNull BoHTextView textEventListNoMatchesTitle) {
    this.rootView = rootView;
    this.appBarEventList = appBarEventList;
    this.buttonEventListClearFilters = buttonEventListClearFilters;
    this.buttonEventListClearSearch = buttonEventListClearSearch;
    this.buttonEventsListSort = buttonEventsListSort;
    this.componentEventListNoConnectivity = componentEventListNoConnectivity;
    this.editTextEventListSearch = editTextEventListSearch;
    this.imageEventListConnectivityErrorIcon = imageEventListConnectivityErrorIcon;
    this.imageEventListNoEventsIcon = imageEventListNoEventsIcon;
    this.imageEventListSearch = imageEventListSearch;
    this.layoutEventListConnectivityError = layoutEventListConnectivityError;
    this.layoutEventListNoEvents = layoutEventListNoEvents;
    this.layoutEventListNoMatches = layoutEventListNoMatches;
    this.layoutEventListSearch = layoutEventListSearch;
    this.progressEventListLoading = progressEventListLoading;
    this.recyclerEventListEvents = recyclerEventListEvents;
    this.recyclerEventsListFilters = recyclerEventsListFilters;
    this.textEventListConnectivityErrorBody = textEventListConnectivityErrorBody;
    this.textEventListConnectivityErrorTitle = textEventListConnectivityErrorTitle;
    this.textEventListNoEventsBody = textEventListNoEventsBody;
    this.textEventListNoEventsTitle = textEventListNoEventsTitle;
    this.textEventListNoMatchesBody = textEventListNoMatchesBody;
    this.textEventListNoMatchesTitle = textEventListNoMatchesTitle;
  }

  /**
   * Satisfies ViewBinding while narrowing the return type, so callers get the root as a
   * ConstraintLayout directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout parameters from a container and
    // stays detached; the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, even when attachToParent is true, because the
    // inflater would otherwise return the parent instead of the new root, and bind needs the new
    // root; a non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_event_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; with
    // a null parent this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so when the labelled block is left early it still
    // names the view that was not found.
    int id;
    // Each lookup below leaves this labelled block on its first null result, skipping the
    // remaining lookups and the constructor; only when all are found does the block return a
    // binding. Lookups run in field order, so with several views missing the error names the
    // earliest in this sequence, e.g. if both appBarEventList and progressEventListLoading are
    // absent, only appBarEventList is reported.
    missingId: {
      id = R.id.appBarEventList;
      // findChildViewById returns null rather than throwing when the id is not found, which is
      // what lets these null checks route every missing view to the single error path at the end.
      AppBarLayout appBarEventList = ViewBindings.findChildViewById(rootView, id);
      if (appBarEventList == null) {
        break missingId;
      }

      id = R.id.buttonEventListClearFilters;
      BOHImageButton buttonEventListClearFilters = ViewBindings.findChildViewById(rootView, id);
      if (buttonEventListClearFilters == null) {
        break missingId;
      }

      id = R.id.buttonEventListClearSearch;
      ImageView buttonEventListClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonEventListClearSearch == null) {
        break missingId;
      }

      id = R.id.buttonEventsListSort;
      ImageButton buttonEventsListSort = ViewBindings.findChildViewById(rootView, id);
      if (buttonEventsListSort == null) {
        break missingId;
      }

      id = R.id.componentEventListNoConnectivity;
      // Looked up as a plain View because what gets stored is not this view but the binding built
      // from it on the next line.
      View componentEventListNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentEventListNoConnectivity == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the remaining lookups,
      // so anything thrown while building it propagates from here before the later views are
      // checked.
      ComponentNoConnectivityBinding binding_componentEventListNoConnectivity = ComponentNoConnectivityBinding.bind(componentEventListNoConnectivity);

      id = R.id.editTextEventListSearch;
      BoHEditText editTextEventListSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventListSearch == null) {
        break missingId;
      }

      id = R.id.imageEventListConnectivityErrorIcon;
      ImageView imageEventListConnectivityErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageEventListConnectivityErrorIcon == null) {
        break missingId;
      }

      id = R.id.imageEventListNoEventsIcon;
      ImageView imageEventListNoEventsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageEventListNoEventsIcon == null) {
        break missingId;
      }

      id = R.id.imageEventListSearch;
      ImageView imageEventListSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageEventListSearch == null) {
        break missingId;
      }

      id = R.id.layoutEventListConnectivityError;
      ConstraintLayout layoutEventListConnectivityError = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventListConnectivityError == null) {
        break missingId;
      }

      id = R.id.layoutEventListNoEvents;
      ConstraintLayout layoutEventListNoEvents = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventListNoEvents == null) {
        break missingId;
      }

      id = R.id.layoutEventListNoMatches;
      ConstraintLayout layoutEventListNoMatches = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventListNoMatches == null) {
        break missingId;
      }

      id = R.id.layoutEventListSearch;
      ConstraintLayout layoutEventListSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventListSearch == null) {
        break missingId;
      }

      id = R.id.progressEventListLoading;
      ProgressBar progressEventListLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressEventListLoading == null) {
        break missingId;
      }

      id = R.id.recyclerEventListEvents;
      RecyclerView recyclerEventListEvents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEventListEvents == null) {
        break missingId;
      }

      id = R.id.recyclerEventsListFilters;
      RecyclerView recyclerEventsListFilters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEventsListFilters == null) {
        break missingId;
      }

      id = R.id.textEventListConnectivityErrorBody;
      BoHTextView textEventListConnectivityErrorBody = ViewBindings.findChildViewById(rootView, id);
      if (textEventListConnectivityErrorBody == null) {
        break missingId;
      }

      id = R.id.textEventListConnectivityErrorTitle;
      BoHTextView textEventListConnectivityErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEventListConnectivityErrorTitle == null) {
        break missingId;
      }

      id = R.id.textEventListNoEventsBody;
      BoHTextView textEventListNoEventsBody = ViewBindings.findChildViewById(rootView, id);
      if (textEventListNoEventsBody == null) {
        break missingId;
      }

      id = R.id.textEventListNoEventsTitle;
      BoHTextView textEventListNoEventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEventListNoEventsTitle == null) {
        break missingId;
      }

      id = R.id.textEventListNoMatchesBody;
      BoHTextView textEventListNoMatchesBody = ViewBindings.findChildViewById(rootView, id);
      if (textEventListNoMatchesBody == null) {
        break missingId;
      }

      id = R.id.textEventListNoMatchesTitle;
      BoHTextView textEventListNoMatchesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEventListNoMatchesTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; a root of another type causes a
      // ClassCastException here, after all child lookups have succeeded.
      return new FragmentEventListBinding((ConstraintLayout) rootView, appBarEventList,
          buttonEventListClearFilters, buttonEventListClearSearch, buttonEventsListSort,
          binding_componentEventListNoConnectivity, editTextEventListSearch,
          imageEventListConnectivityErrorIcon, imageEventListNoEventsIcon, imageEventListSearch,
          layoutEventListConnectivityError, layoutEventListNoEvents, layoutEventListNoMatches,
          layoutEventListSearch, progressEventListLoading, recyclerEventListEvents,
          recyclerEventsListFilters, textEventListConnectivityErrorBody,
          textEventListConnectivityErrorTitle, textEventListNoEventsBody,
          textEventListNoEventsTitle, textEventListNoMatchesBody, textEventListNoMatchesTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message is readable, e.g. an absent search field gives a message ending in
    // id/editTextEventListSearch.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
