/*
 * Signals that auth calls are suspended; as an IOException, it is reported like a network failure.
 */
package com.obdaren.JeepBOH.data.network

import java.io.IOException

class AuthCallSuspendedException : IOException("Auth calls for this user are currently suspended.")
