/*
 * Runs func and returns defaultValue if it throws any Throwable.
 */
@file:JvmName("ErrorsExtensionsKt")

package com.obdaren.JeepBOH.util

inline fun <T>tryCatch( defaultValue: T, func: () -> T): T {
    return try {
        func()
    } catch (e: Throwable) {
        defaultValue
    }
}
