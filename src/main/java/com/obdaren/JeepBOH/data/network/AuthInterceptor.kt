package com.obdaren.JeepBOH.data.network

import com.auth0.android.result.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each request of the authorized API with the signed-in user's access token. While
 * authenticated calls are not allowed, a request fails with [AuthCallSuspendedException] before
 * it is sent; enqueue reports that as AUTHENTICATED_CALLS_NOT_ALLOWED.
 */
class AuthInterceptor : Interceptor {

    @Volatile
    var credentials: Credentials? = null

    /**
     * Starts false, like NetworkManager.allowAuthenticatedCalls; BohAuthClient sets both together.
     */
    @Volatile
    var allowAuthenticatedCalls: Boolean = false

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!allowAuthenticatedCalls) throw AuthCallSuspendedException()
        val request = chain.request()
        // Without credentials the request goes out unsigned, and the server's 401 starts a refresh
        val accessToken = credentials?.accessToken ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $accessToken").build())
    }
}
