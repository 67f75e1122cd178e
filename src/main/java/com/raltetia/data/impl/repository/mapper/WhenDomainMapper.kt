/*
 * Turns network "when" nodes into core layout WhenModel objects, with one public converter and one
 * private child mapper for each kind of child container. Each converter takes its breakpoints from
 * maxPositions.getBreakpoint(), translates every predicate through toPredicateModel, and passes
 * maxPositions, offerLayout and dataBinding unchanged into toModel for each child. The container
 * kind fixes whether predicates are translated as INNER or OUTER, and that choice alone decides
 * whether Position predicates keep their value. The functions hold no state, so their results
 * depend only on the receiver and the arguments.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.layout.EqualityCondition
import com.raltetia.core.model.layout.LayoutModel
import com.raltetia.core.model.layout.OrderableCondition
import com.raltetia.core.model.layout.PredicateModel
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.data.api.RoktDataBinding
import com.raltetia.network.model.AccessibilityGroupedLayoutChildren
import com.raltetia.network.model.BottomSheetChildren
import com.raltetia.network.model.CreativeResponseChildren
import com.raltetia.network.model.EqualityWhenCondition
import com.raltetia.network.model.LayoutVariantChildren
import com.raltetia.network.model.OrderableWhenCondition
import com.raltetia.network.model.OuterLayoutChildren
import com.raltetia.network.model.OverlayChildren
import com.raltetia.network.model.ProgressControlChildren
import com.raltetia.network.model.WhenModel
import com.raltetia.network.model.WhenPredicate

/**
 * Accessibility-grouped children are treated as INNER, so any Position predicate here keeps its
 * numeric value.
 */
internal fun WhenModel<AccessibilityGroupedLayoutChildren>.accessibilityGroupedLayoutChildrenToWhenModel(
    maxPositions: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding,
) = com.raltetia.core.model.layout.WhenModel(
    breakpoints = maxPositions.getBreakpoint(),
    predicates = predicates.map { it.toPredicateModel(type = LayoutType.INNER) },
    children = mapAccessibilityGroupedChildren(maxPositions, offerLayout, dataBinding),
)

/**
 * Maps children in their original order, one result per child, so an empty children list gives an
 * empty list; offerLayout is passed on as each child's parentLayout.
 */
private fun WhenModel<AccessibilityGroupedLayoutChildren>.mapAccessibilityGroupedChildren(
    maxPositions: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding,
): List<LayoutModel> = children
    .map { child ->
        child.toModel(maxPositions = maxPositions, parentLayout = offerLayout, dataBinding = dataBinding)
    }

/**
 * Bottom sheets are treated as OUTER, so a Position predicate keeps its condition but its value
 * becomes null.
 */
internal fun WhenModel<BottomSheetChildren>.bottomSheetChildrenToWhenModel(
    maxPositions: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding,
) = com.raltetia.core.model.layout.WhenModel(
    breakpoints = maxPositions.getBreakpoint(),
    predicates = predicates.map { it.toPredicateModel(type = LayoutType.OUTER) },
    children = mapBottomSheetChildren(maxPositions, offerLayout, dataBinding),
)

/**
 * Order and count of the resulting models match the network children one to one.
 */
private fun WhenModel<BottomSheetChildren>.mapBottomSheetChildren(
    maxPositions: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding,
): List<LayoutModel> = children
    .map { child ->
        child.toModel(maxPositions = maxPositions, parentLayout = offerLayout, dataBinding = dataBinding)
    }

/**
 * Creative-response children are INNER, so Position values pass through as sent.
 */
internal fun WhenModel<CreativeResponseChildren>.creativeResponseChildrenToWhenModel(
    maxPositions: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding,
) = com.raltetia.core.model.layout.WhenModel(
    breakpoints = maxPositions.getBreakpoint(),
    predicates = predicates.map { it.toPredicateModel(type = LayoutType.INNER) },
    children = mapCreativeResponseChildren(maxPositions, offerLayout, dataBinding),
)

private fun WhenModel<CreativeResponseChildren>.mapCreativeResponseChildren(
    maxPositions: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding,
): List<LayoutModel> = children
    .map { child ->
        child.toModel(maxPositions = maxPositions, parentLayout = offerLayout, dataBinding = dataBinding)
    }

/**
 * Layout-variant children are INNER, the same as the accessibility-grouped and creative-response
 * converters.
 */
internal fun WhenModel<LayoutVariantChildren>.layoutVariantChildrenToWhenModel(
    maxPositions: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding,
) = com.raltetia.core.model.layout.WhenModel(
    breakpoints = maxPositions.getBreakpoint(),
    predicates = predicates.map { it.toPredicateModel(type = LayoutType.INNER) },
    children = mapLayoutVariantChildren(maxPositions, offerLayout, dataBinding),
)

/**
 * Each child gets the same maxPositions and dataBinding as the parent, so nested when nodes read
 * the same position map.
 */
private fun WhenModel<LayoutVariantChildren>.mapLayoutVariantChildren(
    maxPositions: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding,
): List<LayoutModel> = children
    .map { child ->
        child.toModel(maxPositions = maxPositions, parentLayout = offerLayout, dataBinding = dataBinding)
    }

/**
 * Outer layouts are OUTER, so Position values are dropped while Breakpoint, Progression and
 * DarkMode values are kept.
 */
internal fun WhenModel<OuterLayoutChildren>.outerLayoutChildrenToWhenModel(
    maxPositions: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding,
) = com.raltetia.core.model.layout.WhenModel(
    breakpoints = maxPositions.getBreakpoint(),
    predicates = predicates.map { it.toPredicateModel(type = LayoutType.OUTER) },
    children = mapOuterLayoutChildren(maxPositions, offerLayout, dataBinding),
)

private fun WhenModel<OuterLayoutChildren>.mapOuterLayoutChildren(
    maxPositions: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding,
): List<LayoutModel> = children
    .map { child ->
        child.toModel(maxPositions = maxPositions, parentLayout = offerLayout, dataBinding = dataBinding)
    }

/**
 * Overlays are OUTER, like bottom sheets and outer layouts.
 */
internal fun WhenModel<OverlayChildren>.overlayChildrenToWhenModel(
    maxPositions: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding,
) = com.raltetia.core.model.layout.WhenModel(
    breakpoints = maxPositions.getBreakpoint(),
    predicates = predicates.map { it.toPredicateModel(type = LayoutType.OUTER) },
    children = mapOverlayChildren(maxPositions, offerLayout, dataBinding),
)

private fun WhenModel<OverlayChildren>.mapOverlayChildren(
    maxPositions: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding,
): List<LayoutModel> = children
    .map { child ->
        child.toModel(maxPositions = maxPositions, parentLayout = offerLayout, dataBinding = dataBinding)
    }

/**
 * Progress controls are OUTER, so a Position predicate here ends up with a null value.
 */
internal fun WhenModel<ProgressControlChildren>.progressControlChildrenToWhenModel(
    maxPositions: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding,
) = com.raltetia.core.model.layout.WhenModel(
    breakpoints = maxPositions.getBreakpoint(),
    predicates = predicates.map { it.toPredicateModel(type = LayoutType.OUTER) },
    children = mapProgressControlChildren(maxPositions, offerLayout, dataBinding),
)

private fun WhenModel<ProgressControlChildren>.mapProgressControlChildren(
    maxPositions: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding,
): List<LayoutModel> = children
    .map { child ->
        child.toModel(maxPositions = maxPositions, parentLayout = offerLayout, dataBinding = dataBinding)
    }

/**
 * Copies each predicate's value and converts its condition, with one exception. For a Position
 * predicate with condition IsBelow and value 3, an INNER caller gets Position(IsBelow, 3) and an
 * OUTER caller gets Position(IsBelow, null). Breakpoint, Position and Progression use orderable
 * conditions, and DarkMode uses an equality condition. Because the when is used as an expression,
 * a new WhenPredicate subtype will not compile until it has a branch here.
 */
private fun WhenPredicate.toPredicateModel(type: LayoutType): PredicateModel = when (this) {
    is WhenPredicate.Breakpoint -> PredicateModel.Breakpoint(
        condition = predicate.condition.toOrderableCondition(),
        value = predicate.value,
    )

    // Position values only apply to inner layouts
    is WhenPredicate.Position -> PredicateModel.Position(
        condition = predicate.condition.toOrderableCondition(),
        value = if (type == LayoutType.INNER) predicate.value else null,
    )

    is WhenPredicate.Progression -> PredicateModel.Progression(
        condition = predicate.condition.toOrderableCondition(),
        value = predicate.value,
    )

    is WhenPredicate.DarkMode -> PredicateModel.DarkMode(
        condition = predicate.condition.toEqualityCondition(),
        value = predicate.value,
    )
}

/**
 * Maps each network condition to the core condition of the same name. Because the when is used as
 * an expression, adding a constant to OrderableWhenCondition breaks the build until it is mapped
 * here.
 */
private fun OrderableWhenCondition.toOrderableCondition(): OrderableCondition = when (this) {
    OrderableWhenCondition.Is -> OrderableCondition.Is
    OrderableWhenCondition.IsNot -> OrderableCondition.IsNot
    OrderableWhenCondition.IsBelow -> OrderableCondition.IsBelow
    OrderableWhenCondition.IsAbove -> OrderableCondition.IsAbove
}

/**
 * Equality conditions support only Is and IsNot, so DarkMode predicates cannot carry IsBelow or
 * IsAbove.
 */
private fun EqualityWhenCondition.toEqualityCondition(): EqualityCondition = when (this) {
    EqualityWhenCondition.Is -> EqualityCondition.Is
    EqualityWhenCondition.IsNot -> EqualityCondition.IsNot
}
