/*
 * Holds a converted conditional layout node: its predicates, breakpoint widths, children and the
 * dark mode flag in effect.
 */
package com.raltetia.core.uimodel

data class WhenUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    val predicates: List<PredicateUiModel> = emptyList(),
    val breakpoints: Map<BreakPointUiModel, Int>,
    val children: List<UiModel>,
    val isDarkModeEnabled: Boolean
) : UiModel()
