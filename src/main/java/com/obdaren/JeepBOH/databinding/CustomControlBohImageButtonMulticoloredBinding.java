/*
 * Binds the multicolored custom image-button layout and exposes the same three fields as
 * CustomControlBohImageButtonBinding, so callers can drive either layout through an icon, a label
 * and a container. Only the inflated layout resource differs. bind checks the icon and the label
 * under the root and builds the binding when both are present.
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

public final class CustomControlBohImageButtonMulticoloredBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageBOHImageButtonIcon;

    /**
     * Never a separate view: bind assigns the cast root here, so this field and getRoot return one
     * object.
     */
    @NonNull
    public final ConstraintLayout layoutBOHImageButton;

    @NonNull
    public final BoHTextView textBOHImageButtonLabel;

    private CustomControlBohImageButtonMulticoloredBinding(@NonNull ConstraintLayout rootView,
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
    public static CustomControlBohImageButtonMulticoloredBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomControlBohImageButtonMulticoloredBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates R.layout.custom_control_boh_image_button_multicolored without attaching, so
        // bind receives the new root; a true attachToParent then adds it to parent, which must not
        // be null.
        View root = inflater.inflate(R.layout.custom_control_boh_image_button_multicolored, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomControlBohImageButtonMulticoloredBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.imageBOHImageButtonIcon;
            ImageView imageBOHImageButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageBOHImageButtonIcon != null) {
                // Taken from the root by cast because the lookup helper does not match the view it
                // starts from; a root that is not a ConstraintLayout fails here before the label
                // lookup.
                ConstraintLayout layoutBOHImageButton = (ConstraintLayout) rootView;

                id = R.id.textBOHImageButtonLabel;
                BoHTextView textBOHImageButtonLabel = ViewBindings.findChildViewById(rootView, id);
                if (textBOHImageButtonLabel != null) {
                    return new CustomControlBohImageButtonMulticoloredBinding((ConstraintLayout) rootView,
                            imageBOHImageButtonIcon, layoutBOHImageButton, textBOHImageButtonLabel);
                }
            }
        }
        // Reached after the first failed lookup; id then holds R.id.imageBOHImageButtonIcon or
        // R.id.textBOHImageButtonLabel, and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
