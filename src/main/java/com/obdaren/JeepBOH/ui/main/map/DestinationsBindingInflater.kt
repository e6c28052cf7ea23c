/*
 * Wraps FragmentDestinationsBinding.inflate as a function object, so it can be passed wherever a
 * (LayoutInflater, ViewGroup?, Boolean) -> binding function is expected.
 */
package com.obdaren.JeepBOH.ui.main.map

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obdaren.JeepBOH.databinding.FragmentDestinationsBinding

internal object DestinationsBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentDestinationsBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentDestinationsBinding = FragmentDestinationsBinding.inflate(inflater, container, attachToParent)
}
