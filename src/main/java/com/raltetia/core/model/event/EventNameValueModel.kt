/*
 * Pairs one string name with one string value, as event attributes and metadata use.
 */
package com.raltetia.core.model.event

data class EventNameValueModel(
    val name: String,
    val value: String
)
