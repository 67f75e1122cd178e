/*
 * Converts a layout WhenModel into its UI model and decides whether all of that model's predicates
 * hold for the current box size, list position and dark mode. For each predicate, evaluate derives
 * a current value from its arguments and an expected value from the predicate. It then compares
 * the two by the predicate's mapped condition.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.unit.DpSize

import com.raltetia.core.model.layout.EqualityCondition
import com.raltetia.core.model.layout.OrderableCondition
import com.raltetia.core.model.layout.PredicateModel
import com.raltetia.core.model.layout.WhenModel

// Negative values count back from the offset
private fun resolvePositionValue(offset: Int, value: Int): Int =
    if (value < 0) offset + value else value

/**
 * Returns true only when every predicate holds. An empty predicate list gives true, and every
 * predicate is evaluated because map runs before all.
 */
fun WhenUiModel.evaluate(
    boxSize: DpSize,
    currentPosition: Int,
    totalItems: Int,
    viewableItems: Int,
    darkMode: Boolean
): Boolean =
    predicates.map {
        // Breakpoints compare the box width in dp, truncated to an integer. Progression uses the
        // page index: position 7 with 3 viewable items gives 7 / 3 = 2. Dark mode has no numeric
        // value.
        val currentValue = when (it) {
            is PredicateUiModel.BreakpointUiModel -> boxSize.width.value.toInt()
            is PredicateUiModel.PositionUiModel -> currentPosition
            is PredicateUiModel.ProgressionUiModel -> ((currentPosition.toDouble() / viewableItems).toInt())
            else -> null
        }

        // The expected progression value counts pages the same way: 10 total items over 3 viewable
        // gives base 3, so a value of -1 resolves to 2 and Is matches position 7 above.
        val expectedValue = when (it) {
            is PredicateUiModel.BreakpointUiModel -> BreakPointUiModel.from(it.value)?.let { bp ->
                breakpoints[bp]
            }
            is PredicateUiModel.ProgressionUiModel -> resolveProgressionValue(
                base = ((totalItems.toDouble() / viewableItems).toInt()),
                value = it.value.toInt()
            )
            is PredicateUiModel.PositionUiModel -> {
                // A position predicate without a value yields null, which makes its check false.
                if (it.value != null) {
                    resolvePositionValue(totalItems, it.value.toInt())
                } else {
                    null
                }
            }
            else -> null
        }

        // The dark mode predicate's own value is not read here; only its condition and the
        // darkMode argument decide it.
        when (it) {
            is PredicateUiModel.BreakpointUiModel -> it.condition.evaluateOrderable(currentValue, expectedValue)
            is PredicateUiModel.PositionUiModel -> it.condition.evaluateOrderable(currentValue, expectedValue)
            is PredicateUiModel.ProgressionUiModel -> it.condition.evaluateOrderable(currentValue, expectedValue)
            is PredicateUiModel.DarkModeUiModel -> it.condition.evaluateEquality(darkMode)
        }
    }.all { it }

private fun EqualityWhenUiCondition.evaluateEquality(darkMode: Boolean): Boolean =
    when (this) {
        EqualityWhenUiCondition.Is -> darkMode
        EqualityWhenUiCondition.IsNot -> !darkMode
    }

/**
 * A missing value on either side, such as a breakpoint that from cannot resolve or that is absent
 * from the map, makes every condition false, IsNot included.
 */
private fun OrderableWhenUiCondition.evaluateOrderable(
    currentValue: Int?,
    expectedValue: Int?
): Boolean {
    return if (currentValue != null && expectedValue != null) {
        when (this) {
            OrderableWhenUiCondition.Is -> currentValue == expectedValue
            OrderableWhenUiCondition.IsNot -> currentValue != expectedValue
            OrderableWhenUiCondition.IsBelow -> currentValue < expectedValue
            OrderableWhenUiCondition.IsAbove -> currentValue > expectedValue
        }
    } else {
        false
    }
}

/**
 * Maps each layout predicate to the UI variant of the same kind, keeping its value and converting
 * its condition.
 */
private fun PredicateModel.toPredicateUiModel(): PredicateUiModel =
    when (this) {
        is PredicateModel.Breakpoint -> PredicateUiModel.BreakpointUiModel(
            this.condition.toOrderableWhenUiCondition(),
            this.value
        )
        is PredicateModel.DarkMode -> PredicateUiModel.DarkModeUiModel(
            this.condition.toEqualityWhenUiCondition(),
            this.value
        )
        is PredicateModel.Position -> PredicateUiModel.PositionUiModel(
            this.condition.toOrderableWhenUiCondition(),
            this.value
        )
        is PredicateModel.Progression -> PredicateUiModel.ProgressionUiModel(
            this.condition.toOrderableWhenUiCondition(),
            this.value
        )
    }

private fun EqualityCondition.toEqualityWhenUiCondition(): EqualityWhenUiCondition =
    when (this) {
        EqualityCondition.Is -> EqualityWhenUiCondition.Is
        EqualityCondition.IsNot -> EqualityWhenUiCondition.IsNot
    }

// Negative values count back from the base
private fun resolveProgressionValue(base: Int, value: Int): Int = if (value < 0) base + value else value

private fun OrderableCondition.toOrderableWhenUiCondition(): OrderableWhenUiCondition =
    when (this) {
        OrderableCondition.Is -> OrderableWhenUiCondition.Is
        OrderableCondition.IsNot -> OrderableWhenUiCondition.IsNot
        OrderableCondition.IsBelow -> OrderableWhenUiCondition.IsBelow
        OrderableCondition.IsAbove -> OrderableWhenUiCondition.IsAbove
    }

/**
 * Converts properties, predicates, breakpoints and children, passing the dark mode flag down to
 * properties and children.
 */
internal fun WhenModel.toWhenUiModel(
    isDarkModeEnabled: Boolean
): UiModel =
    WhenUiModel(
        properties = properties?.map { transformBlockStateGeneralProperties(it, isDarkModeEnabled) },
        predicates = predicates.map { it.toPredicateUiModel() },
        breakpoints = breakpoints.transformBreakpoints(),
        children = children.map { it.toUiModel(isDarkModeEnabled) },
        isDarkModeEnabled = isDarkModeEnabled
    )
