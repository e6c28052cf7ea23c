/*
 * Binds the custom image-button layout, whose ConstraintLayout root holds an icon image and a
 * label text. bind looks up the icon and then the label and returns a binding only if both exist.
 * The inflate overloads first build the tree, then call bind.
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

public final class CustomControlBohImageButtonBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageBOHImageButtonIcon;

    /**
     * The same object as rootView: bind takes the root for both fields instead of searching for
     * it.
     */
    @NonNull
    public final ConstraintLayout layoutBOHImageButton;

    @NonNull
    public final BoHTextView textBOHImageButtonLabel;

    private CustomControlBohImageButtonBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ImageView imageBOHImageButtonIcon,
                                                 @NonNull ConstraintLayout layoutBOHImageButton,
                                                 @NonNull BoHTextView textBOHImageButtonLabel) {
        this.rootView = rootView;
        this.imageBOHImageButtonIcon = imageBOHImageButtonIcon;
        this.layoutBOHImageButton = layoutBOHImageButton;
        this.textBOHImageButtonLabel = textBOHImageButtonLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomControlBohImageButtonBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomControlBohImageButtonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root itself is returned to bind; adding to the parent
        // is done after, which needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_control_boh_image_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomControlBohImageButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.imageBOHImageButtonIcon;
            ImageView imageBOHImageButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageBOHImageButtonIcon != null) {
                // findChildViewById skips the view it is given, so the container carried by the
                // root has to be taken by casting the root. The cast runs between the two lookups,
                // so a non-ConstraintLayout root throws ClassCastException before the label is
                // checked.
                ConstraintLayout layoutBOHImageButton = (ConstraintLayout) rootView;

                id = R.id.textBOHImageButtonLabel;
                BoHTextView textBOHImageButtonLabel = ViewBindings.findChildViewById(rootView, id);
                if (textBOHImageButtonLabel != null) {
                    return new CustomControlBohImageButtonBinding((ConstraintLayout) rootView,
                            imageBOHImageButtonIcon, layoutBOHImageButton, textBOHImageButtonLabel);
                }
            }
        }
        // Names the icon id or the label id, whichever lookup returned null first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
