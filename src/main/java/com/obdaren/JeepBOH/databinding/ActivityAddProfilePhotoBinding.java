/*
 * Binds the activity_add_profile_photo layout, whose root is a ConstraintLayout, and exposes its
 * one content FrameLayout. Inflation always goes through bind, which looks the frame up by id and
 * throws if it is absent.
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

public final class ActivityAddProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutAddProfilePhotoContent;

  private ActivityAddProfilePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutAddProfilePhotoContent) {
    this.rootView = rootView;
    this.layoutAddProfilePhotoContent = layoutAddProfilePhotoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so bind always receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_profile_photo, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProfilePhotoBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutAddProfilePhotoContent;
      FrameLayout layoutAddProfilePhotoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddProfilePhotoContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException.
      return new ActivityAddProfilePhotoBinding((ConstraintLayout) rootView,
          layoutAddProfilePhotoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
