/*
 * Callbacks a trail comment list uses to report like toggles, with a completion to invoke, and
 * taps on a profile by user id.
 */
package com.obdaren.JeepBOH.ui.main.trails

import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment

interface TrailDetailsCommentsItemCallback {
    fun commentLiked(comment: TrailComment, isLiked: Boolean, callback: () -> Unit)
    fun userProfileSelected(userId: Int)
}
