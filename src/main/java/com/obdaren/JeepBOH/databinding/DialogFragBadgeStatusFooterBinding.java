/*
 * Binds the badge-status footer layout, whose ConstraintLayout root carries one required child, a
 * description text. bind takes the root as the footer container, looks up the text, and throws
 * naming its id if it is missing.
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

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class DialogFragBadgeStatusFooterBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind uses the cast root for both.
     */
    @NonNull
    public final ConstraintLayout layoutBadgeStatusFooter;

    @NonNull
    public final BoHTextView textTrackBadgeEmailDescription;

    private DialogFragBadgeStatusFooterBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ConstraintLayout layoutBadgeStatusFooter,
                                                 @NonNull BoHTextView textTrackBadgeEmailDescription) {
        this.rootView = rootView;
        this.layoutBadgeStatusFooter = layoutBadgeStatusFooter;
        this.textTrackBadgeEmailDescription = textTrackBadgeEmailDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragBadgeStatusFooterBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragBadgeStatusFooterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the inflated root is added by hand afterwards
        // when asked, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_frag_badge_status_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragBadgeStatusFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root is cast before any lookup, so a root of another type fails with a
            // ClassCastException ahead of the missing-view check. The lookup helper skips the
            // root, which is why the root is not searched for.
            ConstraintLayout layoutBadgeStatusFooter = (ConstraintLayout) rootView;

            id = R.id.textTrackBadgeEmailDescription;
            BoHTextView textTrackBadgeEmailDescription = ViewBindings.findChildViewById(rootView, id);
            if (textTrackBadgeEmailDescription != null) {
                return new DialogFragBadgeStatusFooterBinding((ConstraintLayout) rootView,
                        layoutBadgeStatusFooter, textTrackBadgeEmailDescription);
            }
        }
        // With only one lookup, this message can only name R.id.textTrackBadgeEmailDescription.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
