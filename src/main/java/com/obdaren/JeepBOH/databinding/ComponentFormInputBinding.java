/*
 * Binds the component_form_input layout, an edit field with a label and an error label, whose
 * views are inflated directly into a caller's container. inflate requires that container, adds the
 * views to it and hands it to bind. bind finds the three views by id in a fixed order and makes
 * the container the binding's root.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;

public final class ComponentFormInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editFormInputField;

  @NonNull
  public final TextView textFormInputErrorLabel;

  @NonNull
  public final TextView textFormInputLabel;

  private ComponentFormInputBinding(@NonNull View rootView, @NonNull EditText editFormInputField,
      @NonNull TextView textFormInputErrorLabel, @NonNull TextView textFormInputLabel) {
    this.rootView = rootView;
    this.editFormInputField = editFormInputField;
    this.textFormInputErrorLabel = textFormInputErrorLabel;
    this.textFormInputLabel = textFormInputLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is mandatory because the views are attached into it; the null check below turns a
   * null argument into an exception with the message "parent".
   */
  @NonNull
  public static ComponentFormInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.component_form_input, parent);
    // bind receives parent because the inflated views become its children, so each field refers to
    // a view now inside parent and getRoot returns parent itself.
    return bind(parent);
  }

  @NonNull
  public static ComponentFormInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.editFormInputField;
      EditText editFormInputField = ViewBindings.findChildViewById(rootView, id);
      if (editFormInputField == null) {
        break missingId;
      }

      id = R.id.textFormInputErrorLabel;
      TextView textFormInputErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFormInputErrorLabel == null) {
        break missingId;
      }

      id = R.id.textFormInputLabel;
      TextView textFormInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFormInputLabel == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View whose descendants carry the three
      // ids can be bound.
      return new ComponentFormInputBinding(rootView, editFormInputField, textFormInputErrorLabel,
          textFormInputLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
