package com.solbelia.internal.mvp.base

/**
 * Base view/V component for an MV-(X or Y) design pattern
 * @see MvpActivity
 * @see MvpDialogFragment
 * @see MvpFragment
 */
interface IMvpView
