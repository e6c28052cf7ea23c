package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.main.map.uiComponents.BoHIconAndTextPillView

// Pill marking an event as limited-time.
internal val limitedTagContent: @Composable () -> Unit = {
    BoHIconAndTextPillView(
        iconRes = R.drawable.ic_limited_time,
        text = stringResource(id = R.string.event_limited_time),
        tint = colorResource(id = R.color.N20),
    )
}

/**
 * Limited-time pill shown on a limited trail's details.
 */
@Composable
fun LimitedTag() = limitedTagContent()
