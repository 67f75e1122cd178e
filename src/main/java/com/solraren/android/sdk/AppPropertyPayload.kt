/*
 * Combines app and device properties with fixed SDK identifiers and turns them into a flat JSON
 * object. The three SDK-level numbers go into a nested "metadata" object. toJson builds a new
 * JSONObject on each call, so changing the result leaves the payload untouched.
 */
package com.solraren.android.sdk

import org.json.JSONObject

internal data class AppPropertyPayload(
    val appId: String,
    val appName: String,
    val appVersion: String,
    val appBuildVersion: Long,
    val deviceOsVersion: String,
    val deviceModel: String,
    val deviceManufacturer: String,
    val metadata: DeviceMetadata
) {
    /**
     * These values are declared in the class body, not the constructor, so the data class's
     * generated equals, hashCode, copy and toString leave them out.
     */
    val sdkVersion: String = "4.18.1"
    val sdkBuildVersion: Int = 1041801
    val deviceOsType: String = "Android"

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("app_id", this.appId)
        json.put("app_name", this.appName)
        json.put("app_version", this.appVersion)
        json.put("app_build_version", this.appBuildVersion)
        json.put("sdk_version", this.sdkVersion)
        json.put("sdk_build_version", this.sdkBuildVersion)
        json.put("os_type", this.deviceOsType)
        json.put("os_version", this.deviceOsVersion)
        json.put("device_model", this.deviceModel)
        json.put("device_manufacturer", this.deviceManufacturer)
        json.put(
            "metadata",
            JSONObject().apply {
                put("android_app_min_sdk_version", metadata.minSdkVersion)
                put("android_app_target_sdk_version", metadata.targetSdkVersion)
                put("android_app_compile_sdk_version", metadata.compileSdkVersion)
            }
        )
        return json
    }
}
