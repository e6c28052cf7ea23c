/*
 * Lists the pages the hamburger content dialog can show.
 */
package com.obdaren.JeepBOH.ui.main.hamburger

enum class HamburgerContentType {
    DISCLAIMERS,
    TERMS_OF_USE,
    PRIVACY
}
