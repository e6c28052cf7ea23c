package com.obdaren.JeepBOH.ui.main.profile.photo.add

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseActivity
import com.obdaren.JeepBOH.databinding.ActivityAddProfilePhotoBinding
import com.obdaren.JeepBOH.ui.main.profile.photo.add.crop.CropPhotoFragment
import com.obdaren.JeepBOH.ui.main.profile.photo.add.source.AddProfilePhotoSourceFragment
import com.obdaren.JeepBOH.ui.main.profile.photo.add.source.gallery.GalleryPhotoSourceFragment
import java.io.File

/**
 * Lets the user take, pick (photo roll or own BoH photos) and crop a profile or My Jeep photo. The
 * cropped image is written to the cache dir and its Uri string returned under [PROFILE_PHOTO_KEY].
 */
class AddProfilePhotoActivity :
    BaseActivity<IAddProfilePhotoView, IAddProfilePhotoPresenter, IAddProfilePhotoRouter, ActivityAddProfilePhotoBinding>(),
    IAddProfilePhotoView,
    IAddProfilePhotoRouter {

    private val photoType: PhotoType by lazy {
        intent.getSerializableExtra(PHOTO_TYPE_KEY) as? PhotoType ?: PhotoType.PROFILE
    }

    /**
     * Where the camera writes its picture, set just before the camera launches.
     */
    private var cameraPhotoUri: Uri? = null

    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        cameraPhotoUri?.takeIf { saved }?.let { pushFragment(CropPhotoFragment.newInstance(it, photoType), CropPhotoFragment.TAG) }
    }

    private val photoRollLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { pushFragment(CropPhotoFragment.newInstance(it, photoType), CropPhotoFragment.TAG) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraPhotoUri = savedInstanceState?.getString(CAMERA_PHOTO_URI_KEY)?.let(Uri::parse)
        applySystemInsets(viewBinding.root)
        // The source choice is the first screen and stays off the back stack, so back from it ends
        // the flow without a result.
        if (savedInstanceState == null) {
            val title = if (photoType == PhotoType.PROFILE) R.string.profile_add_photo_header else R.string.add_photo
            supportFragmentManager.beginTransaction()
                .replace(R.id.layoutAddProfilePhotoContent, AddProfilePhotoSourceFragment.newInstance(title))
                .commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(CAMERA_PHOTO_URI_KEY, cameraPhotoUri?.toString())
    }

    override fun onCreateBinding(): (LayoutInflater) -> ActivityAddProfilePhotoBinding = ActivityAddProfilePhotoBinding::inflate

    override fun onCreatePresenter(): IAddProfilePhotoPresenter = AddProfilePhotoPresenter()

    override fun onInitialViewSetup() {
        // NO-OP
    }

    override fun proceedCallback() {
        // NO-OP
    }

    override fun launchCameraPicker() {
        val photoFile = File(cacheDir, "${photoType.name.lowercase()}_camera.jpg")
        cameraPhotoUri = FileProvider.getUriForFile(this, "$packageName.provider", photoFile)
        cameraLauncher.launch(cameraPhotoUri)
    }

    override fun launchPhotoRollPicker() {
        photoRollLauncher.launch("image/*")
    }

    override fun launchBOHGalleryPicker() {
        pushFragment(GalleryPhotoSourceFragment.newInstance(photoType), GalleryPhotoSourceFragment.TAG)
    }

    override fun showPhotoEditor(photo: Bitmap, photoType: PhotoType) {
        pushFragment(CropPhotoFragment.newInstance(photo, photoType), CropPhotoFragment.TAG)
    }

    /**
     * The PNG keeps the transparent corners of a round crop. Each photo type has its own file, so
     * a Jeep photo never overwrites a profile photo still waiting to be saved.
     */
    override fun finishActivity(bitmap: Bitmap?) {
        if (bitmap != null) {
            val photoFile = File(cacheDir, "${photoType.name.lowercase()}_photo.png")
            photoFile.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val photoUri = FileProvider.getUriForFile(this, "$packageName.provider", photoFile)
            setResult(RESULT_OK, Intent().putExtra(PROFILE_PHOTO_KEY, photoUri.toString()))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    private fun pushFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.layoutAddProfilePhotoContent, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    companion object {
        const val PROFILE_PHOTO_KEY = "profile_photo_key"
        private const val PHOTO_TYPE_KEY = "photo_type_key"
        private const val CAMERA_PHOTO_URI_KEY = "camera_photo_uri_key"

        fun getIntent(context: Context, photoType: PhotoType): Intent =
            Intent(context, AddProfilePhotoActivity::class.java).putExtra(PHOTO_TYPE_KEY, photoType)
    }
}
