/*
 * Screen that lets the user pick a profile photo source: camera, photo roll or gallery. The title,
 * Up and Cancel controls come with it. Each click is passed to the presenter, which goes to the
 * host activity's router or calls back goBack. The title comes from a string resource id that
 * newInstance stores in the arguments and onInitialViewSetup reads.
 */
package com.obdaren.JeepBOH.ui.main.profile.photo.add.source

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.FragmentAddProfilePhotoSourceBinding
import com.obdaren.JeepBOH.ui.main.profile.photo.add.IAddProfilePhotoRouter
import com.solbelia.internal.mvp.base.mvpr.MvprFragment

class AddProfilePhotoSourceFragment : MvprFragment<
        IAddProfilePhotoSourceView,
        IAddProfilePhotoSourcePresenter,
        IAddProfilePhotoRouter,
        FragmentAddProfilePhotoSourceBinding>(), IAddProfilePhotoSourceView, View.OnClickListener
{
    companion object
    {
        private const val TITLE_KEY = "title"

        // title is a string resource id and is stored under TITLE_KEY.
        fun newInstance(title: Int): AddProfilePhotoSourceFragment
        {
            return AddProfilePhotoSourceFragment().apply {
                arguments = Bundle().apply {
                    putInt(TITLE_KEY, title)
                }
            }
        }
    }

    override fun onCreatePresenter(): IAddProfilePhotoSourcePresenter
    {
        return AddProfilePhotoSourcePresenter()
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddProfilePhotoSourceBinding
    {
        return FragmentAddProfilePhotoSourceBinding::inflate
    }

    override fun onInitialViewSetup()
    {
        // When viewBinding is null, no listeners are set and the title is left as it is.
        viewBinding?.apply {
            layoutAddPhotoSourceCameraWrapper.setOnClickListener(this@AddProfilePhotoSourceFragment)
            layoutAddPhotoSourceRollWrapper.setOnClickListener(this@AddProfilePhotoSourceFragment)
            layoutAddPhotoSourceGalleryWrapper.setOnClickListener(this@AddProfilePhotoSourceFragment)
            buttonToolbarAddPhotoSourceUp.setOnClickListener(this@AddProfilePhotoSourceFragment)
            buttonAddPhotoSourceCancel.setOnClickListener(this@AddProfilePhotoSourceFragment)
            arguments?.let {
                // If the key is missing, the default header string is shown instead.
                textAddPhotoSourceTitle.setText(it.getInt(TITLE_KEY, R.string.profile_add_photo_header))
            }
        }
    }

    override fun onClick(v: View)
    {
        viewBinding?.apply {
            // Views are matched against the binding's own views, and a click from any other view
            // does nothing.
            when (v)
            {
                layoutAddPhotoSourceCameraWrapper -> presenter.onCameraClicked()
                layoutAddPhotoSourceRollWrapper -> presenter.onRollClicked()
                layoutAddPhotoSourceGalleryWrapper -> presenter.onGalleryClicked()
                buttonToolbarAddPhotoSourceUp -> presenter.onUpClicked()
                buttonAddPhotoSourceCancel -> presenter.onCancelClicked()
            }
        }
    }

    override fun onAttachRouterToPresenter()
    {
        activity?.let {
            // A host that does not implement IAddProfilePhotoRouter gets no router attached here.
            if (it is IAddProfilePhotoRouter)
            {
                presenter.onAttachRouter(it)
            }
        }
    }

    override fun goBack()
    {
        activity?.onBackPressed()
    }
}
