/*
 * Serializable holder for a list of stateless styling blocks typed by GroupedDistributionStyles.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class GroupedDistributionElements(
    public val own: List<StatelessStylingBlock<GroupedDistributionStyles>>
)
