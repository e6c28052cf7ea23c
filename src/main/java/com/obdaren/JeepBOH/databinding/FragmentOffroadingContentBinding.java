/*
 * Wraps the fragment_offroading_content layout in typed final fields for its toolbar, five
 * difficulty views, header image and scrim, scroll content and expandable list. inflate creates
 * the tree from the resource, attaches it if asked, and passes the root to bind, which can also
 * bind a tree inflated elsewhere. bind looks up seventeen descendants by id in field order and
 * throws naming the first one that is absent. The list container field is not looked up but set to
 * the root itself. The finished object holds only these references.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.obdaren.JeepBOH.ui.common.TrailDifficultyView;

public final class FragmentOffroadingContentBinding implements ViewBinding {
  /**
   * Same object as offroadingContentListContainer; both come from casting the root in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonOffroadingDialogToolbarBack;

  @NonNull
  public final TrailDifficultyView difficultyTrailDifficultyHeaderDifficult;

  @NonNull
  public final TrailDifficultyView difficultyTrailDifficultyHeaderEasy;

  @NonNull
  public final TrailDifficultyView difficultyTrailDifficultyHeaderExtreme;

  @NonNull
  public final TrailDifficultyView difficultyTrailDifficultyHeaderModerate;

  @NonNull
  public final TrailDifficultyView difficultyTrailDifficultyHeaderSevere;

  @NonNull
  public final LinearLayout layoutOffroadingScrollContent;

  @NonNull
  public final ConstraintLayout layoutOffroadingTrailDifficultyContainer;

  /**
   * Unlike the other fields, this is not found by id: bind assigns the root view to it, so it
   * aliases getRoot() and changes made to it affect the whole layout.
   */
  @NonNull
  public final ConstraintLayout offroadingContentListContainer;

  @NonNull
  public final ExpandableListView offroadingContentListView;

  @NonNull
  public final ScrollView scrollOffroadingContent;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final BoHTextView textOffroadingDialogToolbar;

  @NonNull
  public final BoHTextView textOffroadingDifficultyTitle;

  @NonNull
  public final BoHTextView textTrailDifficultyHeaderBody;

  @NonNull
  public final Toolbar toolbarOffroadingContentDialog;

  @NonNull
  public final ImageView trailDifficultyHeaderImage;

  @NonNull
  public final View viewOffroadingDifficultyHeaderScrim;

  /**
   * Only bind calls this, after each of the seventeen lookups returned non-null, so every field
   * refers to a live view in the bound tree.
   */
  private FragmentOffroadingContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonOffroadingDialogToolbarBack,
      @NonNull TrailDifficultyView difficultyTrailDifficultyHeaderDifficult,
      @NonNull TrailDifficultyView difficultyTrailDifficultyHeaderEasy,
      @NonNull TrailDifficultyView difficultyTrailDifficultyHeaderExtreme,
      @NonNull TrailDifficultyView difficultyTrailDifficultyHeaderModerate,
      @NonNull TrailDifficultyView difficultyTrailDifficultyHeaderSevere,
      @NonNull LinearLayout layoutOffroadingScrollContent,
      @NonNull ConstraintLayout layoutOffroadingTrailDifficultyContainer,
      @NonNull ConstraintLayout offroadingContentListContainer,
      @NonNull ExpandableListView offroadingContentListView,
      @NonNull ScrollView scrollOffroadingContent, @NonNull View statusBarBackground,
      @NonNull BoHTextView textOffroadingDialogToolbar,
      @NonNull BoHTextView textOffroadingDifficultyTitle,
      @NonNull BoHTextView textTrailDifficultyHeaderBody,
      @NonNull Toolbar toolbarOffroadingContentDialog, @NonNull ImageView trailDifficultyHeaderImage,
      @NonNull View viewOffroadingDifficultyHeaderScrim) {
    this.rootView = rootView;
    this.buttonOffroadingDialogToolbarBack = buttonOffroadingDialogToolbarBack;
    this.difficultyTrailDifficultyHeaderDifficult = difficultyTrailDifficultyHeaderDifficult;
    this.difficultyTrailDifficultyHeaderEasy = difficultyTrailDifficultyHeaderEasy;
    this.difficultyTrailDifficultyHeaderExtreme = difficultyTrailDifficultyHeaderExtreme;
    this.difficultyTrailDifficultyHeaderModerate = difficultyTrailDifficultyHeaderModerate;
    this.difficultyTrailDifficultyHeaderSevere = difficultyTrailDifficultyHeaderSevere;
    this.layoutOffroadingScrollContent = layoutOffroadingScrollContent;
    this.layoutOffroadingTrailDifficultyContainer = layoutOffroadingTrailDifficultyContainer;
    this.offroadingContentListContainer = offroadingContentListContainer;
    this.offroadingContentListView = offroadingContentListView;
    this.scrollOffroadingContent = scrollOffroadingContent;
    this.statusBarBackground = statusBarBackground;
    this.textOffroadingDialogToolbar = textOffroadingDialogToolbar;
    this.textOffroadingDifficultyTitle = textOffroadingDifficultyTitle;
    this.textTrailDifficultyHeaderBody = textTrailDifficultyHeaderBody;
    this.toolbarOffroadingContentDialog = toolbarOffroadingContentDialog;
    this.trailDifficultyHeaderImage = trailDifficultyHeaderImage;
    this.viewOffroadingDifficultyHeaderScrim = viewOffroadingDifficultyHeaderScrim;
  }

  /**
   * Returns the root passed to bind, which is also the object held in
   * offroadingContentListContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and gets no layout params derived from a
   * container.
   */
  @NonNull
  public static FragmentOffroadingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffroadingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching is left to the flag
    // check below.
    View root = inflater.inflate(R.layout.fragment_offroading_content, parent, false);
    // A true flag requires a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root; once the first eight lookups pass, a root of another type
   * fails with ClassCastException at the list container assignment rather than with the missing-id
   * error.
   */
  @NonNull
  public static FragmentOffroadingContentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error can name it.
    int id;
    // The first null ends the block and later lookups are skipped. For example, if the back button
    // and the difficult and easy headers are found but the extreme header is missing, id holds
    // R.id.difficultyTrailDifficultyHeaderExtreme when the block is left, and the message names
    // that entry.
    missingId: {
      id = R.id.buttonOffroadingDialogToolbarBack;
      ImageView buttonOffroadingDialogToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonOffroadingDialogToolbarBack == null) {
        break missingId;
      }

      id = R.id.difficultyTrailDifficultyHeaderDifficult;
      TrailDifficultyView difficultyTrailDifficultyHeaderDifficult = ViewBindings.findChildViewById(rootView, id);
      if (difficultyTrailDifficultyHeaderDifficult == null) {
        break missingId;
      }

      id = R.id.difficultyTrailDifficultyHeaderEasy;
      TrailDifficultyView difficultyTrailDifficultyHeaderEasy = ViewBindings.findChildViewById(rootView, id);
      if (difficultyTrailDifficultyHeaderEasy == null) {
        break missingId;
      }

      id = R.id.difficultyTrailDifficultyHeaderExtreme;
      TrailDifficultyView difficultyTrailDifficultyHeaderExtreme = ViewBindings.findChildViewById(rootView, id);
      if (difficultyTrailDifficultyHeaderExtreme == null) {
        break missingId;
      }

      id = R.id.difficultyTrailDifficultyHeaderModerate;
      TrailDifficultyView difficultyTrailDifficultyHeaderModerate = ViewBindings.findChildViewById(rootView, id);
      if (difficultyTrailDifficultyHeaderModerate == null) {
        break missingId;
      }

      id = R.id.difficultyTrailDifficultyHeaderSevere;
      TrailDifficultyView difficultyTrailDifficultyHeaderSevere = ViewBindings.findChildViewById(rootView, id);
      if (difficultyTrailDifficultyHeaderSevere == null) {
        break missingId;
      }

      id = R.id.layoutOffroadingScrollContent;
      LinearLayout layoutOffroadingScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffroadingScrollContent == null) {
        break missingId;
      }

      id = R.id.layoutOffroadingTrailDifficultyContainer;
      ConstraintLayout layoutOffroadingTrailDifficultyContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffroadingTrailDifficultyContainer == null) {
        break missingId;
      }

      // This view is the root itself, which the child search below the root does not cover, so it
      // is taken by cast; this step sets no id and cannot break out.
      ConstraintLayout offroadingContentListContainer = (ConstraintLayout) rootView;

      // This id and R.id.trail_difficulty_header_image use snake_case entries, so their resource
      // names, and any error message about them, show those exact entries rather than the field
      // names.
      id = R.id.offroading_content_list_view;
      ExpandableListView offroadingContentListView = ViewBindings.findChildViewById(rootView, id);
      if (offroadingContentListView == null) {
        break missingId;
      }

      id = R.id.scrollOffroadingContent;
      ScrollView scrollOffroadingContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollOffroadingContent == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      // Typed as plain View, so a view of any class under this id satisfies the lookup; only its
      // presence is checked, as with the scrim below.
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.textOffroadingDialogToolbar;
      BoHTextView textOffroadingDialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (textOffroadingDialogToolbar == null) {
        break missingId;
      }

      id = R.id.textOffroadingDifficultyTitle;
      BoHTextView textOffroadingDifficultyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOffroadingDifficultyTitle == null) {
        break missingId;
      }

      id = R.id.textTrailDifficultyHeaderBody;
      BoHTextView textTrailDifficultyHeaderBody = ViewBindings.findChildViewById(rootView, id);
      if (textTrailDifficultyHeaderBody == null) {
        break missingId;
      }

      id = R.id.toolbarOffroadingContentDialog;
      Toolbar toolbarOffroadingContentDialog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOffroadingContentDialog == null) {
        break missingId;
      }

      id = R.id.trail_difficulty_header_image;
      ImageView trailDifficultyHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (trailDifficultyHeaderImage == null) {
        break missingId;
      }

      id = R.id.viewOffroadingDifficultyHeaderScrim;
      View viewOffroadingDifficultyHeaderScrim = ViewBindings.findChildViewById(rootView, id);
      if (viewOffroadingDifficultyHeaderScrim == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the root is cast again here, giving the
      // same object already held in offroadingContentListContainer.
      return new FragmentOffroadingContentBinding((ConstraintLayout) rootView,
          buttonOffroadingDialogToolbarBack, difficultyTrailDifficultyHeaderDifficult,
          difficultyTrailDifficultyHeaderEasy, difficultyTrailDifficultyHeaderExtreme,
          difficultyTrailDifficultyHeaderModerate, difficultyTrailDifficultyHeaderSevere,
          layoutOffroadingScrollContent, layoutOffroadingTrailDifficultyContainer,
          offroadingContentListContainer, offroadingContentListView, scrollOffroadingContent,
          statusBarBackground, textOffroadingDialogToolbar, textOffroadingDifficultyTitle,
          textTrailDifficultyHeaderBody, toolbarOffroadingContentDialog, trailDifficultyHeaderImage,
          viewOffroadingDifficultyHeaderScrim);
    }
    // Resource names take the form package:type/entry. For example, a missing list reads "Missing
    // required view with ID: com.obdaren.JeepBOH:id/offroading_content_list_view".
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore never returns null: it yields a full binding or throws with the resource name
    // of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
