/*
 * Holds four string fields, and its data-class equality lets event equality compare all four.
 */
package com.raltetia.core.model.event

data class ObjectDataModel(
    val durationMs: String,
    val isSupported: String,
    val trigger: String,
    val browserType: String
)
