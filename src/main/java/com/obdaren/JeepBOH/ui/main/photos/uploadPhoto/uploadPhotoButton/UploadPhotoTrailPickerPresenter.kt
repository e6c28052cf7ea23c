/*
 * Loads trails when the view attaches, keeps the pickable ones in title order, and turns a tapped
 * cell index back into a trail id. The presenter keeps the same filtered list that the view's
 * cells were built from, so the index from a tapped cell lines up with trails.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPhotoButton

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.obdaren.JeepBOH.ui.main.map.DestinationStatusType
import com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.IUploadPhotoRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class UploadPhotoTrailPickerPresenter(val dataManager: IDataManager, private val selectedTrail: Int) : MvprPresenter<IUploadPhotoTrailPickerFragment, IUploadPhotoRouter>(), IUploadPhotoTrailPickerPresenter {

    private var trails: List<Trail> = listOf()

    override fun onAttachView(view: IUploadPhotoTrailPickerFragment) {
        super.onAttachView(view)
        // The failure callback is empty, so when loading fails the view receives no list and shows
        // no cells.
        dataManager.getTrails({ newTrails ->
            // Only active and closed trails can be picked, listed by title
            this.trails = newTrails.filter { listOf(DestinationStatusType.ACTIVE, DestinationStatusType.CLOSED).contains(it.statusType) }.sortedBy { it.title }
            val listItems = ArrayList(trails.map { ListSelectionItem(it.title, it.location, it.trailId) })
            // The result is -1 when the preselected id is not among the filtered trails, for
            // example when the preselection is -1.
            val selectedIndex = trails.indexOfFirst { it.trailId == selectedTrail }
            view.hydrateWithTrails(listItems, selectedIndex)
        }, { })
    }

    override fun selectedTrail(index: Int) {
        // An index past the end of the current list is ignored, so the view is not finished.
        if (index < trails.size) {
            view?.finishWithTrailId(trails[index].trailId)
        }
    }
}
