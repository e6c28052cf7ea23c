/*
 * Binds the dialog_fragment_my_rank layout and exposes its views as public final fields: the close
 * button, the avatar, three guidelines, five ConstraintLayout sections including the root, a
 * MyRankPointsView and seven BoHTextView labels. inflate builds the tree and delegates to bind.
 * bind checks each required child in a fixed order and throws with the resource name of the first
 * one missing, so a partly filled binding is never returned. The root is not looked up by id; it
 * is cast from the view passed in and stored twice, as rootView for getRoot and as
 * layoutMyRankRoot. Every field is set once in the constructor and never reassigned.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.obdaren.JeepBOH.ui.common.rank.MyRankPointsView;

public final class DialogFragmentMyRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonMyRankClose;

  /**
   * Guidelines are Views, so they are found and null-checked like any other child, and a layout
   * without them fails bind.
   */
  @NonNull
  public final Guideline guidelineMyRankOne;

  @NonNull
  public final Guideline guidelineMyRankThree;

  @NonNull
  public final Guideline guidelineMyRankTwo;

  @NonNull
  public final ImageView imageMyRankAvatar;

  @NonNull
  public final ConstraintLayout layoutMyRankBadgesSection;

  @NonNull
  public final ConstraintLayout layoutMyRankCheckInSection;

  @NonNull
  public final ConstraintLayout layoutMyRankRankSection;

  /**
   * Not found by id but set from the root view in bind, so it can never be the view reported as
   * missing. It is identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutMyRankRoot;

  @NonNull
  public final ConstraintLayout layoutMyRankWindow;

  @NonNull
  public final MyRankPointsView myRankViewLeaderboard;

  @NonNull
  public final BoHTextView textMyRankBadges;

  @NonNull
  public final BoHTextView textMyRankBadgesHeader;

  @NonNull
  public final BoHTextView textMyRankCheckIns;

  @NonNull
  public final BoHTextView textMyRankCheckInsHeader;

  @NonNull
  public final BoHTextView textMyRankRank;

  @NonNull
  public final BoHTextView textMyRankRankHeader;

  @NonNull
  public final BoHTextView textMyRankUserName;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field holds a non-null view.
   * Parameters follow the field order, which is alphabetical by id including layoutMyRankRoot.
   */
  private DialogFragmentMyRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonMyRankClose, @NonNull Guideline guidelineMyRankOne,
      @NonNull Guideline guidelineMyRankThree, @NonNull Guideline guidelineMyRankTwo,
      @NonNull ImageView imageMyRankAvatar,
      @NonNull ConstraintLayout layoutMyRankBadgesSection,
      @NonNull ConstraintLayout layoutMyRankCheckInSection,
      @NonNull ConstraintLayout layoutMyRankRankSection,
      @NonNull ConstraintLayout layoutMyRankRoot,
      @NonNull ConstraintLayout layoutMyRankWindow,
      @NonNull MyRankPointsView myRankViewLeaderboard,
      @NonNull BoHTextView textMyRankBadges, @NonNull BoHTextView textMyRankBadgesHeader,
      @NonNull BoHTextView textMyRankCheckIns, @NonNull BoHTextView textMyRankCheckInsHeader,
      @NonNull BoHTextView textMyRankRank, @NonNull BoHTextView textMyRankRankHeader,
      @NonNull BoHTextView textMyRankUserName) {
    this.rootView = rootView;
    this.buttonMyRankClose = buttonMyRankClose;
    this.guidelineMyRankOne = guidelineMyRankOne;
    this.guidelineMyRankThree = guidelineMyRankThree;
    this.guidelineMyRankTwo = guidelineMyRankTwo;
    this.imageMyRankAvatar = imageMyRankAvatar;
    this.layoutMyRankBadgesSection = layoutMyRankBadgesSection;
    this.layoutMyRankCheckInSection = layoutMyRankCheckInSection;
    this.layoutMyRankRankSection = layoutMyRankRankSection;
    this.layoutMyRankRoot = layoutMyRankRoot;
    this.layoutMyRankWindow = layoutMyRankWindow;
    this.myRankViewLeaderboard = myRankViewLeaderboard;
    this.textMyRankBadges = textMyRankBadges;
    this.textMyRankBadgesHeader = textMyRankBadgesHeader;
    this.textMyRankCheckIns = textMyRankCheckIns;
    this.textMyRankCheckInsHeader = textMyRankCheckInsHeader;
    this.textMyRankRank = textMyRankRank;
    this.textMyRankRankHeader = textMyRankRankHeader;
    this.textMyRankUserName = textMyRankUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMyRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without a parent, so the root's XML layout params are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still uses parent to build layout params but returns
    // the inflated root rather than the parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_fragment_my_rank, parent, false);
    if (attachToParent) {
      // Attaching by hand happens only after inflation. parent must be non-null whenever
      // attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMyRankBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Each lookup first stores its id so that, after a break, id names the absent view. Lookups
      // run in declaration order, so when several views are missing only the first in this order
      // is reported.
      id = R.id.buttonMyRankClose;
      // findChildViewById searches rootView's descendants and returns null when none has this id.
      // A view of a different class under this id instead fails with ClassCastException at the
      // assignment, not with the missing-view error.
      ImageButton buttonMyRankClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyRankClose == null) {
        break missingId;
      }

      id = R.id.guidelineMyRankOne;
      Guideline guidelineMyRankOne = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMyRankOne == null) {
        break missingId;
      }

      id = R.id.guidelineMyRankThree;
      Guideline guidelineMyRankThree = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMyRankThree == null) {
        break missingId;
      }

      id = R.id.guidelineMyRankTwo;
      Guideline guidelineMyRankTwo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMyRankTwo == null) {
        break missingId;
      }

      id = R.id.imageMyRankAvatar;
      ImageView imageMyRankAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageMyRankAvatar == null) {
        break missingId;
      }

      id = R.id.layoutMyRankBadgesSection;
      ConstraintLayout layoutMyRankBadgesSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyRankBadgesSection == null) {
        break missingId;
      }

      id = R.id.layoutMyRankCheckInSection;
      ConstraintLayout layoutMyRankCheckInSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyRankCheckInSection == null) {
        break missingId;
      }

      id = R.id.layoutMyRankRankSection;
      ConstraintLayout layoutMyRankRankSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyRankRankSection == null) {
        break missingId;
      }

      // The root itself needs no lookup and no null check. The cast throws ClassCastException if
      // bind is handed a view that is not a ConstraintLayout.
      ConstraintLayout layoutMyRankRoot = (ConstraintLayout) rootView;

      id = R.id.layoutMyRankWindow;
      ConstraintLayout layoutMyRankWindow = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyRankWindow == null) {
        break missingId;
      }

      id = R.id.myRankViewLeaderboard;
      // The custom MyRankPointsView is matched purely by id, the same way as the stock widgets.
      MyRankPointsView myRankViewLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (myRankViewLeaderboard == null) {
        break missingId;
      }

      id = R.id.textMyRankBadges;
      BoHTextView textMyRankBadges = ViewBindings.findChildViewById(rootView, id);
      if (textMyRankBadges == null) {
        break missingId;
      }

      id = R.id.textMyRankBadgesHeader;
      BoHTextView textMyRankBadgesHeader = ViewBindings.findChildViewById(rootView, id);
      if (textMyRankBadgesHeader == null) {
        break missingId;
      }

      id = R.id.textMyRankCheckIns;
      BoHTextView textMyRankCheckIns = ViewBindings.findChildViewById(rootView, id);
      if (textMyRankCheckIns == null) {
        break missingId;
      }

      id = R.id.textMyRankCheckInsHeader;
      BoHTextView textMyRankCheckInsHeader = ViewBindings.findChildViewById(rootView, id);
      if (textMyRankCheckInsHeader == null) {
        break missingId;
      }

      id = R.id.textMyRankRank;
      BoHTextView textMyRankRank = ViewBindings.findChildViewById(rootView, id);
      if (textMyRankRank == null) {
        break missingId;
      }

      id = R.id.textMyRankRankHeader;
      BoHTextView textMyRankRankHeader = ViewBindings.findChildViewById(rootView, id);
      if (textMyRankRankHeader == null) {
        break missingId;
      }

      id = R.id.textMyRankUserName;
      BoHTextView textMyRankUserName = ViewBindings.findChildViewById(rootView, id);
      if (textMyRankUserName == null) {
        break missingId;
      }

      // The same rootView object goes in twice, once as the root and once as layoutMyRankRoot.
      return new DialogFragmentMyRankBinding((ConstraintLayout) rootView, buttonMyRankClose,
          guidelineMyRankOne, guidelineMyRankThree, guidelineMyRankTwo, imageMyRankAvatar,
          layoutMyRankBadgesSection, layoutMyRankCheckInSection, layoutMyRankRankSection,
          layoutMyRankRoot, layoutMyRankWindow, myRankViewLeaderboard, textMyRankBadges,
          textMyRankBadgesHeader, textMyRankCheckIns, textMyRankCheckInsHeader, textMyRankRank,
          textMyRankRankHeader, textMyRankUserName);
    }
    // Reached only through a break. getResourceName turns the last stored id into its full name,
    // in the form package:id/textMyRankUserName when that label is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name. It is thrown from bind,
    // and therefore from either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
