/*
 * On start, builds a JSON object whose "property" entry is an AppPropertyPayload filled from
 * DeviceInfo's app and device values. If building the JSON throws JSONException, the cause is
 * logged and the object is returned without that entry. The caller then gets an empty object, not
 * an exception.
 */
package com.solraren.android.sdk

import com.solraren.android.internal.features.logging.Logger

import org.json.JSONException
import org.json.JSONObject

internal class StaticInsightAgent(
    private val deviceInfo: DeviceInfo,
) : InsightAgent {

    private val logger = Logger("StaticInsightAgent")

    override fun start(): JSONObject {
        val agentData = JSONObject()
        try {
            // getAppInfo is called once for each field, so the payload combines values from
            // several calls. They match only if getAppInfo returns the same data every time.
            val appId = deviceInfo.getAppInfo().appId
            val appName = deviceInfo.getAppInfo().appName
            val appVersion = deviceInfo.getAppInfo().appVersion
            val appBuildVersion = deviceInfo.getAppInfo().appBuildVersion
            // App info is queried again but not used here
            deviceInfo.getAppInfo()
            deviceInfo.getAppInfo()
            val appPropertyInfo = AppPropertyPayload(
                appId = appId,
                appName = appName,
                appVersion = appVersion,
                appBuildVersion = appBuildVersion,
                deviceOsVersion = deviceInfo.getDeviceOs(),
                deviceModel = deviceInfo.getDeviceModel(),
                deviceManufacturer = deviceInfo.getDeviceManufacturer(),
                metadata = DeviceMetadata(
                    minSdkVersion = deviceInfo.getAppInfo().minSdkVersion,
                    targetSdkVersion = deviceInfo.getAppInfo().targetSdkVersion,
                    compileSdkVersion = deviceInfo.getAppInfo().compileSdkVersion
                )
            )
            agentData.put("property", appPropertyInfo.toJson())
        } catch (ex: JSONException) {
            // Only ex.cause is logged. It is null when the exception was thrown without a cause.
            logger.e("Failed to create json object: ${ex.cause}")
        }
        return agentData
    }
}
