/*
 * Maps sign-in provider ids to vendors, and each vendor to its 24-size icon. The icon when has no
 * else branch, so a new constant will not compile until it gets an icon.
 */
package com.obdaren.JeepBOH.ui.main.hamburger

import com.obdaren.JeepBOH.R

enum class SocialVendor {
    FACEBOOK,
    TWITTER,
    WINDOWS,
    APPLE,
    GOOGLE;

    fun smallImageForProvider() = when(this) {
            FACEBOOK -> R.drawable.social_facebook_24
            TWITTER -> R.drawable.social_twitter_24
            WINDOWS -> R.drawable.social_microsoft_24
            GOOGLE -> R.drawable.social_google_24
            APPLE -> R.drawable.social_apple_24
    }

    companion object {
        /**
         * The match is exact and case-sensitive; any id not listed gives null.
         */
        fun vendorFromId(id: String) =
            when (id) {
                "google-oauth2" -> GOOGLE
                "twitter" -> TWITTER
                "apple" -> APPLE
                "facebook" -> FACEBOOK
                "windowslive" -> WINDOWS
                else -> null
            }
    }
}
