/*
 * Binds the upload-photos layout, whose RelativeLayout root must contain one BoHButton with id
 * buttonOnboardingPhotosSkip. The inflate overloads inflate the layout resource, optionally add it
 * to a parent, and pass it to bind. bind throws a NullPointerException naming that id if the
 * button is absent, and otherwise stores the root and the button.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;

public final class FragmentUploadPhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoHButton buttonOnboardingPhotosSkip;

  private FragmentUploadPhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull BoHButton buttonOnboardingPhotosSkip) {
    this.rootView = rootView;
    this.buttonOnboardingPhotosSkip = buttonOnboardingPhotosSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so any attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upload_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadPhotosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonOnboardingPhotosSkip;
      BoHButton buttonOnboardingPhotosSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingPhotosSkip == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root of another type fails with
      // ClassCastException, not the missing-view message.
      return new FragmentUploadPhotosBinding((RelativeLayout) rootView, buttonOnboardingPhotosSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
