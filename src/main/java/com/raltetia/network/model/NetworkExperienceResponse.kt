/*
 * Decoded experience response; missing placements or plugins become null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * experienceTypeHeader is skipped by serialization and stays null until set in code.
 */
@Serializable
data class NetworkExperienceResponse(
    val sessionId: String,
    val token: String,
    val placementContext: NetworkPlacementContext,
    val placements: List<NetworkPlacement>? = null,
    val plugins: List<NetworkPluginContainer>? = null,
    @Transient var experienceTypeHeader: String? = null
)
