/*
 * Serializes one list, own, of BasicStateStylingBlock entries typed by StaticImageStyles.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class StaticImageElements(val own: List<BasicStateStylingBlock<StaticImageStyles>>)
