/*
 * Shows the delete-account confirmation with keep and delete buttons and hands each tap to a
 * DeleteAccountPresenter backed by the app-wide data manager. When the host activity is an
 * IMainRouter, it becomes the router the presenter uses for the loading, success and failure
 * screens. Keep closes the dialog through closeDialog. After either tap, the fragment schedules
 * setAllowClicks(true) on both buttons half a second later.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.mydata.delete

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.databinding.DialogFragmentDeleteAccountBinding
import com.obdaren.JeepBOH.ui.main.IMainRouter

class DeleteAccountFragment :
    BaseDialogFragment<IDeleteAccountFragment, IDeleteAccountPresenter, IMainRouter, DialogFragmentDeleteAccountBinding>(),
    IDeleteAccountFragment,
    View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the frameless style and app theme apply before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BadgeOfHonor)
    }

    override fun onCreateBinding(): (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> DialogFragmentDeleteAccountBinding = { inflater, container, attachToParent ->
        DialogFragmentDeleteAccountBinding.inflate(inflater, container, attachToParent)
    }

    override fun onInitialViewSetup() {
        viewBinding?.let { viewBinding ->
            this@DeleteAccountFragment.dialog?.window?.let {
                val params = it.attributes
                // Slide from the right on open and close; onPause replaces this with the no-open
                // style.
                params?.windowAnimations = R.style.AnimationEnterExitFromRight
            }

            viewBinding.buttonDeleteAccountKeep.setOnClickListener(this@DeleteAccountFragment)
            viewBinding.buttonDeleteAccountDelete.setOnClickListener(this@DeleteAccountFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // Applied on each resume, once the window exists, so the frameless dialog shows no window
        // background color.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onPause() {
        dialog?.window?.let {
            val params = it.attributes
            // Switched before the base pause runs, replacing the right-slide animation set in
            // onInitialViewSetup.
            params?.windowAnimations = R.style.AnimationNoOpen
        }
        super.onPause()
    }

    /**
     * The presenter reads the current user and deletes the account through this app-wide data
     * manager.
     */
    override fun onCreatePresenter(): IDeleteAccountPresenter =
        DeleteAccountPresenter(dataManager = BadgeOfHonorApp.instance.dataManager)

    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    override fun onClick(v: View) {
        viewBinding?.let { viewBinding ->
            when (v) {
                viewBinding.buttonDeleteAccountKeep -> presenter.onUserClickedKeepAccount()
                viewBinding.buttonDeleteAccountDelete -> presenter.onUserClickedDeleteAccount()
            }
            // Runs after either tap. The delayed task captures the current binding, so it reaches
            // these same button objects even if the dialog has closed by then.
            reenableButtons()
        }
    }

    override fun reenableButtons() {
        // After REENABLE_BUTTONS_DELAY_IN_MS (500 ms), a main-looper task calls
        // setAllowClicks(true) on both buttons. Nothing is posted if the binding is already null.
        viewBinding?.let { viewBinding ->
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    listOf(
                        viewBinding.buttonDeleteAccountDelete,
                        viewBinding.buttonDeleteAccountKeep
                    ).forEach {
                        it?.setAllowClicks(true)
                    }
                },
                REENABLE_BUTTONS_DELAY_IN_MS
            )
        }
    }

    override fun closeDialog() {
        dismiss()
    }

    companion object {
        const val TAG = "ACCOUNT_DELETED"

        private const val REENABLE_BUTTONS_DELAY_IN_MS = 500L
        fun newInstance() = DeleteAccountFragment()
    }

}
