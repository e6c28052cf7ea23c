/*
 * Screen where the user picks a modification category and a modification from dropdowns, adds it
 * to their list, removes entries and finishes. Button clicks and dropdown taps go to the
 * presenter, and the presenter drives the UI back through the IEditModificationsView calls such as
 * setMods, showDropdownOptions, setSelectedCategory, setModEnabled, setCanAdd and showLoading.
 * Listeners and delegates are wired in onInitialViewSetup. Every UI update goes through the
 * nullable viewBinding, so presenter calls made while no binding exists change nothing.
 */
package com.obdaren.JeepBOH.ui.main.profile.myjeep.editMods

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Modification
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentEditModificationsBinding
import com.obdaren.JeepBOH.ui.common.BoHItemDecoration
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.common.LoadingDialogFragment
import com.obdaren.JeepBOH.ui.common.input.BohDropdownListener
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionDialogFragment
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import android.view.View

class EditModificationsFragment : ConnectivityMvprFragment<
        IEditModificationsView,
        IEditModificationsPresenter,
        IMainRouter,
        FragmentEditModificationsBinding
        >(), IEditModificationsView, View.OnClickListener, BohDropdownListener {

    override fun onCreatePresenter(): IEditModificationsPresenter {
        // The presenter gets the application-wide data manager from the BadgeOfHonorApp singleton.
        return EditModificationsPresenter(BadgeOfHonorApp.instance.dataManager)
    }

    // If the hosting activity does not implement IMainRouter, no router is attached to the
    // presenter.
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let { mainRouter ->
            presenter.onAttachRouter(mainRouter)
        }
    }

    override fun onCreateBinding(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentEditModificationsBinding {
        return FragmentEditModificationsBinding::inflate
    }

    // Exposes the embedded no-connectivity component to the base class, and it is null whenever
    // the view binding is absent.
    override val limitedConnectivityBinding: ComponentNoConnectivityBinding? get() =
        viewBinding?.componentEditModsNoConnectivity
    override fun onInitialViewSetup() {
        viewBinding?.run {
            (activity as? INavigationController)?.setTitle(getString(R.string.profile_edit_mods_page_title))
            buttonEditModsAdd.setOnClickListener(this@EditModificationsFragment)
            buttonEditModsDone.setOnClickListener(this@EditModificationsFragment)
            // Both dropdowns report taps through their delegate to onDropdownClicked, which tells
            // them apart by view identity.
            dropdownEditModsModCategory.delegate = this@EditModificationsFragment
            dropdownEditModsSelectedMod.delegate = this@EditModificationsFragment
        }
    }

    override fun setMods(mods: List<Modification>) {
        viewBinding?.run {
            // The "my mods" header is hidden while the list is empty and shown as soon as it has
            // one entry.
            textEditModsMyModsHeader.isGone = mods.isEmpty()

            getContext()?.let { ctx ->
                listEditModsMyMods.apply {
                    // setMods can run many times on the same list view, so the divider decoration
                    // is only added when none exists; otherwise each refresh would stack another
                    // divider.
                    if (itemDecorationCount == 0) addItemDecoration(
                        BoHItemDecoration(
                            divider =
                                AppCompatResources.getDrawable(
                                    ctx,
                                    R.drawable.divider_generic_one_pixel
                                )?.apply {
                                    setTint(ctx.getColor(R.color.N17))
                                },
                            aboveFirst = false,
                            belowLast = true
                        )
                    )
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
                    // Each call installs a new adapter over the given list, and a row's remove
                    // action passes that row's index to the presenter.
                    adapter = EditableModsRecyclerAdapter(mods, ctx) { index ->
                        presenter.onRemoveModClicked(index)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        viewBinding?.run {
            // Clicks from any view other than the two buttons are ignored.
            when (v) {
                buttonEditModsAdd -> presenter.onAddClicked()
                buttonEditModsDone -> presenter.onDoneClicked()
            }
        }
    }

    override fun onDropdownClicked(view: View) {
        viewBinding?.run {
            when (view) {
                dropdownEditModsModCategory -> presenter.onCategoryClicked()
                dropdownEditModsSelectedMod -> presenter.onModClicked()
            }
        }
    }

    override fun showDropdownOptions(
        title: Int,
        filterItems: ArrayList<ListSelectionItem>,
        currentSelection: Int?,
        callback: (index: Int?, item: ListSelectionItem?) -> Unit
    ) {
        // The title arrives as a string resource id and is resolved here, and the presenter's
        // callback receives the chosen index and item, either of which may be null.
        ListSelectionDialogFragment.newInstance(
            title = this.resources.getString(title),
            filterItems = filterItems,
            currentSelection,
            allTitle = null,
            onDestroyCallback = {},
            filterSelectedCallback = callback
        ).show(parentFragmentManager, "ListSelectionDialogFragment")
    }

    override fun setSelectedCategory(category: String?) {
        // A null category leaves the current dropdown text unchanged, so the label cannot be
        // cleared through this call.
        category?.run { viewBinding?.dropdownEditModsModCategory?.text = category }
    }

    override fun setSelectedMod(mod: String?) {
        mod?.run { viewBinding?.dropdownEditModsSelectedMod?.text = mod }
    }

    // Despite its name, the flag enables or disables the modification dropdown rather than hiding
    // it. It also swaps the hint between the normal text and the disabled text.
    override fun setModEnabled(isVisible: Boolean) {
        viewBinding?.run {
            dropdownEditModsSelectedMod.isEnabled = isVisible
            dropdownEditModsSelectedMod.hint = getString(
                if (isVisible) {
                    R.string.profile_edit_mods_mod_hint
                } else {
                    R.string.profile_edit_mods_mod_hint_disabled
                }
            )
        }
    }

    override fun setCanAdd(canAdd: Boolean) {
        viewBinding?.buttonEditModsAdd?.isEnabled = canAdd
    }


    // A single loading dialog instance is created with the fragment, and showLoading shows or
    // dismisses that same instance.
    private val loadingFragment = LoadingDialogFragment()
    override fun showLoading(show: Boolean) {
        if (show)
            loadingFragment.show(parentFragmentManager, "LoadingDialogFragment")
        else loadingFragment.dismiss()
    }
}
