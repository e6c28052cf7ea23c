/*
 * Binds the activity_app_review layout and holds its ConstraintLayout root plus the single content
 * frame. Both inflate overloads end in bind, which resolves the frame by id and fails with a named
 * error when it is missing.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;

public final class ActivityAppReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutAppReviewContentFrame;

  private ActivityAppReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutAppReviewContentFrame) {
    this.rootView = rootView;
    this.layoutAppReviewContentFrame = layoutAppReviewContentFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root instead of the parent, which bind
    // needs; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_app_review, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppReviewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutAppReviewContentFrame;
      FrameLayout layoutAppReviewContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppReviewContentFrame == null) {
        break missingId;
      }

      return new ActivityAppReviewBinding((ConstraintLayout) rootView,
          layoutAppReviewContentFrame);
    }
    // Reached only by the break above; getResourceName turns the failed id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
