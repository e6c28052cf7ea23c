/*
 * A suspend action with no arguments that returns Unit and has no effect.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

internal class NoOpSuspendAction { suspend operator fun invoke() = Unit }
