/*
 * Binds the badge-status header layout: a close ImageButton, two images and a header text under a
 * ConstraintLayout root. bind resolves the four children in a fixed order and returns a binding
 * only if each is found; otherwise it throws naming the first missing id. The inflate overloads
 * build the tree and then call bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class DialogFragBadgeStatusHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton buttonTrackBadgeClose;

    @NonNull
    public final ImageView imageTrackBadgeEvRibbon;

    @NonNull
    public final ImageView imageTrackBadgeTracked;

    @NonNull
    public final BoHTextView textTrackBadgeHeader;

    /**
     * Private: instances come only from bind, after all four views are confirmed non-null.
     */
    private DialogFragBadgeStatusHeaderBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ImageButton buttonTrackBadgeClose,
                                                 @NonNull ImageView imageTrackBadgeEvRibbon,
                                                 @NonNull ImageView imageTrackBadgeTracked,
                                                 @NonNull BoHTextView textTrackBadgeHeader) {
        this.rootView = rootView;
        this.buttonTrackBadgeClose = buttonTrackBadgeClose;
        this.imageTrackBadgeEvRibbon = imageTrackBadgeEvRibbon;
        this.imageTrackBadgeTracked = imageTrackBadgeTracked;
        this.textTrackBadgeHeader = textTrackBadgeHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragBadgeStatusHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Unparented inflation, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragBadgeStatusHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so bind receives the header root itself; when attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_frag_badge_status_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragBadgeStatusHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search so the throw can report which view was absent. Example: if
        // the ribbon image is missing, only the close button is found, and the message names
        // R.id.imageTrackBadgeEvRibbon.
        missingId:
        {
            id = R.id.buttonTrackBadgeClose;
            ImageButton buttonTrackBadgeClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonTrackBadgeClose != null) {
                id = R.id.imageTrackBadgeEvRibbon;
                ImageView imageTrackBadgeEvRibbon = ViewBindings.findChildViewById(rootView, id);
                if (imageTrackBadgeEvRibbon != null) {
                    id = R.id.imageTrackBadgeTracked;
                    ImageView imageTrackBadgeTracked = ViewBindings.findChildViewById(rootView, id);
                    if (imageTrackBadgeTracked != null) {
                        id = R.id.textTrackBadgeHeader;
                        BoHTextView textTrackBadgeHeader = ViewBindings.findChildViewById(rootView, id);
                        if (textTrackBadgeHeader != null) {
                            // The root is cast only after every lookup passes, so a wrong root
                            // type is reported as a ClassCastException, not a missing view.
                            return new DialogFragBadgeStatusHeaderBinding((ConstraintLayout) rootView,
                                    buttonTrackBadgeClose, imageTrackBadgeEvRibbon, imageTrackBadgeTracked,
                                    textTrackBadgeHeader);
                        }
                    }
                }
            }
        }
        // Views found before the failure are dropped; no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
