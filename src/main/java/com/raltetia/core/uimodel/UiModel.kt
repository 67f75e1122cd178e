/*
 * Sealed base for UI model nodes, each with optional general property blocks.
 */
package com.raltetia.core.uimodel

sealed class UiModel {
    abstract val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?
}
