/*
 * Gives typed access to the ten views of the profile badges card: two buttons, four container
 * layouts, the list and three text views. inflate always creates the card detached, optionally
 * appends it to the parent, and passes the new root to bind. bind resolves the children one by one
 * in the order their fields are declared, and the first missing one ends the search with an
 * exception naming it. Only a complete set reaches the private constructor, so every public field
 * of a binding refers to a view that really exists in the card.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHFancyButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

/**
 * Holds typed references for component_profile_badges, the badges card included by
 * fragment_profile. Its root carries no ID of its own; the include's ID names it.
 */
public final class ComponentProfileBadgesBinding implements ViewBinding {
  /**
   * Not public; getRoot is the only way to reach the card's top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first view bind looks for. If a layout lacks both buttons, the error therefore names this
   * one rather than the trails button.
   */
  @NonNull
  public final BoHFancyButton buttonProfileBadgesViewAll;

  @NonNull
  public final BoHFancyButton buttonProfileBadgesViewTrails;

  @NonNull
  public final ConstraintLayout layoutBadgesCountPip;

  @NonNull
  public final ConstraintLayout layoutProfileBadgesEmptyWrapper;

  @NonNull
  public final ConstraintLayout layoutProfileBadgesErrorWrapper;

  @NonNull
  public final ConstraintLayout layoutProfileBadgesWrapper;

  @NonNull
  public final RecyclerView recyclerProfileBadges;

  @NonNull
  public final BoHTextView textBadgesCountPip;

  @NonNull
  public final BoHTextView textProfileBadgesErrorBody;

  @NonNull
  public final BoHTextView textProfileBadgesTitle;

  /**
   * Reachable only from bind, after all ten lookups have returned non-null views.
   */
  private ComponentProfileBadgesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHFancyButton buttonProfileBadgesViewAll,
      @NonNull BoHFancyButton buttonProfileBadgesViewTrails,
      @NonNull ConstraintLayout layoutBadgesCountPip,
      @NonNull ConstraintLayout layoutProfileBadgesEmptyWrapper,
      @NonNull ConstraintLayout layoutProfileBadgesErrorWrapper,
      @NonNull ConstraintLayout layoutProfileBadgesWrapper,
      @NonNull RecyclerView recyclerProfileBadges, @NonNull BoHTextView textBadgesCountPip,
      @NonNull BoHTextView textProfileBadgesErrorBody, @NonNull BoHTextView textProfileBadgesTitle) {
    this.rootView = rootView;
    this.buttonProfileBadgesViewAll = buttonProfileBadgesViewAll;
    this.buttonProfileBadgesViewTrails = buttonProfileBadgesViewTrails;
    this.layoutBadgesCountPip = layoutBadgesCountPip;
    this.layoutProfileBadgesEmptyWrapper = layoutProfileBadgesEmptyWrapper;
    this.layoutProfileBadgesErrorWrapper = layoutProfileBadgesErrorWrapper;
    this.layoutProfileBadgesWrapper = layoutProfileBadgesWrapper;
    this.recyclerProfileBadges = recyclerProfileBadges;
    this.textBadgesCountPip = textBadgesCountPip;
    this.textProfileBadgesErrorBody = textProfileBadgesErrorBody;
    this.textProfileBadgesTitle = textProfileBadgesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProfileBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so nothing is attached
    // and the root has no LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProfileBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, whatever the flag says. Attaching, when asked, happens by
    // addView, so the returned binding always wraps the card root and not the parent.
    View root = inflater.inflate(R.layout.component_profile_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProfileBadgesBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block replaces ten separate throw statements: every failed check breaks to the
    // shared error path after the block, with id naming the view that was not found.
    missingId: {
      id = R.id.buttonProfileBadgesViewAll;
      // Found by searching the root's descendants. A view with this ID that sits outside the card,
      // or a root that is not a ViewGroup, gives null and ends the bind.
      BoHFancyButton buttonProfileBadgesViewAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileBadgesViewAll == null) {
        break missingId;
      }

      id = R.id.buttonProfileBadgesViewTrails;
      BoHFancyButton buttonProfileBadgesViewTrails = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileBadgesViewTrails == null) {
        break missingId;
      }

      id = R.id.layoutBadgesCountPip;
      ConstraintLayout layoutBadgesCountPip = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadgesCountPip == null) {
        break missingId;
      }

      id = R.id.layoutProfileBadgesEmptyWrapper;
      ConstraintLayout layoutProfileBadgesEmptyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileBadgesEmptyWrapper == null) {
        break missingId;
      }

      id = R.id.layoutProfileBadgesErrorWrapper;
      ConstraintLayout layoutProfileBadgesErrorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileBadgesErrorWrapper == null) {
        break missingId;
      }

      id = R.id.layoutProfileBadgesWrapper;
      ConstraintLayout layoutProfileBadgesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileBadgesWrapper == null) {
        break missingId;
      }

      id = R.id.recyclerProfileBadges;
      RecyclerView recyclerProfileBadges = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProfileBadges == null) {
        break missingId;
      }

      id = R.id.textBadgesCountPip;
      BoHTextView textBadgesCountPip = ViewBindings.findChildViewById(rootView, id);
      if (textBadgesCountPip == null) {
        break missingId;
      }

      id = R.id.textProfileBadgesErrorBody;
      BoHTextView textProfileBadgesErrorBody = ViewBindings.findChildViewById(rootView, id);
      if (textProfileBadgesErrorBody == null) {
        break missingId;
      }

      // The last check. When every earlier view is present and only this title is missing, the
      // error names textProfileBadgesTitle.
      id = R.id.textProfileBadgesTitle;
      BoHTextView textProfileBadgesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProfileBadgesTitle == null) {
        break missingId;
      }

      // Casting assumes the card's layout root is a ConstraintLayout, as the field type requires.
      // A different root type fails here with ClassCastException.
      return new ComponentProfileBadgesBinding((ConstraintLayout) rootView,
          buttonProfileBadgesViewAll, buttonProfileBadgesViewTrails, layoutBadgesCountPip,
          layoutProfileBadgesEmptyWrapper, layoutProfileBadgesErrorWrapper,
          layoutProfileBadgesWrapper, recyclerProfileBadges, textBadgesCountPip,
          textProfileBadgesErrorBody, textProfileBadgesTitle);
    }
    // The numeric ID in id is turned into its readable resource name, so the exception message
    // shows which entry of component_profile_badges is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so bind and both inflate forms declare nothing. A broken layout
    // fails as soon as the binding is made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
