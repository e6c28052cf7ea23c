/*
 * Shows the dialog_progress layout inside a plain AlertDialog with no buttons. Once it starts, it
 * makes the window background transparent and dims the screen behind it.
 */
package com.solbelia.internal.mvp.common

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.solbelia.internal.mvp.R

class ProgressDialog : DialogFragment() {
    companion object {
        const val TAG_PROGRESS_DIALOG = "TAG_PROGRESS_DIALOG"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = activity?.layoutInflater

        //load our layout into the view we'll be using
        builder.setView(inflater?.inflate(R.layout.dialog_progress, null))

        // Create the AlertDialog object and return it
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        // This is done in onStart because the window is ready by then; without it, the
        // AlertDialog's own frame shows around the layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
