package com.raltetia.core.uimodel

/**
 * Sealed class representing different UI model predicates.
 */
public sealed class PredicateUiModel {
    /**
     * Predicate representing a position condition.
     *
     * @property condition The orderable condition for the position.
     * @property value The value associated with the position, or null if not specified.
     */
    public class PositionUiModel(
        val condition: OrderableWhenUiCondition,
        val value: String?
    ) : PredicateUiModel()

    /**
     * Predicate representing a breakpoint condition.
     *
     * @property condition The orderable condition for the breakpoint.
     * @property value The value associated with the breakpoint.
     */
    public class BreakpointUiModel(
        val condition: OrderableWhenUiCondition,
        val value: String
    ) : PredicateUiModel()

    /**
     * Predicate representing a progression condition.
     *
     * @property condition The orderable condition for the progression.
     * @property value The value associated with the progression.
     */
    public class ProgressionUiModel(
        val condition: OrderableWhenUiCondition,
        val value: String
    ) : PredicateUiModel()

    /**
     * Predicate representing a dark mode condition.
     *
     * @property condition The equality condition for the dark mode.
     * @property value The value indicating if dark mode is enabled.
     */
    public class DarkModeUiModel(
        val condition: EqualityWhenUiCondition,
        val value: Boolean
    ) : PredicateUiModel()
}
