/*
 * Describes a button layout node as a sealed family of four kinds that share one set of layout and
 * style fields and differ only in the extra action data each carries. Each subclass takes the
 * shared fields and forwards them unchanged, by name, to the base constructor, so the base holds
 * the only stored copy. Because the hierarchy is sealed, a `when` over a ButtonModel can cover
 * Response, ProgressControl, Close and StaticLink exhaustively without an else branch.
 */
package com.raltetia.core.model.layout

import com.raltetia.core.model.placement.ResponseOption

/**
 * Holds the fields common to every button kind. Properties and breakpoints override members of
 * LayoutModel. Borders, shadows and gaps default to null, while alignments, arrangements and
 * children must always be given, though they may be empty lists.
 */
sealed class ButtonModel(
    override val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    val alignments: List<BasicStateBlockModel<FlexPositionModel>>,
    val arrangements: List<BasicStateBlockModel<FlexPositionModel>>,
    val borderPropertiesModels: List<BasicStateBlockModel<BorderPropertiesModel>>? = null,
    val shadows: List<BasicStateBlockModel<ContainerShadowModel>>? = null,
    val gaps: List<BasicStateBlockModel<Float>>? = null,
    val children: List<LayoutModel>,
) : LayoutModel() {

    /**
     * Button whose action data is optional: responseOption and openTarget both default to null,
     * and the internal constructor limits creation to this module. Unlike the base, gaps has no
     * default here, so callers must pass it explicitly, null included.
     */
    class Response internal constructor(
        properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
        breakpoints: Map<BreakPointModel, Int>?,
        alignments: List<BasicStateBlockModel<FlexPositionModel>>,
        arrangements: List<BasicStateBlockModel<FlexPositionModel>>,
        borderPropertiesModels: List<BasicStateBlockModel<BorderPropertiesModel>>? = null,
        shadows: List<BasicStateBlockModel<ContainerShadowModel>>? = null,
        gaps: List<BasicStateBlockModel<Float>>?,
        children: List<LayoutModel>,
        val responseOption: ResponseOption? = null,
        val openTarget: LinkOpenTarget? = null
    ) : ButtonModel(
        alignments = alignments,
        arrangements = arrangements,
        borderPropertiesModels = borderPropertiesModels,
        shadows = shadows,
        breakpoints = breakpoints,
        children = children,
        gaps = gaps,
        properties = properties,
    )

    /**
     * Button that carries a required ProgressionDirectionModel and no other extra data; all shared
     * fields pass through to the base unchanged.
     */
    class ProgressControl internal constructor(
        properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
        breakpoints: Map<BreakPointModel, Int>?,
        alignments: List<BasicStateBlockModel<FlexPositionModel>>,
        arrangements: List<BasicStateBlockModel<FlexPositionModel>>,
        borderPropertiesModels: List<BasicStateBlockModel<BorderPropertiesModel>>? = null,
        shadows: List<BasicStateBlockModel<ContainerShadowModel>>? = null,
        gaps: List<BasicStateBlockModel<Float>>?,
        children: List<LayoutModel>,
        val direction: ProgressionDirectionModel
    ) : ButtonModel(
        alignments = alignments,
        arrangements = arrangements,
        borderPropertiesModels = borderPropertiesModels,
        shadows = shadows,
        breakpoints = breakpoints,
        children = children,
        gaps = gaps,
        properties = properties,
    )

    /**
     * Button with no data beyond the shared layout fields, so its kind alone identifies it.
     */
    class Close internal constructor(
        properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
        breakpoints: Map<BreakPointModel, Int>?,
        alignments: List<BasicStateBlockModel<FlexPositionModel>>,
        arrangements: List<BasicStateBlockModel<FlexPositionModel>>,
        borderPropertiesModels: List<BasicStateBlockModel<BorderPropertiesModel>>? = null,
        shadows: List<BasicStateBlockModel<ContainerShadowModel>>? = null,
        gaps: List<BasicStateBlockModel<Float>>?,
        children: List<LayoutModel>
    ) : ButtonModel(
        alignments = alignments,
        arrangements = arrangements,
        borderPropertiesModels = borderPropertiesModels,
        shadows = shadows,
        breakpoints = breakpoints,
        children = children,
        gaps = gaps,
        properties = properties,
    )

    /**
     * Button with a required src string and a non-null openTarget, unlike Response, where the
     * target may be null.
     */
    class StaticLink internal constructor(
        properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
        breakpoints: Map<BreakPointModel, Int>?,
        alignments: List<BasicStateBlockModel<FlexPositionModel>>,
        arrangements: List<BasicStateBlockModel<FlexPositionModel>>,
        borderPropertiesModels: List<BasicStateBlockModel<BorderPropertiesModel>>? = null,
        shadows: List<BasicStateBlockModel<ContainerShadowModel>>? = null,
        gaps: List<BasicStateBlockModel<Float>>?,
        children: List<LayoutModel>,
        val src: String,
        val openTarget: LinkOpenTarget
    ) : ButtonModel(
        alignments = alignments,
        arrangements = arrangements,
        borderPropertiesModels = borderPropertiesModels,
        shadows = shadows,
        breakpoints = breakpoints,
        children = children,
        gaps = gaps,
        properties = properties,
    )
}
