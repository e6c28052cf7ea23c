/*
 * View contract for a trail picker that shows a selectable trail list and returns the chosen trail
 * id.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPhotoButton

import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.solbelia.internal.mvp.base.IMvpView

interface IUploadPhotoTrailPickerFragment : IMvpView {
    fun hydrateWithTrails(trails: ArrayList<ListSelectionItem>, selectedIndex: Int)
    fun finishWithTrailId(trailId: Int)
}
