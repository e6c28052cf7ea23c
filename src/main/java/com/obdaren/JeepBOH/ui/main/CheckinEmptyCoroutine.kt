package com.obdaren.JeepBOH.ui.main

/**
 * Does nothing.
 */
fun MainPresenter.checkinEmptyCoroutine() {
}
