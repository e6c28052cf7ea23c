/*
 * Shows one notification's date, title and message, chosen by showsDialog either as a frameless
 * full-screen dialog with a back button or embedded without its toolbar. newInstance puts the
 * three texts in the arguments bundle and the dismiss callback in a field. onViewCreated reads
 * them back, turns each http run in the message into a bold black tappable link and marks the
 * stored latest notification read. onActivityCreated then sets either the dialog's window
 * animation or the host MainActivity title, and each dismissal runs the callback.
 */
package com.obdaren.JeepBOH.ui.main.notification

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.main.MainActivity

/**
 * Use the [NotificationFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class NotificationFragment : DialogFragment() {

    /**
     * Set only by newInstance and not kept in the arguments, so it is null for an instance created
     * any other way.
     */
    private var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the frameless style to take
        // effect.
        if (showsDialog) {
            setStyle(STYLE_NO_FRAME, R.style.BadgeOfHonor)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_fragment_main_ev_notification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (showsDialog) {
            view.findViewById<ImageView>(R.id.buttonNotificationDialogToolbarBack)!!.setOnClickListener {
                dismiss()
            }
        } else {
            view.findViewById<Toolbar>(R.id.toolbarNotificationDialog)!!.visibility = View.GONE
        }

        // A missing argument leaves these texts empty rather than failing.
        view.findViewById<TextView>(R.id.textNotificationDate)!!.text =
            arguments?.getString(EXTRA_NOTIFICATION_DATE)

        view.findViewById<TextView>(R.id.textNotificationTitle)!!.text =
            arguments?.getString(EXTRA_NOTIFICATION_TITLE)

        // Without a message argument the message view keeps its layout text and gets no link
        // handling.
        arguments?.getString(EXTRA_NOTIFICATION_MESSAGE)?.let { html ->
            view.findViewById<TextView>(R.id.textNotificationMessage)!!.text =
                setClickableSpansForMessage(this, 0, SpannableString(html))
            // LinkMovementMethod is what makes the ClickableSpans react to taps.
            view.findViewById<TextView>(R.id.textNotificationMessage)!!.movementMethod =
                LinkMovementMethod.getInstance()
        }

        markNotificationRead()
    }

    private tailrec fun setClickableSpansForMessage(fragment: NotificationFragment,
                                                    startIndex: Int,
                                                    message: SpannableString): SpannableString {
        val start = message.indexOf("http", startIndex)
        // A link running to the end of the message ends there
        val end = message.indexOfAny(" \t\n\r".toCharArray(), start).let { if (it < 0) message.length else it }

        return if (start < 0 || end < 0) {
            message
        } else {
            message.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Does nothing once the fragment is detached, and nothing if no installed app
                    // can handle the link.
                    val context = fragment.activity ?: return
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(message.subSequence(start, end).toString()))

                    if (intent.resolveActivity(context.packageManager) != null) {
                        fragment.startActivity(intent)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            // Bold black text marks the link in place of the underline removed above.
            message.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            message.setSpan(ForegroundColorSpan(Color.BLACK), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            setClickableSpansForMessage(fragment, end, message)
        }
    }

    override fun onActivityCreated(arg0: Bundle?) {
        super.onActivityCreated(arg0)

        if (showsDialog) {
            dialog?.window?.attributes?.windowAnimations = R.style.AnimationEnterExitFromRight
        } else {
            (activity as? MainActivity)?.title = getString(R.string.notification_toolbar_title)
        }
    }

    /**
     * Runs on every dismissal, after the base handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        callback?.invoke()
    }

    /**
     * Marks whatever notification the data manager holds as latest, which need not be the one
     * shown; with none stored it does nothing.
     */
    private fun markNotificationRead() {
        val dataManager = BadgeOfHonorApp.instance.dataManager

        dataManager.getLatestNotification()?.apply {
            isRead = true

            dataManager.setLatestNotification(this)
        }
    }

    companion object {

        /**
         * Argument keys written by newInstance and read in onViewCreated.
         */
        private const val EXTRA_NOTIFICATION_DATE = "EXTRA_NOTIFICATION_DATE"
        private const val EXTRA_NOTIFICATION_TITLE = "EXTRA_NOTIFICATION_TITLE"
        private const val EXTRA_NOTIFICATION_MESSAGE = "EXTRA_NOTIFICATION_MESSAGE"

        fun newInstance(date: String,
                        title: String,
                        message: String,
                        callback: (() -> Unit)? = null) = NotificationFragment().apply {
            this.callback = callback

            this.arguments = Bundle().apply {
                putString(EXTRA_NOTIFICATION_DATE, date)
                putString(EXTRA_NOTIFICATION_TITLE, title)
                putString(EXTRA_NOTIFICATION_MESSAGE, message)
            }
        }
    }
}
