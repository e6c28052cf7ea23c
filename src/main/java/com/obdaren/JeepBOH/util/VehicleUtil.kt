/*
 * A VIN counts as valid only at 13 or 17 characters with none of the banned characters, and typed
 * input is cut down to allowed letters and digits in upper case.
 */
package com.obdaren.JeepBOH.util

/** Utility methods for validating and filtering vehicle VINs. */
class VehicleUtil {

    companion object {
        private const val VIN_INVALID_CHARS = "[IQOiqoπ]"
        private val vinInvalidCharsRegex = VIN_INVALID_CHARS.toRegex()

        fun isValidVin(vin: String): Boolean {
            return (vin.length == 13 || vin.length == 17) && !vin.contains(vinInvalidCharsRegex)
        }

        fun filterInputVin(source: CharSequence): String {
            // The banned set lists both cases because filtering runs before uppercasing.
            return source.filter { it.isLetterOrDigit() && !VIN_INVALID_CHARS.contains(it) }
                .map { it.uppercaseChar() }.joinToString("")
        }
    }

}
