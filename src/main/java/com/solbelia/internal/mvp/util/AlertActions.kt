/*
 * Holds up to three optional buttons and adds each one that is present to an AlertDialog builder;
 * a null action leaves that button off.
 */
package com.solbelia.internal.mvp.util

import androidx.appcompat.app.AlertDialog

class AlertActions(
    val positiveAction: AlertAction?,
    val negativeAction: AlertAction? = null,
    val neutralAction: AlertAction? = null
) {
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
