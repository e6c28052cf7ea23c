/*
 * Context and Activity extensions that build dialogs. Two of them return a
 * MaterialAlertDialogBuilder, optionally themed, for the caller to finish and show. The third,
 * alert, builds a SimpleAlertDialog from string resources, lets the caller configure it, then
 * creates and shows it at once.
 */
package com.obdaren.JeepBOH.util

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding

import com.obdaren.JeepBOH.common.SimpleAlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun <UI_MATERIAL_ALERT_DIALOG : ViewBinding> Context.makeMaterialAlertDialogCustom(
    bindingInflater: (LayoutInflater) -> UI_MATERIAL_ALERT_DIALOG,
    isCancelable: Boolean = true,
    @StyleRes theme: Int = 0,
): Pair<UI_MATERIAL_ALERT_DIALOG, MaterialAlertDialogBuilder> {
    val inflater = LayoutInflater.from(this)
    val binding = bindingInflater.invoke(inflater)
    // A theme of 0 means no override, so the one-argument constructor is used and the builder
    // keeps its default theme.
    val builder = if (theme == 0)
        MaterialAlertDialogBuilder(this)
    else
        MaterialAlertDialogBuilder(this, theme)
    builder.setView(binding.root)
    builder.setCancelable(isCancelable)
    // The binding is returned with the builder so the caller can reach the custom views before or
    // after the dialog is shown.
    return Pair(binding, builder)
}

fun Context.makeMaterialAlertDialogGeneric(
    @StyleRes theme: Int = 0,
    dialogConfig: AlertDialog.Builder.() -> Unit

): MaterialAlertDialogBuilder {
    val builder = if (theme == 0)
        MaterialAlertDialogBuilder(this)
    else
        MaterialAlertDialogBuilder(this, theme)
    // The builder is passed as its AlertDialog.Builder supertype, so the config lambda sees only
    // base builder methods, while the return type stays the material builder.
    dialogConfig.invoke(builder)
    return builder
}

fun Activity.alert(
    @StringRes titleResource: Int,
    @StringRes messageResource: Int = 0,
    func: SimpleAlertDialog.() -> Unit
): AlertDialog {
    val t: String = getString(titleResource)
    // 0 stands for no message resource and gives an empty message, because getString with 0 would
    // throw.
    val m: String = if (messageResource == 0) {
        ""
    } else {
        getString(messageResource)
    }
    val dialog = SimpleAlertDialog(this, t, m)
    dialog.func()
    // Unlike the two builder helpers, this one shows the dialog before returning it.
    return dialog.create().apply {
        show()
    }
}
