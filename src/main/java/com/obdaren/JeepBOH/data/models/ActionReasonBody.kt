package com.obdaren.JeepBOH.data.models

/**
 * ActionReasonBody
 *
 * Holds an optional reason for an action
 */
data class ActionReasonBody(
  val reason: String?
)
