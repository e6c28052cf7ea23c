/*
 * Binds the component_dropdown layout, whose edit field, arrow image, label and error label are
 * inflated straight into a caller's container rather than under a root of their own. Because of
 * that, inflate demands a parent, and the binding's root is that parent. bind then finds the four
 * views among its descendants in a fixed order and throws naming the first one absent.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;

public final class ComponentDropdownBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the container the views were added to, not a view from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editDropDownField;

  @NonNull
  public final ImageView imageDropDownIndicatorArrow;

  @NonNull
  public final TextView textDropDownErrorLabel;

  @NonNull
  public final TextView textDropDownLabel;

  private ComponentDropdownBinding(@NonNull View rootView, @NonNull EditText editDropDownField,
      @NonNull ImageView imageDropDownIndicatorArrow, @NonNull TextView textDropDownErrorLabel,
      @NonNull TextView textDropDownLabel) {
    this.rootView = rootView;
    this.editDropDownField = editDropDownField;
    this.imageDropDownIndicatorArrow = imageDropDownIndicatorArrow;
    this.textDropDownErrorLabel = textDropDownErrorLabel;
    this.textDropDownLabel = textDropDownLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form exists, because the layout's views have nowhere to go without a
   * container.
   */
  @NonNull
  public static ComponentDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check makes a null
    // parent fail with the message "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent, so bind is called on
    // parent, not on the view inflate returns.
    inflater.inflate(R.layout.component_dropdown, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentDropdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.editDropDownField;
      EditText editDropDownField = ViewBindings.findChildViewById(rootView, id);
      if (editDropDownField == null) {
        break missingId;
      }

      id = R.id.imageDropDownIndicatorArrow;
      ImageView imageDropDownIndicatorArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageDropDownIndicatorArrow == null) {
        break missingId;
      }

      id = R.id.textDropDownErrorLabel;
      TextView textDropDownErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDropDownErrorLabel == null) {
        break missingId;
      }

      id = R.id.textDropDownLabel;
      TextView textDropDownLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDropDownLabel == null) {
        break missingId;
      }

      return new ComponentDropdownBinding(rootView, editDropDownField, imageDropDownIndicatorArrow,
          textDropDownErrorLabel, textDropDownLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
