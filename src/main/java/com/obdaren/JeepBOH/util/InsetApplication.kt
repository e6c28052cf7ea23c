/*
 * Chooses whether insets apply as margin or as padding.
 */
package com.obdaren.JeepBOH.util

sealed class InsetApplication {

    data class AsMargin(val config: MarginConfig) : InsetApplication()

    data class AsPadding(val config: PaddingConfig) : InsetApplication()
}
