/*
 * Runs the trail suggestion flow as both view and router for TrailSuggestionPresenter, which calls
 * into it. Screens are fragments swapped in one container: the basic info screen first, then the
 * additional info screen on the back stack, which also adds a hidden map fragment. showMapScreen
 * only reveals that map fragment, so it does nothing until showAdditionalInfoScreen has run. The
 * flow ends by finishing with RESULT_OK or by switching to login.
 */
package com.obdaren.JeepBOH.ui.main.suggestion

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseActivity
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.databinding.ActivitySuggestTrailBinding
import com.obdaren.JeepBOH.ui.common.LoadingDialogFragment
import com.obdaren.JeepBOH.ui.common.LocationPermissionHandler
import com.obdaren.JeepBOH.ui.common.LocationPermissionResult
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionDialogFragment
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.common.templates.dialog.GeneralDialogFragment
import com.obdaren.JeepBOH.ui.login.LoginActivity
import com.obdaren.JeepBOH.ui.main.social.ShareContentType
import com.obdaren.JeepBOH.ui.main.suggestion.additional.TrailSuggestionAdditionalInfoFragment
import com.obdaren.JeepBOH.ui.main.suggestion.basic.TrailSuggestionBasicInfoFragment
import com.obdaren.JeepBOH.ui.main.suggestion.map.SuggestionMapFragment
import com.obdaren.JeepBOH.util.showDialogWithListeners

class TrailSuggestionActivity : BaseActivity<ITrailSuggestionView, ITrailSuggestionPresenter, ITrailSuggestionRouter, ActivitySuggestTrailBinding>(),
    ITrailSuggestionView, ITrailSuggestionRouter, View.OnClickListener {
    // MARK: Properties
    private var mapFragment: SuggestionMapFragment? = null
    /**
     * One dialog instance serves every showLoading call, so showLoading(false) dismisses the same
     * object that showLoading(true) displayed.
     */
    private var loadingDialogFragment = LoadingDialogFragment()
    private val locationPermissionHandler = LocationPermissionHandler(this)

    // MARK: BaseActivity implementation
    override fun onCreatePresenter(): ITrailSuggestionPresenter = TrailSuggestionPresenter()
    override fun onCreateBinding(): (LayoutInflater) -> ActivitySuggestTrailBinding = ActivitySuggestTrailBinding::inflate
    override fun onInitialViewSetup() {
        // The back arrow goes through onClick to the presenter, which then calls goBackAScreen.
        viewBinding.buttonSuggestTrailToolbarBack.setOnClickListener(this)
    }

    // MARK: AppCompat Activity life-cycle implementations
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate, so views inflated afterwards use it.
        setTheme(R.style.SuggestTheme)
        super.onCreate(savedInstanceState)
        applySystemInsets(viewBinding.layoutSuggestTrailRoot)
    }

    // MARK: Overridden view methods
    /** MARK: Overridden methods **/
    override fun proceedCallback() {
    }

    /** MARK: View methods **/
    // TODO: Check if new extension methods in AppCompatActivity can replace these
    override fun goBackAScreen() {
        // onBackPressed pops the fragment back stack while it has entries (map, then additional
        // info) and finishes the activity once it is empty.
        onBackPressed()
    }

    override fun presentShareBadgeDialog(header: String, description: String, showShare: Boolean, showSave: Boolean, cardType: ShareContentType) {
        // The qualified super picks the default body inherited from ITrailSuggestionRouter among
        // the inherited implementations.
        super<ITrailSuggestionRouter>.presentShareBadgeDialog(header, description, showShare, showSave, cardType)
    }

    override fun showDialogWithCallbacks(type: DialogType,
                                         positiveCallback: (() -> Unit)?,
                                         negativeCallback: (() -> Unit)?,
                                         onDismiss: (() -> Unit)?) {
        super<ITrailSuggestionRouter>.showDialogWithCallbacks(type, positiveCallback, negativeCallback, onDismiss)
    }

    /** MARK: OnClickListener implementation **/
    override fun onClick(view: View?) {
        // Only the toolbar back button is matched; clicks from any other view do nothing.
        when (view) {
            viewBinding.buttonSuggestTrailToolbarBack -> presenter.onBackArrowPressed()
        }
    }

    /** MARK: ITrailSuggestionView implementation **/
    override fun showInitialBasicScreen() {
        // Not put on the back stack, so back on this first screen finishes the activity.
        showContentFragment(TrailSuggestionBasicInfoFragment(), "TrailSuggestionBasicInfoFragment")
    }

    override fun showAdditionalInfoScreen(trailName: String, city: String, state: String, country: String) {
        val fragment = TrailSuggestionAdditionalInfoFragment.newInstance(trailName, city, state, country)
        // Pushed on the back stack under its tag, so back returns to the basic info screen.
        showContentFragment(fragment, "TrailSuggestionAdditionalInfoFragment", addToBackStack = true)

        /** create map fragment after additional screen is loaded */
        val mapFragment = SuggestionMapFragment()
        // The map is added in the same container but hidden at once, so it exists for
        // showMapScreen without appearing yet; this add is not on the back stack.
        supportFragmentManager.beginTransaction().add(R.id.layoutSuggestTrailFragmentContainer, mapFragment).hide(mapFragment).commit()
        this.mapFragment = mapFragment
    }

    override fun requestLocationPermissions(callback: (res: LocationPermissionResult) -> Unit) {
        locationPermissionHandler.requestLocationPermissions(callback)
    }

    override fun showMapScreen(lat: Double?, lng: Double?) {
        // Returns silently when no map fragment exists yet.
        val mapFragment = mapFragment ?: return
        // The pin is set before the fragment is revealed; either coordinate may be null and is
        // passed as given.
        mapFragment.setPinLocation(lat, lng)

        /** show the map screen */
        val transaction = supportFragmentManager.beginTransaction()
        // The map slides in from the right and out to the right; popping this unnamed back stack
        // entry reverses show, hiding the map again.
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right)
        transaction.show(mapFragment).addToBackStack(null).commit()
    }

    override fun finishSuggestion() {
        setResult(RESULT_OK)
        finish()
    }

    override fun showLogInView() {
        // Login opens as a new activity and this one finishes, so back from login does not return
        // to the suggestion flow.
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            loadingDialogFragment.show(supportFragmentManager, "LoadingDialogFragment")
        } else {
            loadingDialogFragment.dismiss()
        }
    }

    override fun showSuccess(type: DialogType, callback: () -> Unit) {
        supportFragmentManager.showDialogWithListeners(this, type, callback)
    }

    override fun showFailureView(type: AppFailureType) {
        GeneralDialogFragment.showAppFailure(supportFragmentManager, type)
    }

    override fun showDifficultyPicker(isLowestRating: Boolean, callback: (title: String?, id: Int?) -> Unit, currentSelectionId: Int?) {
        // Ten fixed ratings, each with id equal to its number; key 3 becomes "3 - " plus the
        // string from Trail.stringForDifficulty(3).
        val possibleRatings = (1..10).map { key ->
            ListSelectionItem("$key - ${getString(Trail.stringForDifficulty(key))}", null, key)
        }
        val titleString = if (isLowestRating) {
            R.string.suggest_additional_lowest_difficulty_title
        } else {
            R.string.suggest_additional_highest_difficulty_title
        }
        // Dismissal needs no handling; a selection passes its title and id to the callback, both
        // null when no item is given.
        ListSelectionDialogFragment.newInstance(
            getString(titleString),
            possibleRatings,
            currentSelectionId,
            null,
            { /* No need for special logic on dismiss */ },
            { _, selectedItem ->
                callback(selectedItem?.title, selectedItem?.id)
            }
        ).show(supportFragmentManager, "ListSelectionDialogFragment")
    }

    override fun showPicker(pickerType: PickerType, callback: (selectedRow: Int, value: String?) -> Unit, currentSelectionId: Int?) {
        // Each option's id is its array index, which the selection handler uses to index back into
        // pickerOptions.
        val stringArray = resources.getStringArray(pickerType.arrayResId)
        val pickerOptions = stringArray.mapIndexed { index, value ->
            ListSelectionItem(value, null, index)
        }
        ListSelectionDialogFragment.newInstance(
            getString(pickerType.titleString),
            pickerOptions,
            currentSelectionId,
            null,
            { /* No need for special logic on dismiss */ },
            { _, selectedItem ->
                val selectedIndex = selectedItem?.id ?: return@newInstance
                // Choosing row 2 passes 2 and the value conversionMap holds for
                // pickerOptions[2].title, or null if that title is not a key.
                val value = pickerType.conversionMap[pickerOptions[selectedIndex].title]
                callback(selectedIndex, value)
            }
        ).show(supportFragmentManager, "ListSelectionDialogFragment")
    }

    /** MARK: Helper methods **/
    private fun showContentFragment(fragment: Fragment, fragmentTag: String, addToBackStack: Boolean = false) {
        supportFragmentManager.beginTransaction().apply {
            // Forward moves slide in from the right and out to the left; popping plays the reverse
            // pair.
            setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            setReorderingAllowed(true)
            replace(R.id.layoutSuggestTrailFragmentContainer, fragment, fragmentTag)
            if (addToBackStack) {
                addToBackStack(fragmentTag)
            }
        }.commit()
    }
}
