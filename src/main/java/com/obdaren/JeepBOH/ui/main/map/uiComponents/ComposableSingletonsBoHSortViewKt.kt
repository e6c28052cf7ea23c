/*
 * Holds one shared composable lambda for row content: a bold, centered label from a string
 * resource at 18 sp, followed by a tinted map icon. The label and the icon take different color
 * resources.
 */
package com.obdaren.JeepBOH.ui.main.map.uiComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obdaren.JeepBOH.R

object ComposableSingletonsBoHSortViewKt {
  /**
   * lambda-1: BoHSortView.kt
   */
  @JvmField
  internal val lambda1: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.label_view_map),
      fontWeight = FontWeight.Bold,
      style = TextStyle(
        color = colorResource(id = R.color.N20),
        fontSize = 18.sp,
        fontFamily = FontFamily(
          androidx.compose.ui.text.font.Font(R.font.proxima_nova_reg)
        ),
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
      )
    )
    Icon(
      painter = painterResource(id = R.drawable.maps_24),
      contentDescription = "Location",
      modifier = Modifier
        .padding(start = 8.dp),
      tint = colorResource(id = R.color.N19)
    )
  }
}
