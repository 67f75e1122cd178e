/*
 * Converts network RowModel nodes into the core layout RowModel, with one public extension per
 * child type. Each extension first maps its children through a matching private helper, which
 * calls that child type's toModel with the same slot map, offer layout and data binding. It then
 * passes the row and the mapped list to createRowModel. createRowModel treats each of the row's
 * own style elements as one breakpoint and splits them into per-state container, background,
 * border, dimension, flex child and spacing blocks for transformContainerModel. Only the creative
 * response variant also passes a creativeKey down to its children.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.layout.LayoutModel
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.data.api.RoktDataBinding
import com.raltetia.network.model.AccessibilityGroupedLayoutChildren
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BottomSheetChildren
import com.raltetia.network.model.CloseButtonChildren
import com.raltetia.network.model.CreativeResponseChildren
import com.raltetia.network.model.DimensionStylingProperties
import com.raltetia.network.model.DimensionWidthFitValue
import com.raltetia.network.model.DimensionWidthValue
import com.raltetia.network.model.LayoutVariantChildren
import com.raltetia.network.model.OuterLayoutChildren
import com.raltetia.network.model.OverlayChildren
import com.raltetia.network.model.ProgressControlChildren
import com.raltetia.network.model.RowModel
import com.raltetia.network.model.StaticLinkChildren

/**
 * Maps every child, in list order, to one LayoutModel, so an empty children list gives an empty
 * list. The same map, layout and binding go to each child unchanged.
 */
private fun mapAccessibilityGroupedChildren(
    model: RowModel<AccessibilityGroupedLayoutChildren>,
    map: Map<String, Int>?,
    layout: OfferLayout?,
    binding: RoktDataBinding
): List<LayoutModel> {
    return model.children.map { children ->
        children.toModel(map, layout, binding = binding)
    }
}

/**
 * Children are mapped before createRowModel runs, so the finished child list exists when the
 * container model is built.
 */
fun RowModel<AccessibilityGroupedLayoutChildren>.accessibilityGroupedLayoutChildrenToRowModel(
    map: Map<String, Int>?,
    layout: OfferLayout?,
    dataBinding: RoktDataBinding
): LayoutModel {
    return createRowModel(
        this,
        map,
        mapAccessibilityGroupedChildren(this, map, layout, dataBinding)
    )
}

private fun mapBottomSheetChildren(
    model: RowModel<BottomSheetChildren>,
    map: Map<String, Int>?,
    layout: OfferLayout?,
    binding: RoktDataBinding
): List<LayoutModel> {
    return model.children.map { children ->
        children.toModel(map, layout, binding = binding)
    }
}

fun RowModel<BottomSheetChildren>.bottomSheetChildrenToRowModel(
    map: Map<String, Int>?,
    layout: OfferLayout?,
    dataBinding: RoktDataBinding
): LayoutModel {
    return createRowModel(
        this,
        map,
        mapBottomSheetChildren(this, map, layout, dataBinding)
    )
}

private fun mapCloseButtonChildren(
    model: RowModel<CloseButtonChildren>,
    map: Map<String, Int>?,
    layout: OfferLayout?,
    binding: RoktDataBinding
): List<LayoutModel> {
    return model.children.map { children ->
        children.toModel(map, layout, binding = binding)
    }
}

fun RowModel<CloseButtonChildren>.closeButtonChildrenToRowModel(
    map: Map<String, Int>?,
    layout: OfferLayout?,
    dataBinding: RoktDataBinding
): LayoutModel {
    return createRowModel(
        this,
        map,
        mapCloseButtonChildren(this, map, layout, dataBinding)
    )
}

private fun mapCreativeResponseChildren(
    model: RowModel<CreativeResponseChildren>,
    map: Map<String, Int>?,
    layout: OfferLayout?,
    creativeKey: String?,
    binding: RoktDataBinding
): List<LayoutModel> {
    // Unlike the other helpers, this passes creativeKey positionally as the third argument, so
    // each child receives the key given to responseChildrenToRowModel.
    return model.children.map { children ->
        children.toModel(map, layout, creativeKey, binding)
    }
}

private fun mapLayoutVariantChildren(
    model: RowModel<LayoutVariantChildren>,
    map: Map<String, Int>?,
    layout: OfferLayout?,
    binding: RoktDataBinding
): List<LayoutModel> {
    return model.children.map { children ->
        children.toModel(map, layout, binding = binding)
    }
}

private fun mapOuterLayoutChildren(
    model: RowModel<OuterLayoutChildren>,
    map: Map<String, Int>?,
    layout: OfferLayout?,
    binding: RoktDataBinding
): List<LayoutModel> {
    return model.children.map { children ->
        children.toModel(map, layout, binding = binding)
    }
}

private fun mapOverlayChildren(
    model: RowModel<OverlayChildren>,
    map: Map<String, Int>?,
    layout: OfferLayout?,
    binding: RoktDataBinding
): List<LayoutModel> {
    return model.children.map { children ->
        children.toModel(map, layout, binding = binding)
    }
}

private fun mapProgressControlChildren(
    model: RowModel<ProgressControlChildren>,
    map: Map<String, Int>?,
    layout: OfferLayout?,
    binding: RoktDataBinding
): List<LayoutModel> {
    return model.children.map { children ->
        children.toModel(map, layout, binding = binding)
    }
}

private fun mapStaticLinkChildren(
    model: RowModel<StaticLinkChildren>,
    map: Map<String, Int>?,
    layout: OfferLayout?,
    binding: RoktDataBinding
): List<LayoutModel> {
    return model.children.map { children ->
        children.toModel(map, layout, binding = binding)
    }
}

/**
 * Every public extension uses this. The model argument is read only for its styles, because its
 * children arrive already mapped in list. A row with null styles passes breakpointSize 0 and null
 * for every style block list.
 */
private fun createRowModel(
    model: RowModel<*>,
    map: Map<String, Int>?,
    list: List<LayoutModel>
): com.raltetia.core.model.layout.RowModel {
    val styles = model.styles
    // Only the first own style element, at breakpoint zero, feeds the base dimension. Only its
    // default state is used here.
    val defaultStyle = styles?.elements?.own?.firstOrNull()?.default
    // Rows without an explicit width fit their content
    val dimension = defaultStyle?.dimension?.takeIf { it.width != null }
        ?: run {
            // The fallback keeps the default state's min and max width and all height values, and
            // replaces only width with FitWidth. For example, a dimension with a null width and a
            // set minWidth keeps that minWidth and gets a Fit width. With no default style at all,
            // every field is null except width. A dimension whose width is set is used unchanged.
            DimensionStylingProperties(
                minWidth = defaultStyle?.dimension?.minWidth,
                maxWidth = defaultStyle?.dimension?.maxWidth,
                width = DimensionWidthValue.Fit(
                    type = DimensionWidthFitValue.FitWidth
                ),
                minHeight = defaultStyle?.dimension?.minHeight,
                maxHeight = defaultStyle?.dimension?.maxHeight,
                height = defaultStyle?.dimension?.height
            )
        }
    // breakpointSize counts the own style elements, or is 0 when they are missing. Each
    // ForBreakpoints list below has one entry per element in the same order, so index i in every
    // list describes the same breakpoint.
    val containerModel = transformContainerModel(
        slots = map,
        childModels = list,
        breakpointSize = styles?.elements?.own?.size ?: 0,
        containerForBreakpoints = styles?.elements?.own?.map {
            // Each block pairs the required default value with the nullable pressed, hovered,
            // focussed and disabled values of one property. A state missing from the network style
            // leaves null in its slot.
            BasicStateStylingBlock(
                it.default.container,
                it.pressed?.container,
                it.hovered?.container,
                it.focussed?.container,
                it.disabled?.container,
            )
        },
        backgroundBlockForBreakpoints = styles?.elements?.own?.map {
            BasicStateStylingBlock(
                it.default.background,
                it.pressed?.background,
                it.hovered?.background,
                it.focussed?.background,
                it.disabled?.background,
            )
        },
        borderBlockForBreakpoints = styles?.elements?.own?.map {
            BasicStateStylingBlock(
                it.default.border,
                it.pressed?.border,
                it.hovered?.border,
                it.focussed?.border,
                it.disabled?.border,
            )
        },
        dimensionBlockForBreakpoints = styles?.elements?.own?.map {
            // These per-breakpoint dimensions are passed as sent, without the Fit fallback, which
            // reaches transformContainerModel only through the separate dimension argument.
            BasicStateStylingBlock(
                it.default.dimension,
                it.pressed?.dimension,
                it.hovered?.dimension,
                it.focussed?.dimension,
                it.disabled?.dimension,
            )
        },
        flexChildBlockForBreakpoints = styles?.elements?.own?.map {
            BasicStateStylingBlock(
                it.default.flexChild,
                it.pressed?.flexChild,
                it.hovered?.flexChild,
                it.focussed?.flexChild,
                it.disabled?.flexChild,
            )
        },
        spacingBlockForBreakpoints = styles?.elements?.own?.map {
            BasicStateStylingBlock(
                it.default.spacing,
                it.pressed?.spacing,
                it.hovered?.spacing,
                it.focussed?.spacing,
                it.disabled?.spacing,
            )
        },
        dimension = dimension
    )
    // The bare false is passed by position. Kotlin allows this only while every argument before it
    // stays in its declared place, so reordering the named arguments ahead of it breaks
    // compilation.
    return com.raltetia.core.model.layout.RowModel(
        properties = containerModel.properties,
        breakpoints = containerModel.breakpoints,
        alignments = containerModel.alignments,
        arrangements = containerModel.arrangements,
        borderProperties = containerModel.borderPropertiesModels,
        false,
        shadows = containerModel.shadows,
        overflow = containerModel.overflow,
        gaps = containerModel.gaps,
        children = containerModel.children
    )
}

fun RowModel<LayoutVariantChildren>.layoutVariantChildrenToRowModel(
    map: Map<String, Int>?,
    layout: OfferLayout?,
    dataBinding: RoktDataBinding
): LayoutModel {
    return createRowModel(
        this,
        map,
        mapLayoutVariantChildren(this,map, layout, dataBinding)
    )
}

fun RowModel<OuterLayoutChildren>.outerLayoutChildrenToRowModel(
    map: Map<String, Int>?,
    layout: OfferLayout?,
    dataBinding: RoktDataBinding
): LayoutModel {
    return createRowModel(
        this,
        map,
        mapOuterLayoutChildren(this, map, layout, dataBinding)
    )
}

fun RowModel<OverlayChildren>.overlayChildrenToRowModel(
    map: Map<String, Int>?,
    layout: OfferLayout?,
    dataBinding: RoktDataBinding
): LayoutModel {
    return createRowModel(
        this,
        map,
        mapOverlayChildren(this, map, layout, dataBinding)
    )
}

fun RowModel<ProgressControlChildren>.progressControlChildrenToRowModel(
    map: Map<String, Int>?,
    layout: OfferLayout?,
    dataBinding: RoktDataBinding
): LayoutModel {
    return createRowModel(
        this,
        map,
        mapProgressControlChildren(this, map, layout, dataBinding)
    )
}

/**
 * This is the only variant that takes creativeKey. Apart from that key, the row is built the same
 * way as every other variant.
 */
fun RowModel<CreativeResponseChildren>.responseChildrenToRowModel(
    map: Map<String, Int>?,
    layout: OfferLayout?,
    creativeKey: String?,
    dataBinding: RoktDataBinding
): LayoutModel {
    return createRowModel(
        this,
        map,
        mapCreativeResponseChildren(this, map, layout, creativeKey, dataBinding)
    )
}

fun RowModel<StaticLinkChildren>.staticLinkChildrenToRowModel(
    map: Map<String, Int>?,
    layout: OfferLayout?,
    dataBinding: RoktDataBinding
): LayoutModel {
    return createRowModel(
        this,
        map,
        mapStaticLinkChildren(this, map, layout, dataBinding)
    )
}
