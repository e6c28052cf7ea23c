/*
 * Binds the FAQ child list item, whose LinearLayout root holds one content text view. inflate
 * builds the layout and passes it to bind, which finds that view by ID and throws with its
 * resource name if it is absent.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class ListItemOffroadingFaqChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoHTextView offroadingFaqContent;

  private ListItemOffroadingFaqChildBinding(@NonNull LinearLayout rootView,
      @NonNull BoHTextView offroadingFaqContent) {
    this.rootView = rootView;
    this.offroadingFaqContent = offroadingFaqContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOffroadingFaqChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOffroadingFaqChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_offroading_faq_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOffroadingFaqChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the only ID this block can report as missing is
    // offroading_faq_content.
    missingId: {
      id = R.id.offroading_faq_content;
      BoHTextView offroadingFaqContent = ViewBindings.findChildViewById(rootView, id);
      if (offroadingFaqContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; the other list
      // items shown here use ConstraintLayout roots.
      return new ListItemOffroadingFaqChildBinding((LinearLayout) rootView, offroadingFaqContent);
    }
    // The message carries the full resource name, in the form package:id/offroading_faq_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
