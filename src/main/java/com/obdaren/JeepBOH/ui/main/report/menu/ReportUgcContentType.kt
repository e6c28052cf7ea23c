/*
 * Kinds of user-generated content the report menu can be opened for.
 */
package com.obdaren.JeepBOH.ui.main.report.menu

enum class ReportUgcContentType {
    PHOTO,REVIEW,COMMENT,USER
}
