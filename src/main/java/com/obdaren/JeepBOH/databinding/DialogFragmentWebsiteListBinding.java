/*
 * Wraps the website-list dialog layout in an object that holds typed references to its root and
 * four child views. The inflate methods inflate the layout resource and pass it to bind. bind
 * looks each view up by id in order and builds the holder only if all four are found; otherwise it
 * throws, naming the missing id. Callers use the public fields, such as the RecyclerView, and
 * getRoot for the top-level view.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

/**
 * The four public fields and the root are final and assigned once by the private constructor, so
 * they are never null on an instance bind returns.
 */
public final class DialogFragmentWebsiteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconWebsiteListBackground;

  @NonNull
  public final ImageButton imageButtonWebsiteListClose;

  /**
   * Only the RecyclerView itself is bound; its item views are not reached through this class.
   */
  @NonNull
  public final RecyclerView recyclerIconSelection;

  @NonNull
  public final BoHTextView textWebsiteListHeader;

  private DialogFragmentWebsiteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconWebsiteListBackground,
      @NonNull ImageButton imageButtonWebsiteListClose,
      @NonNull RecyclerView recyclerIconSelection,
      @NonNull BoHTextView textWebsiteListHeader) {
    this.rootView = rootView;
    this.iconWebsiteListBackground = iconWebsiteListBackground;
    this.imageButtonWebsiteListClose = imageButtonWebsiteListClose;
    this.recyclerIconSelection = recyclerIconSelection;
    this.textWebsiteListHeader = textWebsiteListHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentWebsiteListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWebsiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is explicit below, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_website_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWebsiteListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iconWebsiteListBackground;
      ImageView iconWebsiteListBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconWebsiteListBackground == null) {
        break missingId;
      }

      id = R.id.imageButtonWebsiteListClose;
      ImageButton imageButtonWebsiteListClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonWebsiteListClose == null) {
        break missingId;
      }

      id = R.id.recyclerIconSelection;
      RecyclerView recyclerIconSelection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIconSelection == null) {
        break missingId;
      }

      id = R.id.textWebsiteListHeader;
      BoHTextView textWebsiteListHeader = ViewBindings.findChildViewById(rootView, id);
      if (textWebsiteListHeader == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires the root passed to bind to be a
      // ConstraintLayout.
      return new DialogFragmentWebsiteListBinding((ConstraintLayout) rootView,
          iconWebsiteListBackground, imageButtonWebsiteListClose, recyclerIconSelection,
          textWebsiteListHeader);
    }
    // Reached only by a break; if recyclerIconSelection and textWebsiteListHeader are both
    // missing, the RecyclerView's id is reported because it is checked third of four.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
