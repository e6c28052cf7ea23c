/*
 * Binds the general off-roading information list item: a header image, title and content texts,
 * and a link container with two link texts. inflate creates the layout and delegates to bind. bind
 * finds each of the six views by ID in a fixed order and builds the binding only if every one is
 * present; otherwise it throws with the resource name of the first one missing. All references are
 * final, so one instance stays tied to one inflated view tree.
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

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class ListItemOffroadingGeneralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageOffroadingGeneralHeader;

  @NonNull
  public final BoHTextView offroadingGeneralContent;

  /**
   * Found by ID lookup rather than taken from the root. Because bind searches every ID from the
   * root, where the two link texts are nested does not affect whether they are found.
   */
  @NonNull
  public final ConstraintLayout offroadingGeneralLink;

  @NonNull
  public final BoHTextView textOffroadingGeneralLink1;

  @NonNull
  public final BoHTextView textOffroadingGeneralLink2;

  @NonNull
  public final BoHTextView textOffroadingGeneralTitle;

  /**
   * Private; it is reached only from bind, after all six lookups have returned non-null views.
   */
  private ListItemOffroadingGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageOffroadingGeneralHeader,
      @NonNull BoHTextView offroadingGeneralContent,
      @NonNull ConstraintLayout offroadingGeneralLink,
      @NonNull BoHTextView textOffroadingGeneralLink1,
      @NonNull BoHTextView textOffroadingGeneralLink2,
      @NonNull BoHTextView textOffroadingGeneralTitle) {
    this.rootView = rootView;
    this.imageOffroadingGeneralHeader = imageOffroadingGeneralHeader;
    this.offroadingGeneralContent = offroadingGeneralContent;
    this.offroadingGeneralLink = offroadingGeneralLink;
    this.textOffroadingGeneralLink1 = textOffroadingGeneralLink1;
    this.textOffroadingGeneralLink2 = textOffroadingGeneralLink2;
    this.textOffroadingGeneralTitle = textOffroadingGeneralTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOffroadingGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOffroadingGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; with attachToParent true, parent must be non-null or
    // NullPointerException is thrown.
    View root = inflater.inflate(R.layout.list_item_offroading_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOffroadingGeneralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.imageOffroadingGeneralHeader;
      ImageView imageOffroadingGeneralHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageOffroadingGeneralHeader == null) {
        break missingId;
      }

      id = R.id.offroading_general_content;
      BoHTextView offroadingGeneralContent = ViewBindings.findChildViewById(rootView, id);
      if (offroadingGeneralContent == null) {
        break missingId;
      }

      // The declared type is ConstraintLayout, so a view with this ID of another class throws
      // ClassCastException instead of being reported missing.
      id = R.id.offroading_general_link;
      ConstraintLayout offroadingGeneralLink = ViewBindings.findChildViewById(rootView, id);
      if (offroadingGeneralLink == null) {
        break missingId;
      }

      id = R.id.textOffroadingGeneralLink1;
      BoHTextView textOffroadingGeneralLink1 = ViewBindings.findChildViewById(rootView, id);
      if (textOffroadingGeneralLink1 == null) {
        break missingId;
      }

      id = R.id.textOffroadingGeneralLink2;
      BoHTextView textOffroadingGeneralLink2 = ViewBindings.findChildViewById(rootView, id);
      if (textOffroadingGeneralLink2 == null) {
        break missingId;
      }

      id = R.id.textOffroadingGeneralTitle;
      BoHTextView textOffroadingGeneralTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOffroadingGeneralTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong type throws ClassCastException only after
      // all six lookups have passed.
      return new ListItemOffroadingGeneralBinding((ConstraintLayout) rootView,
          imageOffroadingGeneralHeader, offroadingGeneralContent, offroadingGeneralLink,
          textOffroadingGeneralLink1, textOffroadingGeneralLink2, textOffroadingGeneralTitle);
    }
    // Example: if textOffroadingGeneralLink2 is absent, the first four lookups succeed, the title
    // is never checked, and the message ends with package:id/textOffroadingGeneralLink2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
