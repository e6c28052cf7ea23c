/*
 * Wraps the inflated trails screen layout and resolves each child view it needs once, so callers
 * read them as fields instead of repeating id lookups. Callers either use inflate, which inflates
 * R.layout.fragment_trails and passes the root to bind, or call bind on a view they already have.
 * bind looks up thirteen child ids in a fixed order and wraps the no-connectivity view in its own
 * nested binding. Only when every lookup succeeds does it pass everything to the private
 * constructor. The root must be a ConstraintLayout, and a missing child ends binding with a
 * NullPointerException that names the id.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.main.trails.BoHSearchBubble;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTrailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHSearchBubble bohSearchBubbleTrailsSearchField;

  @NonNull
  public final ImageButton bohTextViewTrailsSortButton;

  @NonNull
  public final ImageButton buttonTrailsCenterMap;

  /**
   * Holds a nested binding built from the included no-connectivity view, so that view's children
   * are reached through this object rather than through a plain View.
   */
  @NonNull
  public final ComponentNoConnectivityBinding componentViewTrailsNoConnectivity;

  @NonNull
  public final ConstraintLayout constraintLayoutTrailsListHeader;

  @NonNull
  public final FrameLayout frameLayoutTrailsMapContainer;

  @NonNull
  public final Guideline guideTrailsEnd;

  @NonNull
  public final Guideline guideTrailsStart;

  @NonNull
  public final ConstraintLayout layoutTrailsBottomHalf;

  @NonNull
  public final RecyclerView recyclerViewTrailsList;

  @NonNull
  public final TabLayout tabLayoutMapTopNav;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot refer
   * to the same layout.
   */
  @NonNull
  public final ConstraintLayout trailsFragmentRootLayout;

  @NonNull
  public final View viewTrailsDragIndicator;

  @NonNull
  public final View viewTrailsMapOverlay;

  /**
   * Private, so instances come only from bind, which has already found every argument; the fields
   * are final and never change after these assignments.
   */
  private FragmentTrailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHSearchBubble bohSearchBubbleTrailsSearchField,
      @NonNull ImageButton bohTextViewTrailsSortButton,
      @NonNull ImageButton buttonTrailsCenterMap,
      @NonNull ComponentNoConnectivityBinding componentViewTrailsNoConnectivity,
      @NonNull ConstraintLayout constraintLayoutTrailsListHeader,
      @NonNull FrameLayout frameLayoutTrailsMapContainer, @NonNull Guideline guideTrailsEnd,
      @NonNull Guideline guideTrailsStart, @NonNull ConstraintLayout layoutTrailsBottomHalf,
      @NonNull RecyclerView recyclerViewTrailsList, @NonNull TabLayout tabLayoutMapTopNav,
      @NonNull ConstraintLayout trailsFragmentRootLayout,
      @NonNull View viewTrailsDragIndicator, @NonNull View viewTrailsMapOverlay) {
    this.rootView = rootView;
    this.bohSearchBubbleTrailsSearchField = bohSearchBubbleTrailsSearchField;
    this.bohTextViewTrailsSortButton = bohTextViewTrailsSortButton;
    this.buttonTrailsCenterMap = buttonTrailsCenterMap;
    this.componentViewTrailsNoConnectivity = componentViewTrailsNoConnectivity;
    this.constraintLayoutTrailsListHeader = constraintLayoutTrailsListHeader;
    this.frameLayoutTrailsMapContainer = frameLayoutTrailsMapContainer;
    this.guideTrailsEnd = guideTrailsEnd;
    this.guideTrailsStart = guideTrailsStart;
    this.layoutTrailsBottomHalf = layoutTrailsBottomHalf;
    this.recyclerViewTrailsList = recyclerViewTrailsList;
    this.tabLayoutMapTopNav = tabLayoutMapTopNav;
    this.trailsFragmentRootLayout = trailsFragmentRootLayout;
    this.viewTrailsDragIndicator = viewTrailsDragIndicator;
    this.viewTrailsMapOverlay = viewTrailsMapOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but the attach
    // argument is always false; attaching is done below, so bind always receives the root itself.
    View root = inflater.inflate(R.layout.fragment_trails, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, and the statements after the block turn it into the error message. Lookups run in
    // the order below, so only the first missing view is reported. For example, if the search
    // bubble is found but the sort button is not, id equals R.id.bohTextViewTrailsSortButton at
    // the break.
    missingId: {
      id = R.id.bohSearchBubbleTrailsSearchField;
      BoHSearchBubble bohSearchBubbleTrailsSearchField = ViewBindings.findChildViewById(rootView, id);
      if (bohSearchBubbleTrailsSearchField == null) {
        break missingId;
      }

      id = R.id.bohTextViewTrailsSortButton;
      ImageButton bohTextViewTrailsSortButton = ViewBindings.findChildViewById(rootView, id);
      if (bohTextViewTrailsSortButton == null) {
        break missingId;
      }

      id = R.id.buttonTrailsCenterMap;
      ImageButton buttonTrailsCenterMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrailsCenterMap == null) {
        break missingId;
      }

      id = R.id.componentViewTrailsNoConnectivity;
      View componentViewTrailsNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentViewTrailsNoConnectivity == null) {
        break missingId;
      }
      // Binds the included view's own children; the field stores this nested binding, not the raw
      // View found above.
      ComponentNoConnectivityBinding binding_componentViewTrailsNoConnectivity = ComponentNoConnectivityBinding.bind(componentViewTrailsNoConnectivity);

      id = R.id.constraintLayoutTrailsListHeader;
      ConstraintLayout constraintLayoutTrailsListHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTrailsListHeader == null) {
        break missingId;
      }

      id = R.id.frameLayoutTrailsMapContainer;
      FrameLayout frameLayoutTrailsMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTrailsMapContainer == null) {
        break missingId;
      }

      id = R.id.guideTrailsEnd;
      Guideline guideTrailsEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideTrailsEnd == null) {
        break missingId;
      }

      id = R.id.guideTrailsStart;
      Guideline guideTrailsStart = ViewBindings.findChildViewById(rootView, id);
      if (guideTrailsStart == null) {
        break missingId;
      }

      id = R.id.layoutTrailsBottomHalf;
      ConstraintLayout layoutTrailsBottomHalf = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailsBottomHalf == null) {
        break missingId;
      }

      id = R.id.recyclerViewTrailsList;
      RecyclerView recyclerViewTrailsList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTrailsList == null) {
        break missingId;
      }

      id = R.id.tabLayoutMapTopNav;
      TabLayout tabLayoutMapTopNav = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMapTopNav == null) {
        break missingId;
      }

      // The root fills this field, so there is no lookup or null check and id keeps
      // R.id.tabLayoutMapTopNav. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout trailsFragmentRootLayout = (ConstraintLayout) rootView;

      id = R.id.viewTrailsDragIndicator;
      View viewTrailsDragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewTrailsDragIndicator == null) {
        break missingId;
      }

      id = R.id.viewTrailsMapOverlay;
      View viewTrailsMapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewTrailsMapOverlay == null) {
        break missingId;
      }

      return new FragmentTrailsBinding((ConstraintLayout) rootView,
          bohSearchBubbleTrailsSearchField, bohTextViewTrailsSortButton, buttonTrailsCenterMap,
          binding_componentViewTrailsNoConnectivity, constraintLayoutTrailsListHeader,
          frameLayoutTrailsMapContainer, guideTrailsEnd, guideTrailsStart, layoutTrailsBottomHalf,
          recyclerViewTrailsList, tabLayoutMapTopNav, trailsFragmentRootLayout,
          viewTrailsDragIndicator, viewTrailsMapOverlay);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return contract; a broken layout
    // fails at bind time rather than through a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
