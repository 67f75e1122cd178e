/*
 * Serializable model holding a single integer duration for a fade-in/out transition.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class FadeInOutTransitionSettings(val duration: Int)
