/*
 * Declares Retrofit POST calls that send an Authorization header and an optional body and expect
 * no response body. sendFingerprint posts to a fixed path with a source query that defaults to
 * android. doData posts JSON to a path the caller supplies.
 */
package com.garsatia.sdk.services

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface EndpointService {
    @POST("fingerprint")
    fun sendFingerprint(
        @Header("Authorization") token: String,
        @Body fingerprint: Any? = null,
        @Query("source") source: String = "android"
    ): Call<Void>

    @Headers(
        "Content-Type: application/json;charset=UTF-8",
        "Accept: application/json;charset=UTF-8"
    )
    /**
     * Because the slug is marked as already encoded, it is inserted as is, so any slashes in it
     * become extra path segments.
     */
    @POST("{slug}")
    fun doData(
        @Header("Authorization") token: String,
        @Path(value = "slug", encoded = true) slug: String,
        @Body payload: Any? = null
    ): Call<Void>
}
