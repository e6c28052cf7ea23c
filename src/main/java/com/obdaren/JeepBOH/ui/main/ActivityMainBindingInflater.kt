/*
 * Wraps ActivityMainBinding.inflate as a function value, so the inflation step can be passed
 * around.
 */
package com.obdaren.JeepBOH.ui.main

import android.view.LayoutInflater

import com.obdaren.JeepBOH.databinding.ActivityMainBinding

internal val ActivityMainBindingInflater: (LayoutInflater) -> ActivityMainBinding = { inflater ->
    ActivityMainBinding.inflate(inflater)
}
