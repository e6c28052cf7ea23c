/*
 * Opens an email draft to the support address with a subject and a body listing the SDK level, an
 * app version string and the device maker and model, or shows an alert when no app can send it.
 */
package com.obdaren.JeepBOH.ui.appreview.negative

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.util.SystemAlertUtil
import java.util.Locale

class EmailFeedbackIntent(private val activity: Activity) {

    /**
     * Launches an email intent with default values
     */
    fun start() {
        // A bare mailto: URI with ACTION_SENDTO limits the handlers to email apps, and EXTRA_EMAIL
        // takes its recipients as a String array.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.resources.getString(R.string.support_email_address)))
            putExtra(Intent.EXTRA_SUBJECT, activity.resources.getString(R.string.app_feedback_email_subject))
            putExtra(Intent.EXTRA_TEXT,
                    "\n\n\n" + "Operating System: Android ${Build.VERSION.SDK_INT}" +
                            "\n" + "App Version: 6.0.5(2635)" +
                            "\n" + "Device Type: ${Build.MANUFACTURER} ${Build.MODEL}")
        }

        // Checking first avoids the ActivityNotFoundException that startActivity throws when
        // nothing resolves the intent.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            // Locale.ROOT keeps the OK label's uppercasing the same whatever the device language.
            SystemAlertUtil.displayAlert(activity,
                    activity.resources.getString(R.string.missing_sendto_handler_error_title),
                    activity.resources.getString(R.string.missing_sendto_handler_error_text),
                    SystemAlertUtil.AlertActions(
                            SystemAlertUtil.AlertAction(activity.resources.getString(R.string.ok).uppercase(Locale.ROOT))
                    )
            )
        }

    }
}
