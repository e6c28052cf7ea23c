/*
 * Opens an email app with a support message prefilled with device, app and OS details, plus an
 * optional error message. If no app handles the mailto intent, it shows an alert instead.
 */
package com.obdaren.JeepBOH.ui.main.hamburger

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.util.SystemAlertUtil

import java.util.Locale

class SupportEmailIntent(private val activity: Activity) {
    fun start(supportCause: Error? = null) {

        // A bare mailto: URI with ACTION_SENDTO limits handlers to email apps; the recipient goes
        // in EXTRA_EMAIL.
        val to = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.resources.getString(R.string.support_email_address)))
            val manufacturer = Build.MANUFACTURER
            val model =  Build.MODEL
            // Keeps only the part before any hyphen; "6.0.5" has none, so it stays 6.0.5.
            val appVersion = "6.0.5".substringBefore("-")
            // This is the API level, so the body reads, for example, Android 33 rather than a
            // release name.
            val androidVersion = Build.VERSION.SDK_INT
            val errorText = supportCause?.let { "\n${it.message}" } ?: ""

            // trimIndent drops only the first blank line, so the body opens with one empty line,
            // and any error message lands on the line after the OS.
            val extraTextBody = """

                Device Type: $manufacturer $model
                App Version: $appVersion
                Operating System: Android $androidVersion${errorText}""".trimIndent()

            putExtra(Intent.EXTRA_TEXT, extraTextBody)
        }

        // Without a matching activity, startActivity would throw ActivityNotFoundException.
        if (to.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(to)
        } else {
            SystemAlertUtil.AlertActions(
                    SystemAlertUtil.AlertAction( activity.resources.getString(R.string.ok).uppercase(Locale.getDefault())))
                    .also { actions ->
                        SystemAlertUtil.displayAlert(
                                activity,
                                activity.resources.getString(R.string.missing_sendto_handler_error_title),
                                activity.resources.getString(R.string.missing_sendto_handler_error_text),
                                actions
                        )
                    }
        }
    }
}
