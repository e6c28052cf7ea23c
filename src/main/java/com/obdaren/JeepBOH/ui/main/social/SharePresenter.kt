/*
 * Fills and runs a share dialog. Once the router attaches, it pushes the badge URL, text, content
 * type and ribbon flags given at construction into the view. On share, the router shares the
 * view's rendered image and closes the dialog in its callback, while an IO coroutine posts the
 * share and then logs an analytics event.
 */
package com.obdaren.JeepBOH.ui.main.social

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.network.MixpanelEvent
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class SharePresenter(
    private val dataManager: IDataManager,
    private val imageUrl: String?,
    private val shareText: String?,
    private val isDigital: Boolean?,
    private val isLimited: Boolean?,
    private val contentType: ShareContentType?) :
    MvprPresenter<IShareView, IMainRouter>(), ISharePresenter {

    override fun onAttachRouter(router: IMainRouter) {
        super.onAttachRouter(router)

        // All three values are required before the view is touched. The ribbon flags may be null
        // and are passed on unchanged.
        if (imageUrl != null && shareText != null && contentType != null) {
            view?.setBadgeUrl(imageUrl)
            view?.setText(shareText, contentType)
            view?.setRibbon(isDigital, isLimited)
        } else {
            Timber.e("Image URL, share text, or content type is null")
        }
    }

    override fun onShareClicked() {
        view?.let { shareView ->
            router?.shareImage("trail_badge", shareView.renderImage()) {
                shareView.finishDialog()
            }

            // If coroutineScope is null, nothing is posted or tracked, but the image is still
            // shared.
            coroutineScope?.launch(Dispatchers.IO) {
                val result = dataManager.postShare()
                // The event records whether postShare succeeded. When the result holds no value it
                // sends -1, and a null content type becomes UNKNOWN.
                dataManager.trackEvent(
                    MixpanelEvent.Share(
                        result.isSuccess,
                        contentType ?: ShareContentType.UNKNOWN,
                        result.getOrNull() ?: -1
                    ))
            }
        }
    }

    override fun onCloseClicked() {
        view?.finishDialog()
    }
}
