/*
 * Shows a paged tutorial dialog in which a horizontal RecyclerView snaps through the tutorial
 * screens one at a time, sorted by priority, with dot indicators and up to two action buttons.
 * Each snap records the new position and active screen, hides both buttons, re-applies the active
 * screen's button config, and animates the buttons against the scroll. Callers register callbacks
 * through actions and isDismissActive, then call create, which builds the AlertDialog and keeps it
 * so that button and close presses can dismiss it.
 */
package com.obdaren.JeepBOH.common.tutorial

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.common.BaseAlertDialog
import com.obdaren.JeepBOH.databinding.PopupDialogTutorialBinding
import com.obdaren.JeepBOH.util.AutoScrollConfig
import com.obdaren.JeepBOH.util.TranslationType
import com.obdaren.JeepBOH.util.invisible
import com.obdaren.JeepBOH.util.onSnapListener
import com.obdaren.JeepBOH.util.updateTranslationHorizontalScroll
import com.obdaren.JeepBOH.util.visibleOrInvisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class TutorialAlertDialog(
    private val ctx: Context,
    data: TutorialsModel?,
    private val automaticScrollTime: Long
) : BaseAlertDialog<AlertDialog>() {

    /**
     * The binding and the builder come from one lazy pair, so the view given to the builder is the
     * same one the rest of the class configures.
     */
    private val component by lazy {
        val mLayoutInflater = LayoutInflater.from(ctx)

        val mBinding = PopupDialogTutorialBinding.inflate(mLayoutInflater)

        val mBuilder = MaterialAlertDialogBuilder(ctx, R.style.Theme_BOH_AlertDialog_Full).apply {
            setView(mBinding.root)
            setCancelable(true)
        }

        mBinding to mBuilder
    }

    private val _alertMtrDialog by lazy { component.second }
    private val _binding by lazy { component.first }

    // Screens are shown in ascending priority order
    private var orderlyScreens: List<TutorialModel>? = data?.list?.apply {
        if (size > 1) sortBy { it.priority }
    }

    private var activeItem: TutorialModel? = null
    private var activePosition: Int = 0
    private var onButtonsPressedAction: ((screenBtnProps: String, item: TutorialModel) -> Unit)? =
        null

    /**
     * The adapter gets the same sorted list that getItem indexes, so snap positions map directly
     * onto screens.
     */
    private val adapter = TutorialAdapter().apply {
        submitList(orderlyScreens)
    }

    private val layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)

    private val snapHelper: SnapHelper = PagerSnapHelper()

    private var buttonsMap: Map<String, Button> = mapOf()

    init {
        with(_binding) {
            renderDataStream(rvPopupDialogTutorial)
            renderButtons()

            // Order matters here: activeItem must be set before updateConfigButtons reads it, and
            // both buttons are hidden first so that any button the new screen does not list stays
            // hidden.
            rvPopupDialogTutorial.onSnapListener(
                AutoScrollConfig(delay = automaticScrollTime)
            ) {
                activePosition = it
                activeItem = getItem()
                resetStatedButtons()
                updateConfigButtons()
                animateViews(rvPopupDialogTutorial)
            }
        }
    }

    private fun PopupDialogTutorialBinding.renderDataStream(rvPopupDialogTutorial: RecyclerView) {
        rvPopupDialogTutorial.adapter = adapter
        rvPopupDialogTutorial.layoutManager = layoutManager
        dotsPopupDialogTutorial.attachToRecyclerView(rvPopupDialogTutorial)
        snapHelper.attachToRecyclerView(rvPopupDialogTutorial)
    }

    /**
     * The keys must match button.type values; a button with any other type is skipped in
     * updateConfigButtons.
     */
    private fun PopupDialogTutorialBinding.renderButtons() {
        buttonsMap = mapOf(
            "primary" to btnPopupDialogActionPrimary,
            "secondary" to btnPopupDialogActionSecondary,
        )
    }

    private fun PopupDialogTutorialBinding.resetStatedButtons() {
        btnPopupDialogActionSecondary.invisible()
        btnPopupDialogActionPrimary.invisible()
    }

    private fun PopupDialogTutorialBinding.updateConfigButtons() {
        // If buttons is null, nothing here runs, so both buttons stay hidden. An empty list hides
        // the whole button container.
        activeItem?.buttons?.run {
            val isActiveButtons = isNotEmpty()
            clPopupDialogTutorialButtons.visibleOrInvisible(isActiveButtons)
            forEach { button ->
                buttonsMap[button.type]?.managerButtons(button.label) {
                    // activeItem is read at click time, so the callback gets the screen that was
                    // showing when the button was pressed.
                    onButtonsPressedAction?.invoke(button.onPressed, activeItem!!)
                    dismiss()
                }
            }
        }
    }

    private fun PopupDialogTutorialBinding.animateViews(rv: RecyclerView) {
        btnPopupDialogActionSecondary.updateTranslationHorizontalScroll(
            rv, TranslationType.Secondary
        )
        btnPopupDialogActionPrimary.updateTranslationHorizontalScroll(
            rv, TranslationType.Primary
        )
    }

    /**
     * Returns null when there are no screens; an out-of-range position makes get throw.
     */
    private fun getItem() = orderlyScreens?.get(activePosition)

    fun actions(
        close: ((item: TutorialModel) -> Unit)? = null,
        onButtonsPressed: ((screenBtnProps: String, item: TutorialModel) -> Unit)? = null,
    ) {
        onButtonsPressedAction = onButtonsPressed
        with(_binding) {
            btnPopupDialogActionClose.setOnClickListener {
                // close only runs when a screen exists, but the dialog is dismissed either way.
                getItem()?.apply { close?.invoke(this) }
                dismiss()
            }
        }
    }

    private var funcDismiss: (() -> Unit)? = null

    fun isDismissActive(dismiissFunc: () -> Unit) {
        funcDismiss = dismiissFunc
    }

    override fun noCancelable() {
        // Passes the inherited noCancelable flag to the builder, so it only affects dialogs
        // created after this call.
        _alertMtrDialog.setCancelable(noCancelable)
    }

    private var _dialog: AlertDialog? = null

    /**
     * _dialog stays null until create, so before then only the registered dismiss callback runs.
     */
    private fun dismiss() {
        funcDismiss?.invoke()
        _dialog?.dismiss()
    }

    override fun create(): AlertDialog {
        // Each call builds a new dialog and keeps the latest one as the one that dismiss closes.
        return _alertMtrDialog.create().apply { _dialog = this }
    }
}
