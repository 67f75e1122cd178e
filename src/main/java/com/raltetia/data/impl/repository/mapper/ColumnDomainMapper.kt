/*
 * Converts network column models, one variant per kind of child container, into the core layout
 * ColumnModel. Each public extension first maps its children one by one through that child type's
 * toModel, passing the schema token name map, offer layout and data binding along unchanged. It
 * then hands the resulting list to the shared buildColumnModel. buildColumnModel splits the
 * column's own per-entry state styles into one list per styling aspect, passes them with the
 * children to transformContainerModel, and copies the result's fields into a new core ColumnModel.
 * Only the creative response variant also passes a creative response id down to its children.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.layout.LayoutModel
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.data.api.RoktDataBinding
import com.raltetia.network.model.AccessibilityGroupedLayoutChildren
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BottomSheetChildren
import com.raltetia.network.model.CloseButtonChildren
import com.raltetia.network.model.ColumnModel
import com.raltetia.network.model.CreativeResponseChildren
import com.raltetia.network.model.LayoutVariantChildren
import com.raltetia.network.model.OuterLayoutChildren
import com.raltetia.network.model.OverlayChildren
import com.raltetia.network.model.ProgressControlChildren
import com.raltetia.network.model.StaticLinkChildren

/**
 * Keeps the children's order, so the i-th network child becomes the i-th LayoutModel; an empty
 * children list gives an empty result.
 */
private fun accessibilityGroupedChildrenToLayoutModels(
    model: ColumnModel<AccessibilityGroupedLayoutChildren>,
    layoutSchemaTokenNameMapper: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding
): List<LayoutModel> = model.children.map {
    // The three context arguments are passed through untouched, so every child of the column sees
    // the same token map, offer layout and binding as the column itself.
    it.toModel(
        layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
        offerLayout = offerLayout,
        dataBinding = dataBinding
    )
}

/**
 * Public entry point for columns holding accessibility-grouped children. The children are
 * converted before buildColumnModel runs, because that step takes the finished child list as
 * input.
 */
fun ColumnModel<AccessibilityGroupedLayoutChildren>.accessibilityGroupedLayoutChildrenToColumnModel(
    layoutSchemaTokenNameMapper: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding
): LayoutModel = buildColumnModel(
    layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
    layoutModels = accessibilityGroupedChildrenToLayoutModels(
        model = this,
        layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
        offerLayout = offerLayout,
        dataBinding = dataBinding
    )
)

/**
 * Same per-child mapping as the accessibility-grouped variant, applied to bottom sheet children.
 */
private fun bottomSheetChildrenToLayoutModels(
    model: ColumnModel<BottomSheetChildren>,
    layoutSchemaTokenNameMapper: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding
): List<LayoutModel> = model.children.map {
    it.toModel(
        layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
        offerLayout = offerLayout,
        dataBinding = dataBinding
    )
}

/**
 * Bottom sheet counterpart of the accessibility-grouped entry point; styling is handled by the
 * shared buildColumnModel.
 */
fun ColumnModel<BottomSheetChildren>.bottomSheetChildrenToColumnModel(
    layoutSchemaTokenNameMapper: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding
): LayoutModel = buildColumnModel(
    layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
    layoutModels = bottomSheetChildrenToLayoutModels(
        model = this,
        layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
        offerLayout = offerLayout,
        dataBinding = dataBinding
    )
)

/**
 * Per-child mapping for close button children, in input order.
 */
private fun closeButtonChildrenToLayoutModels(
    model: ColumnModel<CloseButtonChildren>,
    layoutSchemaTokenNameMapper: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding
): List<LayoutModel> = model.children.map {
    it.toModel(
        layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
        offerLayout = offerLayout,
        dataBinding = dataBinding
    )
}

/**
 * Close button counterpart; only the child type and its toModel differ from the other entry
 * points.
 */
fun ColumnModel<CloseButtonChildren>.closeButtonChildrenToColumnModel(
    layoutSchemaTokenNameMapper: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding
): LayoutModel = buildColumnModel(
    layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
    layoutModels = closeButtonChildrenToLayoutModels(
        model = this,
        layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
        offerLayout = offerLayout,
        dataBinding = dataBinding
    )
)

/**
 * Differs from its sibling mappers only by the extra creativeResponseId, which is forwarded as is
 * to each child's toModel, including when it is null.
 */
private fun creativeResponseChildrenToLayoutModels(
    model: ColumnModel<CreativeResponseChildren>,
    layoutSchemaTokenNameMapper: Map<String, Int>?,
    offerLayout: OfferLayout?,
    creativeResponseId: String?,
    dataBinding: RoktDataBinding
): List<LayoutModel> = model.children.map {
    it.toModel(
        layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
        offerLayout = offerLayout,
        creativeResponseId = creativeResponseId,
        dataBinding = dataBinding
    )
}

/**
 * Per-child mapping for layout variant children, in input order.
 */
private fun layoutVariantChildrenToLayoutModels(
    model: ColumnModel<LayoutVariantChildren>,
    layoutSchemaTokenNameMapper: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding
): List<LayoutModel> = model.children.map {
    it.toModel(
        layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
        offerLayout = offerLayout,
        dataBinding = dataBinding
    )
}

/**
 * Per-child mapping for outer layout children, in input order.
 */
private fun outerLayoutChildrenToLayoutModels(
    model: ColumnModel<OuterLayoutChildren>,
    layoutSchemaTokenNameMapper: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding
): List<LayoutModel> = model.children.map {
    it.toModel(
        layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
        offerLayout = offerLayout,
        dataBinding = dataBinding
    )
}

/**
 * Per-child mapping for overlay children, in input order.
 */
private fun overlayChildrenToLayoutModels(
    model: ColumnModel<OverlayChildren>,
    layoutSchemaTokenNameMapper: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding
): List<LayoutModel> = model.children.map {
    it.toModel(
        layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
        offerLayout = offerLayout,
        dataBinding = dataBinding
    )
}

/**
 * Per-child mapping for progress control children, in input order.
 */
private fun progressControlChildrenToLayoutModels(
    model: ColumnModel<ProgressControlChildren>,
    layoutSchemaTokenNameMapper: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding
): List<LayoutModel> = model.children.map {
    it.toModel(
        layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
        offerLayout = offerLayout,
        dataBinding = dataBinding
    )
}

/**
 * Per-child mapping for static link children, in input order.
 */
private fun staticLinkChildrenToLayoutModels(
    model: ColumnModel<StaticLinkChildren>,
    layoutSchemaTokenNameMapper: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding
): List<LayoutModel> = model.children.map {
    it.toModel(
        layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
        offerLayout = offerLayout,
        dataBinding = dataBinding
    )
}

/**
 * Shared by every entry point. The star projection lets it read the styles of a ColumnModel
 * whatever its child type, while layoutModels carries the children already converted by the
 * caller.
 */
private fun ColumnModel<*>.buildColumnModel(
    layoutSchemaTokenNameMapper: Map<String, Int>?,
    layoutModels: List<LayoutModel>
): LayoutModel {
    // With no styles, elements or own list, the size is 0 and every list below is null. Otherwise
    // all six lists have exactly this many entries, one per own entry, in the same order.
    val containerTransitionSize = this.styles?.elements?.own?.size ?: 0
    // For each own entry, the default state's value is read directly, while pressed, hovered,
    // focussed and disabled use safe calls, so a missing state yields null in its slot. For
    // example, an entry with only default set gives a block whose four other slots are null.
    val containerBlocks = this.styles?.elements?.own?.map {
        BasicStateStylingBlock(
            it.default.container,
            it.pressed?.container,
            it.hovered?.container,
            it.focussed?.container,
            it.disabled?.container
        )
    }
    // Same per-entry split as containerBlocks, taking the background aspect of each state.
    val backgrounds = this.styles?.elements?.own?.map {
        BasicStateStylingBlock(
            it.default.background,
            it.pressed?.background,
            it.hovered?.background,
            it.focussed?.background,
            it.disabled?.background
        )
    }
    // Same split for borders; its list lines up index by index with the other five.
    val borders = this.styles?.elements?.own?.map {
        BasicStateStylingBlock(
            it.default.border,
            it.pressed?.border,
            it.hovered?.border,
            it.focussed?.border,
            it.disabled?.border
        )
    }
    val dimensions = this.styles?.elements?.own?.map {
        BasicStateStylingBlock(
            it.default.dimension,
            it.pressed?.dimension,
            it.hovered?.dimension,
            it.focussed?.dimension,
            it.disabled?.dimension
        )
    }
    val flexChild = this.styles?.elements?.own?.map {
        BasicStateStylingBlock(
            it.default.flexChild,
            it.pressed?.flexChild,
            it.hovered?.flexChild,
            it.focussed?.flexChild,
            it.disabled?.flexChild
        )
    }
    // Last of the six aspect lists; transformContainerModel receives all six together with the
    // transition size.
    val spacing = this.styles?.elements?.own?.map {
        BasicStateStylingBlock(
            it.default.spacing,
            it.pressed?.spacing,
            it.hovered?.spacing,
            it.focussed?.spacing,
            it.disabled?.spacing
        )
    }

    // The transformed container becomes the receiver of with, so inside the block this refers to
    // that result and not to the network column; the fields copied below come from it.
    with(
        transformContainerModel(
            layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
            layoutModels = layoutModels,
            containerTransitionSize = containerTransitionSize,
            containerStyles = containerBlocks,
            backgrounds = backgrounds,
            borders = borders,
            dimensions = dimensions,
            flexChild = flexChild,
            spacing = spacing
        )
    ) {
        // Fully qualified because the network ColumnModel is imported under the same simple name.
        // A fixed false is passed positionally in the slot after borderPropertiesModels, which
        // Kotlin accepts because it sits in its declared position among the named arguments.
        return com.raltetia.core.model.layout.ColumnModel(
            properties = this.properties,
            breakpoints = this.breakpoints,
            alignments = this.alignments,
            arrangements = this.arrangements,
            borderPropertiesModels = this.borderPropertiesModels,
            false,
            shadows = this.shadows,
            overflow = this.overflow,
            gaps = this.gaps,
            children = this.children
        )
    }
}

/**
 * Layout variant counterpart of the entry points above; it uses the same buildColumnModel.
 */
fun ColumnModel<LayoutVariantChildren>.layoutVariantChildrenToColumnModel(
    layoutSchemaTokenNameMapper: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding
): LayoutModel = buildColumnModel(
    layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
    layoutModels = layoutVariantChildrenToLayoutModels(
        model = this,
        layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
        offerLayout = offerLayout,
        dataBinding = dataBinding
    )
)

/**
 * Outer layout counterpart; it differs only in the child mapper it calls.
 */
fun ColumnModel<OuterLayoutChildren>.outerLayoutChildrenToColumnModel(
    layoutSchemaTokenNameMapper: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding
): LayoutModel = buildColumnModel(
    layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
    layoutModels = outerLayoutChildrenToLayoutModels(
        model = this,
        layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
        offerLayout = offerLayout,
        dataBinding = dataBinding
    )
)

/**
 * Overlay counterpart; it differs only in the child mapper it calls.
 */
fun ColumnModel<OverlayChildren>.overlayChildrenToColumnModel(
    layoutSchemaTokenNameMapper: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding
): LayoutModel = buildColumnModel(
    layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
    layoutModels = overlayChildrenToLayoutModels(
        model = this,
        layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
        offerLayout = offerLayout,
        dataBinding = dataBinding
    )
)

/**
 * Progress control counterpart; it differs only in the child mapper it calls.
 */
fun ColumnModel<ProgressControlChildren>.progressControlChildrenToColumnModel(
    layoutSchemaTokenNameMapper: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding
): LayoutModel = buildColumnModel(
    layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
    layoutModels = progressControlChildrenToLayoutModels(
        model = this,
        layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
        offerLayout = offerLayout,
        dataBinding = dataBinding
    )
)

/**
 * Creative response entry point. It is the only one taking creativeResponseId, which goes to the
 * child mapper but not to buildColumnModel, so the column's own styling does not depend on it.
 */
fun ColumnModel<CreativeResponseChildren>.responseChildrenToColumnModel(
    layoutSchemaTokenNameMapper: Map<String, Int>?,
    offerLayout: OfferLayout?,
    creativeResponseId: String?,
    dataBinding: RoktDataBinding
): LayoutModel = buildColumnModel(
    layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
    layoutModels = creativeResponseChildrenToLayoutModels(
        model = this,
        layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
        offerLayout = offerLayout,
        creativeResponseId = creativeResponseId,
        dataBinding = dataBinding
    )
)

/**
 * Static link counterpart. Like every entry point, it returns the core column typed as
 * LayoutModel.
 */
fun ColumnModel<StaticLinkChildren>.staticLinkChildrenToColumnModel(
    layoutSchemaTokenNameMapper: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding
): LayoutModel = buildColumnModel(
    layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
    layoutModels = staticLinkChildrenToLayoutModels(
        model = this,
        layoutSchemaTokenNameMapper = layoutSchemaTokenNameMapper,
        offerLayout = offerLayout,
        dataBinding = dataBinding
    )
)
