/*
 * Supplies the SDK's networking stack to Dagger as singletons: a lenient Json, an OkHttpClient,
 * and a Retrofit-built RoktApi. Dagger passes the Json and the client into providesRoktApi, so
 * every API call shares one client and one JSON configuration. The client's interceptor adds SDK,
 * device, app and locale headers to each request, reading the locale when the request is sent.
 */
package com.raltetia.network.di

import android.content.Context
import android.os.Build
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.raltetia.core.di.BaseUrl
import com.raltetia.core.models.PartnerAppConfig
import com.raltetia.core.network.BuildConfig
import com.raltetia.core.utilities.Utils
import com.raltetia.network.api.RoktApi
import dagger.Module
import dagger.Provides
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
abstract class BaseNetworkModule {
    companion object {
        /**
         * Fields in a response that have no matching model property are skipped instead of failing
         * decoding.
         */
        @Provides
        @Singleton
        fun providesNetworkJson(): Json = Json { ignoreUnknownKeys = true }

        @Provides
        @Singleton
        fun providesOkHttpClient(
            appConfig: PartnerAppConfig,
            context: Context,
        ): OkHttpClient {
            // Connect, read and write are each limited to 30 seconds, and cache(null) turns off
            // HTTP response caching so that every call goes to the network.
            return OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cache(null)
                .addInterceptor(createRequestHeaderInterceptor(appConfig, context))
                .build()
        }

        private fun createRequestHeaderInterceptor(
            appConfig: PartnerAppConfig,
            context: Context,
        ): Interceptor =
            Interceptor { chain: Interceptor.Chain ->
                val originalRequest = chain.request()

                // Headers go onto a builder made from the request, which leaves originalRequest
                // unchanged.
                val requestBuilder =
                    originalRequest.newBuilder().apply {
                        addHeader("Accept", "application/json")
                        addHeader("Content-Type", "application/json")
                        addHeader("rokt-sdk-version", BuildConfig.VERSION_NAME)
                        addHeader("rokt-layout-schema-version", BuildConfig.DCUI_VERSION)
                        addHeader("rokt-os-type", "Android")
                        addHeader("rokt-os-version", Build.VERSION.RELEASE)
                        addHeader("rokt-device-model", Utils.deviceName)
                        addHeader("rokt-package-name", appConfig.clientPackageName)
                        addHeader("rokt-package-version", appConfig.appVersion)
                        addHeader("rokt-tag-id", appConfig.roktTagId)
                        addHeader("rokt-sdk-framework-type", appConfig.frameworkType)
                        // On API 24 and later this takes the first entry of the device locale
                        // list, and older versions fall back to the deprecated single locale.
                        // toString gives a form such as "en_US".
                        val locale: Locale =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                context.resources.configuration.locales[0]
                            } else {
                                @Suppress("DEPRECATION")
                                context.resources.configuration.locale
                            }
                        addHeader(
                            "rokt-ui-locale",
                            locale.toString(),
                        )
                    }

                val newRequest = requestBuilder.build()
                chain.proceed(newRequest)
            }

        @Provides
        @Singleton
        fun providesRoktApi(
            json: Json,
            okHttpClient: OkHttpClient,
            @BaseUrl baseUrl: String,
        ): RoktApi {
            // Retrofit rejects a base URL whose path does not end in "/". The media type is a
            // fixed valid string, so the non-null assertion holds.
            val retrofit =
                Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(baseUrl)
                    .addConverterFactory(json.asConverterFactory("application/json".toMediaTypeOrNull()!!))
                    .build()

            return retrofit.create(RoktApi::class.java)
        }
    }
}
