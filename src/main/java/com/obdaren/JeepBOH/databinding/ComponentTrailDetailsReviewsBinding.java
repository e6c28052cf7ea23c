/*
 * Holds typed references to the views of the trail-details reviews layout: a view-all button, a
 * submit-review button, an inner container, the reviews RecyclerView, an error text and a title.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up the six
 * required children by id in a fixed order and constructs the instance only when every one is
 * found; otherwise it throws, naming the first id that was missing. Callers that already hold an
 * inflated tree can call bind directly. Every field is final and set once, so an instance stays
 * tied to one tree.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BOHImageButton;
import com.obdaren.JeepBOH.ui.common.BoHFancyButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class ComponentTrailDetailsReviewsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BoHFancyButton buttonTrailDetailsReviewsViewAll;

    @NonNull
    public final BOHImageButton buttonTrailDetailsSubmitReview;

    /**
     * Found by id under the root rather than taken from it, because the lookup in bind skips the
     * root view itself, so this is a separate view from rootView.
     */
    @NonNull
    public final ConstraintLayout layoutTrailDetailsReviewsRoot;

    @NonNull
    public final RecyclerView recyclerTrailDetailsReviews;

    @NonNull
    public final BoHTextView textTrailDetailsReviewError;

    @NonNull
    public final BoHTextView textTrailDetailsReviewsTitle;

    private ComponentTrailDetailsReviewsBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull BoHFancyButton buttonTrailDetailsReviewsViewAll,
                                                  @NonNull BOHImageButton buttonTrailDetailsSubmitReview,
                                                  @NonNull ConstraintLayout layoutTrailDetailsReviewsRoot,
                                                  @NonNull RecyclerView recyclerTrailDetailsReviews,
                                                  @NonNull BoHTextView textTrailDetailsReviewError,
                                                  @NonNull BoHTextView textTrailDetailsReviewsTitle) {
        this.rootView = rootView;
        this.buttonTrailDetailsReviewsViewAll = buttonTrailDetailsReviewsViewAll;
        this.buttonTrailDetailsSubmitReview = buttonTrailDetailsSubmitReview;
        this.layoutTrailDetailsReviewsRoot = layoutTrailDetailsReviewsRoot;
        this.recyclerTrailDetailsReviews = recyclerTrailDetailsReviews;
        this.textTrailDetailsReviewError = textTrailDetailsReviewError;
        this.textTrailDetailsReviewsTitle = textTrailDetailsReviewsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentTrailDetailsReviewsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params for the root, so its layout
        // attributes from the XML are not applied until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentTrailDetailsReviewsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that the inflated root, not the parent, comes back for
        // bind; the parent only supplies layout params. Passing true with a null parent fails at
        // addView below with a NullPointerException.
        View root = inflater.inflate(R.layout.component_trail_details_reviews, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentTrailDetailsReviewsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, and the first null result leaves this labeled block for
        // the throw with id still naming that view. Example: if the error text is absent, four
        // lookups succeed, id holds R.id.textTrailDetailsReviewError, and the message reports that
        // resource name.
        missingId:
        {
            id = R.id.buttonTrailDetailsReviewsViewAll;
            BoHFancyButton buttonTrailDetailsReviewsViewAll = ViewBindings.findChildViewById(rootView, id);
            if (buttonTrailDetailsReviewsViewAll != null) {
                id = R.id.buttonTrailDetailsSubmitReview;
                BOHImageButton buttonTrailDetailsSubmitReview = ViewBindings.findChildViewById(rootView, id);
                if (buttonTrailDetailsSubmitReview != null) {
                    id = R.id.layoutTrailDetailsReviewsRoot;
                    ConstraintLayout layoutTrailDetailsReviewsRoot = ViewBindings.findChildViewById(rootView, id);
                    if (layoutTrailDetailsReviewsRoot != null) {
                        id = R.id.recyclerTrailDetailsReviews;
                        RecyclerView recyclerTrailDetailsReviews = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerTrailDetailsReviews != null) {
                            id = R.id.textTrailDetailsReviewError;
                            BoHTextView textTrailDetailsReviewError = ViewBindings.findChildViewById(rootView, id);
                            if (textTrailDetailsReviewError != null) {
                                id = R.id.textTrailDetailsReviewsTitle;
                                BoHTextView textTrailDetailsReviewsTitle = ViewBindings.findChildViewById(rootView, id);
                                if (textTrailDetailsReviewsTitle != null) {
                                    // Assumes the layout root is a ConstraintLayout; any other
                                    // root type fails here with a ClassCastException, but only
                                    // after all six lookups succeed.
                                    return new ComponentTrailDetailsReviewsBinding((ConstraintLayout) rootView,
                                            buttonTrailDetailsReviewsViewAll, buttonTrailDetailsSubmitReview, layoutTrailDetailsReviewsRoot,
                                            recyclerTrailDetailsReviews, textTrailDetailsReviewError,
                                            textTrailDetailsReviewsTitle);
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
