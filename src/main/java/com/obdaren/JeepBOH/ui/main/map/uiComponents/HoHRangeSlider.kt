/*
 * Shows a difficulty range picker: a rounded label with the whole-number bounds of the current
 * range, above a Material 3 range slider with custom thumbs and track. HoHRangeSlider keeps the
 * range either in a MutableState the caller passes in or in one it remembers itself. Each drag
 * writes the new range into that state at once, and the onValueChange callback runs only when the
 * drag finishes, with the last range. CustomRangeSlider sets up the Material slider, and
 * CustomTrack draws the highlighted segment between the thumbs as fractions of the slider's value
 * range.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.obdaren.JeepBOH.ui.main.map.uiComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obdaren.JeepBOH.R

/**
 * If the caller passes state, that object is written during every drag, so the caller sees
 * in-progress ranges through it even before onValueChange fires.
 */
@Composable
fun HoHRangeSlider(
    modifier: Modifier = Modifier,
    min: Float = 1.0f,
    max: Float = 10.0f,
    state: MutableState<ClosedFloatingPointRange<Float>>? = null,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit = { }
){
    // With no caller state, a local range is kept, starting at the full min..max. Min and max also
    // set the slider bounds.
    val internalState = state ?: remember { mutableStateOf(min..max) }

    Column(
        modifier = modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .padding(0.dp)
                .background(
                    color = colorResource(R.color.N20), shape = CircleShape
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The bounds are truncated with toInt, so a range of 3.0..7.0 is shown as "3-7".
            val difficulty =
                "${internalState.value.start.toInt()}-${internalState.value.endInclusive.toInt()}"
            Text(
                text = "${stringResource(R.string.difficulty)}: $difficulty",
                modifier = Modifier.padding(12.dp),
                color = colorResource(R.color.N02),
                fontSize = 18.sp
            )
        }
        // Keyed on internalState, so the same lambda is reused across recompositions and rebuilt
        // only if a different state object is supplied.
        val onValueChangeEx: (ClosedFloatingPointRange<Float>) -> Unit = remember(internalState) {
            { internalState.value = it }
        }
        // Reads internalState.value when the drag ends, so it reports the last range written by
        // onValueChangeEx. Keying on onValueChange picks up a new caller callback.
        val onValueChangeFinished: () -> Unit = remember(internalState, onValueChange) {
            { onValueChange.invoke(internalState.value) }
        }
        CustomRangeSlider(
            value = internalState.value,
            onValueChange = onValueChangeEx,
            valueRange = min..max,
            onValueChangeFinished = onValueChangeFinished)
    }

}

/**
 * With the default 1f..10f range, 8 steps gives ten snap positions, one at each whole number from
 * 1 to 10.
 */
@Composable
fun CustomRangeSlider(
    value: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 1f..10f,
    steps: Int = 8,
    onValueChangeFinished: () -> Unit,
) {
    // Both thumbs use the same color. The track lambda receives the slider's RangeSliderState,
    // which CustomTrack uses to position the active segment.
    androidx.compose.material3.RangeSlider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        valueRange = valueRange,
        onValueChangeFinished = onValueChangeFinished,
        startThumb = { CustomThumb(color = colorResource(R.color.N05)) },
        endThumb = { CustomThumb(color = colorResource(R.color.N05)) },
        track = {
            CustomTrack(
                state = it,
                activeTrackColor = colorResource(R.color.N02),
                inactiveTrackColor = colorResource(R.color.N20)
            )
        },
        steps = steps
    )
}

/**
 * Draws a plain 24dp filled circle with no pressed or focused styling.
 */
@Composable
internal fun CustomThumb(color: Color) {
    Box(
        modifier = Modifier
            .size(24.dp)
            .background(
                color = color,
                shape = CircleShape
            )
    )
}

/**
 * Stacks two layers in a 4dp-high box: a full-width inactive bar, then the active segment drawn
 * over it from the left edge.
 */
@Composable
internal fun CustomTrack(
    state: RangeSliderState,
    activeTrackColor: Color,
    inactiveTrackColor: Color
) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .height(4.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Inactive track
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = inactiveTrackColor,
                    shape = CircleShape
                )
        )

        // Active track
        val rangeDiff = state.valueRange.endInclusive - state.valueRange.start
        // Converts thumb values to fractions of the track. For range 1..10 with thumbs at 3 and 7,
        // rangeDiff is 9, startPercent is 2/9 ≈ 0.222 and endPercent is 6/9 ≈ 0.667.
        val startPercent = (state.activeRangeStart - state.valueRange.start) / rangeDiff
        val endPercent = (state.activeRangeEnd - state.valueRange.start) / rangeDiff

        // Continuing the example with maxWidth 300dp, the segment starts at about 66.7dp and is
        // about 133.3dp wide.
        val startOffset = maxWidth * startPercent
        val trackWidth = maxWidth * (endPercent - startPercent)

        // The offset shifts where the segment is drawn without changing its measured size, and
        // CenterStart keeps it anchored at the left before that shift.
        Spacer(
            modifier = Modifier
                .width(trackWidth)
                .height(4.dp)
                .offset(x = startOffset)
                .background(
                    color = activeTrackColor,
                    shape = CircleShape
                )
        )
    }
}


/**
 * Renders the slider in light and dark themes using its defaults and its own remembered state.
 */
@PreviewLightDark
@Composable
fun HoHRangeSliderPreview(){
    HoHRangeSlider(
        onValueChange = {}
    )
}
