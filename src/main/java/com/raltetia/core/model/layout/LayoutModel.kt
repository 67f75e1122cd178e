/*
 * Root of the closed layout hierarchy; each layout exposes breakpoints and properties.
 */
package com.raltetia.core.model.layout

sealed class LayoutModel {
    abstract val breakpoints: Map<BreakPointModel, Int>?
    abstract val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?
}
