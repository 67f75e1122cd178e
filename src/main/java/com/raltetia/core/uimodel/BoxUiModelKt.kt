/*
 * Adapts layout models for Compose boxes. An already-built UiModel can be wrapped in a BoxUiModel
 * whose child list puts a themed background image entry ahead of the original model. Pairs of flex
 * positions are turned into Compose Alignment values, either per interaction state or one pair at
 * a time. Background image scale types are mapped to ContentScale. Colors and URLs are resolved
 * for light or dark mode from the isDarkModeEnabled flag.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.background
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.raltetia.core.model.layout.BackgroundImageScaleTypeModel
import com.raltetia.core.model.layout.BackgroundPropertiesModel
import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.FlexPositionModel
import com.raltetia.core.model.layout.getUiThemeColor
import com.raltetia.core.model.layout.getUiThemeUrl

/**
 * Copies only the default state of the wrapped model's properties onto the box, so the box takes
 * over its weight, modifier and self-alignment. The wrapped model itself becomes the last child,
 * after the background image entry.
 */
internal fun UiModel.toBoxUiModel(
    backgroundPropertiesModel: BackgroundPropertiesModel,
    isDarkModeEnabled: Boolean,
) =
    BoxUiModel(
        properties = properties?.map { basicState ->
            BasicStateBlockUiModel(
                default = GeneralPropertiesUiModel(
                    weight = basicState.default.weight,
                    modifier = basicState.default.modifier,
                    alignSelfVertical = basicState.default.alignSelfVertical,
                    alignSelfHorizontal = basicState.default.alignSelfHorizontal,
                ),
            )
        },
        // The background image entry is null when there are no properties.
        children = listOf(
            properties?.let {
                // The image gets weight 0 and is always visible. Its modifier is the wrapped
                // model's modifier followed by the resolved background color, which is Unspecified
                // when no color is set. A missing image or URL yields an empty url string, and a
                // missing scale or position falls back to Fit and TopStart.
                ImageUiModel(
                    properties = it.map { basicState ->
                        BasicStateBlockUiModel(
                            default = GeneralPropertiesUiModel(
                                weight = 0f,
                                modifier = basicState.default.modifier
                                    .then(
                                        Modifier.background(
                                            backgroundPropertiesModel.backgroundColor?.getUiThemeColor(isDarkModeEnabled)
                                                ?.getColor()
                                                ?: Color.Unspecified,
                                        ),
                                    ),
                                alignSelfVertical = basicState.default.alignSelfVertical,
                                alignSelfHorizontal = basicState.default.alignSelfHorizontal,
                                visible = true,
                            ),
                        )
                    },
                    url = backgroundPropertiesModel.backgroundImage?.url?.getUiThemeUrl(isDarkModeEnabled).orEmpty(),
                    scale = backgroundPropertiesModel.backgroundImage?.scaleType?.toContentScale()
                        ?: ContentScale.Fit,
                    alignment = backgroundPropertiesModel.backgroundImage?.position?.toAlignment()
                        ?: Alignment.TopStart,
                )
            },
            this,
        ) as List<UiModel>,
    )

/**
 * The default state is always combined. A pressed, hovered, focussed or disabled alignment is
 * produced only when both inputs define that state, otherwise it stays null. For example,
 * horizontal pressed Center with no vertical pressed gives pressed = null.
 */
@Suppress("LongMethod")
internal fun transformBlockStateBoxContentAlignment(
    horizontalArrangements: BasicStateBlockModel<FlexPositionModel>,
    verticalAlignments: BasicStateBlockModel<FlexPositionModel>,
) = BasicStateBlockUiModel(
    default = getBoxContentAlignment(
        horizontalArrangements.default,
        verticalAlignments.default,
    ),
    pressed = horizontalArrangements.pressed?.let { arrangement ->
        verticalAlignments.pressed?.let { alignment ->
            getBoxContentAlignment(arrangement, alignment)
        }
    },
    hovered = horizontalArrangements.hovered?.let { arrangement ->
        verticalAlignments.hovered?.let { alignment ->
            getBoxContentAlignment(arrangement, alignment)
        }
    },
    focussed = horizontalArrangements.focussed?.let { arrangement ->
        verticalAlignments.focussed?.let { alignment ->
            getBoxContentAlignment(arrangement, alignment)
        }
    },
    disabled = horizontalArrangements.disabled?.let { arrangement ->
        verticalAlignments.disabled?.let { alignment ->
            getBoxContentAlignment(arrangement, alignment)
        }
    },
)

/**
 * The vertical position picks the row (FlexStart top, Center middle, FlexEnd bottom) and the
 * horizontal one picks the column. For example, vertical FlexEnd with horizontal Center gives
 * BottomCenter. Both when expressions list every value without an else, so a new FlexPositionModel
 * value will not compile until it is handled here.
 */
internal fun getBoxContentAlignment(
    horizontalArrangement: FlexPositionModel,
    verticalAlignment: FlexPositionModel,
): Alignment {
    return when (verticalAlignment) {
        FlexPositionModel.FlexEnd -> {
            when (horizontalArrangement) {
                FlexPositionModel.FlexStart -> Alignment.BottomStart
                FlexPositionModel.Center -> Alignment.BottomCenter
                FlexPositionModel.FlexEnd -> Alignment.BottomEnd
            }
        }

        FlexPositionModel.FlexStart -> {
            when (horizontalArrangement) {
                FlexPositionModel.FlexStart -> Alignment.TopStart
                FlexPositionModel.Center -> Alignment.TopCenter
                FlexPositionModel.FlexEnd -> Alignment.TopEnd
            }
        }

        FlexPositionModel.Center -> {
            when (horizontalArrangement) {
                FlexPositionModel.FlexStart -> Alignment.CenterStart
                FlexPositionModel.Center -> Alignment.Center
                FlexPositionModel.FlexEnd -> Alignment.CenterEnd
            }
        }
    }
}

/**
 * Model names do not line up with Compose names. Fill maps to Crop, which scales the image to
 * cover the bounds, and Crop maps to None, which draws the image unscaled.
 */
internal fun BackgroundImageScaleTypeModel.toContentScale(): ContentScale =
    when (this) {
        BackgroundImageScaleTypeModel.Fill -> ContentScale.Crop
        BackgroundImageScaleTypeModel.Fit -> ContentScale.Fit
        BackgroundImageScaleTypeModel.Crop -> ContentScale.None
    }
