/*
 * Marker type with no members, bounding the router parameter of presenters.
 */
package com.solbelia.internal.mvp.base.mvpr

@Suppress("unused")
interface IMvprRouter
