/*
 * Binds the activity_main layout: a ConstraintLayout root holding the fragment container, a bottom
 * TabLayout and a toolbar. The toolbar carries hamburger, left and right buttons, title and
 * right-hand text, an announcements dot image and a menu layout. Callers get the binding from
 * inflate, which inflates detached and optionally adds the root to a parent, or from bind on an
 * existing view. bind resolves eleven children by id in declaration order and either returns a
 * binding holding all of them or throws, naming the first missing id. The activityMain field is
 * the root view itself rather than a looked-up child.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to it instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout activityMain;

  @NonNull
  public final ImageButton buttonToolbarMainHamburger;

  @NonNull
  public final ImageButton buttonToolbarMainLeft;

  @NonNull
  public final ImageButton buttonToolbarMainRight;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imageToolbarMainAnnouncementsDot;

  @NonNull
  public final ConstraintLayout layoutToolbarMainMenu;

  @NonNull
  public final TabLayout tabLayoutMainBottomNav;

  /**
   * Both text fields use the app's BoHTextView type, so the layout must declare that class or a
   * subclass for the typed lookup to succeed.
   */
  @NonNull
  public final BoHTextView textToolbarMainRightText;

  @NonNull
  public final BoHTextView textToolbarMainTitle;

  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final FrameLayout toolbarMainInnerFrame;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMain, @NonNull ImageButton buttonToolbarMainHamburger,
      @NonNull ImageButton buttonToolbarMainLeft, @NonNull ImageButton buttonToolbarMainRight,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView imageToolbarMainAnnouncementsDot,
      @NonNull ConstraintLayout layoutToolbarMainMenu, @NonNull TabLayout tabLayoutMainBottomNav,
      @NonNull BoHTextView textToolbarMainRightText, @NonNull BoHTextView textToolbarMainTitle,
      @NonNull Toolbar toolbarMain, @NonNull FrameLayout toolbarMainInnerFrame) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.buttonToolbarMainHamburger = buttonToolbarMainHamburger;
    this.buttonToolbarMainLeft = buttonToolbarMainLeft;
    this.buttonToolbarMainRight = buttonToolbarMainRight;
    this.fragmentContainer = fragmentContainer;
    this.imageToolbarMainAnnouncementsDot = imageToolbarMainAnnouncementsDot;
    this.layoutToolbarMainMenu = layoutToolbarMainMenu;
    this.tabLayoutMainBottomNav = tabLayoutMainBottomNav;
    this.textToolbarMainRightText = textToolbarMainRightText;
    this.textToolbarMainTitle = textToolbarMainTitle;
    this.toolbarMain = toolbarMain;
    this.toolbarMainInnerFrame = toolbarMainInnerFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from rootView by cast rather than looked up, so a root that is not a
      // ConstraintLayout throws ClassCastException here before any child is checked.
      ConstraintLayout activityMain = (ConstraintLayout) rootView;

      // The order of lookups decides which id is reported: if both the hamburger button and the
      // toolbar were missing, the message names buttonToolbarMainHamburger.
      id = R.id.buttonToolbarMainHamburger;
      ImageButton buttonToolbarMainHamburger = ViewBindings.findChildViewById(rootView, id);
      if (buttonToolbarMainHamburger == null) {
        break missingId;
      }

      id = R.id.buttonToolbarMainLeft;
      ImageButton buttonToolbarMainLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonToolbarMainLeft == null) {
        break missingId;
      }

      id = R.id.buttonToolbarMainRight;
      ImageButton buttonToolbarMainRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonToolbarMainRight == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imageToolbarMainAnnouncementsDot;
      ImageView imageToolbarMainAnnouncementsDot = ViewBindings.findChildViewById(rootView, id);
      if (imageToolbarMainAnnouncementsDot == null) {
        break missingId;
      }

      id = R.id.layoutToolbarMainMenu;
      ConstraintLayout layoutToolbarMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarMainMenu == null) {
        break missingId;
      }

      // TabLayout comes from the Material Components library, so the bottom navigation in the
      // layout must be that widget or a subclass.
      id = R.id.tabLayoutMainBottomNav;
      TabLayout tabLayoutMainBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMainBottomNav == null) {
        break missingId;
      }

      id = R.id.textToolbarMainRightText;
      BoHTextView textToolbarMainRightText = ViewBindings.findChildViewById(rootView, id);
      if (textToolbarMainRightText == null) {
        break missingId;
      }

      id = R.id.textToolbarMainTitle;
      BoHTextView textToolbarMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (textToolbarMainTitle == null) {
        break missingId;
      }

      id = R.id.toolbarMain;
      Toolbar toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.toolbarMainInnerFrame;
      FrameLayout toolbarMainInnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainInnerFrame == null) {
        break missingId;
      }

      // All eleven lookups succeeded; rootView is cast again for the private root field, so
      // rootView and activityMain hold the same reference.
      return new ActivityMainBinding((ConstraintLayout) rootView, activityMain,
          buttonToolbarMainHamburger, buttonToolbarMainLeft, buttonToolbarMainRight,
          fragmentContainer, imageToolbarMainAnnouncementsDot, layoutToolbarMainMenu,
          tabLayoutMainBottomNav, textToolbarMainRightText, textToolbarMainTitle, toolbarMain,
          toolbarMainInnerFrame);
    }
    // Reached only through break missingId, with id still holding the resource id of the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
