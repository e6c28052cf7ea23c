/*
 * Binds the two-child cell_edit_mods_mod layout, an ImageView and a BoHTextView under a
 * ConstraintLayout root, to typed fields. The inflate overloads create the tree and delegate to
 * bind. bind looks both children up and throws with the first missing one's resource name if
 * either is absent.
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

public final class CellEditModsModBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up before the name text in bind, so when both are missing the error names this one.
   */
  @NonNull
  public final ImageView buttonEditModsRemoveMod;

  @NonNull
  public final BoHTextView textEditModsModName;

  private CellEditModsModBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonEditModsRemoveMod, @NonNull BoHTextView textEditModsModName) {
    this.rootView = rootView;
    this.buttonEditModsRemoveMod = buttonEditModsRemoveMod;
    this.textEditModsModName = textEditModsModName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellEditModsModBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach; the caller places the returned root, for example inside a
    // list container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellEditModsModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true; the view is added below so that the
    // returned root stays this layout's root.
    View root = inflater.inflate(R.layout.cell_edit_mods_mod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellEditModsModBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block keeps the id of the failed lookup. If only textEditModsModName is missing,
    // the first lookup passes and id names the text.
    missingId: {
      id = R.id.buttonEditModsRemoveMod;
      ImageView buttonEditModsRemoveMod = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditModsRemoveMod == null) {
        break missingId;
      }

      id = R.id.textEditModsModName;
      BoHTextView textEditModsModName = ViewBindings.findChildViewById(rootView, id);
      if (textEditModsModName == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root of another class throws ClassCastException
      // instead of the missing-view message.
      return new CellEditModsModBinding((ConstraintLayout) rootView, buttonEditModsRemoveMod,
          textEditModsModName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
