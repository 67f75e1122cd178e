/*
 * Holds the error code and message Gson maps from "error_code" and "error_message" JSON keys.
 */
package com.selviren.mobile.sdk.core.io.common

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its field null.
 */
internal data class NetworkErrorResponse(
    @SerializedName("error_code")
    val errorCode: String?,
    @SerializedName("error_message")
    val errorMessage: String?
)
