/*
 * Holds typed references to the views of the fragment_featured_trail layout, so calling code
 * reaches each view through a field instead of looking it up by id. Instances are built in one
 * order: inflate builds the view tree and may attach it to a parent, bind looks up each required
 * child by id, and the private constructor stores the results in final fields. Three child views
 * are wrapped as ItemFeaturedLeaderboardBinding and one as ComponentNoConnectivityBinding, so
 * those fields hold bindings rather than views. If a required view is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning a partly filled binding.
 */
package com.obdaren.JeepBOH.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.obdaren.JeepBOH.R;
import com.obdaren.JeepBOH.ui.common.BoHFancyButton;
import com.obdaren.JeepBOH.ui.common.BoHTextView;
import com.obdaren.JeepBOH.ui.main.home.StarRatingView;

/**
 * Implements ViewBinding, whose one method is getRoot. Instances come only from the static bind
 * method, because the constructor is private, so a maintainer changing the layout must keep the
 * lookups in bind and the constructor parameters in step with it.
 */
public final class FragmentFeaturedTrailBinding implements ViewBinding {
    /**
     * Looked up under the ratingFeaturedTrail id and typed as the app's StarRatingView, so bind's
     * generic lookup returns that type. Its declaration sits above rootView, but field order has
     * no effect because the constructor assigns every field by name.
     */
    @NonNull
    public final StarRatingView ratingFeaturedTrail;
    /**
     * The view passed to bind, cast to ConstraintLayout. It is private and reachable only through
     * getRoot, unlike the public child fields, and it is the view a caller adds to or returns from
     * the fragment.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as Lottie's LottieAnimationView rather than ImageView, so callers can use the
     * animation API on it directly.
     */
    @NonNull
    public final LottieAnimationView animationFeaturedTrailCurrentConditionsIcon;

    /**
     * A plain ImageButton; it is the only field declared with that framework type.
     */
    @NonNull
    public final ImageButton buttonFeaturedTrailCheckIn;

    /**
     * Declared as the app's BoHFancyButton, so bind's lookup must find a view of that class under
     * this id.
     */
    @NonNull
    public final BoHFancyButton buttonFeaturedTrailLeaderboardViewAll;

    /**
     * A ConstraintLayout Guideline found under the id center_guideline. The field name is the
     * camel-case form of that id, so a search of the layout for the field name will not find it.
     */
    @NonNull
    public final Guideline centerGuideline;

    /**
     * Holds a ComponentNoConnectivityBinding, not a view. bind first finds the view under this id
     * and then passes it to ComponentNoConnectivityBinding.bind, so the child views of that block
     * are reached through this nested binding.
     */
    @NonNull
    public final ComponentNoConnectivityBinding componentFeaturedTrailNoConnectivity;

    /**
     * A ConstraintLayout separate from rootView, looked up by its own id like every other child,
     * so the two fields can refer to different layouts.
     */
    @NonNull
    public final ConstraintLayout featuredTrailScrollRootView;

    /**
     * Another ConstraintLayout container. Being a ConstraintLayout is a requirement, since bind
     * assigns the lookup result to that type.
     */
    @NonNull
    public final ConstraintLayout featuredTrailTopContainer;

    /**
     * One of three Guideline fields. A Guideline is a ConstraintLayout helper view, so it takes
     * part in the lookup chain like any visible view, and a missing one fails bind as well.
     */
    @NonNull
    public final Guideline guideFeaturedTrailScrimPosition;

    /**
     * Guideline looked up under guidelineFeaturedTrailRowOneCenter. Its id name uses the prefix
     * guideline, while the neighbouring scrim guideline uses guide.
     */
    @NonNull
    public final Guideline guidelineFeaturedTrailRowOneCenter;

    /**
     * A plain ImageView, distinct from the ViewPager field that is also named after photos.
     */
    @NonNull
    public final ImageView imageFeaturedTrail;

    /**
     * Despite the image prefix in its name, it is declared as LottieAnimationView, so code that
     * treats it as a plain ImageView still compiles, but it has the animation API as well.
     */
    @NonNull
    public final LottieAnimationView imageFeaturedTrailRemainingIcon;

    /**
     * ConstraintLayout whose id lacks the FeaturedTrail infix used by most other ids here, so
     * searches by that infix miss it.
     */
    @NonNull
    public final ConstraintLayout layoutCurrentConditionsContainer;

    /**
     * ConstraintLayout found under layoutDifficultyContainer, another id without the FeaturedTrail
     * infix.
     */
    @NonNull
    public final ConstraintLayout layoutDifficultyContainer;

    @NonNull
    public final ConstraintLayout layoutFeaturedTrailBottomContainer;

    @NonNull
    public final ConstraintLayout layoutFeaturedTrailCurrentConditionsRowTwo;

    @NonNull
    public final ConstraintLayout layoutFeaturedTrailDaylightContainer;

    @NonNull
    public final ConstraintLayout layoutFeaturedTrailLeaderboard;

    /**
     * First of three fields that each hold an ItemFeaturedLeaderboardBinding. bind finds the view
     * under this id and passes it to ItemFeaturedLeaderboardBinding.bind, so all three share one
     * binding type while keeping separate view trees.
     */
    @NonNull
    public final ItemFeaturedLeaderboardBinding layoutFeaturedTrailLeaderboardFirst;

    /**
     * Second ItemFeaturedLeaderboardBinding, built the same way from the view under its own id.
     */
    @NonNull
    public final ItemFeaturedLeaderboardBinding layoutFeaturedTrailLeaderboardSecond;

    /**
     * Third ItemFeaturedLeaderboardBinding. It is looked up only after the first two are found, so
     * if the first is missing the error message names the first, never this one.
     */
    @NonNull
    public final ItemFeaturedLeaderboardBinding layoutFeaturedTrailLeaderboardThird;

    @NonNull
    public final ConstraintLayout layoutFeaturedTrailPositionContainer;

    @NonNull
    public final ConstraintLayout layoutFeaturedTrailRemainingContainer;

    @NonNull
    public final ConstraintLayout layoutFeaturedTrailRowOneContainer;

    @NonNull
    public final ConstraintLayout layoutFeaturedTrailWeatherAttributionContainer;

    @NonNull
    public final ConstraintLayout layoutFeaturedTrailWeatherContainer;

    /**
     * A ViewPager from the androidx.viewpager package, not ViewPager2. A layout change to the
     * other class would not match this declared type.
     */
    @NonNull
    public final ViewPager pagerFeaturedTrailPhotos;

    /**
     * ProgressBar looked up like every other child, so it must exist in the layout even though
     * code may keep it hidden.
     */
    @NonNull
    public final ProgressBar progressFeaturedTrailLoading;

    /**
     * A RecyclerView held by reference only. Any adapter or layout manager has to be set by the
     * code that uses this binding.
     */
    @NonNull
    public final RecyclerView recyclerFeaturedTrailForecast;

    /**
     * A ScrollView child of rootView, found by id like the rest, not the root itself.
     */
    @NonNull
    public final ScrollView scrollFeatured;

    @NonNull
    public final TextView textFeaturedTrailCurrentConditionsAttribution;

    @NonNull
    public final TextView textFeaturedTrailCurrentConditionsDescription;

    @NonNull
    public final TextView textFeaturedTrailCurrentConditionsHeader;

    @NonNull
    public final TextView textFeaturedTrailCurrentConditionsTemp;

    @NonNull
    public final TextView textFeaturedTrailDaylightHeader;

    @NonNull
    public final TextView textFeaturedTrailDifficultyDescription;

    /**
     * Named text but declared as the app's BoHFancyButton. Assigning it where a TextView is
     * expected depends on how BoHFancyButton is declared.
     */
    @NonNull
    public final BoHFancyButton textFeaturedTrailDifficultyHeaderButton;

    @NonNull
    public final TextView textFeaturedTrailDifficultyValue;

    @NonNull
    public final TextView textFeaturedTrailForecastHeader;

    /**
     * The one field typed as the app's BoHTextView; the other text fields use the framework
     * TextView.
     */
    @NonNull
    public final BoHTextView textFeaturedTrailLeaderboardHeader;

    @NonNull
    public final TextView textFeaturedTrailLocation;

    /**
     * Named text but declared as BoHFancyButton, the same as the difficulty header and the
     * leaderboard view-all fields.
     */
    @NonNull
    public final BoHFancyButton textFeaturedTrailName;

    @NonNull
    public final TextView textFeaturedTrailPosition;

    @NonNull
    public final TextView textFeaturedTrailRemaining;

    /**
     * Typed only as View. Any View subclass in the layout under this id satisfies the lookup, but
     * callers get the base View API only.
     */
    @NonNull
    public final View viewFeaturedTrailPhotoScrim;

    /**
     * Takes the root and one argument per field, in the order bind passes them. Because it is
     * private and only bind calls it, each view argument has already passed bind's null check, and
     * each binding argument comes from a nested bind call.
     */
    private FragmentFeaturedTrailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationFeaturedTrailCurrentConditionsIcon,
            @NonNull ImageButton buttonFeaturedTrailCheckIn,
            @NonNull BoHFancyButton buttonFeaturedTrailLeaderboardViewAll,
            @NonNull Guideline centerGuideline,
            @NonNull ComponentNoConnectivityBinding componentFeaturedTrailNoConnectivity,
            @NonNull ConstraintLayout featuredTrailScrollRootView,
            @NonNull ConstraintLayout featuredTrailTopContainer,
            @NonNull Guideline guideFeaturedTrailScrimPosition,
            @NonNull Guideline guidelineFeaturedTrailRowOneCenter,
            @NonNull ImageView imageFeaturedTrail,
            @NonNull LottieAnimationView imageFeaturedTrailRemainingIcon,
            @NonNull ConstraintLayout layoutCurrentConditionsContainer,
            @NonNull ConstraintLayout layoutDifficultyContainer,
            @NonNull ConstraintLayout layoutFeaturedTrailBottomContainer,
            @NonNull ConstraintLayout layoutFeaturedTrailCurrentConditionsRowTwo,
            @NonNull ConstraintLayout layoutFeaturedTrailDaylightContainer,
            @NonNull ConstraintLayout layoutFeaturedTrailLeaderboard,
            @NonNull ItemFeaturedLeaderboardBinding layoutFeaturedTrailLeaderboardFirst,
            @NonNull ItemFeaturedLeaderboardBinding layoutFeaturedTrailLeaderboardSecond,
            @NonNull ItemFeaturedLeaderboardBinding layoutFeaturedTrailLeaderboardThird,
            @NonNull ConstraintLayout layoutFeaturedTrailPositionContainer,
            @NonNull ConstraintLayout layoutFeaturedTrailRemainingContainer,
            @NonNull ConstraintLayout layoutFeaturedTrailRowOneContainer,
            @NonNull ConstraintLayout layoutFeaturedTrailWeatherAttributionContainer,
            @NonNull ConstraintLayout layoutFeaturedTrailWeatherContainer,
            @NonNull ViewPager pagerFeaturedTrailPhotos,
            @NonNull ProgressBar progressFeaturedTrailLoading,
            @NonNull StarRatingView ratingFeaturedTrail,
            @NonNull RecyclerView recyclerFeaturedTrailForecast,
            @NonNull ScrollView scrollFeatured,
            @NonNull TextView textFeaturedTrailCurrentConditionsAttribution,
            @NonNull TextView textFeaturedTrailCurrentConditionsDescription,
            @NonNull TextView textFeaturedTrailCurrentConditionsHeader,
            @NonNull TextView textFeaturedTrailCurrentConditionsTemp,
            @NonNull TextView textFeaturedTrailDaylightHeader,
            @NonNull TextView textFeaturedTrailDifficultyDescription,
            @NonNull BoHFancyButton textFeaturedTrailDifficultyHeaderButton,
            @NonNull TextView textFeaturedTrailDifficultyValue,
            @NonNull TextView textFeaturedTrailForecastHeader,
            @NonNull BoHTextView textFeaturedTrailLeaderboardHeader,
            @NonNull TextView textFeaturedTrailLocation,
            @NonNull BoHFancyButton textFeaturedTrailName,
            @NonNull TextView textFeaturedTrailPosition,
            @NonNull TextView textFeaturedTrailRemaining,
            @NonNull View viewFeaturedTrailPhotoScrim) {
        // Stores the root so getRoot can return it. The assignments that follow copy each argument
        // into the same-named final field, so every reference is fixed for the lifetime of the
        // binding.
        this.rootView = rootView;
        this.animationFeaturedTrailCurrentConditionsIcon = animationFeaturedTrailCurrentConditionsIcon;
        this.buttonFeaturedTrailCheckIn = buttonFeaturedTrailCheckIn;
        this.buttonFeaturedTrailLeaderboardViewAll = buttonFeaturedTrailLeaderboardViewAll;
        this.centerGuideline = centerGuideline;
        // Stores the nested no-connectivity binding built in bind, so child views inside that
        // block are reached through it rather than through this class.
        this.componentFeaturedTrailNoConnectivity = componentFeaturedTrailNoConnectivity;
        this.featuredTrailScrollRootView = featuredTrailScrollRootView;
        this.featuredTrailTopContainer = featuredTrailTopContainer;
        this.guideFeaturedTrailScrimPosition = guideFeaturedTrailScrimPosition;
        this.guidelineFeaturedTrailRowOneCenter = guidelineFeaturedTrailRowOneCenter;
        this.imageFeaturedTrail = imageFeaturedTrail;
        this.imageFeaturedTrailRemainingIcon = imageFeaturedTrailRemainingIcon;
        this.layoutCurrentConditionsContainer = layoutCurrentConditionsContainer;
        this.layoutDifficultyContainer = layoutDifficultyContainer;
        this.layoutFeaturedTrailBottomContainer = layoutFeaturedTrailBottomContainer;
        this.layoutFeaturedTrailCurrentConditionsRowTwo = layoutFeaturedTrailCurrentConditionsRowTwo;
        this.layoutFeaturedTrailDaylightContainer = layoutFeaturedTrailDaylightContainer;
        this.layoutFeaturedTrailLeaderboard = layoutFeaturedTrailLeaderboard;
        // These three assignments store the leaderboard bindings in the same first, second, third
        // order that bind resolved them.
        this.layoutFeaturedTrailLeaderboardFirst = layoutFeaturedTrailLeaderboardFirst;
        this.layoutFeaturedTrailLeaderboardSecond = layoutFeaturedTrailLeaderboardSecond;
        this.layoutFeaturedTrailLeaderboardThird = layoutFeaturedTrailLeaderboardThird;
        this.layoutFeaturedTrailPositionContainer = layoutFeaturedTrailPositionContainer;
        this.layoutFeaturedTrailRemainingContainer = layoutFeaturedTrailRemainingContainer;
        this.layoutFeaturedTrailRowOneContainer = layoutFeaturedTrailRowOneContainer;
        this.layoutFeaturedTrailWeatherAttributionContainer = layoutFeaturedTrailWeatherAttributionContainer;
        this.layoutFeaturedTrailWeatherContainer = layoutFeaturedTrailWeatherContainer;
        this.pagerFeaturedTrailPhotos = pagerFeaturedTrailPhotos;
        this.progressFeaturedTrailLoading = progressFeaturedTrailLoading;
        // ratingFeaturedTrail is assigned here, in parameter order, even though its field is
        // declared at the top of the class. Java does not tie field declaration order to
        // assignment order.
        this.ratingFeaturedTrail = ratingFeaturedTrail;
        this.recyclerFeaturedTrailForecast = recyclerFeaturedTrailForecast;
        this.scrollFeatured = scrollFeatured;
        this.textFeaturedTrailCurrentConditionsAttribution = textFeaturedTrailCurrentConditionsAttribution;
        this.textFeaturedTrailCurrentConditionsDescription = textFeaturedTrailCurrentConditionsDescription;
        this.textFeaturedTrailCurrentConditionsHeader = textFeaturedTrailCurrentConditionsHeader;
        this.textFeaturedTrailCurrentConditionsTemp = textFeaturedTrailCurrentConditionsTemp;
        this.textFeaturedTrailDaylightHeader = textFeaturedTrailDaylightHeader;
        this.textFeaturedTrailDifficultyDescription = textFeaturedTrailDifficultyDescription;
        this.textFeaturedTrailDifficultyHeaderButton = textFeaturedTrailDifficultyHeaderButton;
        this.textFeaturedTrailDifficultyValue = textFeaturedTrailDifficultyValue;
        this.textFeaturedTrailForecastHeader = textFeaturedTrailForecastHeader;
        this.textFeaturedTrailLeaderboardHeader = textFeaturedTrailLeaderboardHeader;
        this.textFeaturedTrailLocation = textFeaturedTrailLocation;
        this.textFeaturedTrailName = textFeaturedTrailName;
        this.textFeaturedTrailPosition = textFeaturedTrailPosition;
        this.textFeaturedTrailRemaining = textFeaturedTrailRemaining;
        this.viewFeaturedTrailPhotoScrim = viewFeaturedTrailPhotoScrim;
    }

    /**
     * Satisfies ViewBinding by returning the stored ConstraintLayout, the same object given to
     * bind, which after inflate is the root of the inflated layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same reference on every call, so a caller may add it to a parent once and
        // later compare it by identity.
        return rootView;
    }

    /**
     * Shorthand for the three-argument inflate with no parent and attachToParent false. The root
     * comes back detached, and because no parent was supplied the inflater generates no parent
     * layout parameters for it.
     */
    @NonNull
    public static FragmentFeaturedTrailBinding inflate(@NonNull LayoutInflater inflater) {
        // For example, inflate(inflater) runs inflate(inflater, null, false): nothing is attached,
        // and bind then runs on the new root.
        return inflate(inflater, null, false);
    }

    /**
     * Builds the view tree from fragment_featured_trail, optionally adds its root to parent, and
     * then binds it. With attachToParent true a non-null parent is expected, since parent.addView
     * is called on it.
     */
    @NonNull
    public static FragmentFeaturedTrailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false for attaching even when the caller asks to attach. This lets the inflater
        // use parent to make layout parameters for the root while the attach step stays under this
        // method's control.
        View root = inflater.inflate(R.layout.fragment_featured_trail, parent, false);
        // Attaching is done here with addView rather than through the inflater. The inflater's
        // attach mode would return the parent instead of the root, and bind needs the root.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the root whether or not it was attached, so the returned binding's getRoot is the
        // inflated layout either way.
        return bind(root);
    }

    /**
     * Resolves each required child of rootView by id, builds the nested bindings, and constructs
     * the binding. Lookups run one after another, and the first id that finds nothing ends the
     * chain and falls through to the exception at the end, so no partly filled binding is ever
     * returned. rootView has to be a ConstraintLayout, because the success path casts it.
     */
    @NonNull
    public static FragmentFeaturedTrailBinding bind(@NonNull View rootView) {
        // Declared outside the lookup block so that, after the chain breaks, it still holds the id
        // that was tried last, which is the one that found no view.
        int id;
        {
            // Each step first sets id and then looks it up, so id always names the lookup in
            // progress at the moment the chain stops.
            id = R.id.animationFeaturedTrailCurrentConditionsIcon;
            // ViewBindings.findChildViewById searches rootView's children and their descendants
            // and returns null when none has the id. The result is assigned to the declared type,
            // so a view of an unrelated class under this id would fail with a ClassCastException
            // rather than a null.
            LottieAnimationView animationFeaturedTrailCurrentConditionsIcon = ViewBindings.findChildViewById(rootView, id);
            // Every lookup is wrapped in a null check that nests the rest of the chain inside it.
            // A miss skips every later lookup and falls to the end of the method, where id still
            // holds this step's value.
            if (animationFeaturedTrailCurrentConditionsIcon != null) {
                id = R.id.buttonFeaturedTrailCheckIn;
                ImageButton buttonFeaturedTrailCheckIn = ViewBindings.findChildViewById(rootView, id);
                if (buttonFeaturedTrailCheckIn != null) {
                    id = R.id.buttonFeaturedTrailLeaderboardViewAll;
                    BoHFancyButton buttonFeaturedTrailLeaderboardViewAll = ViewBindings.findChildViewById(rootView, id);
                    if (buttonFeaturedTrailLeaderboardViewAll != null) {
                        // The only id here in snake_case; the constructor argument and field take
                        // the camel-case name centerGuideline.
                        id = R.id.center_guideline;
                        Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
                        if (centerGuideline != null) {
                            id = R.id.componentFeaturedTrailNoConnectivity;
                            // Looked up as a plain View, because only the nested binding built
                            // from it is stored.
                            View componentFeaturedTrailNoConnectivity = ViewBindings.findChildViewById(rootView, id);
                            if (componentFeaturedTrailNoConnectivity != null) {
                                // The nested bind runs only after the null check above. Its result
                                // is what the field holds, and any failure inside it is handled by
                                // ComponentNoConnectivityBinding's own code, not by this chain.
                                ComponentNoConnectivityBinding componentFeaturedTrailNoConnectivityBinding = ComponentNoConnectivityBinding.bind(componentFeaturedTrailNoConnectivity);
                                id = R.id.featuredTrailScrollRootView;
                                ConstraintLayout featuredTrailScrollRootView = ViewBindings.findChildViewById(rootView, id);
                                if (featuredTrailScrollRootView != null) {
                                    id = R.id.featuredTrailTopContainer;
                                    ConstraintLayout featuredTrailTopContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (featuredTrailTopContainer != null) {
                                        id = R.id.guideFeaturedTrailScrimPosition;
                                        Guideline guideFeaturedTrailScrimPosition = ViewBindings.findChildViewById(rootView, id);
                                        if (guideFeaturedTrailScrimPosition != null) {
                                            id = R.id.guidelineFeaturedTrailRowOneCenter;
                                            Guideline guidelineFeaturedTrailRowOneCenter = ViewBindings.findChildViewById(rootView, id);
                                            if (guidelineFeaturedTrailRowOneCenter != null) {
                                                id = R.id.imageFeaturedTrail;
                                                ImageView imageFeaturedTrail = ViewBindings.findChildViewById(rootView, id);
                                                if (imageFeaturedTrail != null) {
                                                    id = R.id.imageFeaturedTrailRemainingIcon;
                                                    LottieAnimationView imageFeaturedTrailRemainingIcon = ViewBindings.findChildViewById(rootView, id);
                                                    if (imageFeaturedTrailRemainingIcon != null) {
                                                        id = R.id.layoutCurrentConditionsContainer;
                                                        ConstraintLayout layoutCurrentConditionsContainer = ViewBindings.findChildViewById(rootView, id);
                                                        if (layoutCurrentConditionsContainer != null) {
                                                            id = R.id.layoutDifficultyContainer;
                                                            ConstraintLayout layoutDifficultyContainer = ViewBindings.findChildViewById(rootView, id);
                                                            if (layoutDifficultyContainer != null) {
                                                                id = R.id.layoutFeaturedTrailBottomContainer;
                                                                ConstraintLayout layoutFeaturedTrailBottomContainer = ViewBindings.findChildViewById(rootView, id);
                                                                if (layoutFeaturedTrailBottomContainer != null) {
                                                                    id = R.id.layoutFeaturedTrailCurrentConditionsRowTwo;
                                                                    ConstraintLayout layoutFeaturedTrailCurrentConditionsRowTwo = ViewBindings.findChildViewById(rootView, id);
                                                                    if (layoutFeaturedTrailCurrentConditionsRowTwo != null) {
                                                                        id = R.id.layoutFeaturedTrailDaylightContainer;
                                                                        ConstraintLayout layoutFeaturedTrailDaylightContainer = ViewBindings.findChildViewById(rootView, id);
                                                                        if (layoutFeaturedTrailDaylightContainer != null) {
                                                                            id = R.id.layoutFeaturedTrailLeaderboard;
                                                                            ConstraintLayout layoutFeaturedTrailLeaderboard = ViewBindings.findChildViewById(rootView, id);
                                                                            if (layoutFeaturedTrailLeaderboard != null) {
                                                                                id = R.id.layoutFeaturedTrailLeaderboardFirst;
                                                                                // The three leaderboard views are each fetched as a
                                                                                // plain View and then wrapped. Each wrap happens
                                                                                // right after its own null check, so a second or
                                                                                // third row is never wrapped if an earlier row is
                                                                                // missing.
                                                                                View layoutFeaturedTrailLeaderboardFirst = ViewBindings.findChildViewById(rootView, id);
                                                                                if (layoutFeaturedTrailLeaderboardFirst != null) {
                                                                                    // Binds the first leaderboard view before the second
                                                                                    // is looked up, so if the second is missing the
                                                                                    // first has already been bound and is then discarded
                                                                                    // along with the rest.
                                                                                    ItemFeaturedLeaderboardBinding layoutFeaturedTrailLeaderboardFirstBinding = ItemFeaturedLeaderboardBinding.bind(layoutFeaturedTrailLeaderboardFirst);
                                                                                    id = R.id.layoutFeaturedTrailLeaderboardSecond;
                                                                                    View layoutFeaturedTrailLeaderboardSecond = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (layoutFeaturedTrailLeaderboardSecond != null) {
                                                                                        // Same pattern for the second row: look up,
                                                                                        // null-check, then
                                                                                        // ItemFeaturedLeaderboardBinding.bind on that view
                                                                                        // only.
                                                                                        ItemFeaturedLeaderboardBinding layoutFeaturedTrailLeaderboardSecondBinding = ItemFeaturedLeaderboardBinding.bind(layoutFeaturedTrailLeaderboardSecond);
                                                                                        id = R.id.layoutFeaturedTrailLeaderboardThird;
                                                                                        View layoutFeaturedTrailLeaderboardThird = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (layoutFeaturedTrailLeaderboardThird != null) {
                                                                                            // The third wrap completes the leaderboard bindings,
                                                                                            // which are passed to the constructor in first,
                                                                                            // second, third order.
                                                                                            ItemFeaturedLeaderboardBinding layoutFeaturedTrailLeaderboardThirdBinding = ItemFeaturedLeaderboardBinding.bind(layoutFeaturedTrailLeaderboardThird);
                                                                                            id = R.id.layoutFeaturedTrailPositionContainer;
                                                                                            ConstraintLayout layoutFeaturedTrailPositionContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (layoutFeaturedTrailPositionContainer != null) {
                                                                                                id = R.id.layoutFeaturedTrailRemainingContainer;
                                                                                                ConstraintLayout layoutFeaturedTrailRemainingContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (layoutFeaturedTrailRemainingContainer != null) {
                                                                                                    id = R.id.layoutFeaturedTrailRowOneContainer;
                                                                                                    ConstraintLayout layoutFeaturedTrailRowOneContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (layoutFeaturedTrailRowOneContainer != null) {
                                                                                                        id = R.id.layoutFeaturedTrailWeatherAttributionContainer;
                                                                                                        ConstraintLayout layoutFeaturedTrailWeatherAttributionContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (layoutFeaturedTrailWeatherAttributionContainer != null) {
                                                                                                            id = R.id.layoutFeaturedTrailWeatherContainer;
                                                                                                            ConstraintLayout layoutFeaturedTrailWeatherContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (layoutFeaturedTrailWeatherContainer != null) {
                                                                                                                // The ViewPager is resolved only after the five
                                                                                                                // weather and layout containers above it, so with
                                                                                                                // several views missing the message names whichever
                                                                                                                // comes first in this chain, not first in the
                                                                                                                // layout.
                                                                                                                id = R.id.pagerFeaturedTrailPhotos;
                                                                                                                ViewPager pagerFeaturedTrailPhotos = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (pagerFeaturedTrailPhotos != null) {
                                                                                                                    id = R.id.progressFeaturedTrailLoading;
                                                                                                                    ProgressBar progressFeaturedTrailLoading = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (progressFeaturedTrailLoading != null) {
                                                                                                                        id = R.id.ratingFeaturedTrail;
                                                                                                                        // Resolved between the progress bar and the forecast
                                                                                                                        // list. bind follows this alphabetical id order, not
                                                                                                                        // the order the fields are declared in.
                                                                                                                        StarRatingView ratingFeaturedTrail = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (ratingFeaturedTrail != null) {
                                                                                                                            id = R.id.recyclerFeaturedTrailForecast;
                                                                                                                            RecyclerView recyclerFeaturedTrailForecast = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (recyclerFeaturedTrailForecast != null) {
                                                                                                                                id = R.id.scrollFeatured;
                                                                                                                                ScrollView scrollFeatured = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (scrollFeatured != null) {
                                                                                                                                    id = R.id.textFeaturedTrailCurrentConditionsAttribution;
                                                                                                                                    TextView textFeaturedTrailCurrentConditionsAttribution = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (textFeaturedTrailCurrentConditionsAttribution != null) {
                                                                                                                                        id = R.id.textFeaturedTrailCurrentConditionsDescription;
                                                                                                                                        TextView textFeaturedTrailCurrentConditionsDescription = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (textFeaturedTrailCurrentConditionsDescription != null) {
                                                                                                                                            id = R.id.textFeaturedTrailCurrentConditionsHeader;
                                                                                                                                            TextView textFeaturedTrailCurrentConditionsHeader = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (textFeaturedTrailCurrentConditionsHeader != null) {
                                                                                                                                                id = R.id.textFeaturedTrailCurrentConditionsTemp;
                                                                                                                                                TextView textFeaturedTrailCurrentConditionsTemp = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (textFeaturedTrailCurrentConditionsTemp != null) {
                                                                                                                                                    id = R.id.textFeaturedTrailDaylightHeader;
                                                                                                                                                    TextView textFeaturedTrailDaylightHeader = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (textFeaturedTrailDaylightHeader != null) {
                                                                                                                                                        id = R.id.textFeaturedTrailDifficultyDescription;
                                                                                                                                                        TextView textFeaturedTrailDifficultyDescription = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (textFeaturedTrailDifficultyDescription != null) {
                                                                                                                                                            id = R.id.textFeaturedTrailDifficultyHeaderButton;
                                                                                                                                                            // Assigned to BoHFancyButton, so the view under this
                                                                                                                                                            // id has to be an instance of that class, as the
                                                                                                                                                            // field's type requires.
                                                                                                                                                            BoHFancyButton textFeaturedTrailDifficultyHeaderButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (textFeaturedTrailDifficultyHeaderButton != null) {
                                                                                                                                                                id = R.id.textFeaturedTrailDifficultyValue;
                                                                                                                                                                TextView textFeaturedTrailDifficultyValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (textFeaturedTrailDifficultyValue != null) {
                                                                                                                                                                    id = R.id.textFeaturedTrailForecastHeader;
                                                                                                                                                                    TextView textFeaturedTrailForecastHeader = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (textFeaturedTrailForecastHeader != null) {
                                                                                                                                                                        id = R.id.textFeaturedTrailLeaderboardHeader;
                                                                                                                                                                        BoHTextView textFeaturedTrailLeaderboardHeader = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (textFeaturedTrailLeaderboardHeader != null) {
                                                                                                                                                                            id = R.id.textFeaturedTrailLocation;
                                                                                                                                                                            TextView textFeaturedTrailLocation = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (textFeaturedTrailLocation != null) {
                                                                                                                                                                                id = R.id.textFeaturedTrailName;
                                                                                                                                                                                BoHFancyButton textFeaturedTrailName = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (textFeaturedTrailName != null) {
                                                                                                                                                                                    id = R.id.textFeaturedTrailPosition;
                                                                                                                                                                                    TextView textFeaturedTrailPosition = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (textFeaturedTrailPosition != null) {
                                                                                                                                                                                        id = R.id.textFeaturedTrailRemaining;
                                                                                                                                                                                        TextView textFeaturedTrailRemaining = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (textFeaturedTrailRemaining != null) {
                                                                                                                                                                                            // The last lookup. Only when it also succeeds does
                                                                                                                                                                                            // the method reach the constructor call, so reaching
                                                                                                                                                                                            // the return means all 45 child lookups found a
                                                                                                                                                                                            // view.
                                                                                                                                                                                            id = R.id.viewFeaturedTrailPhotoScrim;
                                                                                                                                                                                            View viewFeaturedTrailPhotoScrim = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (viewFeaturedTrailPhotoScrim != null) {
                                                                                                                                                                                                // Passes the cast root, the found views and the
                                                                                                                                                                                                // three wrapped leaderboard bindings plus the
                                                                                                                                                                                                // no-connectivity binding in constructor order.
                                                                                                                                                                                                // Putting a view where its binding belongs, or the
                                                                                                                                                                                                // reverse, would not compile, because the parameter
                                                                                                                                                                                                // types differ.
                                                                                                                                                                                                return new FragmentFeaturedTrailBinding((ConstraintLayout) rootView, animationFeaturedTrailCurrentConditionsIcon, buttonFeaturedTrailCheckIn, buttonFeaturedTrailLeaderboardViewAll, centerGuideline, componentFeaturedTrailNoConnectivityBinding, featuredTrailScrollRootView, featuredTrailTopContainer, guideFeaturedTrailScrimPosition, guidelineFeaturedTrailRowOneCenter, imageFeaturedTrail, imageFeaturedTrailRemainingIcon, layoutCurrentConditionsContainer, layoutDifficultyContainer, layoutFeaturedTrailBottomContainer, layoutFeaturedTrailCurrentConditionsRowTwo, layoutFeaturedTrailDaylightContainer, layoutFeaturedTrailLeaderboard, layoutFeaturedTrailLeaderboardFirstBinding, layoutFeaturedTrailLeaderboardSecondBinding, layoutFeaturedTrailLeaderboardThirdBinding, layoutFeaturedTrailPositionContainer, layoutFeaturedTrailRemainingContainer, layoutFeaturedTrailRowOneContainer, layoutFeaturedTrailWeatherAttributionContainer, layoutFeaturedTrailWeatherContainer, pagerFeaturedTrailPhotos, progressFeaturedTrailLoading, ratingFeaturedTrail, recyclerFeaturedTrailForecast, scrollFeatured, textFeaturedTrailCurrentConditionsAttribution, textFeaturedTrailCurrentConditionsDescription, textFeaturedTrailCurrentConditionsHeader, textFeaturedTrailCurrentConditionsTemp, textFeaturedTrailDaylightHeader, textFeaturedTrailDifficultyDescription, textFeaturedTrailDifficultyHeaderButton, textFeaturedTrailDifficultyValue, textFeaturedTrailForecastHeader, textFeaturedTrailLeaderboardHeader, textFeaturedTrailLocation, textFeaturedTrailName, textFeaturedTrailPosition, textFeaturedTrailRemaining, viewFeaturedTrailPhotoScrim);
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, with id left at that lookup's value.
        // getResourceName gives the full package:type/entry name, so a missing
        // pagerFeaturedTrailPhotos gives a message ending in id/pagerFeaturedTrailPhotos.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying that name. Callers of inflate or bind
        // therefore see either a fully populated binding or this exception, never a binding with
        // missing fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
