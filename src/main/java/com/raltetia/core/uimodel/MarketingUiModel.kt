/*
 * Carries only per-state properties, adding no fields beyond the UiModel base.
 */
package com.raltetia.core.uimodel

public data class MarketingUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
) : UiModel()
