/*
 * View contract for the main screen that joins the MVP view base with INavigationController's
 * title handling. It gives the presenter control over tabs, the toolbar, loading, the
 * announcements dot and photo previews.
 */
package com.obdaren.JeepBOH.ui.main

import android.graphics.Bitmap
import android.net.Uri

import com.obdaren.JeepBOH.data.models.Trail
import com.solbelia.internal.mvp.base.IMvpView

interface IMainView : IMvpView, INavigationController {

    fun getCurrentTab(): Tab

    var isPromoShowing: Boolean
    fun showLoadingView(show: Boolean, minDisplayTime: Int? = null)
    fun showBottomToolbar()
    fun hideBottomToolbar()

    fun setProposedProfilePhoto(bitmap: Bitmap, photoUri: Uri)

    /**
     * Returns null when no Bitmap is produced for the given Uri.
     */
    fun convertUriToBitmap(uri: Uri): Bitmap?

    fun setProposedJeepPhoto(bitmap: Bitmap, photoUri: Uri)

    fun removeFiles(uris: List<Uri>)

    fun showNewAnnouncementsDot(show: Boolean)

    fun showCheckinView(trail: Trail, onSuccess: () -> Unit, reEnableCheckingButton: () -> Unit)

    fun showPhotoGuidelinesView(afterCallback: () -> Unit)
}
