/*
 * Closed set of two translation kinds, Primary and Secondary.
 */
package com.obdaren.JeepBOH.util

sealed class TranslationType {
    data object Primary : TranslationType()
    data object Secondary : TranslationType()
}
