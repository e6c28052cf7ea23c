/*
 * Gives typed access to the trail-details weather layout: a forecast RecyclerView, a header text,
 * and an attribution area holding a logo image and a text inside their own container. inflate
 * produces the tree and hands its root to bind, which searches for the five required children in a
 * fixed order and returns a binding only if each is present. A missing child ends the search at
 * once with a NullPointerException naming that id. getRoot afterwards returns the same root that
 * was bound.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHTextView;

public final class ComponentTrailDetailsWeatherBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageTrailDetailsAccuweatherLogo;

    /**
     * A nested container looked up by id below the root; it is not the root itself, which the
     * lookup in bind does not match.
     */
    @NonNull
    public final ConstraintLayout layoutTrailDetailsWeatherAttributionContainer;

    @NonNull
    public final RecyclerView recyclerTrailDetailsWeatherForecast;

    @NonNull
    public final TextView textTrailDetailsWeatherAttribution;

    @NonNull
    public final BoHTextView textWeatherHeader;

    private ComponentTrailDetailsWeatherBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ImageView imageTrailDetailsAccuweatherLogo,
                                                 @NonNull ConstraintLayout layoutTrailDetailsWeatherAttributionContainer,
                                                 @NonNull RecyclerView recyclerTrailDetailsWeatherForecast,
                                                 @NonNull TextView textTrailDetailsWeatherAttribution,
                                                 @NonNull BoHTextView textWeatherHeader) {
        this.rootView = rootView;
        this.imageTrailDetailsAccuweatherLogo = imageTrailDetailsAccuweatherLogo;
        this.layoutTrailDetailsWeatherAttributionContainer = layoutTrailDetailsWeatherAttributionContainer;
        this.recyclerTrailDetailsWeatherForecast = recyclerTrailDetailsWeatherForecast;
        this.textTrailDetailsWeatherAttribution = textTrailDetailsWeatherAttribution;
        this.textWeatherHeader = textWeatherHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentTrailDetailsWeatherBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Leaves the result unattached; a caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentTrailDetailsWeatherBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only for layout params; attaching happens by hand
        // afterwards so bind receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.component_trail_details_weather, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentTrailDetailsWeatherBinding bind(@NonNull View rootView) {
        int id;
        // The id variable tracks the lookup in progress; a null result skips the remaining checks
        // and falls through to the throw. Example: with the header text absent, the first four
        // lookups pass and the error names R.id.textWeatherHeader.
        missingId:
        {
            id = R.id.imageTrailDetailsAccuweatherLogo;
            ImageView imageTrailDetailsAccuweatherLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageTrailDetailsAccuweatherLogo != null) {
                id = R.id.layoutTrailDetailsWeatherAttributionContainer;
                ConstraintLayout layoutTrailDetailsWeatherAttributionContainer = ViewBindings.findChildViewById(rootView, id);
                if (layoutTrailDetailsWeatherAttributionContainer != null) {
                    id = R.id.recyclerTrailDetailsWeatherForecast;
                    RecyclerView recyclerTrailDetailsWeatherForecast = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerTrailDetailsWeatherForecast != null) {
                        id = R.id.textTrailDetailsWeatherAttribution;
                        TextView textTrailDetailsWeatherAttribution = ViewBindings.findChildViewById(rootView, id);
                        if (textTrailDetailsWeatherAttribution != null) {
                            id = R.id.textWeatherHeader;
                            BoHTextView textWeatherHeader = ViewBindings.findChildViewById(rootView, id);
                            if (textWeatherHeader != null) {
                                // The root is cast only here, after every child is found, so a
                                // wrong root type surfaces as a ClassCastException rather than a
                                // missing-view error.
                                return new ComponentTrailDetailsWeatherBinding((ConstraintLayout) rootView,
                                        imageTrailDetailsAccuweatherLogo, layoutTrailDetailsWeatherAttributionContainer,
                                        recyclerTrailDetailsWeatherForecast, textTrailDetailsWeatherAttribution, textWeatherHeader);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
