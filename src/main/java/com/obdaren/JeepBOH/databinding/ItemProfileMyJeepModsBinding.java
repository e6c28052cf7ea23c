/*
 * Binds the item_profile_my_jeep_mods layout, a LinearLayout with one BoHTextView, to final
 * fields. Inflation hands the root to bind, which must find that child by id. If it is missing,
 * bind throws rather than returning.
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

public final class ItemProfileMyJeepModsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoHTextView textProfileMyJeepMod;

  private ItemProfileMyJeepModsBinding(@NonNull LinearLayout rootView,
      @NonNull BoHTextView textProfileMyJeepMod) {
    this.rootView = rootView;
    this.textProfileMyJeepMod = textProfileMyJeepMod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileMyJeepModsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false so bind receives the LinearLayout root. addView attaches it only when
   * asked, which needs a non-null parent.
   */
  @NonNull
  public static ItemProfileMyJeepModsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_my_jeep_mods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required view, any failure names textProfileMyJeepMod. The lookup searches below
   * rootView, so the root's own id does not count.
   */
  @NonNull
  public static ItemProfileMyJeepModsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.textProfileMyJeepMod;
      BoHTextView textProfileMyJeepMod = ViewBindings.findChildViewById(rootView, id);
      if (textProfileMyJeepMod == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise ClassCastException.
      return new ItemProfileMyJeepModsBinding((LinearLayout) rootView, textProfileMyJeepMod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
