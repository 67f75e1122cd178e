/*
 * Dark mode checks a Boolean with an equality condition; the other three use orderable conditions
 * on strings, and only Position's value may be null.
 */
package com.raltetia.core.model.layout

sealed class PredicateModel {
    class Breakpoint(val condition: OrderableCondition, val value: String) : PredicateModel()
    class Position(val condition: OrderableCondition, val value: String?) : PredicateModel()
    class DarkMode(val condition: EqualityCondition, val value: Boolean) : PredicateModel()
    class Progression(val condition: OrderableCondition, val value: String) : PredicateModel()
}
