/*
 * Holds direct references to the views of the hamburger layout, so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree from the layout resource and
 * passes its root to bind. bind looks up each required child by id in a fixed order. It then
 * either builds the binding or throws, naming the first id it could not find. The constructor only
 * stores what bind hands it, so each field is set once, is final, and holds the exact view found
 * in the tree; the root is kept privately behind getRoot and also published as
 * layoutHamburgerRootContainer.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHFancyButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

/**
 * A view binding representing an instance of the layout file 'res/layout/fragment_hamburger.xml'.
 */
public final class FragmentHamburgerBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind requires it to be a ConstraintLayout, and the same object is
   * also stored in layoutHamburgerRootContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like most button fields here this is a BoHFancyButton. If the layout puts a view of an
   * incompatible class under this id, bind fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final BoHFancyButton buttonHamburgerAnnouncements;

  /**
   * Typed as a plain ImageButton, unlike the BoHFancyButton fields around it, so it only offers
   * ImageButton behaviour.
   */
  @NonNull
  public final ImageButton buttonHamburgerClose;

  @NonNull
  public final BoHFancyButton buttonHamburgerContactUs;

  @NonNull
  public final BoHFancyButton buttonHamburgerDisclaimer;

  @NonNull
  public final BoHFancyButton buttonHamburgerFaqs;

  @NonNull
  public final BoHFancyButton buttonHamburgerMyData;

  @NonNull
  public final BoHFancyButton buttonHamburgerOffRoading;

  @NonNull
  public final BoHFancyButton buttonHamburgerPointsTable;

  @NonNull
  public final BoHFancyButton buttonHamburgerRankingTable;

  /**
   * The only button typed as BoHButton rather than BoHFancyButton; the view under this id must be
   * compatible with that class for bind to succeed.
   */
  @NonNull
  public final BoHButton buttonHamburgerSignOut;

  @NonNull
  public final BoHFancyButton buttonHamburgerSuggest;

  @NonNull
  public final BoHFancyButton buttonHamburgerTermsOfUse;

  @NonNull
  public final BoHFancyButton buttonHamburgerTrailsOffroad;

  @NonNull
  public final BoHFancyButton buttonHamburgerTutorialCheckInTrail;

  @NonNull
  public final ImageView hamburgerBackgroundImage;

  @NonNull
  public final ImageView imageHamburgerSocialIcon;

  @NonNull
  public final ImageView imageHamburgerUserAvatar;

  @NonNull
  public final ConstraintLayout layoutHamburgerAnnouncementPip;

  @NonNull
  public final ConstraintLayout layoutHamburgerAnnouncements;

  @NonNull
  public final LinearLayout layoutHamburgerEmail;

  @NonNull
  public final LinearLayout layoutHamburgerListContainer;

  /**
   * Never looked up by id: bind assigns the root view itself here, so this is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutHamburgerRootContainer;

  @NonNull
  public final ConstraintLayout layoutHamburgerScrollContainer;

  @NonNull
  public final ConstraintLayout layoutHamburgerUserAvatar;

  @NonNull
  public final ConstraintLayout layoutHamburgerUserContainer;

  /**
   * Typed as ScrollView, the one scrolling container among the fields.
   */
  @NonNull
  public final ScrollView scrollHamburgerScrollContainer;

  /**
   * A plain TextView, while the other three text fields are BoHTextView.
   */
  @NonNull
  public final TextView textHamburgerAnnouncementPip;

  @NonNull
  public final BoHTextView textHamburgerEmail;

  @NonNull
  public final BoHTextView textHamburgerUserFullName;

  @NonNull
  public final BoHTextView textHamburgerVersion;

  /**
   * Typed only as View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View viewHamburgerSpacer;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The body copies each reference into its matching field with no further checks or
   * copying.
   */
  private FragmentHamburgerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHFancyButton buttonHamburgerAnnouncements, @NonNull ImageButton buttonHamburgerClose,
      @NonNull BoHFancyButton buttonHamburgerContactUs, @NonNull BoHFancyButton buttonHamburgerDisclaimer,
      @NonNull BoHFancyButton buttonHamburgerFaqs, @NonNull BoHFancyButton buttonHamburgerMyData,
      @NonNull BoHFancyButton buttonHamburgerOffRoading, @NonNull BoHFancyButton buttonHamburgerPointsTable,
      @NonNull BoHFancyButton buttonHamburgerRankingTable, @NonNull BoHButton buttonHamburgerSignOut,
      @NonNull BoHFancyButton buttonHamburgerSuggest, @NonNull BoHFancyButton buttonHamburgerTermsOfUse,
      @NonNull BoHFancyButton buttonHamburgerTrailsOffroad,
      @NonNull BoHFancyButton buttonHamburgerTutorialCheckInTrail,
      @NonNull ImageView hamburgerBackgroundImage, @NonNull ImageView imageHamburgerSocialIcon,
      @NonNull ImageView imageHamburgerUserAvatar,
      @NonNull ConstraintLayout layoutHamburgerAnnouncementPip,
      @NonNull ConstraintLayout layoutHamburgerAnnouncements, @NonNull LinearLayout layoutHamburgerEmail,
      @NonNull LinearLayout layoutHamburgerListContainer,
      @NonNull ConstraintLayout layoutHamburgerRootContainer,
      @NonNull ConstraintLayout layoutHamburgerScrollContainer,
      @NonNull ConstraintLayout layoutHamburgerUserAvatar,
      @NonNull ConstraintLayout layoutHamburgerUserContainer,
      @NonNull ScrollView scrollHamburgerScrollContainer,
      @NonNull TextView textHamburgerAnnouncementPip, @NonNull BoHTextView textHamburgerEmail,
      @NonNull BoHTextView textHamburgerUserFullName, @NonNull BoHTextView textHamburgerVersion,
      @NonNull View viewHamburgerSpacer) {
    this.rootView = rootView;
    this.buttonHamburgerAnnouncements = buttonHamburgerAnnouncements;
    this.buttonHamburgerClose = buttonHamburgerClose;
    this.buttonHamburgerContactUs = buttonHamburgerContactUs;
    this.buttonHamburgerDisclaimer = buttonHamburgerDisclaimer;
    this.buttonHamburgerFaqs = buttonHamburgerFaqs;
    this.buttonHamburgerMyData = buttonHamburgerMyData;
    this.buttonHamburgerOffRoading = buttonHamburgerOffRoading;
    this.buttonHamburgerPointsTable = buttonHamburgerPointsTable;
    this.buttonHamburgerRankingTable = buttonHamburgerRankingTable;
    this.buttonHamburgerSignOut = buttonHamburgerSignOut;
    this.buttonHamburgerSuggest = buttonHamburgerSuggest;
    this.buttonHamburgerTermsOfUse = buttonHamburgerTermsOfUse;
    this.buttonHamburgerTrailsOffroad = buttonHamburgerTrailsOffroad;
    this.buttonHamburgerTutorialCheckInTrail = buttonHamburgerTutorialCheckInTrail;
    this.hamburgerBackgroundImage = hamburgerBackgroundImage;
    this.imageHamburgerSocialIcon = imageHamburgerSocialIcon;
    this.imageHamburgerUserAvatar = imageHamburgerUserAvatar;
    this.layoutHamburgerAnnouncementPip = layoutHamburgerAnnouncementPip;
    this.layoutHamburgerAnnouncements = layoutHamburgerAnnouncements;
    this.layoutHamburgerEmail = layoutHamburgerEmail;
    this.layoutHamburgerListContainer = layoutHamburgerListContainer;
    this.layoutHamburgerRootContainer = layoutHamburgerRootContainer;
    this.layoutHamburgerScrollContainer = layoutHamburgerScrollContainer;
    this.layoutHamburgerUserAvatar = layoutHamburgerUserAvatar;
    this.layoutHamburgerUserContainer = layoutHamburgerUserContainer;
    this.scrollHamburgerScrollContainer = scrollHamburgerScrollContainer;
    this.textHamburgerAnnouncementPip = textHamburgerAnnouncementPip;
    this.textHamburgerEmail = textHamburgerEmail;
    this.textHamburgerUserFullName = textHamburgerUserFullName;
    this.textHamburgerVersion = textHamburgerVersion;
    this.viewHamburgerSpacer = viewHamburgerSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, the same instance as layoutHamburgerRootContainer, for a caller to
    // place in its hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentHamburgerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHamburgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root that suit the parent's
    // type. Passing false makes inflate return the layout root itself, not the parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.fragment_hamburger, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must pass a non-null parent, because this call
      // dereferences it.
      parent.addView(root);
    }
    // bind runs after any attachment, so if a lookup fails the exception is thrown with the
    // inflated tree already added to parent.
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the views below rootView,
   * not rootView itself. Each result lands in a typed local, so a view of an unexpected class
   * under an id surfaces as a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentHamburgerBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out with its id and report it.
    int id;
    // The order of the checks below decides which id is reported when several views are absent.
    // For example, with both buttonHamburgerClose and textHamburgerVersion gone, the second check
    // breaks first, so only buttonHamburgerClose is named.
    missingId: {
      // id is set before each lookup so that, after a break, it still names exactly the view that
      // was not found.
      id = R.id.buttonHamburgerAnnouncements;
      BoHFancyButton buttonHamburgerAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (buttonHamburgerAnnouncements == null) {
        break missingId;
      }

      id = R.id.buttonHamburgerClose;
      ImageButton buttonHamburgerClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonHamburgerClose == null) {
        break missingId;
      }

      id = R.id.buttonHamburgerContactUs;
      BoHFancyButton buttonHamburgerContactUs = ViewBindings.findChildViewById(rootView, id);
      if (buttonHamburgerContactUs == null) {
        break missingId;
      }

      id = R.id.buttonHamburgerDisclaimer;
      BoHFancyButton buttonHamburgerDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (buttonHamburgerDisclaimer == null) {
        break missingId;
      }

      id = R.id.buttonHamburgerFaqs;
      BoHFancyButton buttonHamburgerFaqs = ViewBindings.findChildViewById(rootView, id);
      if (buttonHamburgerFaqs == null) {
        break missingId;
      }

      id = R.id.buttonHamburgerMyData;
      BoHFancyButton buttonHamburgerMyData = ViewBindings.findChildViewById(rootView, id);
      if (buttonHamburgerMyData == null) {
        break missingId;
      }

      id = R.id.buttonHamburgerOffRoading;
      BoHFancyButton buttonHamburgerOffRoading = ViewBindings.findChildViewById(rootView, id);
      if (buttonHamburgerOffRoading == null) {
        break missingId;
      }

      id = R.id.buttonHamburgerPointsTable;
      BoHFancyButton buttonHamburgerPointsTable = ViewBindings.findChildViewById(rootView, id);
      if (buttonHamburgerPointsTable == null) {
        break missingId;
      }

      id = R.id.buttonHamburgerRankingTable;
      BoHFancyButton buttonHamburgerRankingTable = ViewBindings.findChildViewById(rootView, id);
      if (buttonHamburgerRankingTable == null) {
        break missingId;
      }

      // Assigned to a BoHButton local, so a BoHFancyButton or other class under this id fails the
      // cast here even though the id is present.
      id = R.id.buttonHamburgerSignOut;
      BoHButton buttonHamburgerSignOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonHamburgerSignOut == null) {
        break missingId;
      }

      id = R.id.buttonHamburgerSuggest;
      BoHFancyButton buttonHamburgerSuggest = ViewBindings.findChildViewById(rootView, id);
      if (buttonHamburgerSuggest == null) {
        break missingId;
      }

      id = R.id.buttonHamburgerTermsOfUse;
      BoHFancyButton buttonHamburgerTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (buttonHamburgerTermsOfUse == null) {
        break missingId;
      }

      id = R.id.buttonHamburgerTrailsOffroad;
      BoHFancyButton buttonHamburgerTrailsOffroad = ViewBindings.findChildViewById(rootView, id);
      if (buttonHamburgerTrailsOffroad == null) {
        break missingId;
      }

      id = R.id.buttonHamburgerTutorialCheckInTrail;
      BoHFancyButton buttonHamburgerTutorialCheckInTrail = ViewBindings.findChildViewById(rootView, id);
      if (buttonHamburgerTutorialCheckInTrail == null) {
        break missingId;
      }

      // The first of three ImageView lookups; any ImageView subclass under these ids is accepted.
      id = R.id.hamburgerBackgroundImage;
      ImageView hamburgerBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (hamburgerBackgroundImage == null) {
        break missingId;
      }

      id = R.id.imageHamburgerSocialIcon;
      ImageView imageHamburgerSocialIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageHamburgerSocialIcon == null) {
        break missingId;
      }

      id = R.id.imageHamburgerUserAvatar;
      ImageView imageHamburgerUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageHamburgerUserAvatar == null) {
        break missingId;
      }

      id = R.id.layoutHamburgerAnnouncementPip;
      ConstraintLayout layoutHamburgerAnnouncementPip = ViewBindings.findChildViewById(rootView, id);
      if (layoutHamburgerAnnouncementPip == null) {
        break missingId;
      }

      id = R.id.layoutHamburgerAnnouncements;
      ConstraintLayout layoutHamburgerAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (layoutHamburgerAnnouncements == null) {
        break missingId;
      }

      id = R.id.layoutHamburgerEmail;
      LinearLayout layoutHamburgerEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutHamburgerEmail == null) {
        break missingId;
      }

      id = R.id.layoutHamburgerListContainer;
      LinearLayout layoutHamburgerListContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHamburgerListContainer == null) {
        break missingId;
      }

      // Taken from rootView directly rather than searched for, since findChildViewById looks only
      // beneath rootView. The cast throws a ClassCastException if the root is not a
      // ConstraintLayout, and it does so only after the twenty-one lookups above have succeeded.
      ConstraintLayout layoutHamburgerRootContainer = (ConstraintLayout) rootView;

      id = R.id.layoutHamburgerScrollContainer;
      ConstraintLayout layoutHamburgerScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHamburgerScrollContainer == null) {
        break missingId;
      }

      id = R.id.layoutHamburgerUserAvatar;
      ConstraintLayout layoutHamburgerUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutHamburgerUserAvatar == null) {
        break missingId;
      }

      id = R.id.layoutHamburgerUserContainer;
      ConstraintLayout layoutHamburgerUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHamburgerUserContainer == null) {
        break missingId;
      }

      id = R.id.scrollHamburgerScrollContainer;
      ScrollView scrollHamburgerScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollHamburgerScrollContainer == null) {
        break missingId;
      }

      // Only this text lookup accepts a plain TextView. The next three require BoHTextView, so a
      // plain TextView under those ids fails the cast.
      id = R.id.textHamburgerAnnouncementPip;
      TextView textHamburgerAnnouncementPip = ViewBindings.findChildViewById(rootView, id);
      if (textHamburgerAnnouncementPip == null) {
        break missingId;
      }

      id = R.id.textHamburgerEmail;
      BoHTextView textHamburgerEmail = ViewBindings.findChildViewById(rootView, id);
      if (textHamburgerEmail == null) {
        break missingId;
      }

      id = R.id.textHamburgerUserFullName;
      BoHTextView textHamburgerUserFullName = ViewBindings.findChildViewById(rootView, id);
      if (textHamburgerUserFullName == null) {
        break missingId;
      }

      id = R.id.textHamburgerVersion;
      BoHTextView textHamburgerVersion = ViewBindings.findChildViewById(rootView, id);
      if (textHamburgerVersion == null) {
        break missingId;
      }

      id = R.id.viewHamburgerSpacer;
      View viewHamburgerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewHamburgerSpacer == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The argument order must match the
      // constructor's parameter list exactly, because many neighbouring parameters share a type
      // and a swap would still compile.
      return new FragmentHamburgerBinding((ConstraintLayout) rootView, buttonHamburgerAnnouncements,
          buttonHamburgerClose, buttonHamburgerContactUs, buttonHamburgerDisclaimer,
          buttonHamburgerFaqs, buttonHamburgerMyData, buttonHamburgerOffRoading,
          buttonHamburgerPointsTable, buttonHamburgerRankingTable, buttonHamburgerSignOut,
          buttonHamburgerSuggest, buttonHamburgerTermsOfUse, buttonHamburgerTrailsOffroad,
          buttonHamburgerTutorialCheckInTrail, hamburgerBackgroundImage, imageHamburgerSocialIcon,
          imageHamburgerUserAvatar, layoutHamburgerAnnouncementPip, layoutHamburgerAnnouncements,
          layoutHamburgerEmail, layoutHamburgerListContainer, layoutHamburgerRootContainer,
          layoutHamburgerScrollContainer, layoutHamburgerUserAvatar, layoutHamburgerUserContainer,
          scrollHamburgerScrollContainer, textHamburgerAnnouncementPip, textHamburgerEmail,
          textHamburgerUserFullName, textHamburgerVersion, viewHamburgerSpacer);
    }
    // getResourceName turns the numeric id into its full resource name, with package and type, so
    // the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partial binding; views found before the failure are left in the tree
    // untouched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
