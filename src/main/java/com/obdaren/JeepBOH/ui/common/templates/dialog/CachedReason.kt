/*
 * Gives the reason for a cached outcome: network, or any other cause.
 */
package com.obdaren.JeepBOH.ui.common.templates.dialog

enum class CachedReason {
    NETWORK,
    OTHER
}
