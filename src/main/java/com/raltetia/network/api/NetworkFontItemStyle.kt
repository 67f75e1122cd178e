/*
 * Fixed set of styles a NetworkFontItem can carry, serialized by constant name.
 */
package com.raltetia.network.api

import kotlinx.serialization.Serializable

@Serializable
enum class NetworkFontItemStyle {
    Normal,
    Bold,
    Italic,
}
