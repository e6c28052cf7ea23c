/*
 * Shows the off-roading FAQ as a frameless dialog. Its arrow button dismisses it, and its link row
 * asks the hosting activity to open the FAQ URL if that activity implements IUrlHandler. The view
 * binding is created in onCreateView and wired in onViewCreated. onClick tells the two targets
 * apart by comparing the tapped view with that binding's views. An optional callback given to
 * newInstance runs after each dismissal.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.offroading

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.DialogFragmentOffroadingFaqBinding
import com.obdaren.JeepBOH.util.useAsStatusBarBackground

class OffRoadingFAQFragment : DialogFragment(), OnClickListener 
{
    private var viewBinding: DialogFragmentOffroadingFaqBinding? = null
    // Set only through newInstance and held in memory, not in the arguments bundle, so a fragment
    // the system recreates from saved state starts with it null.
    private var callback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View?
    {
        viewBinding = DialogFragmentOffroadingFaqBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BOHDialogFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.statusBarBackground?.apply {
            useAsStatusBarBackground()
        }

        viewBinding?.apply {
            imageOffRoadingFAQArrowUp.setOnClickListener(this@OffRoadingFAQFragment)

            layoutOffroadingFAQLink.setOnClickListener(this@OffRoadingFAQFragment)
        }
    }

    override fun onClick(v: View?)
    {
        // Clicks that arrive with no binding are ignored.
        val binding = viewBinding ?: return

        when (v) {
            // If the activity does not implement IUrlHandler, the tap does nothing.
            binding.layoutOffroadingFAQLink -> {
                (getActivity() as? IUrlHandler)?.openUrl(getString(R.string.OffRoading_faqs_link))
            }
            binding.imageOffRoadingFAQArrowUp -> {
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface)
    {
        super.onDismiss(dialog)
        callback?.invoke()
    }

    companion object {

        const val TAG: String = "OffRoadingFAQFmt"

        fun newInstance(callback: (() -> Unit)? = null): OffRoadingFAQFragment
        {
            return OffRoadingFAQFragment().apply {
                this@apply.callback = callback
            }
        }
    }
}
