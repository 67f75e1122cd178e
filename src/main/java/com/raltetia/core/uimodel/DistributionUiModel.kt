/*
 * Sealed base for UI models holding children, state-block properties and viewable item counts.
 */
package com.raltetia.core.uimodel

sealed class DistributionUiModel : UiModel() {
    abstract override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?
    abstract val children: List<UiModel>
    abstract val viewableItems: List<Int>
}
