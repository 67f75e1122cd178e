/*
 * Converts a button layout model into a UI model, picking one of four UI types from the button's
 * subtype. Arrangements, alignments, children and per-state properties are transformed first, and
 * each applies the same dark-mode flag. When the first property set's default state has a
 * background image, every state's background is cleared. The button is then handed to toBoxUiModel
 * with that background, and the bare button is kept if that returns null. Private helpers map
 * direction, action and signal enums, and signal types can also be mapped back to the layout
 * model.
 */
package com.raltetia.core.uimodel

import com.raltetia.core.model.layout.ButtonModel
import com.raltetia.core.model.layout.ProgressionDirectionModel
import com.raltetia.core.model.placement.Action
import com.raltetia.core.model.placement.ResponseOption
import com.raltetia.core.model.placement.SignalType

fun ButtonModel.toButtonUiModel(isDarkModeEnabled: Boolean): UiModel {
    val buttonModel = this
    // Gaps may be absent or shorter than arrangements, in which case getOrNull passes null: three
    // arrangements with two gaps give the third arrangement no gap.
    val horizontals = buttonModel.arrangements.mapIndexed { index, horizontal ->
        transformBlockStateHorizontalArrangements(horizontal, buttonModel.gaps?.getOrNull(index))
    }

    val verticals = buttonModel.alignments.map {
        transformBlockStateVerticalAlignments(it)
    }

    val children = buttonModel.children.map { toUiModel(it, isDarkModeEnabled) }

    // The background image of the first default state decides whether the background moves to a wrapping box
    val hasBackgroundImage = buttonModel.properties?.firstOrNull()?.default?.background?.backgroundImage != null
    // Stays null when the button has no property list, so every UI model below receives null
    // container properties.
    val properties = buttonModel.properties?.mapIndexed { index, prop ->

        val updatedModel = if (hasBackgroundImage) {
            prop.copy(
                default = prop.default.copy(background = null),
                pressed = prop.pressed?.copy(background = null),
                hovered = prop.hovered?.copy(background = null),
                focussed = prop.focussed?.copy(background = null),
                disabled = prop.disabled?.copy(background = null),
            )
        } else {
            prop
        }

        // Transform properties
        transformBlockStateContainerProperties(
            updatedModel,
            buttonModel.shadows?.getOrNull(index),
            buttonModel.borderPropertiesModels?.getOrNull(index),
            isDarkModeEnabled
        )
    }

    // Read from the unmodified model, because the copies above may already have had their
    // backgrounds removed.
    val backgroundAsset = buttonModel.properties?.firstOrNull()?.default?.background
    // A true value here implies backgroundAsset is non-null, so both parts of each branch
    // condition below hold together.
    val shouldExtractBackground = backgroundAsset?.backgroundImage != null

    // The when expression has no else branch, so it must cover every ButtonModel subtype to
    // compile.
    return when (buttonModel) {
        is ButtonModel.Response -> {
            val uiModel = ResponseButtonUiModel(
                containerProperties = properties,
                horizontals = horizontals,
                verticals = verticals,
                children = children,
                responseOption = buttonModel.responseOption.transformResponseOption(),
                openLinkTarget = buttonModel.openTarget.getLinkTarget()
            )
            // If toBoxUiModel yields null the plain button is returned, and its properties are
            // still the copies without backgrounds.
            if (backgroundAsset != null && shouldExtractBackground) {
                uiModel.toBoxUiModel(
                    backgroundAsset,
                    isDarkModeEnabled
                )
                    ?: uiModel
            } else {
                uiModel
            }
        }

        is ButtonModel.StaticLink -> {
            val uiModel = StaticLinkUiModel(
                containerProperties = properties,
                horizontals = horizontals,
                verticals = verticals,
                children = children,
                src = buttonModel.src,
                openLinkTarget = buttonModel.openTarget.getLinkTarget()
            )
            if (backgroundAsset != null && shouldExtractBackground) {
                uiModel.toBoxUiModel(
                    backgroundAsset,
                    isDarkModeEnabled
                )
                    ?: uiModel
            } else {
                uiModel
            }
        }

        is ButtonModel.Close -> {
            val uiModel = CloseButtonUiModel(
                containerProperties = properties,
                horizontals = horizontals,
                verticals = verticals,
                children = children
            )

            if (backgroundAsset != null && shouldExtractBackground) {
                uiModel.toBoxUiModel(
                    backgroundAsset,
                    isDarkModeEnabled
                )
                    ?: uiModel
            } else {
                uiModel
            }
        }

        is ButtonModel.ProgressControl -> {
            // Only this subtype carries a direction, which is mapped to its UI enum.
            val uiModel = ProgressControlUiModel(
                containerProperties = properties,
                horizontals = horizontals,
                verticals = verticals,
                direction = buttonModel.direction.toProgressionDirectionUiModel(),
                children = children
            )
            if (backgroundAsset != null && shouldExtractBackground) {
                uiModel.toBoxUiModel(
                    backgroundAsset,
                    isDarkModeEnabled
                )
                    ?: uiModel
            } else {
                uiModel
            }
        }
    }
}

private fun ProgressionDirectionModel.toProgressionDirectionUiModel(): ProgressionDirectionUiModel {
    return when (this) {
        ProgressionDirectionModel.Forward -> ProgressionDirectionUiModel.Forward
        ProgressionDirectionModel.Backward -> ProgressionDirectionUiModel.Backward
    }
}

/**
 * A null action maps to null, so a response option's actionType may be null while its signalType
 * is always set.
 */
private fun Action?.toActionUiModel(): ActionUiModel? {
    return when (this) {
        Action.Url -> ActionUiModel.Url
        Action.CaptureOnly -> ActionUiModel.CaptureOnly
        null -> null
    }
}

private fun SignalType.toSignalTypeUiModel(): SignalTypeUiModel =
    when (this) {
        SignalType.SignalResponse -> SignalTypeUiModel.SignalResponse
        SignalType.SignalGatedResponse -> SignalTypeUiModel.SignalGatedResponse
    }

/**
 * Null input yields null; otherwise fields copy across, with action and signal type converted to
 * their UI enums.
 */
fun ResponseOption?.transformResponseOption(): ResponseOptionUiModel? {
    return this?.let {
        ResponseOptionUiModel(
            id = it.id,
            actionType = this.action.toActionUiModel(),
            instanceGuid = it.instanceGuid,
            token = it.token,
            signalType = it.signalType.toSignalTypeUiModel(),
            shortLabel = it.shortLabel,
            longLabel = it.longLabel,
            shortSuccessLabel = it.shortSuccessLabel,
            isPositive = it.isPositive,
            url = it.url,
            ignoreBranch = it.ignoreBranch
        )
    }
}

/**
 * Reverses toSignalTypeUiModel, so mapping a signal type to its UI enum and back returns the same
 * value.
 */
fun SignalTypeUiModel.toSignalTypeModel(): SignalType =
    when (this) {
        SignalTypeUiModel.SignalResponse -> SignalType.SignalResponse
        SignalTypeUiModel.SignalGatedResponse -> SignalType.SignalGatedResponse
    }
