/*
 * Declares a file-private alias for a callback with no arguments.
 */
package com.obdaren.JeepBOH.ui.main.photos

private typealias SelectionCallback = () -> Unit
