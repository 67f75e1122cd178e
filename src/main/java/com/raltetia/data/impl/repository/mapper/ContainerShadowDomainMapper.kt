/*
 * Converts network shadow styling blocks into per-state container shadow models. The list
 * converter walks the blocks in order and merges each block's shadows over the ones gathered so
 * far. It then passes the merged result to the single-block converter, which fills in any missing
 * default.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.ContainerShadowModel
import com.raltetia.core.model.layout.Offset
import com.raltetia.core.model.layout.ThemeColorModel
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.Shadow

// Takes each value from the left shadow, falling back to the right one; the merged color is required.
private fun mergeShadows(left: Shadow?, right: Shadow?): Shadow? {
    return if (left == null && right == null) {
        null
    } else {
        Shadow(
            offsetX = left?.offsetX ?: right?.offsetX,
            offsetY = left?.offsetY ?: right?.offsetY,
            blurRadius = left?.blurRadius ?: right?.blurRadius,
            spreadRadius = left?.spreadRadius ?: right?.spreadRadius,
            color = requireNotNull(left?.color ?: right?.color)
        )
    }
}

private fun Shadow.toContainerShadowModel() = ContainerShadowModel(
    offset = Offset(offsetX?.toInt() ?: 0, offsetY?.toInt() ?: 0),
    shadowColor = color.toThemeColorModel(),
    radius = blurRadius,
    spread = spreadRadius
)

fun getContainerShadowStateModel(
    properties: BasicStateStylingBlock<Shadow>
): BasicStateBlockModel<ContainerShadowModel> {
    // With no default shadow, zero offset, radius and spread and a color with null parts are used.
    val default = properties.default?.toContainerShadowModel()
        ?: ContainerShadowModel(Offset(0, 0), ThemeColorModel(null, null), 0f, 0f)
    return BasicStateBlockModel(
        default = default,
        pressed = properties.pressed?.toContainerShadowModel(),
        hovered = properties.hovered?.toContainerShadowModel(),
        focussed = properties.focussed?.toContainerShadowModel(),
        disabled = properties.disabled?.toContainerShadowModel()
    )
}

fun toContainerShadowStateModel(
    properties: List<BasicStateStylingBlock<out Shadow?>>
): List<BasicStateBlockModel<ContainerShadowModel>> {
    var default: Shadow? = null
    var pressed: Shadow? = null
    var hovered: Shadow? = null
    var focused: Shadow? = null
    var disabled: Shadow? = null
    return properties.map {
        // The current block's fields win and its null fields keep the earlier ones, so blur 4
        // followed by a null blur stays 4.
        default = mergeShadows(it.default, default)
        // When a block lacks this state, the accumulator resets to null, unlike default, which
        // always carries forward.
        pressed = it.pressed?.let { shadow -> mergeShadows(shadow, pressed) }
        hovered = it.hovered?.let { shadow -> mergeShadows(shadow, hovered) }
        focused = it.focussed?.let { shadow -> mergeShadows(shadow, focused) }
        disabled = it.disabled?.let { shadow -> mergeShadows(shadow, disabled) }
        getContainerShadowStateModel(
            BasicStateStylingBlock(
                default = default,
                pressed = pressed ?: default,
                hovered = hovered ?: default,
                focussed = focused ?: default,
                disabled = disabled ?: default
            )
        )
    }
}
