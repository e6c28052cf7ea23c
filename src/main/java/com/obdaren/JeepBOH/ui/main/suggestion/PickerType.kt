/*
 * Lists the picker kinds for country, state and province. Each pairs a string-array resource of
 * choices and a title string resource with a String-to-String map taken from PickerUtil.
 */
package com.obdaren.JeepBOH.ui.main.suggestion

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.util.PickerUtil

enum class PickerType(
    @ArrayRes
    val arrayResId: Int,
    @StringRes
    val titleString: Int,
    val conversionMap: Map<String, String>
) {
    Country(R.array.country_array, R.string.suggest_country_title, PickerUtil.countryDictionary),
    State(R.array.us_states_array, R.string.suggest_state_title, PickerUtil.statesDictionary),
    Province(R.array.ca_provinces_array, R.string.suggest_province_title, PickerUtil.provinceDictionary)
}
