/*
 * Router type that adds no members beyond IMvprRouter.
 */
package com.obdaren.JeepBOH.ui.common

import com.solbelia.internal.mvp.base.mvpr.IMvprRouter

interface IShowCachedSuccessRouter : IMvprRouter
