/*
 * Builds badge-progress UI from Compose pieces: a badge image whose unearned share is dimmed, a
 * title and subtitle, and optionally a flat progress bar. BoHProgressWidget and
 * BoHImageProgressItem both hand their progress fraction and URL to BoHImageProgress, so the
 * dimmed image and any bar below it show the same value. BoHImageProgress clamps progress to 0..1
 * before drawing its mask, while StraightEdgeProgressIndicator passes it to fillMaxWidth as given.
 * Colours and fonts come from app resources.
 */
package com.obdaren.JeepBOH.ui.main.map.uiComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.obdaren.JeepBOH.R

/**
 * Full-width panel that stacks the dimmed badge, the text and a progress bar; the image and the
 * bar both take 85% of the width, so the bar lines up under the image.
 */
@Composable
fun BoHProgressWidget(
    modifier: Modifier = Modifier,
    progress: Float,
    title: String,
    subtitle: String,
    iconUrl: String
) {
    // Background is applied before padding, so the N18 colour also fills the 24dp padding area.
    Column(
        modifier = modifier
            .background(colorResource(id = R.color.N18))
            .fillMaxWidth()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BoHImageProgress(
            modifier = Modifier
                .fillMaxWidth(0.85f),
            iconUrl = iconUrl,
            progress = progress,
        )

        // This 16dp spacer plus the title's 8dp top padding gives a 24dp gap under the image.
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = title,
            color = colorResource(id = R.color.N04),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.proxima_nova_bold))
        )

        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = subtitle,
            color = colorResource(id = R.color.N04),
            fontSize = 12.sp,
            fontFamily = FontFamily(
                Font(R.font.proxima_nova_reg)
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The caller's width and 10dp height come earlier in the modifier chain than the
        // indicator's own fillMaxWidth and 8dp height, so they set the constraints and the bar
        // ends up 10dp tall at 85% width.
        StraightEdgeProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .height(10.dp)
                .clip(RoundedCornerShape(3.dp)),
            color = colorResource(id = R.color.P03), // progress color
            backgroundColor = colorResource(id = R.color.N07) // background color
        )
    }
}

/**
 * Draws a track and a fill as two stacked boxes; the fill's width is the progress fraction of the
 * track, with rounded start corners and a square end. For example, progress 0.6 on a 200dp track
 * gives a 120dp fill.
 */
@Composable
fun StraightEdgeProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = colorResource(id = R.color.P03),
    backgroundColor: Color = colorResource(id = R.color.N07)
) {
    // TopStart alignment anchors the fill at the start edge, so it grows from there across the
    // track.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Background
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(4.dp))
                .background(backgroundColor)
        )

        // Progress
        Box(
            modifier = Modifier
                .fillMaxWidth(progress)
                .fillMaxHeight()
                .clip(
                    RoundedCornerShape(
                        topStart = 4.dp,
                        topEnd = 0.dp,  // Straight right edge
                        bottomEnd = 0.dp,
                        bottomStart = 4.dp
                    )
                )
                .background(color)
        )
    }
}

/**
 * Grid-cell variant with no bar and larger text; it does not force full width, so the caller's
 * modifier (such as a row weight) decides its size.
 */
@Composable
fun BoHImageProgressItem(
    modifier: Modifier = Modifier,
    progress: Float,
    title: String,
    subtitle: String,
    badgeIconUrl: String
) {
    Column(
        modifier = modifier
            .background(colorResource(id = R.color.N18))
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Caps the image at 200dp tall, so a tall badge cannot stretch the cell.
        BoHImageProgress(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 200.dp),
            iconUrl = badgeIconUrl,
            progress = progress,
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
            text = title,
            color = colorResource(id = R.color.N04),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.proxima_nova_bold))
        )

        Text(
            text = subtitle,
            color = colorResource(id = R.color.N04),
            fontSize = 14.sp,
            fontFamily = FontFamily(
                Font(R.font.proxima_nova_reg)
            )
        )
    }
}

/**
 * Shows the badge image and dims the part beyond the progress fraction, starting from its right
 * edge.
 */
@Composable
fun BoHImageProgress(
    modifier: Modifier = Modifier,
    iconUrl: String,
    progress: Float = 0f
) {
    // Blank or whitespace-only URLs are passed to AsyncImage as a null model rather than as text.
    val iconUrl = if (iconUrl.isBlank()) {
        null
    } else {
        iconUrl
    }
    // Resolved here because colorResource is composable and cannot be called inside the DrawScope
    // lambda; it matches the panel background, so the masked part fades into it.
    val backgroundColor = colorResource(id = R.color.N18)

    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Original image
        AsyncImage(
            model = iconUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .drawWithContent {
                    // Content is drawn first so the mask rectangle is painted on top of the image.
                    drawContent()
                    // Dim the part of the image not yet covered by progress, from the right edge
                    val maskWidth = size.width * (1f - progress.coerceIn(0f, 1f))
                    // With a 300px width and progress 0.6 the mask is 120px wide, starting at x =
                    // 180, so the right 40% is covered at 85% opacity. Progress 1.5 clamps to 1
                    // and gives no mask, while -0.2 clamps to 0 and covers the whole image.
                    drawRect(
                        color = backgroundColor,
                        topLeft = Offset(x = size.width - maskWidth, y = 0f),
                        size = Size(width = maskWidth, height = size.height),
                        alpha = 0.85f
                    )
                },
            placeholder = painterResource(id = R.drawable.badge_placeholder),
            error = painterResource(id = R.drawable.badge_placeholder),
            contentScale = ContentScale.Fit
        )
    }

}

/**
 * Preview with two grid items side by side above one full widget, using sample values.
 */
@Preview(showBackground = true)
@Composable
fun BoHProgressWidgetPreview() {
    Column(
        modifier = Modifier.background(colorResource(id = R.color.N18)),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each item has weight 1, so the row splits evenly between the two; the padding comes
            // after the weight and so sits inside each half.
            BoHImageProgressItem(
                modifier = Modifier
                    .weight(1f)
                    .padding(8.dp),
                progress = 0.6f,
                title = "Adventure Academy",
                subtitle = "Complete all 10 Adventure Academy Trails",
                badgeIconUrl = "https://badges.example/sample-badge.png"
            )
            // The lower 0.2 progress shows a mostly dimmed badge next to the 0.6 one.
            BoHImageProgressItem(
                modifier = Modifier
                    .weight(1f)
                    .padding(8.dp),
                progress = 0.2f,
                title = "Adventure Academy",
                subtitle = "Complete all 10 Adventure Academy Trails",
                badgeIconUrl = "https://badges.example/sample-badge.png"
            )
        }
        // The full-width modifier lets the widget span the preview column under the row.
        BoHProgressWidget(
            modifier = Modifier.fillMaxWidth(),
            progress = 0.6f,
            title = "Adventure Academy",
            subtitle = "Complete all 10 Adventure Academy Trails",
            iconUrl = "https://badges.example/sample-badge.png"
        )
    }
}
