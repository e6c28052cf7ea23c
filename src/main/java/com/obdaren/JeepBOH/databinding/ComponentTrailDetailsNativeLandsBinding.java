/*
 * Binds the trail-details native-lands layout, a ConstraintLayout root with a BoHFancyButton, a
 * RecyclerView and three TextViews, to typed final fields. Callers get an instance from inflate,
 * which inflates the layout and calls bind, or from bind on an existing view. bind looks up all
 * five children by id and constructs the binding only when each is found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHFancyButton;

@SuppressWarnings("ALL")
public final class ComponentTrailDetailsNativeLandsBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; unlike the challenges and leaderboard bindings, no public
   * field here holds the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHFancyButton buttonNativeLandsComponentViewAll;

  @NonNull
  public final RecyclerView recyclerNativeLandsComponent;

  /**
   * These three fields are typed as plain TextView, so only TextView methods are available on them
   * without a cast.
   */
  @NonNull
  public final TextView textNativeLandsComponentDescription;

  /**
   * Resolved like the other children, so the layout must contain this view even if a caller never
   * shows it.
   */
  @NonNull
  public final TextView textNativeLandsComponentEmpty;

  @NonNull
  public final TextView textNativeLandsComponentTitle;

  /**
   * Private, so the only way to build an instance is bind, which null-checks all five views before
   * calling it.
   */
  private ComponentTrailDetailsNativeLandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHFancyButton buttonNativeLandsComponentViewAll,
      @NonNull RecyclerView recyclerNativeLandsComponent,
      @NonNull TextView textNativeLandsComponentDescription,
      @NonNull TextView textNativeLandsComponentEmpty,
      @NonNull TextView textNativeLandsComponentTitle) {
    this.rootView = rootView;
    this.buttonNativeLandsComponentViewAll = buttonNativeLandsComponentViewAll;
    this.recyclerNativeLandsComponent = recyclerNativeLandsComponent;
    this.textNativeLandsComponentDescription = textNativeLandsComponentDescription;
    this.textNativeLandsComponentEmpty = textNativeLandsComponentEmpty;
    this.textNativeLandsComponentTitle = textNativeLandsComponentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTrailDetailsNativeLandsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params until the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called directly.
   */
  @NonNull
  public static ComponentTrailDetailsNativeLandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_trail_details_native_lands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast to ConstraintLayout happens only in the return, after all five lookups succeed,
   * so a missing child is reported before a wrong root type can fail.
   */
  @NonNull
  public static ComponentTrailDetailsNativeLandsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonNativeLandsComponentViewAll;
      // The generic lookup result is assigned to BoHFancyButton, so a view of another class under
      // this id throws ClassCastException instead of the missing-view error.
      BoHFancyButton buttonNativeLandsComponentViewAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonNativeLandsComponentViewAll == null) {
        break missingId;
      }

      id = R.id.recyclerNativeLandsComponent;
      RecyclerView recyclerNativeLandsComponent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNativeLandsComponent == null) {
        break missingId;
      }

      id = R.id.textNativeLandsComponentDescription;
      TextView textNativeLandsComponentDescription = ViewBindings.findChildViewById(rootView, id);
      if (textNativeLandsComponentDescription == null) {
        break missingId;
      }

      id = R.id.textNativeLandsComponentEmpty;
      TextView textNativeLandsComponentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textNativeLandsComponentEmpty == null) {
        break missingId;
      }

      // Checked last, so it is named in the error only when the four earlier lookups all
      // succeeded.
      id = R.id.textNativeLandsComponentTitle;
      TextView textNativeLandsComponentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNativeLandsComponentTitle == null) {
        break missingId;
      }

      return new ComponentTrailDetailsNativeLandsBinding((ConstraintLayout) rootView,
          buttonNativeLandsComponentViewAll, recyclerNativeLandsComponent,
          textNativeLandsComponentDescription, textNativeLandsComponentEmpty,
          textNativeLandsComponentTitle);
    }
    // Runs only after a break, with id holding the failed lookup; getResourceName turns it into a
    // readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
