/*
 * Draws an image as a progress bar: a faded full copy sits underneath and an unfaded copy on top
 * is clipped from the left to the progress fraction. Both layers share one box whose aspect ratio
 * starts at 16:9 until the background image loads and supplies its own ratio.
 */
package com.obdaren.JeepBOH.ui.main.map.uiComponents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun AspectRatioProgressImage(
    imageUrl: String?,
    progress: Float, // 0.0 (empty) to 1.0 (full)
    modifier: Modifier = Modifier,
    drawableRes : Int? = null,
    alpha : Float = 0.4f
) {
    // Remembered, so the ratio set in the background's onSuccess survives recomposition and
    // resizes the box.
    var aspectRatio by remember { mutableStateOf(16f / 9f) }
    val placeHolderPainter = drawableRes?.let { painterResource(id = it) }
    // The background model is the drawable request when a drawable is given, and null when none
    // is.
    var placeHolderImageRequest: ImageRequest? = if (drawableRes == null) {
        null
    } else {
        ImageRequest.Builder(LocalContext.current).data(drawableRes).build()
    }

    val context = LocalContext.current
    val imageRequest = ImageRequest.Builder(context)
        .data(imageUrl)
        .allowHardware(false)
        .build()
    // A non-empty URL takes priority over the drawable, so both layers then load the same image.
    if (!imageUrl.isNullOrEmpty()) {
        placeHolderImageRequest = imageRequest
    }

    Box(
        modifier = modifier
            .aspectRatio(aspectRatio),
        contentAlignment = Alignment.TopStart
    ) {
        // The alpha (default 0.4) fades the unfilled part; on success, an image of 1200x600 sets
        // the ratio to 2.
        AsyncImage(
            model = placeHolderImageRequest,
            contentDescription = "Progress Background",
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer(alpha = alpha),
            error = placeHolderPainter,
            onSuccess = { result ->
                val drawable = result.result.drawable
                val width = drawable.intrinsicWidth.toFloat()
                val height = drawable.intrinsicHeight.toFloat()
                aspectRatio = width / height
            },
            alignment = Alignment.TopStart,
            contentScale = ContentScale.Crop
        )
        // Crop and TopStart match the background layer, so the revealed part lines up with the
        // faded copy.
        AsyncImage(
            model = imageRequest,
            contentDescription = "Progress Foreground",
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    clip = true
                    // Clamping keeps the rectangle within the layer: progress -0.2 shows nothing
                    // and 1.5 shows the full width.
                    shape = ProgressClipShape(progress.coerceIn(0f, 1f))
                },
            error = placeHolderPainter,
            alignment = Alignment.TopStart,
            contentScale = ContentScale.Crop
        )
    }
}
