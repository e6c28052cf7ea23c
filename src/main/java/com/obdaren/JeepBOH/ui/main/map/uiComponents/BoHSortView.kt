/*
 * Builds a sort toolbar for a destinations list: a full-width 76dp bar with a tappable sort pill
 * at the start and a map button at the end. BoHSortToolbarAnimated wraps the bar in
 * AnimatedVisibility, so it slides down from above and fades in when visible turns true, and
 * reverses when it turns false. The bar keeps no state of its own. The caller passes the current
 * SortDestinationsResult, whose drawableRes supplies the pill's icon, plus two callbacks that fire
 * when the pill or the button is tapped.
 */
package com.obdaren.JeepBOH.ui.main.map.uiComponents

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.main.map.SortDestinationsResult

/**
 * The caller's modifier goes on the animated wrapper, not on the header inside it. zIndex(10f)
 * draws the bar above lower-z siblings in the same parent, so it can slide over the content
 * beneath it.
 */
@Composable
fun BoHSortToolbarAnimated(
    visible: Boolean,
    modifier: Modifier = Modifier,
    result: SortDestinationsResult = SortDestinationsResult.NEARBY,
    onSortMethodSelected: () -> Unit,
    onMapDestinationSelected: () -> Unit,
) {
    // The slide lambda returns -fullHeight, so the content starts one full height above its
    // resting place. For a 76dp bar it travels from -76dp to 0 on enter and back to -76dp on exit.
    // The + runs the slide and the fade together, both over 100 ms.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier
            .fillMaxWidth()
            .zIndex(10f),
        enter = slideInVertically(
            animationSpec = tween(100)
        ) { fullHeight -> -fullHeight } + fadeIn(
            animationSpec = tween(100)
        ),
        exit = slideOutVertically(
            animationSpec = tween(100)
        ) { fullHeight -> -fullHeight } + fadeOut(
            animationSpec = tween(100)
        )
    ) {
        // The header gets its default Modifier, so padding or placement set by the caller applies
        // only to the wrapper.
        BoHSortHeaderView(
            result = result,
            onSortMethodSelected = onSortMethodSelected,
            onMapDestinationSelected = onMapDestinationSelected
        )
    }
}

/**
 * Renders the static bar with no animation, so it can also be used where the toolbar is always
 * shown.
 */
@Composable
fun BoHSortHeaderView(
    modifier: Modifier = Modifier,
    result: SortDestinationsResult = SortDestinationsResult.NEARBY,
    onSortMethodSelected: () -> Unit,
    onMapDestinationSelected: () -> Unit,
) {
    val backgroundColor = colorResource(id = R.color.N18)
    // SpaceBetween pushes the pill to the start and the button to the end. Each child's own 16dp
    // padding keeps it off the screen edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(76.dp)
            .background(backgroundColor),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The localized sort title gets a colon appended here, so the pill itself shows the text
        // exactly as given.
        BoHSortByPill(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 16.dp),
            text = stringResource(id = R.string.events_list_sort_title) + ":",
            result = result,
            icon = R.drawable.ic_keyboard_arrow_down_white_24dp,
            onActionClicked = onSortMethodSelected
        )

        ViewMapButton(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = 16.dp),
            onClick = onMapDestinationSelected
        )
    }
}

/**
 * Draws a circular-ended 48dp pill holding one line of text and an icon chosen by result.
 */
@Composable
fun BoHSortByPill(
    modifier: Modifier = Modifier,
    text: String,
    result: SortDestinationsResult = SortDestinationsResult.NEARBY,
    @DrawableRes icon: Int? = null,
    onActionClicked: () -> Unit
) {
    // remember keeps the same interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // clickable comes before background and padding, so the whole pill, padding included, is the
    // tap target. indication = null shows no ripple when pressed.
    Box(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onActionClicked
            )
            .background(
                color = colorResource(id = R.color.P03),
                shape = CircleShape
            )
            .padding(
                horizontal = 16.dp,
                vertical = 0.dp
            )
            .height(48.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val font = FontFamily(
                Font(R.font.proxima_nova_reg)
            )
            val pillTextStyle = TextStyle(
                color = colorResource(id = R.color.N04),
                fontSize = 18.sp,
                fontFamily = font,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp
            )
            // maxLines = 1 keeps a long translated title on one line instead of letting the pill
            // grow taller.
            Text(
                text = text,
                maxLines = 1,
                style = pillTextStyle
            )
            // The icon follows the current sort result, so changing result swaps the picture. A
            // null contentDescription leaves the icon out of accessibility services.
            Icon(
                painter = painterResource(result.drawableRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
            )
        }
    }
}

/**
 * A 24dp corner radius on a 48dp-high button gives fully rounded ends, matching the sort pill's
 * shape.
 */
@Composable
fun ViewMapButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .height(48.dp)
            .wrapContentWidth(),
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = R.color.N04),
            contentColor = Color.White
        ),
        contentPadding = PaddingValues(horizontal = 16.dp),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            hoveredElevation = 0.dp,
            focusedElevation = 0.dp
        ),
    ) {
        val font = FontFamily(
            Font(R.font.proxima_nova_reg)
        )
        val pillTextStyle = TextStyle(
            color = Color.White,
            fontSize = 18.sp,
            fontFamily = font,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp
        )
        Text(
            text = stringResource(id = R.string.events_list_map_button_title),
            style = pillTextStyle
        )
        // Puts 8dp between the label and the map pin icon.
        Spacer(modifier = Modifier.width(8.dp))
        Icon(
            painter = painterResource(id = R.drawable.map_pin_2_line),
            contentDescription = null
        )
    }
}

/**
 * With visible fixed at true, the preview shows the bar already in place, using NEARBY and no-op
 * callbacks.
 */
@Preview(showBackground = true)
@Composable
fun BoHSortToolbarPreviewVisible() {
    BoHSortToolbarAnimated(
        visible = true,
        result = SortDestinationsResult.NEARBY,
        onSortMethodSelected = {},
        onMapDestinationSelected = {}
    )
}
