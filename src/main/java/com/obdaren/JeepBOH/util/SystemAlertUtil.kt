/*
 * Shows an alert dialog in the BoHAlertDialog style with a title, a message and up to three
 * buttons. Callers describe each button as an AlertAction and group the buttons in AlertActions.
 * displayAlert hands them to the builder, shows the dialog and then recolors the buttons.
 */
package com.obdaren.JeepBOH.util

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.obdaren.JeepBOH.R

object SystemAlertUtil {
    fun displayAlert(context: Context, title: String, message: String, actions: AlertActions) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.BoHAlertDialog)
        builder.setTitle(title).setMessage(message)
        actions.applyToBuilder(builder)
        // show() creates and displays the dialog, and the buttons exist only after that, so the
        // color is set here rather than on the builder.
        val alert: AlertDialog = builder.show()
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.P03))
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.P03))
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(context, R.color.P03))
    }

    /**
     * A null clickAction still adds the button; pressing it just closes the dialog.
     */
    class AlertAction(
        val title: String,
        val clickAction: DialogInterface.OnClickListener? = null
    )

    class AlertActions(
        private val positiveAction: AlertAction?,
        private val negativeAction: AlertAction? = null,
        private val neutralAction: AlertAction? = null,
    ) {
        /**
         * Only non-null actions add a button, so a dialog given a single positive action shows one
         * button.
         */
        fun applyToBuilder(builder: AlertDialog.Builder) {
            positiveAction?.let {
                builder.setPositiveButton(it.title, it.clickAction)
            }
            negativeAction?.let {
                builder.setNegativeButton(it.title, it.clickAction)
            }
            neutralAction?.let {
                builder.setNeutralButton(it.title, it.clickAction)
            }
        }
    }
}
