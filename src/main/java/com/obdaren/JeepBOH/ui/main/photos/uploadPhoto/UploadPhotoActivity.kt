/*
 * Hosts the upload photo flow and acts as its own router. It builds the presenter from the trail
 * id in the launching intent, then adds the picker, button and preview fragments into one
 * container as the presenter asks. A trail picker callback is held until onTrailSelected delivers
 * the chosen id. The flow ends by returning a result code and the uploaded photo URIs as strings.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseActivity
import com.obdaren.JeepBOH.databinding.ActivityUploadPhotoBinding
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.GeneralDialogFragment
import com.obdaren.JeepBOH.ui.login.LoginActivity
import com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPhotoButton.UploadPhotoButtonFragment
import com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPhotoButton.UploadPhotoTrailPickerFragment
import com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPreview.UploadPreviewFragment
import com.obdaren.JeepBOH.ui.main.report.FlagType
import com.obdaren.JeepBOH.ui.main.report.IReportContentRouter
import com.obdaren.JeepBOH.ui.main.report.menu.ReportUgcContentType
import com.obdaren.JeepBOH.ui.main.report.menu.ReportUgcMenuSelectionType

class UploadPhotoActivity : BaseActivity<IUploadPhotoActivity, IUploadPhotoPresenter, IUploadPhotoRouter, ActivityUploadPhotoBinding>(),
    IUploadPhotoActivity, IUploadPhotoTrailResult, IUploadPhotoRouter, IReportContentRouter {

    companion object {
        /**
         * TRAIL_ID_KEY is read in onCreatePresenter, and UPLOADED_PHOTO_URI_KEY carries the String
         * array written in finishActivity.
         */
        const val TRAIL_ID_KEY = "trailIdKey"
        const val UPLOADED_PHOTO_URI_KEY = "uploadedPhotos"

        const val PHOTOS_UPLOADED_RESULT = 1
        const val PHOTOS_CACHED_RESULT = 2
        const val PHOTOS_UPLOAD_ERROR_RESULT = 3
        /**
         * This is the tag under which the preview fragment is added, so
         * reShowUploadPreviewFragment can look it up again.
         */
        const val UPLOAD_PHOTO_PREVIEW_FRAGMENT = "uploadPhotoPreviewFragment"
    }

    /**
     * Pending picker callback, set by showTrailPickerFragment. A second picker call overwrites it,
     * and onTrailSelected clears it after one delivery.
     */
    private var currentCallback: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySystemInsets(viewBinding.activityUploadPhotoRoot)
    }

    override fun onCreateBinding(): (LayoutInflater) -> ActivityUploadPhotoBinding = ActivityUploadPhotoBinding::inflate

    override fun onInitialViewSetup() {
        with(viewBinding) {
            toolbarUploadPhoto.apply {
                textToolbarDialogTitle.setText(getString(R.string.add_photo))
                // The presenter empties the queued photos before the screen finishes.
                buttonToolbarDialogCancel.setOnClickListener {
                    presenter.close()
                }
            }
        }
    }

    /**
     * A missing extra defaults to -1, and takeIf turns any negative id into null. For example, -1
     * gives null, so the presenter opens the trail picker, while 7 goes straight to the upload
     * button for trail 7.
     */
    override fun onCreatePresenter(): IUploadPhotoPresenter = UploadPhotoPresenter(BadgeOfHonorApp.instance.dataManager, intent.getIntExtra(TRAIL_ID_KEY, -1).takeIf { it >= 0 })

    override fun onTrailSelected(trailid: Int) {
        // The callback is cleared after it is invoked, so a later selection without a new picker
        // call is ignored.
        currentCallback?.invoke(trailid)
        currentCallback = null
    }

    /**
     * The fragment is added rather than replaced, so it stacks over anything already in the
     * container. commit only schedules the transaction, so the callback stored below is in place
     * before the fragment runs.
     */
    override fun showTrailPickerFragment(selectedTrail: Int, resultCallback: (Int) -> Unit) {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.upload_photo_fragment_container, UploadPhotoTrailPickerFragment.newInstance(selectedTrail))
            .commit()
        currentCallback = resultCallback
    }

    override fun showUploadPhotoButtonFragment(trailId: Int, callback: ((Uri) -> Unit)?) {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.upload_photo_fragment_container, UploadPhotoButtonFragment.newInstance(trailId).apply {
                // The optional preview callback is set on the instance before it is added.
                this.setPhotoPreviewCallback(callback)
            })
            .commit()
    }

    override fun showUploadPreviewFragment(trailId: Int) {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.upload_photo_fragment_container, UploadPreviewFragment.newInstance(trailId), UPLOAD_PHOTO_PREVIEW_FRAGMENT)
            .commit()
    }

    override fun showFailureView(type: AppFailureType) {
        GeneralDialogFragment.showAppFailure(supportFragmentManager, type)
    }

    override fun finishActivity(uploadedPhotos: List<Uri>, result: Int) {
        setResult(result, Intent().apply {
            // Each Uri is turned into its String form and the list into an array. The caller
            // therefore reads a String array under UPLOADED_PHOTO_URI_KEY.
            putExtra(UPLOADED_PHOTO_URI_KEY, uploadedPhotos.map { it.toString() }.toTypedArray())
        })
        finish()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one after onCreate.
        presenter.onAppForegrounded()
    }

    override fun showLogInView() {
        startActivity(Intent(this, LoginActivity::class.java))
        // The screen finishes after login starts, so back from login does not return here.
        this.finish()
    }

    override fun reShowUploadPreviewFragment() {
        // Nothing happens if no fragment with this tag was added. show reverses an earlier hide.
        supportFragmentManager.findFragmentByTag(UPLOAD_PHOTO_PREVIEW_FRAGMENT)?.let {
            supportFragmentManager.beginTransaction().show(it).commit()
        }
    }

    override fun pushReportingUiWithCallback(userId: Int, contentId: Int?, contentType: FlagType, reportUgcMenuCallback: (Int?, FlagType) -> Unit) {
    }

    override fun showReportUgcMenuWithCallback(userId: Int, contentId: Int?, contentType: ReportUgcContentType, reportUgcMenuCallback: (ReportUgcMenuSelectionType?) -> Unit) {
    }

    override fun proceedCallback() {
    }
}
