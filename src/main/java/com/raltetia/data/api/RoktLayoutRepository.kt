/*
 * Declares how experiences are fetched for a view or read back as the saved placement, both as
 * flows of ExperienceModel. Default helpers prepare caller attributes: the four privacy keys are
 * stripped by getFilteredAttributes and, when any is present, parsed into a PrivacyControl by
 * getPrivacyControls.
 */
package com.raltetia.data.api

import com.raltetia.core.model.layout.ExperienceModel
import com.raltetia.network.api.PrivacyControl
import kotlinx.coroutines.flow.Flow

interface RoktLayoutRepository {

    /**
     * A null map yields an empty map rather than null.
     */
    fun Map<String, String>?.getFilteredAttributes(): Map<String, String> =
        this?.filterNot {
            listOf("noFunctional", "noTargeting", "doNotShareOrSell", "gpcEnabled").contains(it.key)
        } ?: emptyMap()

    fun Map<String, String>.addColorModeAttribute(colorMode: String): Map<String, String> {
        // An existing colormode entry is kept, so the caller's value wins over colorMode.
        return if (!containsKey("colormode")) {
            plus(Pair("colormode", colorMode))
        } else {
            this
        }
    }

    /**
     * Each flag parses only the exact strings "true" or "false", and anything else or a missing
     * key gives null. For example, {noTargeting=yes} still returns a PrivacyControl, with all four
     * values null.
     */
    fun getPrivacyControls(attributes: Map<String, String>): PrivacyControl? {
        return if (
            listOf("noFunctional", "noTargeting", "doNotShareOrSell", "gpcEnabled")
                .intersect(attributes.keys)
                .isNotEmpty()
        ) {
            PrivacyControl(
                attributes["noFunctional"]?.toBooleanStrictOrNull(),
                attributes["noTargeting"]?.toBooleanStrictOrNull(),
                attributes["doNotShareOrSell"]?.toBooleanStrictOrNull(),
                attributes["gpcEnabled"]?.toBooleanStrictOrNull(),
            )
        } else {
            null
        }
    }

    companion object {
        const val EXPERIENCE_LAYOUTS = "layouts"
        const val EXPERIENCE_PLACEMENTS = "placements"
    }

    fun getExperience(
        viewName: String,
        attributes: Map<String, String>?,
        token: String,
    ): Flow<ExperienceModel>

    fun getSavedPlacement(): Flow<ExperienceModel>
}
