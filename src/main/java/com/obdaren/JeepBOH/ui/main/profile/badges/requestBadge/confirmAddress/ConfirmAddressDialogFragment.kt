/*
 * Shows a modal dialog that asks the user to confirm or edit a mailing address and reports the
 * answer as a fragment result. show packs the five address parts into the arguments.
 * onCreatePresenter reads them back into a ConfirmAddressDialogPresenter, which fills the three
 * text lines through setAddress once the view attaches. Each button goes to the presenter, which
 * calls finishDialog with CONFIRMED or EDIT. finishDialog posts that value under
 * CONFIRM_ADDRESS_RESULT_KEY and then dismisses; the dialog cannot be cancelled, so the user can
 * close it only through the buttons.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.confirmAddress

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.DialogFragmentConfirmAddressBinding
import com.solbelia.internal.mvp.base.MvpDialogFragment

class ConfirmAddressDialogFragment :
    MvpDialogFragment<IConfirmAddressDialogView, IConfirmAddressDialogPresenter, DialogFragmentConfirmAddressBinding>(),
    IConfirmAddressDialogView,
    View.OnClickListener {

    companion object {
        private const val TAG = "ConfirmAddressFrag"

        /**
         * Used both as the fragment result request key and as the bundle key that holds the
         * ConfirmAddressDialogResponseType, so a listener reads the value with the same string.
         */
        const val CONFIRM_ADDRESS_RESULT_KEY = "confirm_address_result_key"

        private const val ADDRESS_KEY = "ADDRESS_KEY"
        private const val CITY_KEY = "CITY_KEY"
        private const val STATE_KEY = "STATE_KEY"
        private const val ZIP_KEY = "ZIP_KEY"
        private const val COUNTRY_KEY = "COUNTRY_KEY"

        fun show(
            fragmentManager: FragmentManager,
            address: String,
            city: String,
            state: String,
            zip: String,
            country: String
        ) {
            val bundle = Bundle().apply {
                putString(ADDRESS_KEY, address)
                putString(CITY_KEY, city)
                putString(STATE_KEY, state)
                putString(ZIP_KEY, zip)
                putString(COUNTRY_KEY, country)
            }
            ConfirmAddressDialogFragment()
                .also {
                    it.arguments = bundle
                }.show(fragmentManager, TAG)
        }


    }

    /**
     * No frame plus a transparent theme lets the layout draw the whole dialog. isCancelable false
     * stops back presses and outside touches from dismissing it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_FRAME,
            R.style.TransparentCompat
        )
        isCancelable = false
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentConfirmAddressBinding =
        DialogFragmentConfirmAddressBinding::inflate

    override fun onInitialViewSetup() {
        dialog?.window?.attributes?.windowAnimations = R.style.AnimationHamburgerMenu
        setBackground()

        viewBinding?.buttonConfirmAddressConfirm?.setOnClickListener(this)
        viewBinding?.buttonConfirmAddressEdit?.setOnClickListener(this)
    }

    override fun onCreatePresenter(): IConfirmAddressDialogPresenter {
        // The empty default covers a missing or null entry and the elvis covers absent arguments,
        // so the presenter always receives five non-null strings.
        val address = arguments?.getString(ADDRESS_KEY, "") ?: ""
        val city = arguments?.getString(CITY_KEY, "") ?: ""
        val state = arguments?.getString(STATE_KEY, "") ?: ""
        val zip = arguments?.getString(ZIP_KEY, "") ?: ""
        val country = arguments?.getString(COUNTRY_KEY, "") ?: ""

        return ConfirmAddressDialogPresenter(address, city, state, zip, country)
    }

    override fun onClick(view: View?) {
        viewBinding?.apply {
            when (view) {
                buttonConfirmAddressConfirm -> {
                    presenter.onConfirmAddressClicked()
                }

                buttonConfirmAddressEdit -> {
                    presenter.onEditAddressClicked()
                }

                else -> Unit
            }
        }
    }

    /**
     * The answer is posted before dismiss so listeners registered for CONFIRM_ADDRESS_RESULT_KEY
     * receive it; the enum travels as a Serializable.
     */
    override fun finishDialog(response: ConfirmAddressDialogResponseType) {
        val bundle = Bundle().apply {
            putSerializable(CONFIRM_ADDRESS_RESULT_KEY, response)
        }
        setFragmentResult(
            CONFIRM_ADDRESS_RESULT_KEY,
            bundle
        )

        dismiss()
    }

    /**
     * requireContext throws if the dialog is detached; here it is called only from
     * onInitialViewSetup.
     */
    private fun setBackground() {
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.blurry_black
                )
            )
        )
    }

    override fun setAddress(address: String, city: String, state: String, zip: String, country: String) {
        viewBinding?.apply {
            textConfirmAddressLine1.text = address
            textConfirmAddressLine2.text =
                getString(R.string.confirm_address_string_format, city, state)
            textConfirmAddressLine3.text = getString(R.string.confirm_address_string_format, zip, country)
        }
    }

}
