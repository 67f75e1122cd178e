package com.raltetia.network.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Privacy control settings for Rokt SDK.
 *
 * These settings control whether certain privacy-related features are enabled.
 *
 * @property noFunctional boolean - No functional tracking
 * @property noTargeting boolean - No targeting/ads/personalization
 * @property doNotShareOrSell boolean - Do not share or sell data
 * @property gpcEnabled boolean - GPC (Global Privacy Control) enabled
 */
@Serializable
data class PrivacyControl(
    @SerialName("noFunctional")
    val noFunctional: Boolean?,
    @SerialName("noTargeting")
    val noTargeting: Boolean?,
    @SerialName("doNotShareOrSell")
    val doNotShareOrSell: Boolean?,
    @SerialName("gpcEnabled")
    val gpcEnabled: Boolean?,
)
