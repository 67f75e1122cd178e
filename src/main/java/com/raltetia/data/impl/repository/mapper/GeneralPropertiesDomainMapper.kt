/*
 * Converts network styling payloads into layout models. String shorthands for padding, margin and
 * offset are parsed into integers, enum values are mapped one-to-one, dimension values are split
 * by their sealed subtype, and theme colors are validated. For a single state block, the default
 * state is converted as is, while pressed, hovered, focussed and disabled are first combined with
 * the default through additiveDeepCopy. The two list converters walk their blocks in order and
 * keep per-state accumulators in local vars, so each output element depends on every block before
 * it; the general one combines through additiveDeepCopy, while the background one replaces whole
 * states and falls back to the default.
 */
package com.raltetia.data.impl.repository.mapper

import android.graphics.Color
import com.raltetia.core.model.layout.BackgroundImageModel
import com.raltetia.core.model.layout.BackgroundImagePositionModel
import com.raltetia.core.model.layout.BackgroundImageScaleTypeModel
import com.raltetia.core.model.layout.BackgroundPropertiesModel
import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.ContainerChildPropertiesModel
import com.raltetia.core.model.layout.DimensionPropertiesModel
import com.raltetia.core.model.layout.GeneralPropertiesModel
import com.raltetia.core.model.layout.Height
import com.raltetia.core.model.layout.HorizontalAlignSelf
import com.raltetia.core.model.layout.Offset
import com.raltetia.core.model.layout.Padding
import com.raltetia.core.model.layout.SpacingPropertiesModel
import com.raltetia.core.model.layout.ThemeColorModel
import com.raltetia.core.model.layout.ThemeUrlModel
import com.raltetia.core.model.layout.VerticalAlignSelf
import com.raltetia.core.model.layout.Width
import com.raltetia.network.model.BackgroundImage
import com.raltetia.network.model.BackgroundImagePosition
import com.raltetia.network.model.BackgroundImageScale
import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.DimensionHeightFitValue
import com.raltetia.network.model.DimensionHeightValue
import com.raltetia.network.model.DimensionStylingProperties
import com.raltetia.network.model.DimensionWidthFitValue
import com.raltetia.network.model.DimensionWidthValue
import com.raltetia.network.model.FlexChildFlexPosition
import com.raltetia.network.model.FlexChildStylingProperties
import com.raltetia.network.model.NetworkGeneralProperties
import com.raltetia.network.model.SpacingStylingProperties
import com.raltetia.network.model.ThemeColor
import com.raltetia.network.model.additiveDeepCopy

/**
 * Splits on single spaces only and keeps at most count tokens. A token that is not an integer,
 * including the empty tokens produced by repeated spaces, becomes null rather than failing, so
 * callers decide the default.
 */
private fun parseIntegers(value: String, count: Int): List<Int?> {
    val vals = value.split(' ').take(count).map { it.toIntOrNull() }
    return vals
}

/**
 * Follows the CSS-style shorthand: one value sets all four sides, two give vertical then
 * horizontal, three give top, horizontal, bottom, and four give top, right, bottom, left. For
 * example "8 16" yields Padding(8, 16, 8, 16). A null string and any unparsable token both become
 * 0, so "4 x" yields Padding(4, 0, 4, 0).
 */
private fun parsePadding(value: String?): Padding {
    val zero = Padding(0, 0, 0, 0)
    if (value == null) {
        return zero
    }

    // Tokens past the fourth are dropped, so "1 2 3 4 5" is read as the four values 1 2 3 4.
    val list = parseIntegers(value, 4)
    when (list.count()) {
        1 -> {
            val t = list.getOrNull(0) ?: 0
            return Padding(t, t, t, t)
        }

        2 -> {
            val tb = list.getOrNull(0) ?: 0
            val rl = list.getOrNull(1) ?: 0
            return Padding(tb, rl, tb, rl)
        }

        3 -> {
            val t = list.getOrNull(0) ?: 0
            val rl = list.getOrNull(1) ?: 0
            val b = list.getOrNull(2) ?: 0

            return Padding(t, rl, b, rl)
        }

        4 -> {
            val t = list.getOrNull(0) ?: 0
            val r = list.getOrNull(1) ?: 0
            val b = list.getOrNull(2) ?: 0
            val l = list.getOrNull(3) ?: 0
            return Padding(t, r, b, l)
        }

        else -> {
            return zero
        }
    }
}

/**
 * Reads the first two tokens as the two offset components; a missing or non-numeric token becomes
 * 0, so "5" gives Offset(5, 0) and null gives Offset(0, 0).
 */
private fun parseOffset(value: String?): Offset {
    if (value == null) {
        return Offset(0, 0)
    }

    val list = parseIntegers(value, 2)
    return Offset(list.getOrNull(0) ?: 0, list.getOrNull(1) ?: 0)
}

/**
 * Maps each network scale value to the model value of the same name; a missing scale stays null
 * rather than picking a default.
 */
fun getScaleType(scale: BackgroundImageScale?): BackgroundImageScaleTypeModel? = when (scale) {
    BackgroundImageScale.Fit -> BackgroundImageScaleTypeModel.Fit
    BackgroundImageScale.Crop -> BackgroundImageScaleTypeModel.Crop
    BackgroundImageScale.Fill -> BackgroundImageScaleTypeModel.Fill
    null -> null
}

/**
 * Maps the nine anchor positions one-to-one; null passes through so the model can leave the
 * position unset.
 */
fun getBackgroundImagePosition(position: BackgroundImagePosition?): BackgroundImagePositionModel? = when (position) {
    BackgroundImagePosition.Top -> BackgroundImagePositionModel.Top
    BackgroundImagePosition.Right -> BackgroundImagePositionModel.Right
    BackgroundImagePosition.Bottom -> BackgroundImagePositionModel.Bottom
    BackgroundImagePosition.Left -> BackgroundImagePositionModel.Left
    BackgroundImagePosition.Center -> BackgroundImagePositionModel.Center
    BackgroundImagePosition.TopRight -> BackgroundImagePositionModel.TopRight
    BackgroundImagePosition.TopLeft -> BackgroundImagePositionModel.TopLeft
    BackgroundImagePosition.BottomLeft -> BackgroundImagePositionModel.BottomLeft
    BackgroundImagePosition.BottomRight -> BackgroundImagePositionModel.BottomRight
    null -> null
}

/**
 * Copies the light and dark URLs unchanged and maps position and scale through the helpers above,
 * which keep nulls.
 */
fun BackgroundImage.toBackgroundImageModel(): BackgroundImageModel = BackgroundImageModel(
    url = ThemeUrlModel(
        light = this.url.light,
        dark = this.url.dark,
    ),
    position = getBackgroundImagePosition(this.position),
    scaleType = getScaleType(this.scale),
)

/**
 * A null color yields a model with both variants null instead of failing.
 */
fun toThemeColorModel(color: ThemeColor?): ThemeColorModel = if (color == null) {
    ThemeColorModel(null, null)
} else {
    try {
        // Parsing only validates here: the parsed ints are discarded and the original strings are
        // stored, so the model keeps the format the network sent. The dark variant is checked only
        // when present.
        Color.parseColor(color.light)
        color.dark?.let { Color.parseColor(it) }
        ThemeColorModel(
            light = color.light,
            dark = color.dark,
        )
    } catch (e: Exception) {
        // Any parse failure is rethrown as IllegalArgumentException naming the color, and none of
        // the converters in this file catch it, so it propagates out of the whole conversion.
        throw IllegalArgumentException("Error parsing color $color")
    }
}

/**
 * A missing dimension group still produces a DimensionPropertiesModel with width and height null,
 * while the other groups stay null when absent.
 */
private fun toGeneralPropertiesModel(
    dimension: DimensionStylingProperties?,
    spacing: SpacingStylingProperties?,
    flexChild: FlexChildStylingProperties?,
    background: BackgroundStylingProperties?,
) = GeneralPropertiesModel(
    dimension = dimension?.let { toDimensionPropertiesModel(it) } ?: DimensionPropertiesModel(
        width = null,
        height = null,
    ),
    spacing = spacing?.let { toSpacingPropertiesModel(it) },
    childAttributes = flexChild?.let { toContainerChildPropertiesModel(it) },
    background = background?.let { it.toBackgroundPropertiesModel() },
)

/**
 * Width and height are sealed values, and each safe cast matches only one subtype. So at most one
 * of width, widthWeight and widthPercentage is set, likewise for height, and the others are null.
 * Fixed values are truncated with toInt, and Percentage values are divided by 100 before storing.
 */
private fun toDimensionPropertiesModel(dimension: DimensionStylingProperties) =
    DimensionPropertiesModel(
        width = toFitWidth(dimension.width as? DimensionWidthValue.Fit),
        widthWeight = (dimension.width as? DimensionWidthValue.Fixed)?.value?.toInt(),
        widthPercentage = (dimension.width as? DimensionWidthValue.Percentage)?.let { it.value / 100 },
        minWidth = dimension.minWidth?.toInt(),
        maxWidth = dimension.maxWidth?.toInt(),

        height = toFitHeight(dimension.height as? DimensionHeightValue.Fit),
        heightWeight = (dimension.height as? DimensionHeightValue.Fixed)?.value?.toInt(),
        heightPercentage = (dimension.height as? DimensionHeightValue.Percentage)?.let { it.value / 100 },
        minHeight = dimension.minHeight?.toInt(),
        maxHeight = dimension.maxHeight?.toInt(),
    )

/**
 * Padding and margin share the same shorthand parser, so a missing field becomes all zeros rather
 * than null.
 */
private fun toSpacingPropertiesModel(spacing: SpacingStylingProperties) = SpacingPropertiesModel(
    padding = parsePadding(spacing.padding),
    margin = parsePadding(spacing.margin),
    offset = parseOffset(spacing.offset),
)

/**
 * The single alignSelf value drives both axes, so FlexStart means Start horizontally and Top
 * vertically.
 */
private fun toContainerChildPropertiesModel(flexChild: FlexChildStylingProperties) = ContainerChildPropertiesModel(
    flexChild.weight,
    flexChild.order,
    horizontalAlignSelf = toHorizontalAlignSelf(flexChild.alignSelf),
    verticalAlignSelf = toVerticalAlignSelf(flexChild.alignSelf),
)

/**
 * Stretch has no counterpart here and maps to null, the same as an unset value.
 */
private fun toHorizontalAlignSelf(alignSelf: FlexChildFlexPosition?) = when (alignSelf) {
    null -> null
    FlexChildFlexPosition.FlexStart -> HorizontalAlignSelf.Start
    FlexChildFlexPosition.FlexEnd -> HorizontalAlignSelf.End
    FlexChildFlexPosition.Center -> HorizontalAlignSelf.Center
    FlexChildFlexPosition.Stretch -> null
}

/**
 * Mirrors toHorizontalAlignSelf for the vertical axis; Stretch again maps to null.
 */
private fun toVerticalAlignSelf(alignSelf: FlexChildFlexPosition?) = when (alignSelf) {
    null -> null
    FlexChildFlexPosition.FlexStart -> VerticalAlignSelf.Top
    FlexChildFlexPosition.FlexEnd -> VerticalAlignSelf.Bottom
    FlexChildFlexPosition.Center -> VerticalAlignSelf.Center
    FlexChildFlexPosition.Stretch -> null
}

/**
 * Receives null both when width is absent and when it is a Fixed or Percentage value, because the
 * caller's safe cast fails; FitWidth maps to FillContent.
 */
private fun toFitWidth(width: DimensionWidthValue.Fit?) = when (width?.value) {
    DimensionWidthFitValue.WrapContent -> Width.WrapContent
    DimensionWidthFitValue.FitWidth -> Width.FillContent
    null -> null
}

@Suppress("MaxLineLength")
private fun toFitHeight(height: DimensionHeightValue.Fit?) = when (height?.value) {
    DimensionHeightFitValue.WrapContent -> Height.WrapContent
    DimensionHeightFitValue.FitHeight -> Height.FillContent
    null -> null
}

/**
 * Converts one state block. The default state is converted directly. Each other state is first
 * combined, group by group, with the default's matching group through additiveDeepCopy and then
 * converted. A state absent from the block stays null in the result.
 */
fun toGeneralPropertiesBlockStateModel(
    properties: BasicStateStylingBlock<NetworkGeneralProperties>,
): BasicStateBlockModel<GeneralPropertiesModel> {
    return BasicStateBlockModel(
        defaultValue = with(properties.default) {
            toGeneralPropertiesModel(
                this.dimension,
                this.spacing,
                this.flexChild,
                this.background,
            )
        },
        pressedValue = properties.pressed?.let { pressedProperties ->
            with(pressedProperties) {
                toGeneralPropertiesModel(
                    this.dimension.additiveDeepCopy(properties.default.dimension),
                    this.spacing.additiveDeepCopy(properties.default.spacing),
                    this.flexChild.additiveDeepCopy(properties.default.flexChild),
                    this.background.additiveDeepCopy(properties.default.background),
                )
            }
        },
        hoveredValue = properties.hovered?.let { hoveredProperties ->
            with(hoveredProperties) {
                toGeneralPropertiesModel(
                    this.dimension.additiveDeepCopy(properties.default.dimension),
                    this.spacing.additiveDeepCopy(properties.default.spacing),
                    this.flexChild.additiveDeepCopy(properties.default.flexChild),
                    this.background.additiveDeepCopy(properties.default.background),
                )
            }
        },
        focussedValue = properties.focussed?.let { focussedProperties ->
            with(focussedProperties) {
                toGeneralPropertiesModel(
                    this.dimension.additiveDeepCopy(properties.default.dimension),
                    this.spacing.additiveDeepCopy(properties.default.spacing),
                    this.flexChild.additiveDeepCopy(properties.default.flexChild),
                    this.background.additiveDeepCopy(properties.default.background),
                )
            }
        },
        disabledValue = properties.disabled?.let { disabledProperties ->
            with(disabledProperties) {
                toGeneralPropertiesModel(
                    this.dimension.additiveDeepCopy(properties.default.dimension),
                    this.spacing.additiveDeepCopy(properties.default.spacing),
                    this.flexChild.additiveDeepCopy(properties.default.flexChild),
                    this.background.additiveDeepCopy(properties.default.background),
                )
            }
        },
    )
}

/**
 * A null color or image stays null; a present color goes through toThemeColorModel and can throw
 * on an invalid value.
 */
fun BackgroundStylingProperties.toBackgroundPropertiesModel(): BackgroundPropertiesModel {
    return BackgroundPropertiesModel(
        backgroundColor = this.backgroundColor?.let { toThemeColorModel(it) },
        backgroundImage = this.backgroundImage?.let {
            it.toBackgroundImageModel()
        },
    )
}

/**
 * Converts a list of blocks into one model per block, in order. The five accumulators live outside
 * map and are updated before each conversion, so element i reflects blocks 0 through i. For
 * example, a block that only sets pressed still gets the default built up from earlier blocks.
 */
fun toGeneralPropertiesBlockStateModel(
    styles: List<BasicStateStylingBlock<NetworkGeneralProperties>>,
): List<BasicStateBlockModel<GeneralPropertiesModel>> {
    var parsedDefault: NetworkGeneralProperties? = null
    var parsedPressed: NetworkGeneralProperties? = null
    var parsedHovered: NetworkGeneralProperties? = null
    var parsedFocussed: NetworkGeneralProperties? = null
    var parsedDisabled: NetworkGeneralProperties? = null

    return styles.map { currentBlockState ->
        with(currentBlockState) {
            // The current default is rebuilt as NetworkGeneralProperties and combined with the
            // default accumulated so far; on the first block the accumulator is null.
            parsedDefault = with(this.default) {
                NetworkGeneralProperties(
                    dimension,
                    spacing,
                    flexChild,
                    background,
                )
            }.additiveDeepCopy(parsedDefault) as NetworkGeneralProperties

            // additiveDeepCopy is called on a nullable receiver, so it runs even when this block
            // has no pressed state, with the accumulated pressed value as its argument; the
            // hovered, focussed and disabled steps below work the same way.
            parsedPressed = this.pressed?.let {
                with(it) {
                    NetworkGeneralProperties(
                        dimension,
                        spacing,
                        flexChild,
                        background,
                    )
                }
            }.additiveDeepCopy(parsedPressed)

            parsedHovered = this.hovered?.let {
                with(it) {
                    NetworkGeneralProperties(
                        dimension,
                        spacing,
                        flexChild,
                        background,
                    )
                }
            }.additiveDeepCopy(parsedHovered)

            parsedFocussed = this.focussed?.let {
                with(it) {
                    NetworkGeneralProperties(
                        dimension,
                        spacing,
                        flexChild,
                        background,
                    )
                }
            }.additiveDeepCopy(parsedFocussed)

            parsedDisabled = this.disabled?.let {
                with(it) {
                    NetworkGeneralProperties(
                        dimension,
                        spacing,
                        flexChild,
                        background,
                    )
                }
            }.additiveDeepCopy(parsedDisabled)
        }

        // The accumulated states are then converted by the single-block overload, which also
        // combines each non-default state with the accumulated default.
        toGeneralPropertiesBlockStateModel(
            BasicStateStylingBlock(
                parsedDefault,
                parsedPressed,
                parsedHovered,
                parsedFocussed,
                parsedDisabled,
            ),
        )
    }
}

/**
 * Unlike the general-properties overload, states are not merged here. A block's own state replaces
 * the accumulated one wholesale, and a missing one keeps the previous value. For [ {default A},
 * {pressed B} ], the first element has every state A, and the second has pressed B with the rest
 * A.
 */
fun toBackgroundStateModel(
    properties: List<BasicStateStylingBlock<BackgroundStylingProperties>>,
): List<BasicStateBlockModel<BackgroundPropertiesModel>> {
    var parsedDefault: BackgroundStylingProperties? = null
    var parsedPressed: BackgroundStylingProperties? = null
    var parsedHovered: BackgroundStylingProperties? = null
    var parsedFocussed: BackgroundStylingProperties? = null
    var parsedDisabled: BackgroundStylingProperties? = null

    return properties.map { currentBlockState ->
        with(currentBlockState) {
            parsedDefault = this.default ?: parsedDefault

            parsedPressed = this.pressed ?: parsedPressed

            parsedHovered = this.hovered ?: parsedHovered

            parsedFocussed = this.focussed ?: parsedFocussed

            parsedDisabled = this.disabled ?: parsedDisabled
        }

        // The fallback to parsedDefault is applied only here and is not stored, so a later block
        // that changes the default still updates every state that no block has set.
        getBackgroundPropertiesStateModel(
            BasicStateStylingBlock(
                parsedDefault,
                parsedPressed ?: parsedDefault,
                parsedHovered ?: parsedDefault,
                parsedFocussed ?: parsedDefault,
                parsedDisabled ?: parsedDefault,
            ),
        )
    }
}

/**
 * A missing default becomes an empty model with no color or image, while missing other states stay
 * null; when called from toBackgroundStateModel, those are null only until some block supplies a
 * default.
 */
fun getBackgroundPropertiesStateModel(
    properties: BasicStateStylingBlock<BackgroundStylingProperties?>,
): BasicStateBlockModel<BackgroundPropertiesModel> {
    return BasicStateBlockModel(
        defaultValue = properties.default?.let {
            it.toBackgroundPropertiesModel()
        } ?: BackgroundPropertiesModel(
            backgroundImage = null,
            backgroundColor = null,
        ),
        pressedValue = properties.pressed?.let {
            it.toBackgroundPropertiesModel()
        },
        hoveredValue = properties.hovered?.let {
            it.toBackgroundPropertiesModel()
        },
        focussedValue = properties.focussed?.let {
            it.toBackgroundPropertiesModel()
        },
        disabledValue = properties.disabled?.let {
            it.toBackgroundPropertiesModel()
        },
    )
}
