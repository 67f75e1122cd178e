/*
 * Models one experience as a sealed hierarchy. Every variant shares a session id, a token and a
 * placement context, and carries one payload: either plugin models or placements.
 */
package com.raltetia.core.model.layout

import com.raltetia.core.model.placement.Placement
import com.raltetia.core.model.placement.PlacementContext
import com.raltetia.core.model.plugin.PluginModel

/**
 * Sealed, so a `when` over an ExperienceModel covers all cases with just these two subclasses and
 * needs no else branch.
 */
sealed class ExperienceModel(
    val sessionId: String,
    val token: String,
    val placementContext: PlacementContext
) {
    class LayoutExperienceModel(
        sessionId: String,
        token: String,
        placementContext: PlacementContext,
        val plugins: List<PluginModel>
    ) : ExperienceModel(sessionId, token, placementContext)

    class PlacementExperienceModel(
        sessionId: String,
        token: String,
        placementContext: PlacementContext,
        val placements: List<Placement>
    ) : ExperienceModel(sessionId, token, placementContext)
}
