/*
 * Binds the photo trail picker layout, whose root is a ScrollView, to typed final fields for its
 * icon, header container, list container and two text views. The inflate overloads inflate that
 * layout and pass the root to bind, which looks up every required child by id. Bind builds the
 * binding only if all five lookups succeed and otherwise throws with the id of the first view it
 * could not find.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class FragmentPhotoTrailPickerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageTrailPickerIcon;

  @NonNull
  public final ConstraintLayout layoutTrailPickerHeaderContainer;

  @NonNull
  public final LinearLayout layoutTrailPickerListTarget;

  @NonNull
  public final BoHTextView textTrailPickerBody;

  @NonNull
  public final BoHTextView textTrailPickerTitle;

  private FragmentPhotoTrailPickerBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageTrailPickerIcon,
      @NonNull ConstraintLayout layoutTrailPickerHeaderContainer,
      @NonNull LinearLayout layoutTrailPickerListTarget, @NonNull BoHTextView textTrailPickerBody,
      @NonNull BoHTextView textTrailPickerTitle) {
    this.rootView = rootView;
    this.imageTrailPickerIcon = imageTrailPickerIcon;
    this.layoutTrailPickerHeaderContainer = layoutTrailPickerHeaderContainer;
    this.layoutTrailPickerListTarget = layoutTrailPickerListTarget;
    this.textTrailPickerBody = textTrailPickerBody;
    this.textTrailPickerTitle = textTrailPickerTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoTrailPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoTrailPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching is done separately by addView. A true
    // attachToParent with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_photo_trail_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoTrailPickerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.imageTrailPickerIcon;
      // Each findChildViewById returns null when no view under rootView has the id. The labeled
      // break then skips construction and jumps to the error path.
      ImageView imageTrailPickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageTrailPickerIcon == null) {
        break missingId;
      }

      id = R.id.layoutTrailPickerHeaderContainer;
      ConstraintLayout layoutTrailPickerHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailPickerHeaderContainer == null) {
        break missingId;
      }

      id = R.id.layoutTrailPickerListTarget;
      LinearLayout layoutTrailPickerListTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailPickerListTarget == null) {
        break missingId;
      }

      id = R.id.textTrailPickerBody;
      BoHTextView textTrailPickerBody = ViewBindings.findChildViewById(rootView, id);
      if (textTrailPickerBody == null) {
        break missingId;
      }

      id = R.id.textTrailPickerTitle;
      BoHTextView textTrailPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTrailPickerTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView. Any other root type fails with
      // ClassCastException rather than the missing-view message.
      return new FragmentPhotoTrailPickerBinding((ScrollView) rootView, imageTrailPickerIcon,
          layoutTrailPickerHeaderContainer, layoutTrailPickerListTarget, textTrailPickerBody,
          textTrailPickerTitle);
    }
    // The message names the view where the search stopped. If the title and body are both missing,
    // only textTrailPickerBody is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
