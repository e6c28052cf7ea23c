/*
 * Compose font family that maps three bundled font resources to normal, bold and semibold weights,
 * so text styles select a font file by FontWeight.
 */
package com.obdaren.JeepBOH.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.obdaren.JeepBOH.R

val proximaNova = FontFamily(
    Font(R.font.proxima_nova_reg, FontWeight.Normal),
    Font(R.font.proxima_nova_bold, FontWeight.Bold),
    Font(R.font.proxima_nova_sbold, FontWeight.SemiBold),
)
