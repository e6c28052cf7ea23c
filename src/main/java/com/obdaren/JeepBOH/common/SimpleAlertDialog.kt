/*
 * Wraps a MaterialAlertDialogBuilder styled with BoHAlertDialog to build a title-and-message
 * dialog. Callers add buttons by text or by string resource id, may call noCancelable(), and only
 * then call create(), because the dialog is built from the builder's state at that moment. The
 * builder is made lazily on first use, and each button callback runs before the dialog closes.
 */
package com.obdaren.JeepBOH.common

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.util.makeMaterialAlertDialogGeneric
import com.obdaren.JeepBOH.util.getStringInternal
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class SimpleAlertDialog(
	private val ctx: Context,
	title: CharSequence,
	message: CharSequence = "",
) : BaseAlertDialog<AlertDialog>() {

	private val alertMtrDialog: MaterialAlertDialogBuilder by lazy {
		ctx.makeMaterialAlertDialogGeneric(
			R.style.BoHAlertDialog,
		) {
			setTitle(title)
			// A blank message, which is the default, leaves the dialog with only a title.
			if (!message.isBlank()) {
				setMessage(message)
			}
		}
	}


	/**
	 * Empty txt falls back to the default positive label; the callback receives Unit.
	 */
	fun positiveBtn(
		txt: String,
		function: ((Unit) -> Unit)?
	) {
		alertMtrDialog.setPositiveButton(
			if (txt.isEmpty()) txtBtnDefaultPositive else txt
		) { dialog, _ ->
			function?.invoke(Unit)
			dialog.dismiss()
		}
	}


	fun negativeBtn(
		txt: String,
		function: (() -> Unit)?
	) {
		alertMtrDialog.setNegativeButton(
			if (txt.isEmpty()) txtBtnDefaultNegative else txt
		) { dialog, _ ->
			function?.invoke()
			// cancel() rather than dismiss(), so any cancel listener on the dialog also fires.
			dialog.cancel()
		}
	}


	/**
	 * Unlike the other buttons there is no default label: empty text adds no neutral button at
	 * all.
	 */
	fun neutralBtn(
		txt: String,
		function: (() -> Unit)?
	) {
		if (txt.isNotEmpty()) {
			alertMtrDialog.setNeutralButton(txt) { dialog, _ ->
				function?.invoke()
				dialog.dismiss()
			}
		}
	}


	fun positiveBtn(
		txtRes: Int,
		function: ((Unit) -> Unit)?
	) {
		val txt = getStringInternal(txtRes.toString())
		alertMtrDialog.setPositiveButton(
			if (txt.isEmpty()) txtBtnDefaultPositive else txt
		) { dialog, _ ->
			function?.invoke(Unit)
			dialog.dismiss()
		}
	}


	fun negativeBtn(
		txtRes: Int,
		function: (() -> Unit)?
	) {
		val txtString = getStringInternal(txtRes.toString())
		alertMtrDialog.setNegativeButton(
			if (txtString.isEmpty()) txtBtnDefaultNegative else txtString
		) { dialog, _ ->
			function?.invoke()
			dialog.cancel()
		}
	}


	fun neutralBtn(
		txtRes: Int,
		function: (() -> Unit)?
	) {
		val txt = getStringInternal(txtRes.toString())
		if (txt.isNotEmpty()) {
			alertMtrDialog.setNeutralButton(txt) { dialog, _ ->
				function?.invoke()
				dialog.dismiss()
			}
		}
	}


	override fun noCancelable() {
		alertMtrDialog.setCancelable(noCancelable)
	}


	override fun create(): AlertDialog = alertMtrDialog.create()

}
