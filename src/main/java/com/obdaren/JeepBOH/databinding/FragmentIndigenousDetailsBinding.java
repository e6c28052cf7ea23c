/*
 * Gives typed, final references to the views of the R.layout.fragment_indigenous_details layout,
 * so callers need no findViewById calls or casts of their own. Control runs one way: the
 * one-argument inflate calls the three-argument inflate, which inflates the layout and hands its
 * root to bind. bind looks up each of the eight child ids in field order and calls the private
 * constructor only when all are found, so no public field of a returned instance is null. bind can
 * also be called directly on a view already inflated from this layout.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BOHImageButton;

public final class FragmentIndigenousDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root it receives to ConstraintLayout,
   * so the layout's root element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's BOHImageButton, and bind's lookup assigns to that type, so the view
   * under this id must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final BOHImageButton buttonIndigenousDetailsWebsite;

  @NonNull
  public final BOHImageButton buttonIndigenousDetailsWebsiteList;

  /**
   * A ConstraintLayout nested inside the root, a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutIndigenousDetailsScrollRoot;

  @NonNull
  public final TextView textIndigenousDetailsDescription;

  @NonNull
  public final TextView textIndigenousDetailsLanguageLabel;

  @NonNull
  public final TextView textIndigenousDetailsLanguageValue;

  @NonNull
  public final TextView textIndigenousDetailsName;

  @NonNull
  public final TextView textIndigenousDetailsTribeList;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentIndigenousDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BOHImageButton buttonIndigenousDetailsWebsite,
      @NonNull BOHImageButton buttonIndigenousDetailsWebsiteList,
      @NonNull ConstraintLayout layoutIndigenousDetailsScrollRoot,
      @NonNull TextView textIndigenousDetailsDescription,
      @NonNull TextView textIndigenousDetailsLanguageLabel,
      @NonNull TextView textIndigenousDetailsLanguageValue,
      @NonNull TextView textIndigenousDetailsName, @NonNull TextView textIndigenousDetailsTribeList) {
    this.rootView = rootView;
    this.buttonIndigenousDetailsWebsite = buttonIndigenousDetailsWebsite;
    this.buttonIndigenousDetailsWebsiteList = buttonIndigenousDetailsWebsiteList;
    this.layoutIndigenousDetailsScrollRoot = layoutIndigenousDetailsScrollRoot;
    this.textIndigenousDetailsDescription = textIndigenousDetailsDescription;
    this.textIndigenousDetailsLanguageLabel = textIndigenousDetailsLanguageLabel;
    this.textIndigenousDetailsLanguageValue = textIndigenousDetailsLanguageValue;
    this.textIndigenousDetailsName = textIndigenousDetailsName;
    this.textIndigenousDetailsTribeList = textIndigenousDetailsTribeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndigenousDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndigenousDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attachment is handled below, so the inflater can build the
    // root's layout params from it; false stops the inflater from attaching the view itself.
    View root = inflater.inflate(R.layout.fragment_indigenous_details, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this line throws
      // NullPointerException after the layout has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndigenousDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.buttonIndigenousDetailsWebsite;
      // findChildViewById returns null when no view has this id; the cast to the declared type
      // happens at this assignment, so a wrong view class throws ClassCastException instead of
      // breaking out of the block.
      BOHImageButton buttonIndigenousDetailsWebsite = ViewBindings.findChildViewById(rootView, id);
      if (buttonIndigenousDetailsWebsite == null) {
        break missingId;
      }

      id = R.id.buttonIndigenousDetailsWebsiteList;
      BOHImageButton buttonIndigenousDetailsWebsiteList = ViewBindings.findChildViewById(rootView, id);
      if (buttonIndigenousDetailsWebsiteList == null) {
        break missingId;
      }

      id = R.id.layoutIndigenousDetailsScrollRoot;
      ConstraintLayout layoutIndigenousDetailsScrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndigenousDetailsScrollRoot == null) {
        break missingId;
      }

      id = R.id.textIndigenousDetailsDescription;
      TextView textIndigenousDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textIndigenousDetailsDescription == null) {
        break missingId;
      }

      id = R.id.textIndigenousDetailsLanguageLabel;
      TextView textIndigenousDetailsLanguageLabel = ViewBindings.findChildViewById(rootView, id);
      if (textIndigenousDetailsLanguageLabel == null) {
        break missingId;
      }

      id = R.id.textIndigenousDetailsLanguageValue;
      TextView textIndigenousDetailsLanguageValue = ViewBindings.findChildViewById(rootView, id);
      if (textIndigenousDetailsLanguageValue == null) {
        break missingId;
      }

      id = R.id.textIndigenousDetailsName;
      TextView textIndigenousDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (textIndigenousDetailsName == null) {
        break missingId;
      }

      id = R.id.textIndigenousDetailsTribeList;
      TextView textIndigenousDetailsTribeList = ViewBindings.findChildViewById(rootView, id);
      if (textIndigenousDetailsTribeList == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eight lookups succeed, and throws
      // ClassCastException if the root is some other class.
      return new FragmentIndigenousDetailsBinding((ConstraintLayout) rootView,
          buttonIndigenousDetailsWebsite, buttonIndigenousDetailsWebsiteList,
          layoutIndigenousDetailsScrollRoot, textIndigenousDetailsDescription,
          textIndigenousDetailsLanguageLabel, textIndigenousDetailsLanguageValue,
          textIndigenousDetailsName, textIndigenousDetailsTribeList);
    }
    // id still holds the lookup that failed. The message therefore names the first missing view in
    // lookup order, e.g. "com.obdaren.JeepBOH:id/textIndigenousDetailsName" when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
