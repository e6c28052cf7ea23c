/*
 * Observes a lifecycle and, when the owner is created, gives the dialog's window a background of
 * the blurry_black color resource; it does nothing when the context or dialog is null.
 */
package com.obdaren.JeepBOH.ui.common

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.obdaren.JeepBOH.R

class BlurryBlackLifecycleObserver(private val context: Context?, private val dialog: Dialog?) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        context?.let { ctx ->
            dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(ctx, R.color.blurry_black)))
        }
    }
}
