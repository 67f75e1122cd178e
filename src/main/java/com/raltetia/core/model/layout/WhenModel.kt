/*
 * Layout node pairing predicates with child layouts; breakpoints has no default, so callers must
 * pass it, even as null.
 */
package com.raltetia.core.model.layout

data class WhenModel(
    override val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>? = null,
    override val breakpoints: Map<BreakPointModel, Int>?,
    val predicates: List<PredicateModel>,
    val children: List<LayoutModel> = emptyList(),
) : LayoutModel()
