/*
 * Builds a rectangle outline that spans the full height and a progress fraction of the width from
 * the left edge, so clipping to it reveals content from left to right.
 */
package com.obdaren.JeepBOH.ui.main.map.uiComponents

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class ProgressClipShape(val progress: Float) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // With width 300 and progress 0.25, the right edge is 75.
        val rect = Rect(
            left = 0f,
            top = 0f,
            right = size.width * progress,
            bottom = size.height
        )
        return Outline.Rectangle(rect)
    }
}
