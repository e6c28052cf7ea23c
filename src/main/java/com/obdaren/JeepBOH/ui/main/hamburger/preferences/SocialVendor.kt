/*
 * Maps login-provider ids to the supported social vendors and each vendor to its small icon
 * drawable.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.preferences

import com.obdaren.JeepBOH.R

enum class SocialVendor {
  FACEBOOK, TWITTER, WINDOWS, APPLE, GOOGLE;

  fun smallImageForProvider(): Int {
    // The when covers every enum constant, so adding a vendor forces a matching icon branch here.
    return when (this) {
      FACEBOOK -> R.drawable.ic_social_small_facebook
      TWITTER -> R.drawable.ic_social_small_twitter
      WINDOWS -> R.drawable.ic_social_small_windows
      GOOGLE -> R.drawable.ic_social_small_google_white
      APPLE -> R.drawable.ic_social_small_apple
    }
  }

  companion object {
    fun vendorFromId(id: String): SocialVendor? {
      // Matching is exact and case-sensitive. Any other id, including an empty one, returns null,
      // and the preferences screen then hides the vendor icon.
      return when (id) {
        "google-oauth2" -> GOOGLE
        "twitter" -> TWITTER
        "apple" -> APPLE
        "facebook" -> FACEBOOK
        "windowslive" -> WINDOWS
        else -> null
      }
    }
  }
}
