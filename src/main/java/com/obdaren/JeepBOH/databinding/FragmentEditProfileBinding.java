/*
 * Binds the fragment_edit_profile layout to fifteen typed views under a ConstraintLayout root. One
 * of them is a nested no-connectivity binding. Either inflate overload builds the tree and calls
 * bind. bind resolves every id in a fixed order and builds the binding only when all are present;
 * otherwise it throws with the first missing id's resource name. The fields are final and public,
 * so callers read views straight from the binding while getRoot returns the container itself.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHFancyButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.obdaren.JeepBOH.ui.common.input.BohFormInput;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoHFancyButton buttonEditProfileEditVehicle;

  @NonNull
  public final BoHButton buttonEditProfilePreview;

  @NonNull
  public final BoHButton buttonEditProfileSave;

  /**
   * Stores the included layout's own binding instead of a View, so callers go one level deeper to
   * reach its views.
   */
  @NonNull
  public final ComponentNoConnectivityBinding componentEditProfileNoConnectivity;

  @NonNull
  public final ImageView imageEditProfileHeader;

  @NonNull
  public final ImageView imageEditProfilePic;

  @NonNull
  public final BohFormInput inputEditProfileFirstName;

  @NonNull
  public final BohFormInput inputEditProfileLastName;

  /**
   * findChildViewById returns whatever type the receiving variable expects. A view with this id
   * that is not a ConstraintLayout therefore fails with ClassCastException at the assignment in
   * bind, not with the missing-view message.
   */
  @NonNull
  public final ConstraintLayout layoutEditProfileSliderContainer;

  @NonNull
  public final SwitchCompat switchEditProfilePrivacy;

  /**
   * Typed as plain TextView, unlike the BoHTextView fields, so any TextView with this id satisfies
   * the lookup.
   */
  @NonNull
  public final TextView textEditProfileInfoTitle;

  @NonNull
  public final BoHTextView textEditProfileModerationNotice;

  @NonNull
  public final BoHTextView textEditProfilePrivacyBody;

  @NonNull
  public final BoHTextView textEditProfilePrivacyTitle;

  /**
   * Also a plain TextView, so the lookup for this id accepts any TextView subclass.
   */
  @NonNull
  public final TextView textEditProfileStatus;

  /**
   * Private, so bind is the only caller and every argument it passes has already passed its null
   * check.
   */
  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoHFancyButton buttonEditProfileEditVehicle,
      @NonNull BoHButton buttonEditProfilePreview, @NonNull BoHButton buttonEditProfileSave,
      @NonNull ComponentNoConnectivityBinding componentEditProfileNoConnectivity,
      @NonNull ImageView imageEditProfileHeader, @NonNull ImageView imageEditProfilePic,
      @NonNull BohFormInput inputEditProfileFirstName,
      @NonNull BohFormInput inputEditProfileLastName,
      @NonNull ConstraintLayout layoutEditProfileSliderContainer,
      @NonNull SwitchCompat switchEditProfilePrivacy, @NonNull TextView textEditProfileInfoTitle,
      @NonNull BoHTextView textEditProfileModerationNotice,
      @NonNull BoHTextView textEditProfilePrivacyBody,
      @NonNull BoHTextView textEditProfilePrivacyTitle, @NonNull TextView textEditProfileStatus) {
    this.rootView = rootView;
    this.buttonEditProfileEditVehicle = buttonEditProfileEditVehicle;
    this.buttonEditProfilePreview = buttonEditProfilePreview;
    this.buttonEditProfileSave = buttonEditProfileSave;
    this.componentEditProfileNoConnectivity = componentEditProfileNoConnectivity;
    this.imageEditProfileHeader = imageEditProfileHeader;
    this.imageEditProfilePic = imageEditProfilePic;
    this.inputEditProfileFirstName = inputEditProfileFirstName;
    this.inputEditProfileLastName = inputEditProfileLastName;
    this.layoutEditProfileSliderContainer = layoutEditProfileSliderContainer;
    this.switchEditProfilePrivacy = switchEditProfilePrivacy;
    this.textEditProfileInfoTitle = textEditProfileInfoTitle;
    this.textEditProfileModerationNotice = textEditProfileModerationNotice;
    this.textEditProfilePrivacyBody = textEditProfilePrivacyBody;
    this.textEditProfilePrivacyTitle = textEditProfilePrivacyTitle;
    this.textEditProfileStatus = textEditProfileStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case. The parent, if present, only lets the inflater build
    // fitting layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked top to bottom. For example, if the three buttons and the nested component
    // resolve but imageEditProfileHeader is missing, id equals R.id.imageEditProfileHeader when
    // the block breaks. The message names it even if imageEditProfilePic is missing too.
    missingId: {
      id = R.id.buttonEditProfileEditVehicle;
      BoHFancyButton buttonEditProfileEditVehicle = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditProfileEditVehicle == null) {
        break missingId;
      }

      id = R.id.buttonEditProfilePreview;
      BoHButton buttonEditProfilePreview = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditProfilePreview == null) {
        break missingId;
      }

      id = R.id.buttonEditProfileSave;
      BoHButton buttonEditProfileSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditProfileSave == null) {
        break missingId;
      }

      id = R.id.componentEditProfileNoConnectivity;
      View componentEditProfileNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (componentEditProfileNoConnectivity == null) {
        break missingId;
      }
      // Done only after the null check just above, so ComponentNoConnectivityBinding.bind always
      // receives a found view here.
      ComponentNoConnectivityBinding binding_componentEditProfileNoConnectivity = ComponentNoConnectivityBinding.bind(componentEditProfileNoConnectivity);

      id = R.id.imageEditProfileHeader;
      ImageView imageEditProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageEditProfileHeader == null) {
        break missingId;
      }

      id = R.id.imageEditProfilePic;
      ImageView imageEditProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageEditProfilePic == null) {
        break missingId;
      }

      id = R.id.inputEditProfileFirstName;
      BohFormInput inputEditProfileFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputEditProfileFirstName == null) {
        break missingId;
      }

      id = R.id.inputEditProfileLastName;
      BohFormInput inputEditProfileLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputEditProfileLastName == null) {
        break missingId;
      }

      id = R.id.layoutEditProfileSliderContainer;
      // The target type is ConstraintLayout, so a view with this id of another class breaks with
      // ClassCastException here rather than through the null check.
      ConstraintLayout layoutEditProfileSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditProfileSliderContainer == null) {
        break missingId;
      }

      id = R.id.switchEditProfilePrivacy;
      SwitchCompat switchEditProfilePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (switchEditProfilePrivacy == null) {
        break missingId;
      }

      id = R.id.textEditProfileInfoTitle;
      TextView textEditProfileInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEditProfileInfoTitle == null) {
        break missingId;
      }

      id = R.id.textEditProfileModerationNotice;
      BoHTextView textEditProfileModerationNotice = ViewBindings.findChildViewById(rootView, id);
      if (textEditProfileModerationNotice == null) {
        break missingId;
      }

      id = R.id.textEditProfilePrivacyBody;
      BoHTextView textEditProfilePrivacyBody = ViewBindings.findChildViewById(rootView, id);
      if (textEditProfilePrivacyBody == null) {
        break missingId;
      }

      id = R.id.textEditProfilePrivacyTitle;
      BoHTextView textEditProfilePrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEditProfilePrivacyTitle == null) {
        break missingId;
      }

      id = R.id.textEditProfileStatus;
      TextView textEditProfileStatus = ViewBindings.findChildViewById(rootView, id);
      if (textEditProfileStatus == null) {
        break missingId;
      }

      // Arguments are positional, and several share a type: three BoHTextView, two BoHButton, two
      // ImageView, two TextView and two BohFormInput. A reordering would still compile while
      // wiring the wrong views. The root cast runs only after all lookups succeed.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView,
          buttonEditProfileEditVehicle, buttonEditProfilePreview, buttonEditProfileSave,
          binding_componentEditProfileNoConnectivity, imageEditProfileHeader, imageEditProfilePic,
          inputEditProfileFirstName, inputEditProfileLastName, layoutEditProfileSliderContainer,
          switchEditProfilePrivacy, textEditProfileInfoTitle, textEditProfileModerationNotice,
          textEditProfilePrivacyBody, textEditProfilePrivacyTitle, textEditProfileStatus);
    }
    // The integer id is resolved to its full resource name through the root's resources, so the
    // exception names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
