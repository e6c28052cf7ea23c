/*
 * Shows a trail's badge and a conquered-trail header in a frameless dialog, and turns a layout
 * into a square bitmap for sharing. newInstance stores the Trail in the arguments and
 * onCreatePresenter reads it back. When the activity is an IMainRouter it is attached as router,
 * and the presenter then pushes the badge URL and trail name through setBadgeUrl and setTrailName.
 * Button clicks go to the presenter, which calls renderImage and finishDialog back on this view.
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
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.databinding.DialogShareBadgeBinding
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.solbelia.internal.mvp.base.mvpr.MvprDialogFragment

class ShareBadgeFragment :
  MvprDialogFragment<IShareBadgeView, IShareBadgePresenter, IMainRouter, DialogShareBadgeBinding>(),
  IShareBadgeView,
  View.OnClickListener {
  companion object {
    private const val ANALYTICS_SCREEN_NAME: String = "Share"
    private const val TRAIL_KEY = "trail"
    const val TAG = "ShareBadgeFragment"

    fun newInstance(trail: Trail): ShareBadgeFragment {
      val fragment = ShareBadgeFragment()
      fragment.arguments = Bundle().apply {
        this.putSerializable(TRAIL_KEY, trail)
      }

      return fragment
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle must run before the dialog is created, so it is called here in onCreate.
    setStyle(STYLE_NO_FRAME, R.style.BadgeOfHonor)
  }

  /**
   * A missing or wrongly typed argument yields a default Trail() instead of throwing.
   */
  override fun onCreatePresenter() = ShareBadgePresenter(
    arguments?.getSerializable(TRAIL_KEY) as? Trail ?: Trail()
  )

  override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogShareBadgeBinding =
    DialogShareBadgeBinding::inflate

  /**
   * If the activity is not an IMainRouter, the presenter never gets a router, so the badge and
   * title are never filled in.
   */
  override fun onAttachRouterToPresenter() {
    (activity as? IMainRouter)?.let { router -> presenter.onAttachRouter(router) }
  }

  override fun onInitialViewSetup() {
    viewBinding?.run {
      buttonSocialShareShare.setOnClickListener(this@ShareBadgeFragment)
      buttonSocialShareCancel.setOnClickListener(this@ShareBadgeFragment)

      AnalyticsUtil.trackPageLoad(
        ANALYTICS_SCREEN_NAME,
        (activity as? INavigationController)?.currentAppSection ?: ""
      )
    }
  }

  override fun onClick(v: View?) {
    viewBinding?.run {
      // Views are matched by identity against the bound buttons, and any other view is ignored.
      when (v) {
        buttonSocialShareShare -> presenter.onShareClicked()
        buttonSocialShareCancel -> presenter.onCloseClicked()
      }
    }
  }

  /**
   * Called from both Glide listener paths, so the Share button is enabled and the spinner hidden
   * whether or not the badge loads.
   */
  private fun loadComplete() {
    viewBinding?.run {
      buttonSocialShareShare.isEnabled = true
      progressBarShareBadge.visibility = View.GONE
    }
  }

  override fun setTrailName(trailName: String) {
    viewBinding?.textSocialShareHeader?.text = resources.getString(
      R.string.share_conquered,
      trailName.uppercase()
    )
  }

  override fun setBadgeUrl(badgeUrl: String?) {
    viewBinding?.run {
      // Nothing is loaded when there is no badge URL
      context?.takeIf { !badgeUrl.isNullOrEmpty() }?.let {
        Glide.with(it)
          .load(badgeUrl)
          .apply(
            RequestOptions()
              .fallback(R.drawable.badge_small_no_image)
              .placeholder(R.drawable.badge_small_no_image)
              .error(R.drawable.badge_small_no_image)
          )
          .addListener(object : RequestListener<Drawable?> {
            override fun onLoadFailed(
              e: GlideException?,
              model: Any?,
              target: Target<Drawable?>,
              isFirstResource: Boolean,
            ): Boolean {
              loadComplete()
              // Returning false lets Glide still set the error drawable on the image view.
              return false
            }

            override fun onResourceReady(
              resource: Drawable,
              model: Any,
              target: Target<Drawable?>,
              dataSource: DataSource,
              isFirstResource: Boolean,
            ): Boolean {
              loadComplete()
              return false
            }
          })
          .into(imageSocialShareBadge)
      }
    }
  }

  override fun renderImage() = getBitmapFromView(viewBinding?.layoutSocialShareRender)

  override fun finishDialog() = dismiss()

  /**
   * Scales the view so that its width maps to 1080 pixels, then draws it into a square bitmap
   * about that size on each side. For example, a 360-wide view gives scale 3 and shareSize 1080.
   * Any part of a view taller than it is wide falls outside the bitmap. A null view counts as
   * width 1, giving scale 1080 and a blank bitmap. The view must already be laid out with a
   * nonzero width.
   */
  private fun getBitmapFromView(view: View?): Bitmap {
    val shareWidth = view?.width?.toFloat() ?: 1F
    val scale = 1080 / shareWidth
    val shareSize = (shareWidth * scale).toInt()

    val bitmap = Bitmap.createBitmap(shareSize, shareSize, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    canvas.scale(scale, scale)
    view?.draw(canvas)

    return bitmap
  }
}
