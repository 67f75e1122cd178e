/*
 * Holds per-state properties and a matchParentSize flag that defaults to false.
 */
package com.raltetia.core.uimodel

public data class LoadingUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    val matchParentSize: Boolean = false,
) : UiModel()
