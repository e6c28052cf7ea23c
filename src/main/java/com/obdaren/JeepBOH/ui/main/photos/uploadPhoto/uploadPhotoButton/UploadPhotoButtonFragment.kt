/*
 * Lets the user add a photo for a trail, either from the document picker or from the camera,
 * asking for storage or media permission first when needed. Button clicks go to the presenter,
 * which calls back into showChoosePhotoView or showTakePhotoView; both end in an activity-result
 * launcher whose callback hands the resulting URI to presenter.photoUriReturned. When a permission
 * request is granted, its launcher re-enters the presenter, so the same flow starts again and
 * re-checks permissions. The camera target URI is kept in photoUri and saved with the instance
 * state, because the capture result reports only success. A preview callback that arrives before
 * the presenter is ready is held and applied in onAttachRouterToPresenter.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPhotoButton

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.databinding.FragmentUploadPhotoButtonBinding
import com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.IUploadPhotoRouter
import com.google.android.gms.maps.model.LatLng
import com.solbelia.internal.mvp.base.mvpr.MvprFragment
import java.util.Date

class UploadPhotoButtonFragment :
    MvprFragment<IUploadPhotoButtonFragment, IUploadPhotoButtonPresenter, IUploadPhotoRouter, FragmentUploadPhotoButtonBinding>(),
    IUploadPhotoButtonFragment,
    View.OnClickListener {

    /**
     * This launcher is started only for WRITE_EXTERNAL_STORAGE; a grant re-runs the take-photo
     * path through the presenter, and a denial does nothing, so the user has to tap again.
     */
    private val writeExternalLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            presenter.onTakePhotoClicked()
        }
    }

    /**
     * This launcher is started with either READ_EXTERNAL_STORAGE or READ_MEDIA_IMAGES; a grant
     * re-enters the choose-photo path, which checks again before it opens the picker.
     */
    private val readExternalLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            presenter.onChoosePhotoClicked()
        }
    }

    /**
     * MediaStore entry the camera writes into; it is set before the capture is launched and read
     * when the result arrives, possibly after the fragment was recreated.
     */
    private var photoUri: Uri? = null
    /**
     * TakePicture reports only true or false, so the URI given to the presenter is the one stored
     * in photoUri before launch.
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()){
        if (it){
            photoUri?.let { uri ->
                presenter.photoUriReturned(uri)
            }
        }
    }

    private val photoPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        val takeFlags : Int = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        // When the result intent exists, its flags are masked to the read and write grant bits (a
        // read-only grant gives just FLAG_GRANT_READ_URI_PERMISSION), and that mask is passed to
        // takePersistableUriPermission so the app keeps access to the picked document after this
        // result.
        it.data?.flags?.and(takeFlags)?.let { flags ->
            it.data?.data?.let { data ->
                activity?.application?.grantUriPermission(
                    activity?.packageName,
                    data,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                )
                activity?.application?.contentResolver?.takePersistableUriPermission(data, flags)
            }
        }
        // The URI is forwarded whether or not the step above ran; a cancelled picker returns no
        // data and forwards nothing.
        it.data?.data?.let { data ->
            presenter.photoUriReturned(data)
        }
    }

    companion object {
        private const val INITIAL_TRAIL_ID_KEY = "initial_trail_id_key"
        private const val PHOTO_URI_KEY = "photo_uri_key"

        /**
         * The trail id travels in the arguments bundle, so it is restored with the fragment and
         * read again by onCreatePresenter.
         */
        fun newInstance(trailId: Int): UploadPhotoButtonFragment {
            return UploadPhotoButtonFragment().apply {
                arguments = Bundle().apply {
                    putInt(INITIAL_TRAIL_ID_KEY, trailId)
                }
            }
        }
    }

    /**
     * Holds at most one pending action, run and cleared in onAttachRouterToPresenter; a later
     * setPhotoPreviewCallback call replaces an earlier one.
     */
    private var onPresenterAttached: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera target, so a capture that finishes after rotation or process
        // recreation can still be reported.
        photoUri = savedInstanceState?.getString(PHOTO_URI_KEY)?.let(Uri::parse)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null photoUri is stored as a null string, which onCreate reads back as null.
        outState.putString(PHOTO_URI_KEY, photoUri?.toString())
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentUploadPhotoButtonBinding =
        { inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean ->
            FragmentUploadPhotoButtonBinding.inflate(inflater, container, attachToRoot)
        }

    override fun onResume() {
        super.onResume()

        // Lets the presenter act on a photo that was returned while this fragment was paused.
        presenter.onResume()
    }

    override fun onInitialViewSetup() {
        viewBinding?.apply {
            buttonPhotoOptionsSource.setOnClickListener(this@UploadPhotoButtonFragment)
            buttonPhotoOptionsTake.setOnClickListener(this@UploadPhotoButtonFragment)
            buttonPhotoOptionsSelectTrail.setOnClickListener(this@UploadPhotoButtonFragment)
        }
    }

    /**
     * With no arguments bundle the trail id is -1; with a bundle lacking the key, Bundle.getInt
     * gives 0.
     */
    override fun onCreatePresenter(): IUploadPhotoButtonPresenter {
        return UploadPhotoButtonPresenter(
                BadgeOfHonorApp.instance.dataManager,
                arguments?.getInt(INITIAL_TRAIL_ID_KEY) ?: -1
        )
    }

    /**
     * If the host activity is not an IUploadPhotoRouter, the presenter gets no router, but the
     * pending action still runs.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IUploadPhotoRouter)?.let { router ->
            presenter.onAttachRouter(router)
        }
        onPresenterAttached?.invoke()
        onPresenterAttached = null
    }

    /**
     * The clicked view is matched by identity against the bound buttons; any other view is
     * ignored.
     */
    override fun onClick(view: View?) {
        viewBinding?.apply {
            when (view) {
                buttonPhotoOptionsSource -> presenter.onChoosePhotoClicked()

                buttonPhotoOptionsTake -> {
                    presenter.onTakePhotoClicked()
                }

                buttonPhotoOptionsSelectTrail -> presenter.onEditTrailClicked()
            }
        }
    }

    /**
     * Before TIRAMISU only READ_EXTERNAL_STORAGE is checked, and from TIRAMISU on only
     * READ_MEDIA_IMAGES. Either missing permission starts a request and returns here; the grant
     * callback later calls back into this method through the presenter.
     */
    override fun showChoosePhotoView() {
        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                if (ContextCompat.checkSelfPermission(
                        BadgeOfHonorApp.context,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED) {
                    readExternalLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                    return
                }
            }
            ContextCompat.checkSelfPermission(
            BadgeOfHonorApp.context,
            Manifest.permission.READ_MEDIA_IMAGES
            ) != PackageManager.PERMISSION_GRANTED  -> {
                readExternalLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                return
            }
        }

        // The persistable grant flag lets photoPickerLauncher persist access to the returned URI,
        // and CATEGORY_OPENABLE limits results to images that can be opened as streams.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        photoPickerLauncher.launch(intent)
    }

    override fun showTakePhotoView() {
        startImageCaptureIntent()
    }

    /**
     * Does nothing when the fragment is detached or no app handles ACTION_IMAGE_CAPTURE. Below Q a
     * missing write permission starts a request and returns; otherwise a MediaStore row named with
     * the current epoch milliseconds is inserted, and the camera is told to write into it.
     */
    private fun startImageCaptureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        val context = context ?: return
        if (takePictureIntent.resolveActivity(context.packageManager) != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(
                    BadgeOfHonorApp.context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED) {
                writeExternalLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                return
            }
            @Suppress("DEPRECATION")
            val values = ContentValues().also {
                it.put(MediaStore.Images.Media.DISPLAY_NAME, "trail_image_${Date().time}")
                it.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            photoUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            // A failed insert leaves photoUri null, and then no camera is launched.
            photoUri?.let { uri ->
                takePictureLauncher.launch(uri)
            }
        }
    }

    override fun showSelectedTrail(trailName: String, trailLocation: String, latLng: LatLng) {
        viewBinding?.apply {
            textPhotoOptionsName.text = trailName
            textPhotoOptionsLocation.text = trailLocation
        }
    }

    /**
     * The callback is not passed on at once; it is wrapped and runs the next time
     * onAttachRouterToPresenter executes.
     */
    override fun setPhotoPreviewCallback(callback: ((uri: Uri) -> Unit)?) {
        onPresenterAttached = {
            presenter.setPhotoPreviewCallback(callback)
        }
    }
}
