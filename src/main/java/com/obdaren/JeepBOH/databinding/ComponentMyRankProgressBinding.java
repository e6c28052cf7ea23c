/*
 * Binds the component_my_rank_progress layout to typed fields: a ConstraintLayout root holding a
 * header of five text views, a ruler container, and views for the progress background, fill and
 * fill end. The inflate methods create the tree and pass it to bind. bind looks up eleven children
 * by id and takes the ruler root from the passed view itself. It then either returns an instance
 * whose fields are all set or throws naming the first absent view. The object holds no state of
 * its own beyond these references into the tree under getRoot.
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

public final class ComponentMyRankProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutMyRankHashHeaderRoot;

  /**
   * Same object as rootView, since bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout layoutMyRankRulerRoot;

  @NonNull
  public final ConstraintLayout layoutMyRankRulerRuler;

  @NonNull
  public final TextView textMyRankHash01;

  @NonNull
  public final TextView textMyRankHash02;

  @NonNull
  public final TextView textMyRankHash03;

  @NonNull
  public final TextView textMyRankHash04;

  @NonNull
  public final TextView textMyRankHash05;

  @NonNull
  public final View viewMyRankProgressFilled;

  @NonNull
  public final View viewMyRankRulerProgressBackground;

  @NonNull
  public final ConstraintLayout viewMyRankRulerProgressFill;

  @NonNull
  public final View viewMyRankRulerProgressFillEnd;

  /**
   * Private and called only from bind once all eleven lookups have succeeded, so none of the
   * thirteen references can be null.
   */
  private ComponentMyRankProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutMyRankHashHeaderRoot,
      @NonNull ConstraintLayout layoutMyRankRulerRoot,
      @NonNull ConstraintLayout layoutMyRankRulerRuler, @NonNull TextView textMyRankHash01,
      @NonNull TextView textMyRankHash02, @NonNull TextView textMyRankHash03,
      @NonNull TextView textMyRankHash04, @NonNull TextView textMyRankHash05,
      @NonNull View viewMyRankProgressFilled, @NonNull View viewMyRankRulerProgressBackground,
      @NonNull ConstraintLayout viewMyRankRulerProgressFill,
      @NonNull View viewMyRankRulerProgressFillEnd) {
    this.rootView = rootView;
    this.layoutMyRankHashHeaderRoot = layoutMyRankHashHeaderRoot;
    this.layoutMyRankRulerRoot = layoutMyRankRulerRoot;
    this.layoutMyRankRulerRuler = layoutMyRankRulerRuler;
    this.textMyRankHash01 = textMyRankHash01;
    this.textMyRankHash02 = textMyRankHash02;
    this.textMyRankHash03 = textMyRankHash03;
    this.textMyRankHash04 = textMyRankHash04;
    this.textMyRankHash05 = textMyRankHash05;
    this.viewMyRankProgressFilled = viewMyRankProgressFilled;
    this.viewMyRankRulerProgressBackground = viewMyRankRulerProgressBackground;
    this.viewMyRankRulerProgressFill = viewMyRankRulerProgressFill;
    this.viewMyRankRulerProgressFillEnd = viewMyRankRulerProgressFillEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ComponentMyRankProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMyRankProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled by addView below, which needs parent to
    // be non-null when the flag is true.
    View root = inflater.inflate(R.layout.component_my_rank_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMyRankProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutMyRankHashHeaderRoot;
      ConstraintLayout layoutMyRankHashHeaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyRankHashHeaderRoot == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root's own id could not be
      // found that way. The field is therefore taken from the root by cast, and this step can
      // never break out. A root that is not a ConstraintLayout fails here with ClassCastException
      // before the remaining lookups run.
      ConstraintLayout layoutMyRankRulerRoot = (ConstraintLayout) rootView;

      // id still holds R.id.layoutMyRankHashHeaderRoot until this assignment, which does no harm
      // because nothing between them can jump to the error path.
      id = R.id.layoutMyRankRulerRuler;
      ConstraintLayout layoutMyRankRulerRuler = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyRankRulerRuler == null) {
        break missingId;
      }

      id = R.id.textMyRankHash01;
      TextView textMyRankHash01 = ViewBindings.findChildViewById(rootView, id);
      if (textMyRankHash01 == null) {
        break missingId;
      }

      id = R.id.textMyRankHash02;
      TextView textMyRankHash02 = ViewBindings.findChildViewById(rootView, id);
      if (textMyRankHash02 == null) {
        break missingId;
      }

      id = R.id.textMyRankHash03;
      TextView textMyRankHash03 = ViewBindings.findChildViewById(rootView, id);
      if (textMyRankHash03 == null) {
        break missingId;
      }

      id = R.id.textMyRankHash04;
      TextView textMyRankHash04 = ViewBindings.findChildViewById(rootView, id);
      if (textMyRankHash04 == null) {
        break missingId;
      }

      id = R.id.textMyRankHash05;
      TextView textMyRankHash05 = ViewBindings.findChildViewById(rootView, id);
      if (textMyRankHash05 == null) {
        break missingId;
      }

      id = R.id.viewMyRankProgressFilled;
      View viewMyRankProgressFilled = ViewBindings.findChildViewById(rootView, id);
      if (viewMyRankProgressFilled == null) {
        break missingId;
      }

      id = R.id.viewMyRankRulerProgressBackground;
      View viewMyRankRulerProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewMyRankRulerProgressBackground == null) {
        break missingId;
      }

      id = R.id.viewMyRankRulerProgressFill;
      ConstraintLayout viewMyRankRulerProgressFill = ViewBindings.findChildViewById(rootView, id);
      if (viewMyRankRulerProgressFill == null) {
        break missingId;
      }

      id = R.id.viewMyRankRulerProgressFillEnd;
      View viewMyRankRulerProgressFillEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewMyRankRulerProgressFillEnd == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutMyRankRulerRoot, so getRoot
      // and that field return the same view.
      return new ComponentMyRankProgressBinding((ConstraintLayout) rootView,
          layoutMyRankHashHeaderRoot, layoutMyRankRulerRoot, layoutMyRankRulerRuler, textMyRankHash01,
          textMyRankHash02, textMyRankHash03, textMyRankHash04, textMyRankHash05,
          viewMyRankProgressFilled, viewMyRankRulerProgressBackground,
          viewMyRankRulerProgressFill, viewMyRankRulerProgressFillEnd);
    }
    // The message reads like "com.obdaren.JeepBOH:id/textMyRankHash03", naming the first view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
