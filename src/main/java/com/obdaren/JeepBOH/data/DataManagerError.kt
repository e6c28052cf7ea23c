/*
 * Enumerates the failure kinds DataManager methods report; fromCode maps HTTP status codes onto a
 * subset of them.
 */
package com.obdaren.JeepBOH.data

/**
 * DataManagerError
 *
 * Enum values for the error conditions returned from DataManager methods
 */
enum class DataManagerError {
  BAD_REQUEST,
  NO_NETWORK_CONNECTION,
  UNAUTHORIZED,
  FORBIDDEN,

  SERVER_ERROR,
  UNKNOWN_SERVER_ERROR,

  LOCATION_ERROR,
  TRAIL_NOT_FOUND,
  PERMISSION_ERROR,
  REFRESH_TOKEN_ERROR,
  AUTHENTICATED_CALLS_NOT_ALLOWED,
  APP_UPGRADE_STATUS_ERROR,

  BAD_WORD_ERROR,

  TIMEOUT,

  UNKNOWN;

  companion object {
    /**
     * Only 400, 401, 403, 422, 500 and 504 get their own values; any other code, such as 404 or
     * 502, becomes UNKNOWN_SERVER_ERROR.
     */
    fun fromCode(errorCode: Int) = when (errorCode) {
      400 -> BAD_REQUEST
      401 -> UNAUTHORIZED
      403 -> FORBIDDEN

      422 -> BAD_WORD_ERROR

      500 -> SERVER_ERROR

      504 -> TIMEOUT

      else -> UNKNOWN_SERVER_ERROR
    }
  }
}
