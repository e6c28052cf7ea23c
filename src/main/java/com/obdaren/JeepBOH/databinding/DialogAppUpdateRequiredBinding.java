/*
 * Holds typed references to the update-required dialog layout: a background image, an icon image,
 * a RelativeLayout content container, an update button, and description and title texts. The
 * inflate overloads build this tree and pass its root to bind. bind checks the six children in a
 * fixed order and returns a binding only when each is found; the first missing one aborts with a
 * NullPointerException naming its id. The root is a ConstraintLayout, kept private and reached
 * through getRoot.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class DialogAppUpdateRequiredBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageRequiredBackground;

    @NonNull
    public final ImageView imageRequiredIcon;

    @NonNull
    public final RelativeLayout layoutRequiredContent;

    @NonNull
    public final BoHButton reqUpdateButton;

    @NonNull
    public final BoHTextView textRequiredDescription;

    @NonNull
    public final BoHTextView textRequiredTitle;

    private DialogAppUpdateRequiredBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageView imageRequiredBackground,
                                             @NonNull ImageView imageRequiredIcon,
                                             @NonNull RelativeLayout layoutRequiredContent,
                                             @NonNull BoHButton reqUpdateButton,
                                             @NonNull BoHTextView textRequiredDescription,
                                             @NonNull BoHTextView textRequiredTitle) {
        this.rootView = rootView;
        this.imageRequiredBackground = imageRequiredBackground;
        this.imageRequiredIcon = imageRequiredIcon;
        this.layoutRequiredContent = layoutRequiredContent;
        this.reqUpdateButton = reqUpdateButton;
        this.textRequiredDescription = textRequiredDescription;
        this.textRequiredTitle = textRequiredTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAppUpdateRequiredBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Builds the tree with no parent, so no layout params are created for its root and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppUpdateRequiredBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the returned view is the dialog root that bind
        // expects; attaching, if asked, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_app_update_required, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppUpdateRequiredBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block whose only normal exit is the return; any null lookup skips the remaining
        // nested checks and reaches the throw with id still set to that view's id.
        missingId:
        {
            id = R.id.imageRequiredBackground;
            // findChildViewById returns whatever type is asked for, so a view of another class at
            // this id would fail with a ClassCastException at an assignment like this rather than
            // return null.
            ImageView imageRequiredBackground = ViewBindings.findChildViewById(rootView, id);
            if (imageRequiredBackground != null) {
                id = R.id.imageRequiredIcon;
                ImageView imageRequiredIcon = ViewBindings.findChildViewById(rootView, id);
                if (imageRequiredIcon != null) {
                    id = R.id.layoutRequiredContent;
                    RelativeLayout layoutRequiredContent = ViewBindings.findChildViewById(rootView, id);
                    if (layoutRequiredContent != null) {
                        id = R.id.reqUpdateButton;
                        BoHButton reqUpdateButton = ViewBindings.findChildViewById(rootView, id);
                        if (reqUpdateButton != null) {
                            id = R.id.textRequiredDescription;
                            BoHTextView textRequiredDescription = ViewBindings.findChildViewById(rootView, id);
                            if (textRequiredDescription != null) {
                                id = R.id.textRequiredTitle;
                                BoHTextView textRequiredTitle = ViewBindings.findChildViewById(rootView, id);
                                if (textRequiredTitle != null) {
                                    // Example: with all six children present, the root is cast and
                                    // the instance is built; had reqUpdateButton been absent, the
                                    // first three checks would pass and the message would name
                                    // R.id.reqUpdateButton.
                                    return new DialogAppUpdateRequiredBinding((ConstraintLayout) rootView,
                                            imageRequiredBackground, imageRequiredIcon, layoutRequiredContent,
                                            reqUpdateButton, textRequiredDescription, textRequiredTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
