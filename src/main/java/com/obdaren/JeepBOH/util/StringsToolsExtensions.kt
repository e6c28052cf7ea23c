package com.obdaren.JeepBOH.util

import android.text.Html
import android.text.Spanned
import android.text.TextUtils

/**
 * Resolves a string resource id given as digits; any other text is returned unchanged.
 */
fun getStringInternal(text: String): String = if (TextUtils.isDigitsOnly(text)) {
    // isDigitsOnly("") is true, so empty input reaches here. It then fails to parse and returns
    // "", as does an unknown id.
    try {
        string(text.toInt())
    } catch (e: Throwable) {
        ""
    }
} else text

fun String.applyEscapeHtmlAndLineBreaks(): String =
    this.replace("<", "&lt;").replace("\n", "<br />")

fun String.getHtmlFromString(): Spanned =
    if (isAndNougat24OrHYR()) Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(this)
