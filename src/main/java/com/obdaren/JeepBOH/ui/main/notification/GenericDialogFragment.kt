/*
 * Shows a one-off dialog with an optional icon, a title, a body and an OK button, plus a close
 * button that can be hidden. The companion show() packs the display options into the fragment
 * arguments, and onViewCreated reads them back into the views. The dismiss callback is passed to
 * the constructor instead, so only the instance built by show() holds it. Either button dismisses
 * the dialog, and every dismissal then runs that callback.
 */
package com.obdaren.JeepBOH.ui.main.notification

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.DialogFragmentGenericBinding
import com.obdaren.JeepBOH.ui.common.BlurryBlackLifecycleObserver
import com.obdaren.JeepBOH.util.InsetApplication
import com.obdaren.JeepBOH.util.MarginConfig
import com.obdaren.JeepBOH.util.applySystemBarInsets

/**
 * The callback is not stored in the arguments, so an instance the system recreates through the
 * no-argument constructor has a null callback, while its arguments are restored.
 */
class GenericDialogFragment(private val dismissCallback: (() -> Unit)? = null) : DialogFragment(), View.OnClickListener {

    private var viewBinding: DialogFragmentGenericBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentCompat)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        lifecycle.addObserver(
                BlurryBlackLifecycleObserver(activity, dialog))

        // The binding is kept only between onCreateView and onDestroyView. Code that reads it uses
        // a null-safe call, so it does nothing once the view is gone.
        viewBinding = DialogFragmentGenericBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Let the dialog content draw behind the system bars.
        dialog?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        // Apply insets to fragment content root to handle system bar insets
        viewBinding?.let { binding ->
            binding.layoutGenericDialogRoot.applySystemBarInsets(
                binding.buttonGenericDialogOk to InsetApplication.AsMargin(MarginConfig(
                    applyBottom = true
                )),
                binding.buttonGenericDialogClose to InsetApplication.AsMargin(MarginConfig(
                    applyTop = true
                ))
            )
        }

        viewBinding?.run {
            arguments?.let { bundle ->
                imageGenericDialogIcon.setImageResource(bundle.getInt(ICON_KEY, NO_ICON))
                // show() always stores a title, but the guard also copes with arguments that have
                // no title key.
                textGenericDialogTitle.text =
                    if (bundle.containsKey(TITLE_KEY)) getString(bundle.getInt(TITLE_KEY)) else null
                // A literal body string takes priority over a body resource. Given both textBody
                // "Done" and a body id, "Done" is shown. show() stores a null textBody as null, so
                // this check then falls through to the resource.
                if (bundle.getString(TEXT_BODY_KEY) != null) {
                    textGenericDialogBody.text = bundle.getString(TEXT_BODY_KEY)
                } else {
                    textGenericDialogBody.text =
                        if (bundle.containsKey(BODY_KEY)) getString(bundle.getInt(BODY_KEY)) else null
                }
                // The close button is hidden unless the flag is explicitly true.
                buttonGenericDialogClose.visibility =
                    if (bundle.getBoolean(SHOW_CLOSE_BUTTON_KEY, false)) View.VISIBLE else View.GONE
            }

            buttonGenericDialogClose.setOnClickListener(this@GenericDialogFragment)
            buttonGenericDialogOk.setOnClickListener(this@GenericDialogFragment)
        }
    }

    override fun onClick(v: View?) {
        viewBinding?.run {
            // Both buttons only dismiss the dialog. Any follow-up action happens in onDismiss
            // through the callback.
            if (v == buttonGenericDialogClose || v == buttonGenericDialogOk) {
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // This runs for every dismissal, not only for button clicks, so the callback also fires
        // when the dialog is closed some other way.
        dismissCallback?.invoke()
    }

    companion object {
        private const val ICON_KEY = "icon"
        private const val TITLE_KEY = "title"
        private const val BODY_KEY = "body"
        private const val TEXT_BODY_KEY = "text_body"
        private const val SHOW_CLOSE_BUTTON_KEY = "SHOW_CLOSE_BUTTON_KEY"

        const val NO_ICON = 0

        fun show(
            fragmentManager: FragmentManager,
            @DrawableRes icon: Int = NO_ICON,
            @StringRes title: Int,
            @StringRes body: Int? = null,
            textBody: String? = null,
            showCloseButton: Boolean,
            dismissCallback: (() -> Unit)?
        ) {
            // The body key is written only when an id is given, so containsKey(BODY_KEY) in
            // onViewCreated tells whether a body resource was requested.
            GenericDialogFragment(dismissCallback).apply {
                arguments = Bundle().also { bundle ->
                    bundle.putInt(ICON_KEY, icon)
                    bundle.putInt(TITLE_KEY, title)
                    body?.let { bodyId ->
                        bundle.putInt(BODY_KEY, bodyId)
                    }
                    bundle.putString(TEXT_BODY_KEY, textBody)
                    bundle.putBoolean(SHOW_CLOSE_BUTTON_KEY, showCloseButton)
                }
            }.show(fragmentManager, "GenericDialog")
        }
    }
}
