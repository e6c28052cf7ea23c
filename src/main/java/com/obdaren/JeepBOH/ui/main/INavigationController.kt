/*
 * Sets the screen title and exposes the current app section, which may be null.
 */
package com.obdaren.JeepBOH.ui.main

interface INavigationController {
    fun setTitle(title: String)
    fun setTitleReturnPrevious(title: String): String

    val currentAppSection: String?
}
