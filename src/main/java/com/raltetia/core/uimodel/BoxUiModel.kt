/*
 * Pairs per-state layout properties with an ordered list of children.
 */
package com.raltetia.core.uimodel

internal data class BoxUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    val children: List<UiModel>,
) : UiModel()
