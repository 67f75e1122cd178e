package com.raltetia.core.model.placement

/**
 * SlotLayout - represents one slot
 */
data class SlotLayout(
    val instanceGuid: String,
    val token: String,
    val offer: OfferLayout?,
    val layoutVariant: LayoutVariantModel?
)
