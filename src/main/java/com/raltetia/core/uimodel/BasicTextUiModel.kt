/*
 * Text model with an optional per-state properties list and a required per-state styling list.
 */
package com.raltetia.core.uimodel

internal data class BasicTextUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel?>>?,
    override val styling: List<BasicStateBlockUiModel<TextStylingUiModel?>>,
    ) : UiModel(), TextUiModelContract
