/*
 * Lists the kinds of report or block action, each carrying the string resource used as its title.
 */
package com.obdaren.JeepBOH.ui.main.report

import androidx.annotation.StringRes
import com.obdaren.JeepBOH.R

enum class FlagType(@StringRes val title: Int) {
    REPORT_PHOTO(R.string.report_photo),
    REPORT_USER(R.string.report_user),
    REPORT_COMMENT(R.string.report_comment),
    REPORT_REVIEW(R.string.report_review),
    BLOCK_USER(R.string.report_user)
}
