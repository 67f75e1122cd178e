/*
 * Wraps a placement experience with nullable load start and complete timestamps and optional
 * typefaces.
 */
package com.raltetia.core.model.layout

import android.graphics.Typeface
import java.lang.ref.WeakReference

/**
 * Typefaces are held by weak reference, so any entry may already be cleared and must be checked
 * before use.
 */
data class WrappedPlacementExperienceModel(
    val placementExperienceModel: ExperienceModel.PlacementExperienceModel,
    val signalLoadStartTimestamp: Long?,
    val signalLoadCompleteTimestamp: Long?,
    val fontTypefaces: Map<String, WeakReference<Typeface>>? = null,
)
