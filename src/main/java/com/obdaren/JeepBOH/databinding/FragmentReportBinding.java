/*
 * Binds the report layout's cancel and send buttons, message editor, progress bar, title text and
 * separator to typed fields. inflate creates the layout from R.layout.fragment_report and
 * delegates to bind. bind finds the six children by id one after another and stores them through
 * the private constructor. A missing child ends the lookups and raises a NullPointerException
 * naming that child. getRoot returns the top ConstraintLayout.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHEditText;

public final class FragmentReportBinding implements ViewBinding {
  /**
   * The same view object bind received, narrowed to ConstraintLayout when the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHButton buttonReportCancel;

  /**
   * A framework Button, unlike the cancel button's BoHButton type; each lookup in bind assigns its
   * result to the field's declared type.
   */
  @NonNull
  public final Button buttonReportSend;

  @NonNull
  public final BoHEditText editReportMessage;

  /**
   * Only exposed here; nothing in this binding sets its visibility or progress, so the loading
   * state is left to the caller.
   */
  @NonNull
  public final ProgressBar progressReportLoading;

  @NonNull
  public final TextView textReportMessageTitle;

  @NonNull
  public final View viewReportSeparator;

  private FragmentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHButton buttonReportCancel, @NonNull Button buttonReportSend,
      @NonNull BoHEditText editReportMessage, @NonNull ProgressBar progressReportLoading,
      @NonNull TextView textReportMessageTitle, @NonNull View viewReportSeparator) {
    this.rootView = rootView;
    this.buttonReportCancel = buttonReportCancel;
    this.buttonReportSend = buttonReportSend;
    this.editReportMessage = editReportMessage;
    this.progressReportLoading = progressReportLoading;
    this.textReportMessageTitle = textReportMessageTitle;
    this.viewReportSeparator = viewReportSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout parameters that suit that parent, while attachToParent
    // decides separately whether addView runs; true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block early skips every later lookup and the constructor, so a binding is never
    // built with a null field. A missing editReportMessage, for example, stops before
    // progressReportLoading is searched.
    missingId: {
      id = R.id.buttonReportCancel;
      BoHButton buttonReportCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonReportCancel == null) {
        break missingId;
      }

      id = R.id.buttonReportSend;
      Button buttonReportSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonReportSend == null) {
        break missingId;
      }

      id = R.id.editReportMessage;
      BoHEditText editReportMessage = ViewBindings.findChildViewById(rootView, id);
      if (editReportMessage == null) {
        break missingId;
      }

      id = R.id.progressReportLoading;
      ProgressBar progressReportLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressReportLoading == null) {
        break missingId;
      }

      id = R.id.textReportMessageTitle;
      TextView textReportMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textReportMessageTitle == null) {
        break missingId;
      }

      id = R.id.viewReportSeparator;
      View viewReportSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewReportSeparator == null) {
        break missingId;
      }

      // All six children were found; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other top view class.
      return new FragmentReportBinding((ConstraintLayout) rootView, buttonReportCancel,
          buttonReportSend, editReportMessage, progressReportLoading, textReportMessageTitle,
          viewReportSeparator);
    }
    // id still holds the resource of the lookup that broke out, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
