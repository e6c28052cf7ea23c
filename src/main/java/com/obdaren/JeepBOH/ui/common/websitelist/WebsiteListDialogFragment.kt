package com.obdaren.JeepBOH.ui.common.websitelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Tribe
import com.obdaren.JeepBOH.databinding.DialogFragmentWebsiteListBinding
import com.obdaren.JeepBOH.ui.common.RecyclerClearDecorator

/**
 * Lists the websites of the given tribes. Tapping a URL posts it as a String under
 * WEBSITE_BUNDLE_KEY for WEBSITE_REQUEST_KEY but leaves the dialog open; only the close button
 * dismisses it.
 */
class WebsiteListDialogFragment : DialogFragment() {

    companion object {

        const val TAG = "WebsiteListDialogFragment"
        const val WEBSITE_REQUEST_KEY = "WEBSITE_REQUEST_KEY"
        const val WEBSITE_BUNDLE_KEY = "WEBSITE_BUNDLE_KEY"

        private const val TRIBES_KEY = "TRIBES_KEY"

        fun newInstance(tribesList: List<Tribe>): WebsiteListDialogFragment {

            val instance = WebsiteListDialogFragment()

            // Copied into an ArrayList, which the Bundle holds as a Serializable (Tribe is
            // Serializable), so it can be read back in onViewCreated.
            instance.arguments = bundleOf(TRIBES_KEY to ArrayList(tribesList))

            return instance
        }
    }

    private var viewBinding: DialogFragmentWebsiteListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must run before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.TransparentCompat)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        viewBinding = DialogFragmentWebsiteListBinding.inflate(layoutInflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.apply {
            //Initialize the recycler view
            with(recyclerIconSelection) {
                addItemDecoration(RecyclerClearDecorator(context, 0, 0, 0))

                val manager = LinearLayoutManager(context)
                manager.orientation = RecyclerView.VERTICAL
                layoutManager = manager

                // Each tap sets a new result. A result set before the listener consumes the
                // previous one replaces it.
                adapter = WebsiteListAdapter(
                        context,
                        // Fall back to an empty list when no tribes were passed
                        @Suppress("UNCHECKED_CAST") (arguments?.getSerializable(TRIBES_KEY) as? ArrayList<Tribe>) ?: arrayListOf(),
                ) { selectedUrl ->
                    // Same as onActivityResult with predefined request codes. We will also add
                    // a bundle key here so additional information can be passed as well
                    setFragmentResult(
                            WEBSITE_REQUEST_KEY,
                            bundleOf(WEBSITE_BUNDLE_KEY to selectedUrl)
                    )
                }
            }

            imageButtonWebsiteListClose.setOnClickListener {
                dismiss()
            }

            // Use the hamburger menu animation for this dialog
            dialog?.window?.attributes?.windowAnimations = R.style.AnimationHamburgerMenu
            // Set the background color to blurry-black for the modal window
            dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(
                    requireContext(),
                    R.color.blurry_black
            )))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding once the view is destroyed keeps the fragment from holding the old
        // views. Any later viewBinding?.apply then does nothing.
        viewBinding = null
    }
}
