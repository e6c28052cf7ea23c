/*
 * Inflate view bindings from a context or a parent view group.
 */
package com.obdaren.JeepBOH.util

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

fun <T> viewBindingDialog(ctx: Context, inflate: (LayoutInflater) -> T): T {
    val inflater = LayoutInflater.from(ctx)
    return inflate.invoke(inflater)
}

fun <T> viewBindingViewHolder(parent: ViewGroup, inflate: (LayoutInflater, ViewGroup, Boolean) -> T): T {
    val inflater = LayoutInflater.from(parent.context)
    // Passing false leaves attaching to the caller while parent still supplies layout parameters.
    return inflate.invoke(inflater, parent, false)
}
