/*
 * Shows a dialog that lists trails as tappable cells and passes the chosen trail id back to the
 * hosting activity. The presenter receives the preselected trail id from the fragment arguments,
 * loads the trails and calls hydrateWithTrails. A tapped cell calls presenter.selectedTrail, and
 * that leads back to finishWithTrailId, which hands the id to the activity if it implements
 * IUploadPhotoTrailResult and then dismisses the dialog. All cells share one selectionTapped flag,
 * so each dialog instance acts on only one tap.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPhotoButton

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.databinding.FragmentPhotoTrailPickerBinding
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.IUploadPhotoRouter
import com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.IUploadPhotoTrailResult
import com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPhotoTrailPicker.UploadPhotoTrailPickerCell

class UploadPhotoTrailPickerFragment : BaseDialogFragment<IUploadPhotoTrailPickerFragment, IUploadPhotoTrailPickerPresenter, IUploadPhotoRouter, FragmentPhotoTrailPickerBinding>(), IUploadPhotoTrailPickerFragment {

    companion object {
        private const val SELECTED_TRAIL_KEY = "selected_trail_key"
        /**
         * The preselected id goes into the arguments Bundle, so onCreatePresenter can read it back
         * under the same key.
         */
        fun newInstance(selectedTrail: Int): UploadPhotoTrailPickerFragment =
            UploadPhotoTrailPickerFragment().apply {
                arguments = Bundle().apply {
                    putInt(SELECTED_TRAIL_KEY, selectedTrail)
                }
            }
    }

    /**
     * This is set on the first tap of any cell and is never reset, so later taps on other cells
     * are ignored too.
     */
    private var selectionTapped = false

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPhotoTrailPickerBinding = FragmentPhotoTrailPickerBinding::inflate

    override fun onCreatePresenter(): IUploadPhotoTrailPickerPresenter =
        UploadPhotoTrailPickerPresenter(BadgeOfHonorApp.instance.dataManager, arguments?.getInt(SELECTED_TRAIL_KEY, -1) ?: -1)

    override fun onAttachRouterToPresenter() {
        (activity as? IUploadPhotoRouter)?.let { presenter.onAttachRouter(it) }
    }

    override fun onInitialViewSetup() {}

    override fun hydrateWithTrails(trails: ArrayList<ListSelectionItem>, selectedIndex: Int) {
        viewBinding?.let { binding ->
            binding.layoutTrailPickerListTarget.removeAllViews()
            trails.forEachIndexed { index, item ->
                val cell = UploadPhotoTrailPickerCell(requireContext(), item.title, item.subtitle.orEmpty())
                // Only the last cell drops its divider: with 3 trails, that is index 2.
                if (index == trails.size - 1) cell.hideDivider()
                // selectedIndex is -1 when the preselected trail is not in the list, so then no
                // cell starts marked.
                if (index == selectedIndex) cell.showAsSelected()
                binding.layoutTrailPickerListTarget.addView(cell)
                cell.setOnClickListener {
                    // Only the first tap is handled
                    if (!selectionTapped) {
                        selectionTapped = true
                        cell.showAsSelected()
                        presenter.selectedTrail(index)
                    }
                }
            }
        }
    }

    override fun finishWithTrailId(trailId: Int) {
        (activity as? IUploadPhotoTrailResult)?.onTrailSelected(trailId)
        // The dialog is dismissed even when the activity does not implement the result interface,
        // and the choice is then not passed on.
        dismiss()
    }
}
