/*
 * Retrofit interface that fetches the app update configuration JSON; the companion's base URLs are
 * used when building the client.
 */
package com.obdaren.JeepBOH.data.network

import com.obdaren.JeepBOH.data.network.models.AppUpdateResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

interface AppUpdateApi {
    companion object {
        const val BASE_URL: String = "https://s3.us-east-2.amazonaws.com/"
        const val TEST_BASE_URL: String = "http://192.168.1.61:3000/"
    }

    /**
     * Asks the server to close the connection after this response instead of keeping it alive.
     */
    @Headers("Connection: close")
    @GET("/approved.config.example/Configuration.json")
    fun getAppUpdate(): Call<AppUpdateResponse?>
}
