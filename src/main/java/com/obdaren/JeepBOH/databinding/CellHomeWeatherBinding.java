/*
 * Binds the cell_home_weather layout to typed fields: two LottieAnimationView icons, a nested
 * ConstraintLayout, three BoHTextView texts and the ConstraintLayout root. The inflate overloads
 * build the tree and delegate to bind. bind resolves the six children in field order and builds
 * the binding only when every lookup succeeds. On the first failure, it throws a
 * NullPointerException carrying that child's resource name.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class CellHomeWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both icon fields are LottieAnimationView, so the layout must declare that class or a subclass
   * for these ids, or bind fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animatedImageWeatherItemIcon;

  @NonNull
  public final LottieAnimationView imageWeatherItemPrecipitationIcon;

  /**
   * A nested container found by id, unlike the root. The text views are searched for from
   * rootView, so they are found whether or not they sit inside this container.
   */
  @NonNull
  public final ConstraintLayout layoutWeatherItemDataContainer;

  @NonNull
  public final BoHTextView textWeatherItemPrecipitation;

  @NonNull
  public final BoHTextView textWeatherItemTemperature;

  @NonNull
  public final BoHTextView textWeatherItemTime;

  private CellHomeWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animatedImageWeatherItemIcon,
      @NonNull LottieAnimationView imageWeatherItemPrecipitationIcon,
      @NonNull ConstraintLayout layoutWeatherItemDataContainer,
      @NonNull BoHTextView textWeatherItemPrecipitation,
      @NonNull BoHTextView textWeatherItemTemperature, @NonNull BoHTextView textWeatherItemTime) {
    this.rootView = rootView;
    this.animatedImageWeatherItemIcon = animatedImageWeatherItemIcon;
    this.imageWeatherItemPrecipitationIcon = imageWeatherItemPrecipitationIcon;
    this.layoutWeatherItemDataContainer = layoutWeatherItemDataContainer;
    this.textWeatherItemPrecipitation = textWeatherItemPrecipitation;
    this.textWeatherItemTemperature = textWeatherItemTemperature;
    this.textWeatherItemTime = textWeatherItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHomeWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached and without parent-made
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHomeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens below and only on
    // request.
    View root = inflater.inflate(R.layout.cell_home_weather, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHomeWeatherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break leaves the failing id in place. If only the time text
    // is missing, five lookups pass and the message names textWeatherItemTime.
    missingId: {
      id = R.id.animatedImageWeatherItemIcon;
      LottieAnimationView animatedImageWeatherItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (animatedImageWeatherItemIcon == null) {
        break missingId;
      }

      id = R.id.imageWeatherItemPrecipitationIcon;
      LottieAnimationView imageWeatherItemPrecipitationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageWeatherItemPrecipitationIcon == null) {
        break missingId;
      }

      id = R.id.layoutWeatherItemDataContainer;
      // Searched for like any child rather than taken from rootView, so a layout without this id
      // fails to bind even though it shares the root's class.
      ConstraintLayout layoutWeatherItemDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeatherItemDataContainer == null) {
        break missingId;
      }

      id = R.id.textWeatherItemPrecipitation;
      BoHTextView textWeatherItemPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherItemPrecipitation == null) {
        break missingId;
      }

      id = R.id.textWeatherItemTemperature;
      BoHTextView textWeatherItemTemperature = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherItemTemperature == null) {
        break missingId;
      }

      id = R.id.textWeatherItemTime;
      BoHTextView textWeatherItemTime = ViewBindings.findChildViewById(rootView, id);
      if (textWeatherItemTime == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. Casting rootView throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new CellHomeWeatherBinding((ConstraintLayout) rootView, animatedImageWeatherItemIcon,
          imageWeatherItemPrecipitationIcon, layoutWeatherItemDataContainer,
          textWeatherItemPrecipitation, textWeatherItemTemperature, textWeatherItemTime);
    }
    // Resolves the stored id to its package:type/name resource name so the error identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
