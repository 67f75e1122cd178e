@file:JvmName("DistributionUiModelKt")

package com.raltetia.core.uimodel

fun getViewableItems(
    position: Int,
    viewableItemsList: List<Int>,
) = if (viewableItemsList.isEmpty()) {
    // Without any viewable items, default to showing 1 item
    1
} else {
    // Positions past the end reuse the last entry. For example, position 5 with [2, 3] gives 3.
    val targetPosition = position.coerceAtMost(viewableItemsList.size - 1)
    viewableItemsList[targetPosition].coerceAtLeast(1)
}
