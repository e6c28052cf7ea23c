/*
 * Renders one map destination as a fixed-height elevated card: a 160dp image area with overlays on
 * top, and a strip below with the location, the title and an optional badge. Everything it shows
 * is read from the passed MapDestination. The card keeps no state of its own. Taps are passed out
 * through onClick and onFavoriteClick, so the heart only changes after the caller supplies an
 * updated destination. The destination type decides which pill, heart and difficulty line appear.
 * The private helper shouldShowDigitalRibbon feeds into the badge ribbon choice. The preview at
 * the end builds a sample destination to render the card in light and dark themes.
 */
package com.obdaren.JeepBOH.ui.main.map.uiComponents

import android.location.Location
import android.media.AudioManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.domain.models.MapDestination
import com.obdaren.JeepBOH.domain.models.MapDestinationType
import com.obdaren.JeepBOH.ui.common.BadgeWithRibbon
import com.obdaren.JeepBOH.ui.common.RibbonType
import com.obdaren.JeepBOH.ui.theme.proximaNova

/**
 * Draws the card for mapDestination. onClick fires when any part of the card outside the heart
 * button is tapped. onFavoriteClick receives the requested new favorite state together with the
 * destination. The index parameter is accepted but not read anywhere in this body.
 */
@Composable
fun BoHDestinationCard(
    modifier: Modifier = Modifier,
    index: Int = 0,
    mapDestination: MapDestination,
    onFavoriteClick: (Boolean, MapDestination) -> Unit,
    onClick: (MapDestination) -> Unit = {},
) {
    // The same 10dp rounded shape is passed to the card so the elevation shadow follows its
    // corners.
    val shape = RoundedCornerShape(10.dp)
    // Fixes the whole card's height, so neither a long title nor a missing badge changes the
    // card's size in a list.
    val totalHeight = 222.dp

    // The card-level clickable gets taps that the heart IconButton does not handle, because the
    // inner button consumes its own clicks first.
    ElevatedCard(
        modifier = modifier
            .fillMaxWidth()
            .height(totalHeight)
            .clickable { onClick(mapDestination) },
        shape = shape,
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 6.dp
        )
    ) {

        // The background applies to the whole column; the image area covers it at the top, so it
        // shows mainly behind the bottom text strip.
        Column(
            modifier = Modifier
                .background(colorResource(R.color.N20))

        ) {

            // Main content area - fixed 160dp height
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp)
            ) {

                // A null or empty URL skips the network request and draws the bundled placeholder.
                // A URL that fails, or that Coil resolves to null, also ends on the same
                // placeholder through error and fallback. While loading, a solid colour painter
                // fills the area, and the crossfade then blends in the loaded image.
                if (!mapDestination.backgroundImageUrl.isNullOrEmpty()) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(mapDestination.backgroundImageUrl)
                            .crossfade(true)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .error(R.drawable.default_placeholder)
                            .fallback(R.drawable.default_placeholder)
                            .build(),
                        contentDescription = mapDestination.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(160.dp),
                        placeholder = ColorPainter(colorResource(R.color.N09)),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // Same size and crop as the async branch, so the layout does not shift between
                    // the two cases.
                    Image(
                        painter = painterResource(R.drawable.default_placeholder),
                        contentDescription = mapDestination.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(160.dp),
                        contentScale = ContentScale.Crop
                    )
                }

                // Gradient overlay along the bottom 60dp of the image
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .align(Alignment.BottomCenter)
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    Color.Black.copy(alpha = 0f), // 0% - clear
                                    Color.Black.copy(alpha = 0.7f) // 70% black
                                ),
                                startY = 0f,
                                endY = 130f
                            )
                        )
                )

                // SpaceBetween puts the type pill at the start and the heart at the end whenever
                // both are shown.
                Row(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 12.dp, top = 12.dp, end = 12.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Types not listed here, such as UNKNOWN or COMPLETED_TRAILS, fall into the
                    // `else`, which shows no pill and keeps the heart at the end of the row.
                    when (mapDestination.mapDestinationType) {
                        // DIGITAL_TRAILS, EVENTS, TRAIL_CHALLENGES and LIMITED_TRAILS share the
                        // same icon-and-text pill with one tint and differ only in icon and
                        // string. CORE_TRAILS instead shows a rating pill.
                        MapDestinationType.DIGITAL_TRAILS -> {
                            BoHIconAndTextPillView(
                                iconRes = R.drawable.star_rating_24,
                                text = stringResource(R.string.digital_pill_title),
                                tint = colorResource(R.color.P03)
                            )
                        }

                        MapDestinationType.CORE_TRAILS -> {
                            // A null trailRating is shown as a 0f rating instead of hiding the
                            // pill.
                            BoHRankingPillView(rating = mapDestination.trailRating?.toFloat() ?: 0f)
                        }

                        MapDestinationType.EVENTS -> {
                            BoHIconAndTextPillView(
                                iconRes = R.drawable.ic_event,
                                text = stringResource(R.string.event_pill_title),
                                tint = colorResource(R.color.P03)
                            )
                        }

                        MapDestinationType.TRAIL_CHALLENGES -> {
                            BoHIconAndTextPillView(
                                iconRes = R.drawable.ic_crown,
                                text = stringResource(R.string.challenge_pill_title),
                                tint = colorResource(R.color.P03)
                            )
                        }

                        MapDestinationType.LIMITED_TRAILS -> {
                            BoHIconAndTextPillView(
                                iconRes = R.drawable.ic_limited_time,
                                text = stringResource(R.string.limited_pill_title),
                                tint = colorResource(R.color.P03)
                            )

                        }

                        else -> {
                            // For these types the weighted spacer fills the row, so the heart is
                            // pushed to the far end.
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }

                    // The heart is hidden for EVENTS and TRAIL_CHALLENGES, so those cards show
                    // only their pill. Every other type, including UNKNOWN and COMPLETED_TRAILS,
                    // gets the heart. For example, favorited = true passes false to
                    // onFavoriteClick.
                    if (mapDestination.mapDestinationType != MapDestinationType.EVENTS && mapDestination.mapDestinationType != MapDestinationType.TRAIL_CHALLENGES) {
                        // Favorite heart button
                        IconButton(
                            onClick = {
                                val newState = !mapDestination.favorited
                                onFavoriteClick(newState, mapDestination)
                                val audioManager: AudioManager? =
                                    BadgeOfHonorApp.context.getSystemService(AudioManager::class.java)
                                audioManager?.playSoundEffect(AudioManager.FX_KEY_CLICK)
                            },
                            modifier = Modifier.size(26.dp)
                        ) {
                            // Color.Unspecified keeps the heart drawables' own colours instead of
                            // tinting them one colour.
                            Icon(
                                painter = if (mapDestination.favorited) painterResource(R.drawable.favorite_heart_button_on) else painterResource(
                                    R.drawable.favorite_heart_button_off
                                ),
                                contentDescription = "Favorite",
                                tint = Color.Unspecified
                            )
                        }
                    }
                }

                // Left side info block
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 8.dp, end = 8.dp, bottom = 6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An empty distance string hides both the pin and the text, so the difficulty
                    // group moves to the start of the row.
                    if (mapDestination.distanceToUser.isNotEmpty()) {
                        Icon(
                            painter = painterResource(R.drawable.ic_pin),
                            contentDescription = "Trail Status",
                            modifier = Modifier.padding(8.dp),
                            tint = colorResource(R.color.N20)
                        )
                        Text(
                            text = mapDestination.distanceToUser,
                            color = colorResource(R.color.N20),
                            fontSize = 12.sp,
                            fontFamily = proximaNova,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    // Difficulty is shown for every type except EVENTS, TRAIL_CHALLENGES and
                    // UNKNOWN. That covers CORE, DIGITAL, LIMITED and COMPLETED trails. The text
                    // is built as low-high; for example, lowDifficulty 5 and highDifficulty 7 give
                    // "5-7 Difficulty".
                    if (mapDestination.mapDestinationType !in setOf(
                            MapDestinationType.EVENTS,
                            MapDestinationType.TRAIL_CHALLENGES,
                            MapDestinationType.UNKNOWN,
                        )
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_difficulty),
                            contentDescription = "Icon Difficulty",
                            modifier = Modifier.padding(8.dp),
                            tint = colorResource(R.color.N20)
                        )
                        Text(
                            text = "${mapDestination.lowDifficulty}-${mapDestination.highDifficulty} Difficulty",
                            color = colorResource(R.color.N20),
                            fontSize = 12.sp,
                            fontFamily = proximaNova,
                            fontWeight = FontWeight.Normal,
                        )
                    }
                }
            }

            // Bottom info area
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 8.dp, end = 10.dp, bottom = 8.dp)
            ) {
                // The fixed 62dp row height gives the two text lines and the badge the same
                // vertical space, both centred.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(62.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight gives the text column only the width left after the spacer and
                    // badge, so long text is cut with an ellipsis instead of pushing the badge off
                    // the card.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // A null location is shown as an empty string rather than removing the
                        // Text, so the title keeps its place below it.
                        Text(
                            text = mapDestination.location ?: "",
                            modifier = Modifier.padding(bottom = 2.dp),
                            color = colorResource(R.color.N04),
                            fontSize = 14.sp,
                            fontFamily = proximaNova,
                            fontWeight = FontWeight(400),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        // The title is limited to one line with an ellipsis, and its line height
                        // is 1.2 times the 16sp font size.
                        Text(
                            text = mapDestination.title,
                            modifier = Modifier.padding(top = 2.dp),
                            color = colorResource(R.color.N04),
                            fontSize = 16.sp,
                            fontFamily = proximaNova,
                            fontWeight = FontWeight(700),
                            lineHeight = 16.sp * 1.2f,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    // Keeps a 6dp gap between the text and the badge box. The gap stays even when
                    // no badge is drawn.
                    Spacer(modifier = Modifier.width(6.dp))

                    // Without a badge URL the whole badge box is skipped, and the weighted text
                    // column widens to fill the row.
                    if (!mapDestination.badgeIconUrl.isNullOrEmpty()) {
                        Box(
                            modifier = Modifier
                                .width(87.dp)
                                .fillMaxHeight(),
                        ) {
                            // isCompleted comes straight from badgeEarned; badgeEarnedDate is not
                            // read by the card.
                            BadgeWithRibbon(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .widthIn(max = 87.dp)
                                    .align(Alignment.CenterEnd),
                                badgeUrl = mapDestination.badgeIconUrl,
                                ribbonType = when {
                                    // LIMITED is checked first, so a limited trail gets the
                                    // LIMITED ribbon even when digitalOnlyBadge is true. Only
                                    // other types can reach the digital check, and any type that
                                    // fails both checks gets NONE.
                                    mapDestination.mapDestinationType == MapDestinationType.LIMITED_TRAILS -> RibbonType.LIMITED
                                    shouldShowDigitalRibbon(mapDestination) -> RibbonType.DIGITAL
                                    else -> RibbonType.NONE
                                },
                                isCompleted = mapDestination.badgeEarned
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * True only when the type is DIGITAL_TRAILS or COMPLETED_TRAILS and digitalOnlyBadge is set. For
 * example, COMPLETED_TRAILS with digitalOnlyBadge true gives true, while CORE_TRAILS with the same
 * flag gives false.
 */
private fun shouldShowDigitalRibbon(mapDestination: MapDestination): Boolean {
    return (mapDestination.mapDestinationType == MapDestinationType.DIGITAL_TRAILS ||
            mapDestination.mapDestinationType == MapDestinationType.COMPLETED_TRAILS) &&
            mapDestination.digitalOnlyBadge
}

/**
 * Renders the card once in the light theme and once in the dark theme.
 */
@PreviewLightDark
@Composable
private fun BohCardDestinationPreview() {
    val location = Location("").apply {
        latitude = 37.7749
        longitude = -122.4194
    }

    // The overlong location and title exercise the single-line ellipsis. LIMITED_TRAILS with
    // favorited true shows the limited pill, the filled heart, the difficulty line and, because a
    // badge URL is set, the LIMITED ribbon.
    val destination = MapDestination(
        backgroundImageUrl = "https://cdn.example/trail_image_MI.png",
        favorited = true,
        badgeEarnedDate = "2023-10-01",
        badgeIconUrl = "android.resource://${LocalContext.current.packageName}/2131230863",
        badgeEarned = false,
        digitalOnlyBadge = false,
        lowDifficulty = 5,
        latitude = 37.778,
        location = "Trail location Trail location Trail location Trail location Trail location ",
        longitude = -122.4195,
        trailId = 1,
        title = "Trail title with a really long name that should fill the whole space",
        mapDestinationType = MapDestinationType.LIMITED_TRAILS
    )

    // Both callbacks do nothing, so taps in the preview have no effect.
    BoHDestinationCard(
        mapDestination = destination,
        onFavoriteClick = { _, _ ->
        },
        onClick = {
        }
    )
}
