/*
 * Pairs required grouped settings with optional layout styles, which decode to null when the key
 * is omitted.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class GroupedDistributionModel(
    public val styles: LayoutStyle<GroupedDistributionElements>? = null,
    public val settings: GroupedSettings
)
