/*
 * Wraps the event map layout's inflate call in a singleton function object, so it can be passed
 * wherever a three-argument inflater lambda is expected.
 */
package com.obdaren.JeepBOH.ui.main.events.map

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obdaren.JeepBOH.databinding.FragmentEventMapBinding

/**
 * Binding inflater for Event Map layout
 */
internal object EventMapBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentEventMapBinding {
    /**
     * Delegates to the generated binding's inflate, where attachToRoot decides whether the root
     * view is added to parent.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FragmentEventMapBinding {
        return FragmentEventMapBinding.inflate(inflater, parent, attachToRoot)
    }
}
