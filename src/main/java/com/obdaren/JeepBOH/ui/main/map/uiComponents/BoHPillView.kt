/*
 * Three stateless Compose pills draw short clickable labels on a stadium-shaped background: a path
 * count, a one-decimal rating beside a star, and an arbitrary icon with one line of text. Each
 * pill applies the caller's modifier first, then click handling, then its background and padding,
 * so caller sizing and placement act on the whole pill. The pills share no state, and a private
 * preview stacks one of each.
 */
package com.obdaren.JeepBOH.ui.main.map.uiComponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obdaren.JeepBOH.R
import java.text.DecimalFormat

@Composable
fun BoHPillView(modifier: Modifier = Modifier, count: Int, onClick: () -> Unit = {}) {
    // A zero count emits nothing, so the pill disappears instead of reading "0 paths"; negative
    // counts are not filtered and would show as, for example, "-3 paths".
    if (count == 0) {
        return
    }

    // Only exactly one takes the singular: 1 gives "1 path" and 2 gives "2 paths".
    val text = if (count == 1) "$count path" else "$count paths"

    // Clickable comes before padding, so the padded area is part of the touch target; CircleShape
    // on a box wider than it is tall rounds both ends fully.
    Box(
        modifier = modifier
            .clickable(onClick = onClick)
            .background(colorResource(id = R.color.P01), CircleShape)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodySmall
        )
    }

}

@Composable
fun BoHRankingPillView(modifier: Modifier = Modifier, rating: Float, onClick: () -> Unit = {}) {

    // The "#.#" pattern keeps at most one fraction digit and drops a trailing zero: 4.5f gives
    // "4.5", 4.0f gives "4" and 4.56f gives "4.6". The separator follows the default locale, so
    // some locales show "4,5".
    val text = DecimalFormat("#.#").format(rating)

    // The height is fixed at 26dp and the inner Row pads only horizontally, so vertical centering
    // comes from contentAlignment.
    Box(
        modifier = modifier
            .clickable(onClick = onClick)
            .height(26.dp)
            .background(colorResource(id = R.color.blurry_black), CircleShape),

            contentAlignment = Alignment.Center
    ) {

        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically ,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ){
            // With a null contentDescription, accessibility services treat the star as decorative
            // and read only the rating text.
            Icon(
                painter = painterResource(id = R.drawable.star_rating_24) ,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = colorResource(id = R.color.P03)
            )

            // The 2dp top padding shifts the text down relative to the 14dp star within the
            // centered row.
            Text(
                modifier = Modifier.padding(top = 2.dp),
                text = text,
                color = colorResource(id = R.color.N20),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.proxima_nova_reg)),
                style = MaterialTheme.typography.bodySmall

            )
        }
    }

}


/**
 * When tint is not passed, it takes the LocalContentColor in effect where the pill is composed.
 */
@Composable
fun BoHIconAndTextPillView(modifier: Modifier = Modifier,  @DrawableRes iconRes: Int, text: String, tint: Color = LocalContentColor.current ,onClick: () -> Unit = {} ) {
    Box(
        modifier = modifier
            .clickable(onClick = onClick)
            .height(26.dp)
            .background(colorResource(id = R.color.multipin), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Icon(
                modifier = Modifier.size(14.dp),
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = tint
            )

            // Because maxLines is 1 and no overflow mode is set, a long label is clipped instead
            // of wrapping, and the pill keeps its fixed 26dp height.
            Text(
                modifier = Modifier.padding(top = 1.dp),
                text = text,
                color = colorResource(id = R.color.N20),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.proxima_nova_reg)),
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}


@Preview(showBackground = false)
@Composable
private fun PillViewPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A count of 1 previews the singular "1 path" label.
        BoHPillView(count = 1, onClick = {})
        BoHRankingPillView(rating = 4.5f, onClick = {})
        BoHIconAndTextPillView(iconRes = R.drawable.ic_crown, text = "Challenge", tint = colorResource(id = R.color.P03), onClick = {})
        BoHIconAndTextPillView(iconRes = R.drawable.ic_event, text = "Event", tint = colorResource(id = R.color.P03), onClick = {})
    }
}
