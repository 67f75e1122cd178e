/*
 * Describes a text layout node whose content is a BindData, in two variants: Basic for plain
 * styled text and Rich, which adds link styling and a link target.
 */
package com.raltetia.core.model.layout

import com.raltetia.core.model.databinding.BindData

/**
 * Sealed, so a when over TextModel needs only the Basic and Rich branches.
 */
internal sealed class TextModel(
    override val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    val style: List<BasicStateBlockModel<TextStylingPropertiesModel>>,
    val linkBehavior: LinkOpenTarget?,
    val text: BindData
) : LayoutModel() {
    /**
     * Always passes null for linkBehavior, so Basic text never carries a link target.
     */
    class Basic(
        properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
        breakpoints: Map<BreakPointModel, Int>?,
        style: List<BasicStateBlockModel<TextStylingPropertiesModel>>,
        text: BindData
    ) : TextModel(properties, breakpoints, style, null, text)
    /**
     * linkStyle exists only on Rich, so callers must check the subtype to read it.
     */
    class Rich(
        properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
        breakpoints: Map<BreakPointModel, Int>?,
        style: List<BasicStateBlockModel<TextStylingPropertiesModel>>,
        linkBehavior: LinkOpenTarget?,
        val linkStyle: List<BasicStateBlockModel<TextStylingPropertiesModel>>,
        text: BindData
    ) : TextModel(properties, breakpoints, style, linkBehavior, text)
}
