package com.obdaren.JeepBOH.util

class AppVersionUtil {
    companion object {
        private const val DEFAULT_NUMBER = 0

        // Major, minor, and patch version.
        private const val NUMBER_OF_DECIMALS_ACCEPTED = 3

        private const val SPLIT_CHAR = '.'


        /**
         * Converts a semantic version number into a list of integers,
         * defaulting to [DEFAULT_NUMBER] for missing values or decimals,
         * limited to [NUMBER_OF_DECIMALS_ACCEPTED] decimal places.
         *
         * @param version The version number to convert.
         *
         * @return A list of integers representing the version number.
         */
        private fun convertToList(version: String): List<Int> {
            // Non-digits other than '.' are dropped first, so "v1.2.3" reads as 1.2.3. A run of
            // digits too large for Int throws NumberFormatException.
            return version
                .filter { it.isDigit() || it == SPLIT_CHAR }
                .split(SPLIT_CHAR)
                .map {
                    // Empty pieces from "1..3", a leading '.', or an empty string count as 0, so
                    // "" becomes [0, 0, 0].
                    it.ifEmpty {
                        DEFAULT_NUMBER.toString()
                    }
                }
                .map { it.toInt() }
                .take(NUMBER_OF_DECIMALS_ACCEPTED)
                .toMutableList().apply {
                    // Pads to exactly three numbers, so "1.2" becomes [1, 2, 0]. This lets zip
                    // pair every place, and "1.2" equals "1.2.0". Anything after the third place
                    // is ignored.
                    while (NUMBER_OF_DECIMALS_ACCEPTED > this.size) {
                        this.add(DEFAULT_NUMBER)
                    }
                }
        }

        /**
         * Compares two version numbers and returns Greater Than,
         * Less Than, or Equal To.
         *
         * All decimals are compared from left to right, and can be of
         * any value.
         *
         * @return GREATER_THAN if [firstVersion] is greater than [secondVersion].
         * @return LESS_THAN if [firstVersion] is less than [secondVersion].
         * @return EQUALS if both are equal to each other.
         */
        fun compareVersions(firstVersion: String, secondVersion: String): ComparisonResults {

            // Result will be based on the first different decimal place.

            return convertToList(firstVersion)
                .zip(convertToList(secondVersion))
                .fold(Pair(false, mutableListOf<Pair<Int, Int>>())) { (hasFinished, pairs), items ->
                    when (hasFinished) {
                        // Only the first unequal pair decides the result. Pairs added after it are
                        // never read.
                        false -> when (items.first == items.second) {
                            true -> Pair(hasFinished, pairs)
                            false -> Pair(true, pairs.apply { add(items) })
                        }
                        true -> Pair(hasFinished, pairs.apply { add(items) })
                    }
                }
                .let { it.component2().firstOrNull() }
                ?.let {
                    // Compared as numbers, not text, so "1.10" is GREATER_THAN "1.9".
                    when (it.first > it.second) {
                        true -> ComparisonResults.GREATER_THAN
                        false -> ComparisonResults.LESS_THAN
                    }
                }
                ?: ComparisonResults.EQUALS
        }

        /**
         * Used as criteria for determining when an upgrade is required.
         *
         * @param appVersion The version number of the current install.
         * @param minimumVersion The minimum acceptable version number.
         */
        fun isUpgradeRequired(appVersion: String, minimumVersion: String): Boolean {
            // An app already at the minimum is not forced to upgrade. Only a strictly lower
            // version is.
            return when (compareVersions(appVersion, minimumVersion)) {
                ComparisonResults.LESS_THAN -> true
                else -> false
            }
        }

        /**
         * Used as criteria for determining when an optional upgrade is available.
         *
         * @param appVersion The version number of the current install.
         * @param latestVersion The latest available version number.
         */
        fun isOptionalUpgradeAvailable(appVersion: String, latestVersion: String): Boolean {
            // Equal or newer installs report no upgrade available.
            return when (compareVersions(appVersion, latestVersion)) {
                ComparisonResults.LESS_THAN -> true
                else -> false
            }
        }

        /**
         * Used as criteria for determining whether to skip an optional upgrade.
         *
         * @param latestAppUpdateVersionSkipped The latest version number the user skipped.
         * @param latestVersion The latest available version number.
         *
         * @return `true` if the user has skipped the latest version number before,
         * or anything newer than the latest version number.
         * `false` if there is no version number saved, or the latest
         * version number saved is older.
         */
        fun hasUserDeclinedThisOrNewerAppUpdate(
            latestAppUpdateVersionSkipped: String?,
            latestVersion: String
        ): Boolean {
            // Null or empty means nothing was skipped. Checking this first also keeps
            // compareVersions from treating "" as 0.0.0.
            return when (latestAppUpdateVersionSkipped.isNullOrEmpty()) {
                true -> false // We never skipped a version
                // Equal counts as declined, so the same latest version is not offered again.
                false -> when (compareVersions(latestAppUpdateVersionSkipped, latestVersion)) {
                    ComparisonResults.LESS_THAN -> false // The last skipped version is lower than the latest
                    else -> true // Has skipped this version or newer
                }
            }
        }
    }

    enum class ComparisonResults {
        GREATER_THAN,
        LESS_THAN,
        EQUALS
    }
}
