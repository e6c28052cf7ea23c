/*
 * Holds typed references to the two views of R.layout.fragment_loading_dialog under its
 * ConstraintLayout root: a LottieAnimationView and an ImageView. inflate inflates the layout and
 * hands its root to bind, which looks up both views and throws NullPointerException naming the
 * first missing id.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obdaren.JeepBOH.R;

public final class FragmentLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its XML id is animation_view, in snake case, unlike this field name, so renaming it in the
   * layout means changing the R.id reference in bind.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView loadingBlurImage;

  private FragmentLoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView loadingBlurImage) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.loadingBlurImage = loadingBlurImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loading_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.animation_view;
      // Typed as the Lottie library's LottieAnimationView; a different class under this id throws
      // ClassCastException here.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.loadingBlurImage;
      ImageView loadingBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingBlurImage == null) {
        break missingId;
      }

      // Built only when both lookups succeed; the cast requires a ConstraintLayout root.
      return new FragmentLoadingDialogBinding((ConstraintLayout) rootView, animationView,
          loadingBlurImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
