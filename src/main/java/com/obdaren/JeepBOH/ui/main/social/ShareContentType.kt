/*
 * Kind of achievement being shared; ShareFragment picks header wording from it.
 */
package com.obdaren.JeepBOH.ui.main.social

enum class ShareContentType {
    BADGE,
    AWARD,
    RANK,
    UNKNOWN
}
