package com.obdaren.JeepBOH

import android.app.Application
import android.content.Context
import androidx.core.content.ContextCompat
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.obdaren.JeepBOH.data.DataManager
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.MyObjectBox
import com.obdaren.JeepBOH.data.network.AppUpdateApi
import com.obdaren.JeepBOH.data.network.AuthInterceptor
import com.obdaren.JeepBOH.data.network.BoHAuthorizedApi
import com.obdaren.JeepBOH.data.network.BoHUnauthorizedApi
import com.obdaren.JeepBOH.data.network.BohAuthClient
import com.obdaren.JeepBOH.data.network.LoggingManager
import com.obdaren.JeepBOH.data.network.NetworkManager
import com.obdaren.JeepBOH.data.persistentStore.PersistentStoreManager
import com.obdaren.JeepBOH.data.reviewmanager.BOHReviewManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date

/**
 * The application: builds the object graph nothing else builds (Moshi, the OkHttp clients, the three
 * Retrofit APIs, Auth0 with its CredentialsManager, Mixpanel, the ObjectBox store, the preferences and the
 * managers DataManager is made of) and keeps it for the screens, which reach it through [instance].
 *
 * The backend and update-configuration base URLs are settings (res/values/settings.xml); the system
 * properties boh.api_base_url and boh.update_base_url override them, so a run can point the app at a
 * server on another port.
 */
class BadgeOfHonorApp : Application() {

    lateinit var dataManager: IDataManager
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this

        val moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .add(KotlinJsonAdapterFactory())
            .build()
        val authInterceptor = AuthInterceptor()
        val client = OkHttpClient.Builder().build()
        val apiBaseUrl = System.getProperty("boh.api_base_url") ?: getString(R.string.api_base_url)
        val updateBaseUrl = System.getProperty("boh.update_base_url") ?: getString(R.string.update_base_url)
        val authorizedApi = retrofit(apiBaseUrl, client.newBuilder().addInterceptor(authInterceptor).build(), moshi)
            .create(BoHAuthorizedApi::class.java)
        val unauthorizedApi = retrofit(apiBaseUrl, client, moshi).create(BoHUnauthorizedApi::class.java)
        val appUpdateApi = retrofit(updateBaseUrl, client, moshi).create(AppUpdateApi::class.java)

        val auth0 = Auth0(getString(R.string.auth0_client_id), getString(R.string.auth0_domain))
        val authenticationApiClient = AuthenticationAPIClient(auth0)
        val credentialsManager = CredentialsManager(authenticationApiClient, SharedPreferencesStorage(this))

        val persistentStoreManager = PersistentStoreManager(
            MyObjectBox.builder().androidContext(this).build(),
            getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE),
            moshi
        )
        val loggingManager = LoggingManager(
            MixpanelAPI.getInstance(this, getString(R.string.mixpanel_token), false),
            persistentStoreManager
        )
        dataManager = DataManager(
            this,
            BohAuthClient(auth0, authenticationApiClient, authInterceptor, credentialsManager),
            persistentStoreManager,
            NetworkManager(authorizedApi, unauthorizedApi, loggingManager, appUpdateApi, moshi),
            BOHReviewManager(persistentStoreManager)
        )
    }

    /** Callbacks come on the main thread, as Retrofit does on Android. */
    private fun retrofit(baseUrl: String, client: OkHttpClient, moshi: Moshi): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .callbackExecutor(ContextCompat.getMainExecutor(this))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    companion object {
        private const val PREFERENCES_NAME = "BadgeOfHonorPreferences"

        lateinit var instance: BadgeOfHonorApp
            private set

        val context: Context
            get() = instance.applicationContext

        /** The featured trail animates once per process. */
        var hasAnimatedFeaturedTrail = false

        /** The splash animation plays once per process. */
        var hasDisplayedSplash = false
    }
}
