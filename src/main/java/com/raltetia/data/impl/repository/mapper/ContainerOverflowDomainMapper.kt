/*
 * Maps network overflow values onto the core container overflow model, per interaction state.
 * getContainerOverflowStateModel converts a single state block and fills only a missing default,
 * with Visible. toContainerOverflowStateModel walks a list of blocks, carrying earlier values
 * forward before converting each one.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.ContainerOverflowModel
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.Overflow

/**
 * The when is exhaustive with no else branch, so adding an Overflow case fails compilation here
 * until it is mapped.
 */
private fun Overflow.toContainerOverflowModel(): ContainerOverflowModel =
    when (this) {
        Overflow.Visible -> ContainerOverflowModel.Visible
        Overflow.Hidden -> ContainerOverflowModel.Hidden
        Overflow.Scroll -> ContainerOverflowModel.Scroll
        Overflow.Auto -> ContainerOverflowModel.Auto
    }

/**
 * Only default has a fallback; a null pressed, hovered, focussed or disabled value stays null in
 * the result.
 */
fun getContainerOverflowStateModel(
    properties: BasicStateStylingBlock<Overflow?>
): BasicStateBlockModel<ContainerOverflowModel> = BasicStateBlockModel(
    default = properties.default?.toContainerOverflowModel() ?: ContainerOverflowModel.Visible,
    pressed = properties.pressed?.toContainerOverflowModel(),
    hovered = properties.hovered?.toContainerOverflowModel(),
    focussed = properties.focussed?.toContainerOverflowModel(),
    disabled = properties.disabled?.toContainerOverflowModel()
)

// Each state keeps the last non-null value seen so far; unset states fall back to the default.
fun toContainerOverflowStateModel(
    properties: List<BasicStateStylingBlock<out Overflow>>
): List<BasicStateBlockModel<ContainerOverflowModel>> {
    val result = mutableListOf<BasicStateBlockModel<ContainerOverflowModel>>()
    // These are held across iterations, so a state set in one entry persists into later ones even
    // after the default changes.
    var current: Overflow? = null
    var currentPressed: Overflow? = null
    var currentHovered: Overflow? = null
    var currentFocussed: Overflow? = null
    var currentDisabled: Overflow? = null
    properties.forEach { item ->
        item.default?.let { current = it }
        item.pressed?.let { currentPressed = it }
        item.hovered?.let { currentHovered = it }
        item.focussed?.let { currentFocussed = it }
        item.disabled?.let { currentDisabled = it }
        result.add(
            element = getContainerOverflowStateModel(
                BasicStateStylingBlock(
                    default = current,
                    pressed = currentPressed ?: current,
                    hovered = currentHovered ?: current,
                    focussed = currentFocussed ?: current,
                    disabled = currentDisabled ?: current
                )
            )
        )
    }
    // Returns one output per input, so an empty list returns an empty list. Leading entries seen
    // before any default is set get Visible as their default.
    return result
}
