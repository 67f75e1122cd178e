/*
 * Serializable class with no properties, so it encodes as an empty object.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
class NetworkPlacementSchema
