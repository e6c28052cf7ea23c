/*
 * Shows a share dialog for a badge, award or rank and turns its card layout into a bitmap for
 * sharing. newInstance packs the image URL, text, ribbon flags and content type into the fragment
 * arguments. onCreatePresenter reads them back under the same keys to build a SharePresenter. The
 * fragment implements IShareView, so the header text, ribbon, badge image, bitmap rendering and
 * dismissal are all reached through that interface. The two buttons forward their clicks to the
 * presenter. loadComplete enables sharing and hides the progress bar once Glide finishes the badge
 * image, whether it loaded or failed.
 */
package com.obdaren.JeepBOH.ui.main.social

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.databinding.DialogShareBinding
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.util.AnalyticsUtil

class ShareFragment :
    BaseDialogFragment<IShareView, ISharePresenter, IMainRouter, DialogShareBinding>(),
    IShareView, View.OnClickListener {

    companion object {
        const val TAG = "ShareBadgeFragment"

        private const val IMAGE_URL_KEY = "IMAGE_URL_KEY"
        private const val SHARE_TEXT_KEY = "SHARE_TEXT_KEY"
        private const val IS_LIMITED_KEY = "IS_LIMITED_KEY"
        private const val IS_DIGITAL_KEY = "IS_DIGITAL_KEY"
        private const val CONTENT_TYPE_KEY = "CONTENT_TYPE_KEY"

        private const val TRAIL_KEY = "trail"

        /**
         * The keys are private, so the arguments have to be built here. isLimited and isDigital
         * default to false, and contentType is stored as a Serializable enum.
         */
        fun newInstance(
            imageUrl: String,
            shareText: String,
            isLimited: Boolean = false,
            isDigital: Boolean = false,
            contentType: ShareContentType
        ): ShareFragment {
            val fragment = ShareFragment()
            val bundle = Bundle()

            bundle.putString(IMAGE_URL_KEY, imageUrl)
            bundle.putString(SHARE_TEXT_KEY, shareText)
            bundle.putBoolean(IS_DIGITAL_KEY, isDigital)
            bundle.putBoolean(IS_LIMITED_KEY, isLimited)
            bundle.putSerializable(CONTENT_TYPE_KEY, contentType)

            fragment.arguments = bundle

            return fragment
        }

        private const val ANALYTICS_SCREEN_NAME = "Share"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.BadgeOfHonor)
    }

    override fun onCreatePresenter(): ISharePresenter {
        // Every value here is nullable, because with no arguments all five are null. contentType
        // is also null when the stored value is missing or is not a ShareContentType. getBoolean
        // on a present bundle gives false for a missing key.
        val imageUrl = arguments?.getString(IMAGE_URL_KEY)
        val shareText = arguments?.getString(SHARE_TEXT_KEY)
        val isDigital = arguments?.getBoolean(IS_DIGITAL_KEY)
        val isLimited = arguments?.getBoolean(IS_LIMITED_KEY)
        val contentType = arguments?.getSerializable(CONTENT_TYPE_KEY) as? ShareContentType

        return SharePresenter(
            BadgeOfHonorApp.instance.dataManager,
            imageUrl,
            shareText,
            isDigital,
            isLimited,
            contentType
        )
    }

    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let { presenter.onAttachRouter(it) }
    }

    override fun onCreateBinding(): (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> DialogShareBinding {
        return DialogShareBinding::inflate
    }

    override fun onInitialViewSetup() {
        viewBinding?.let {
            it.buttonSocialShareShare.setOnClickListener(this)
            it.buttonSocialShareCancel.setOnClickListener(this)

            // When the host activity is not an INavigationController, the section name falls back
            // to an empty one, and the page load is still tracked.
            val sectionName = (activity as? INavigationController)?.currentAppSection ?: ""
            AnalyticsUtil.trackPageLoad(
                screenName = ANALYTICS_SCREEN_NAME,
                appSection = sectionName
            )
        }
    }

    override fun onClick(v: View?) {
        // Buttons are matched by identity. Clicks from other views, or clicks arriving after the
        // binding is gone, do nothing.
        viewBinding?.run {
            if (v == buttonSocialShareShare) {
                presenter.onShareClicked()
            } else if (v == buttonSocialShareCancel) {
                presenter.onCloseClicked()
            }
        }
    }

    /**
     * Called from both Glide outcomes, so the share button works even when the badge shows the
     * placeholder instead of the real image.
     */
    private fun loadComplete() {
        viewBinding?.let {
            it.buttonSocialShareShare.isEnabled = true
            it.progressBarShareBadge.visibility = View.GONE
        }
    }

    override fun setText(name: String, type: ShareContentType) {
        // BADGE and UNKNOWN both fall through to the trail wording, and the name is upper-cased
        // before it is formatted into the string.
        val sharedString: Int = when (type) {
            ShareContentType.AWARD -> R.string.share_conquered_award
            ShareContentType.RANK -> R.string.share_conquered_rank
            else -> R.string.share_conquered_trail
        }

        viewBinding?.textSocialShareHeader?.text = resources.getString(
            sharedString,
            name.uppercase()
        )
    }

    override fun setRibbon(isDigital: Boolean?, isLimited: Boolean?) {
        viewBinding?.let {
            // This only turns ribbons on, never off. When both flags are true only the limited
            // ribbon appears, and null counts as false.
            when {
                isLimited == true -> {
                    it.imageSocialShareLimitedRibbon.visibility = View.VISIBLE
                }
                isDigital == true -> {
                    it.imageSocialShareDigitalRibbon.visibility = View.VISIBLE
                }
                else -> { }
            }
        }
    }

    override fun setBadgeUrl(badgeUrl: String?) {
        viewBinding?.let { binding ->
            context?.let { ct ->
                Glide.with(ct)
                    .load(badgeUrl)
                    .apply(
                        RequestOptions()
                            .fallback(R.drawable.badge_placeholder)
                            .placeholder(R.drawable.badge_placeholder)
                            .error(R.drawable.badge_placeholder)
                    )
                    .addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            loadComplete()
                            // Returning false lets Glide go on to put the error drawable into the
                            // badge view itself.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            loadComplete()
                            // Returning false lets Glide put the loaded drawable into the badge
                            // view itself.
                            return false
                        }
                    })
                    .into(binding.imageSocialShareBadge)
            }
        }
    }

    override fun renderImage(): Bitmap =
        getBitmapFromView(viewBinding?.layoutSocialShareRender)

    // Draws the view scaled up to a square bitmap about 1080 pixels wide
    private fun getBitmapFromView(view: View?): Bitmap {
        // For example, a view 540 pixels wide gives a scale of 2.0 and a size of 1080. A null view
        // counts as 1 pixel wide, which gives a scale of 1080 and again a size of 1080.
        val scale = 1080f / (view?.width?.toFloat() ?: 1f)
        val size = (scale * (view?.width?.toFloat() ?: 1f)).toInt()
        // The height is taken from the width alone. A view taller than it is wide gets cut off at
        // the bottom, and a shorter one leaves transparent space below it.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.apply {
            // Scaling the canvas before drawing keeps the view at its on-screen layout while it
            // fills the larger bitmap.
            scale(scale, scale)
            view?.draw(this)
        }
        return bitmap
    }

    override fun finishDialog() {
        this.dismiss()
    }
}
