/*
 * Lets a screen hand a URL string to whoever implements opening it.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.offroading

interface IUrlHandler
{
    fun openUrl(url: String)
}
