/*
 * Onboarding router type, adding nothing beyond the base activity router contract.
 */
package com.obdaren.JeepBOH.ui.onboarding

import com.obdaren.JeepBOH.core.base.IBaseActivityRouter

interface IOnboardingRouter : IBaseActivityRouter
