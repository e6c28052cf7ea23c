/*
 * Backs the edit-vehicle screen as a passive view: taps, dropdown picks, VIN edits and the
 * electric-vehicle switch are passed to an EditVehiclePresenter, and the presenter pushes results
 * back through the setter methods (image, VIN, mods, year, model, errors, save-button state). The
 * presenter is built with the app-wide data manager, and a router is attached only when the
 * hosting activity is an IMainRouter. Almost every UI update goes through the nullable
 * viewBinding, so calls that arrive while no view exists are silently dropped. One loading dialog
 * instance is shared by the show and delayed-hide paths.
 */
package com.obdaren.JeepBOH.ui.main.profile.myjeep.editVehicle

import android.graphics.Bitmap
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentEditVehicleBinding
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.common.LoadingDialogFragment
import com.obdaren.JeepBOH.ui.common.RecyclerClearDecorator
import com.obdaren.JeepBOH.ui.common.input.BohDropdownListener
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionDialogFragment
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.ui.main.profile.myjeep.ModificationsRecyclerAdapter

class EditVehicleFragment : ConnectivityMvprFragment<IEditVehicleView, IEditVehiclePresenter, IMainRouter, FragmentEditVehicleBinding>(), IEditVehicleView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, BohDropdownListener {
    /**
     * Created once per fragment, so showLoading and hideLoadingAfterMinimum always act on this
     * same dialog object.
     */
    private val loadingFragment = LoadingDialogFragment()

    override fun onCreatePresenter(): IEditVehiclePresenter {
        return EditVehiclePresenter(BadgeOfHonorApp.instance.dataManager)
    }

    /**
     * If the activity does not implement IMainRouter, no router is attached and nothing reports
     * it.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let { router -> presenter.onAttachRouter(router) }
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditVehicleBinding {
        return FragmentEditVehicleBinding::inflate
    }

    /**
     * Tells the connectivity base class which embedded no-connectivity component to use; it is
     * null while no binding exists.
     */
    override val limitedConnectivityBinding: ComponentNoConnectivityBinding? get() {
        return viewBinding?.componentEditVehicleNoConnectivity
    }

    /**
     * Both dropdowns get a click listener and a dropdown delegate, and both paths map to the same
     * presenter calls, so either route opens the same selector.
     */
    override fun onInitialViewSetup() {
        viewBinding?.apply {
            buttonEditVehiclePhoto.setOnClickListener(this@EditVehicleFragment)
            buttonEditVehicleSave.setOnClickListener(this@EditVehicleFragment)
            buttonEditVehicleEditMods.setOnClickListener(this@EditVehicleFragment)
            dropdownEditVehicleYear.setOnClickListener(this@EditVehicleFragment)
            dropdownEditVehicleModel.setOnClickListener(this@EditVehicleFragment)
            dropdownEditVehicleYear.delegate = this@EditVehicleFragment
            dropdownEditVehicleModel.delegate = this@EditVehicleFragment
            inputEditVehicleVin.addTextWatcher(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Reports the whole current text on each change, not just the edited part, so the
                // presenter always sees the full VIN.
                override fun afterTextChanged(s: Editable?) {
                    presenter.onVinChanged(s.toString())
                }
            })
        }
    }

    /**
     * The label test uses isNullOrBlank, but the load test uses isNullOrEmpty. For example, "  "
     * gets the add-photo label while Glide still tries to load it and shows the default image on
     * error.
     */
    override fun setVehicleImage(imageUrl: String?, pendingModeration: Boolean) {
        viewBinding?.apply {
            // Photo button text
            buttonEditVehiclePhoto.setText(getString(if (imageUrl.isNullOrBlank()) R.string.profile_edit_vehicle_add_photo else R.string.profile_edit_vehicle_edit_photo))

            // Load the vehicle image, set to default if no photo is set
            context?.apply {
                // Runs only while a context exists; inside apply, this is the Context passed to
                // Glide.
                Glide.with(this)
                    .load(if (!imageUrl.isNullOrEmpty()) imageUrl else R.drawable.myjeep_default)
                    .fallback(R.drawable.myjeep_default)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.myjeep_default)
                            .error(R.drawable.myjeep_default)
                    )
                    .into(imageEditVehicleVehicle)
            }

            textEditVehiclePending.visibility = if (pendingModeration) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows the locally picked bitmap directly, without Glide, and always shows the pending label
     * whatever the moderation state.
     */
    override fun setProposedVehicleImage(bitmap: Bitmap) {
        viewBinding?.apply {
            // Photo button text
            buttonEditVehiclePhoto.setText(getString(R.string.profile_edit_vehicle_edit_photo))

            // Show the proposed image, which is pending until moderated
            imageEditVehicleVehicle.setImageBitmap(bitmap)

            textEditVehiclePending.visibility = View.VISIBLE
        }
    }

    override fun setVin(vin: String) {
        viewBinding?.inputEditVehicleVin?.text = vin
    }

    /**
     * false clears any earlier error, so the presenter can toggle the error on every VIN change.
     */
    override fun showVinError(show: Boolean) {
        viewBinding?.apply {
            if (show) {
                inputEditVehicleVin.showError(getString(R.string.profile_edit_vehicle_error))
            } else {
                inputEditVehicleVin.clearError()
            }
        }
    }

    /**
     * An empty list hides the recycler and shows the preface text. The adapter is still replaced
     * with the empty list.
     */
    override fun setMods(mods: List<String>) {
        viewBinding?.apply {
            listEditVehicleModifications.visibility = if (mods.isEmpty()) View.GONE else View.VISIBLE
            textEditVehicleModificationsPreface.visibility = if (mods.isEmpty()) View.VISIBLE else View.GONE
            context?.let { context ->
                listEditVehicleModifications.apply {
                    isNestedScrollingEnabled = false
                    // A new layout manager and adapter are set on every call, so each call
                    // rebuilds the whole list from mods.
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    // Guards against stacking spacing: without it, each setMods call would add
                    // another decorator and widen the gaps.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(RecyclerClearDecorator(BadgeOfHonorApp.context, 0, 10, 0))
                    }
                    adapter = ModificationsRecyclerAdapter(mods, context)

                }
            }
        }
    }

    override fun onClick(v: View?) {
        viewBinding?.apply {
            // Views are matched against the binding's views; a null or unlisted view does nothing.
            when (v) {
                buttonEditVehiclePhoto -> presenter.onEditPhotoClicked()
                buttonEditVehicleSave -> presenter.onSaveClicked()
                buttonEditVehicleEditMods -> presenter.onEditModsClicked()
                dropdownEditVehicleYear -> presenter.onModelYearClicked()
                dropdownEditVehicleModel -> presenter.onModelClicked()
            }
        }
    }

    override fun setSelectedYear(year: String?) {
        // A null year leaves the current text unchanged, so this method cannot clear the field.
        year?.let { viewBinding?.dropdownEditVehicleYear?.text = year }
    }

    override fun setTitle(title: Int) {
        (activity as? INavigationController)?.setTitle(getString(title))
    }

    override fun setSelectedModel(model: String?) {
        // As with the year, a null model keeps the text already shown.
        model?.let { viewBinding?.dropdownEditVehicleModel?.text = model }
    }

    /**
     * The result comes back only through callback, with the selected index and item as nullable
     * values; the dialog is shown under a fixed tag on the parent fragment manager.
     */
    override fun showDropdownOptions(title: Int, filterItems: ArrayList<ListSelectionItem>, currentSelection: Int?, callback : (selectedIndex: Int?, selectedItem: ListSelectionItem?) -> Unit) {
        ListSelectionDialogFragment
            .newInstance(resources.getString(title), filterItems, currentSelection, null, {}, callback)
            .show(parentFragmentManager, "ListSelectionDialogFragment")
    }

    override fun onCanSaveChanged(canSave: Boolean) {
        viewBinding?.buttonEditVehicleSave?.isEnabled = canSave
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            // Uses the shared instance, so a later dismiss or dismissAfterMinimum closes this same
            // dialog.
            loadingFragment.show(parentFragmentManager, "LoadingDialogFragment")
        } else {
            loadingFragment.dismiss()
        }
    }

    override fun hideLoadingAfterMinimum(minDisplayTime: Int, callback: () -> Unit) {
        // The minimum display time and the follow-up callback are left to the dialog itself.
        loadingFragment.dismissAfterMinimum(minDisplayTime, callback)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Fire event only if the switch is pressed so that when a persisted value is set to the switch it does not fire this event
        if (buttonView?.isPressed == true) {
            // Passes the switch's new checked state straight to the presenter.
            presenter.onElectricVehicleToggle(isChecked)
       }
    }

    /**
     * Entry point for the dropdown delegate, with the same view-to-presenter mapping as onClick.
     */
    override fun onDropdownClicked(view: View) {
        viewBinding?.apply {
            when (view) {
                dropdownEditVehicleYear -> presenter.onModelYearClicked()
                dropdownEditVehicleModel -> presenter.onModelClicked()
            }
        }
    }
}
