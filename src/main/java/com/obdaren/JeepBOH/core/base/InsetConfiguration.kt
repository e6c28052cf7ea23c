package com.obdaren.JeepBOH.core.base

/**
 * Interface to configure system insets handling for activities
 */
interface InsetConfiguration {
    /**
     * Whether to apply top insets to the root view
     * Default: true
     */
    val applyTopInsets: Boolean
        get() = true

    /**
     * Whether to apply bottom insets to the root view
     * Default: true
     */
    val applyBottomInsets: Boolean
        get() = true
}
