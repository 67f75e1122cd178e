/*
 * Converts network text components, plain and rich, into layout TextModel values, resolving
 * per-state styling, the breakpoint and the bound text value. Each style block carries a default
 * entry plus optional pressed, hovered, focussed and disabled entries. The text entries pass
 * through toTextStylingPropertiesStateBlock, which folds the blocks in list order, so later blocks
 * build on earlier ones. The merged properties then become model objects through
 * getTextStylingPropertiesStateBlock and the small enum mappers at the end. Rich text also sums
 * its general properties block by block and resolves link styles and a link open target.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.layout.BaselineTextAlign
import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.FontStyleModel
import com.raltetia.core.model.layout.FontWeightModel
import com.raltetia.core.model.layout.HorizontalTextAlign
import com.raltetia.core.model.layout.TextDecorationModel
import com.raltetia.core.model.layout.TextModel
import com.raltetia.core.model.layout.TextStylingPropertiesModel
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.data.api.RoktDataBinding
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BasicTextModel
import com.raltetia.network.model.FontBaselineAlignment
import com.raltetia.network.model.FontJustification
import com.raltetia.network.model.FontStyle
import com.raltetia.network.model.FontWeight
import com.raltetia.network.model.InlineTextStylingProperties
import com.raltetia.network.model.LinkOpenTarget
import com.raltetia.network.model.NetworkGeneralProperties
import com.raltetia.network.model.RichTextModel
import com.raltetia.network.model.TextDecoration
import com.raltetia.network.model.TextStylingProperties
import com.raltetia.network.model.TextTransform
import com.raltetia.network.model.additiveDeepCopy as networkAdditiveDeepCopy

/**
 * Builds a TextModel.Basic. If styles or its own elements are null, the general properties block
 * is null and the text styling list is empty. The text value comes from handing the raw value, the
 * optional identifier and the layout schema to the data binding.
 */
internal fun BasicTextModel.toBasicTextModel(
    pageStylings: Map<String, Int>?,
    layoutSchema: OfferLayout?,
    identifier: String? = null,
    dataBinding: RoktDataBinding,
): TextModel = TextModel.Basic(
    modelGeneralPropertiesStateBlock = run {
        // Every state gets its own general properties, even when the state itself is missing
        styles?.elements?.own?.map { block ->
            val defaultGeneralProperties = NetworkGeneralProperties(
                dimensionStylingProperties = block.default.dimension,
                spacingStylingProperties = block.default.spacing,
                flexChildStylingProperties = block.default.flexChild,
                backgroundStylingProperties = block.default.background
            )
            // Unlike the rich mapping, these blocks are not combined with earlier ones. Each keeps
            // only its own dimension, spacing, flex child and background values.
            BasicStateStylingBlock(
                default = defaultGeneralProperties,
                pressed = NetworkGeneralProperties(
                    dimensionStylingProperties = block.pressed?.dimension,
                    spacingStylingProperties = block.pressed?.spacing,
                    flexChildStylingProperties = block.pressed?.flexChild,
                    backgroundStylingProperties = block.pressed?.background
                ),
                hovered = NetworkGeneralProperties(
                    dimensionStylingProperties = block.hovered?.dimension,
                    spacingStylingProperties = block.hovered?.spacing,
                    flexChildStylingProperties = block.hovered?.flexChild,
                    backgroundStylingProperties = block.hovered?.background
                ),
                focussed = NetworkGeneralProperties(
                    dimensionStylingProperties = block.focussed?.dimension,
                    spacingStylingProperties = block.focussed?.spacing,
                    flexChildStylingProperties = block.focussed?.flexChild,
                    backgroundStylingProperties = block.focussed?.background
                ),
                disabled = NetworkGeneralProperties(
                    dimensionStylingProperties = block.disabled?.dimension,
                    spacingStylingProperties = block.disabled?.spacing,
                    flexChildStylingProperties = block.disabled?.flexChild,
                    backgroundStylingProperties = block.disabled?.background
                )
            )
        }?.toGeneralPropertiesBlockStateModel()
    },
    breakpoint = pageStylings.getBreakpoint(),
    modelTextStylingPropertiesStateBlock = toTextStylingPropertiesStateBlock(
        styles?.elements?.own?.map {
            // Only the text entries are taken here. The state-by-state merging across blocks
            // happens in toTextStylingPropertiesStateBlock.
            BasicStateStylingBlock(
                default = it.default.text,
                pressed = it.pressed?.text,
                hovered = it.hovered?.text,
                focussed = it.focussed?.text,
                disabled = it.disabled?.text,
            )
        } ?: emptyList()
    ),
    value = dataBinding.bindValue(value, identifier, layoutSchema),
)

/**
 * Builds a TextModel.Rich. It adds link styling and a link open target to the general and text
 * styling that basic text also has, and it sums general properties across blocks.
 */
internal fun RichTextModel.toRichTextModel(
    pageStylings: Map<String, Int>?,
    layoutSchema: OfferLayout?,
    identifier: String? = null,
    dataBinding: RoktDataBinding,
): TextModel = TextModel.Rich(
    modelGeneralPropertiesStateBlock = run {
        // These running sums, one per state, are captured and reassigned by the second map below.
        // List.map visits blocks in order, so the result for block i draws on blocks 0 through i.
        // Reordering the blocks changes the outcome.
        var modelDefaultGeneralPropertiesSum: NetworkGeneralProperties? = null
        var modelPressedGeneralPropertiesSum: NetworkGeneralProperties? = null
        var modelHoveredGeneralPropertiesSum: NetworkGeneralProperties? = null
        var modelFocussedGeneralPropertiesSum: NetworkGeneralProperties? = null
        var modelDisabledValueGeneralPropertiesSum: NetworkGeneralProperties? = null
        // Yields one accumulated block per own style block, or null when styles or its own
        // elements are absent.
        val list = styles?.elements?.own?.map { block ->
            BasicStateStylingBlock(
                default = NetworkGeneralProperties(
                    dimensionStylingProperties = block.default.dimension,
                    spacingStylingProperties = block.default.spacing,
                    flexChildStylingProperties = block.default.flexChild,
                    backgroundStylingProperties = block.default.background
                ),
                pressed = block.pressed?.let {
                    // Unlike the basic mapping, a missing state stays null here instead of
                    // becoming an object whose four fields are all null.
                    NetworkGeneralProperties(
                        dimensionStylingProperties = it.dimension,
                        spacingStylingProperties = it.spacing,
                        flexChildStylingProperties = it.flexChild,
                        backgroundStylingProperties = it.background
                    )
                },
                hovered = block.hovered?.let {
                    NetworkGeneralProperties(
                        dimensionStylingProperties = it.dimension,
                        spacingStylingProperties = it.spacing,
                        flexChildStylingProperties = it.flexChild,
                        backgroundStylingProperties = it.background
                    )
                },
                focussed = block.focussed?.let {
                    NetworkGeneralProperties(
                        dimensionStylingProperties = it.dimension,
                        spacingStylingProperties = it.spacing,
                        flexChildStylingProperties = it.flexChild,
                        backgroundStylingProperties = it.background
                    )
                },
                disabled = block.disabled?.let {
                    NetworkGeneralProperties(
                        dimensionStylingProperties = it.dimension,
                        spacingStylingProperties = it.spacing,
                        flexChildStylingProperties = it.flexChild,
                        backgroundStylingProperties = it.background
                    )
                }
            )
        }?.map {
            // Each block inherits unset values from the accumulated properties of the earlier blocks
            val defaultSum =
                it.default.networkAdditiveDeepCopy(modelDefaultGeneralPropertiesSum) as NetworkGeneralProperties
            // The default sum is saved before the states are merged. Each state merges only with
            // its own earlier sum, never with the default sum, unlike
            // toTextStylingPropertiesStateBlock, where a state first fills gaps from the default.
            modelDefaultGeneralPropertiesSum = defaultSum
            modelPressedGeneralPropertiesSum = it.pressed.networkAdditiveDeepCopy(modelPressedGeneralPropertiesSum)
            modelHoveredGeneralPropertiesSum = it.hovered.networkAdditiveDeepCopy(modelHoveredGeneralPropertiesSum)
            modelFocussedGeneralPropertiesSum = it.focussed.networkAdditiveDeepCopy(modelFocussedGeneralPropertiesSum)
            modelDisabledValueGeneralPropertiesSum =
                it.disabled.networkAdditiveDeepCopy(modelDisabledValueGeneralPropertiesSum)
            BasicStateStylingBlock(
                default = defaultSum,
                pressed = modelPressedGeneralPropertiesSum,
                hovered = modelHoveredGeneralPropertiesSum,
                focussed = modelFocussedGeneralPropertiesSum,
                disabled = modelDisabledValueGeneralPropertiesSum,
            )
        }
        // Each accumulated block is converted on its own, giving one general properties model per
        // style block.
        val blockModels = list?.map { block -> block.toGeneralPropertiesBlockStateModel() }
        blockModels
    },
    breakpoint = pageStylings.getBreakpoint(),
    modelTextStylingPropertiesStateBlock = toTextStylingPropertiesStateBlock(
        styles?.elements?.own?.map {
            // Own text styles use the same cross-block merging as basic text. That merging is
            // independent of the general properties sums above.
            BasicStateStylingBlock(
                default = it.default.text,
                pressed = it.pressed?.text,
                hovered = it.hovered?.text,
                focussed = it.focussed?.text,
                disabled = it.disabled?.text,
            )
        } ?: emptyList()
    ),
    linkTextStylingPropertiesStateBlock = run {
        // Link styles form a separate cascade, with sums kept inside their own call. They merge
        // only among link blocks, never with the own text blocks.
        toTextStylingPropertiesStateBlock(
            styles?.elements?.link?.map {
                // Link text arrives as the inline property type and is converted first so it can
                // share the merging. Line height, horizontal alignment and line limit are not
                // carried over from it.
                BasicStateStylingBlock(
                    default = it.default.text?.toTextStylingProperties(),
                    pressed = it.pressed?.text?.toTextStylingProperties(),
                    hovered = it.hovered?.text?.toTextStylingProperties(),
                    focussed = it.focussed?.text?.toTextStylingProperties(),
                    disabled = it.disabled?.text?.toTextStylingProperties(),
                )
            } ?: emptyList()
        )
    },
    linkOpenTarget = openLinks?.let {
        // A null openLinks reaches Externally through the elvis below. Any value other than
        // Passthrough and Internally also maps to Externally through the else branch.
        when (openLinks) {
            LinkOpenTarget.Passthrough -> com.raltetia.core.model.layout.LinkOpenTarget.Passthrough
            LinkOpenTarget.Internally -> com.raltetia.core.model.layout.LinkOpenTarget.Internally
            else -> com.raltetia.core.model.layout.LinkOpenTarget.Externally
        }
    } ?: com.raltetia.core.model.layout.LinkOpenTarget.Externally,
    value = dataBinding.bindValue(value, identifier, layoutSchema),
)

// Values set on the receiver win; missing ones are taken from other
fun TextStylingProperties?.additiveDeepCopy(other: TextStylingProperties?): TextStylingProperties? {
    // Returning null happens only when both sides are null. With one side null, the result is a
    // new object holding the other side's values.
    if (this == null && other == null) {
        return null
    }
    // Merging is field by field: a set field on the receiver is taken whole and never combined
    // with the other's value. Example: a receiver with fontSize 14 and no textColor, merged with
    // other's fontSize 12 and a textColor, gives fontSize 14 and other's textColor.
    return TextStylingProperties(
        textColor = this?.textColor ?: other?.textColor,
        fontSize = this?.fontSize ?: other?.fontSize,
        fontFamily = this?.fontFamily ?: other?.fontFamily,
        fontWeight = this?.fontWeight ?: other?.fontWeight,
        lineHeight = this?.lineHeight ?: other?.lineHeight,
        horizontalTextAlign = this?.horizontalTextAlign ?: other?.horizontalTextAlign,
        baselineTextAlign = this?.baselineTextAlign ?: other?.baselineTextAlign,
        fontStyle = this?.fontStyle ?: other?.fontStyle,
        textTransform = this?.textTransform ?: other?.textTransform,
        letterSpacing = this?.letterSpacing ?: other?.letterSpacing,
        textDecoration = this?.textDecoration ?: other?.textDecoration,
        lineLimit = this?.lineLimit ?: other?.lineLimit,
    )
}

/**
 * Converts an ordered list of text style blocks into one state model per block, in the same order.
 * An empty list gives an empty result. The out projection lets it accept blocks whose entries are
 * nullable.
 */
fun toTextStylingPropertiesStateBlock(
    properties: List<BasicStateStylingBlock<out TextStylingProperties?>>,
): List<BasicStateBlockModel<TextStylingPropertiesModel>> {
    // The sums carry over from block to block; a state falls back to the default when it is missing
    var defaultSum: TextStylingProperties? = null
    // When a block lacks a state, that state's sum is set to null rather than kept. Its output for
    // that block is then just the current default sum, and the next block starts that state
    // afresh.
    var pressedSum: TextStylingProperties? = null
    var hoveredSum: TextStylingProperties? = null
    var focussedSum: TextStylingProperties? = null
    var disabledValueSum: TextStylingProperties? = null

    // For a present state, gaps are filled from the current default sum first and only then from
    // the previous state sum, so default values beat earlier state values. Example: block 0 has
    // default fontSize 12 and pressed textColor A; block 1 has default fontSize 16 and pressed
    // fontWeight W700. Block 1's pressed state then resolves to W700, fontSize 16 from the default
    // and textColor A from the earlier pressed sum.
    return properties.fold(
        initial = mutableListOf<BasicStateBlockModel<TextStylingPropertiesModel>>(),
        operation = { list, next ->
            defaultSum = next.default.additiveDeepCopy(defaultSum)

            pressedSum = next.pressed?.additiveDeepCopy(defaultSum)?.additiveDeepCopy(pressedSum)
            hoveredSum = next.hovered?.additiveDeepCopy(defaultSum)?.additiveDeepCopy(hoveredSum)
            focussedSum = next.focussed?.additiveDeepCopy(defaultSum)?.additiveDeepCopy(focussedSum)
            disabledValueSum = next.disabled?.additiveDeepCopy(defaultSum)?.additiveDeepCopy(disabledValueSum)

            list.add(
                element = getTextStylingPropertiesStateBlock(
                    BasicStateStylingBlock(
                        default = defaultSum,
                        pressed = pressedSum ?: defaultSum,
                        hovered = hoveredSum ?: defaultSum,
                        focussed = focussedSum ?: defaultSum,
                        disabled = disabledValueSum ?: defaultSum,
                    )
                )
            )

            list
        },
    )
}

/**
 * Copies the matching fields from the inline link style. Any field not named here gets the
 * TextStylingProperties constructor's default.
 */
private fun InlineTextStylingProperties.toTextStylingProperties() = TextStylingProperties(
    textColor = this.textColor,
    fontFamily = this.fontFamily,
    fontSize = this.fontSize,
    fontWeight = this.fontWeight,
    baselineTextAlign = this.baselineTextAlign,
    fontStyle = this.fontStyle,
    textTransform = this.textTransform,
    letterSpacing = this.letterSpacing,
    textDecoration = this.textDecoration,
)

/**
 * Converts each state independently. getStateTextStylingPropertiesModel accepts a null receiver,
 * so a null state still yields a model rather than null.
 */
fun getTextStylingPropertiesStateBlock(
    properties: BasicStateStylingBlock<TextStylingProperties?>,
): BasicStateBlockModel<TextStylingPropertiesModel> =
    BasicStateBlockModel(
        default = properties.default.getStateTextStylingPropertiesModel(),
        pressed = properties.pressed.getStateTextStylingPropertiesModel(),
        hovered = properties.hovered.getStateTextStylingPropertiesModel(),
        focussed = properties.focussed.getStateTextStylingPropertiesModel(),
        disabled = properties.disabled.getStateTextStylingPropertiesModel(),
    )

/**
 * Unset values stay null except two: horizontal alignment becomes Left and font style becomes
 * Normal, because their mappers substitute a value for null. Text color goes through
 * toThemeColorModel only when it is present.
 */
fun TextStylingProperties?.getStateTextStylingPropertiesModel() =
    TextStylingPropertiesModel(
        textColor = this?.textColor?.toThemeColorModel(),
        fontSize = this?.fontSize,
        fontFamily = this?.fontFamily,
        fontWeight = this?.fontWeight.getFontWeight(),
        lineHeight = this?.lineHeight,
        horizontalTextAlign = this?.horizontalTextAlign.getHorizontalTextAlignment(),
        baselineTextAlign = this?.baselineTextAlign.getBaselineTextAlignment(),
        fontStyle = this?.fontStyle.getFontStyle(),
        textTransform = this?.textTransform.getTextTransform(),
        letterSpacing = this?.letterSpacing,
        textDecoration = this?.textDecoration.getTextDecoration(),
        lineLimit = this?.lineLimit,
    )

/**
 * Null stays null, so an unset decoration remains distinct from an explicit None. This when is an
 * expression without else and must cover every case. A new network value will therefore stop
 * compilation until it is mapped; the same holds for the mappers below.
 */
fun TextDecoration?.getTextDecoration(): TextDecorationModel? =
    when (this) {
        TextDecoration.Underline -> TextDecorationModel.Underline
        TextDecoration.StrikeThrough -> TextDecorationModel.StrikeThrough
        TextDecoration.None -> TextDecorationModel.None
        null -> null
    }

/**
 * Each network transform maps to its model counterpart, and null stays null. An explicit None is
 * kept as the model None rather than dropped.
 */
fun TextTransform?.getTextTransform(): com.raltetia.core.model.layout.TextTransform? =
    when (this) {
        TextTransform.Capitalize -> com.raltetia.core.model.layout.TextTransform.Capitalize
        TextTransform.Uppercase -> com.raltetia.core.model.layout.TextTransform.UpperCase
        TextTransform.Lowercase -> com.raltetia.core.model.layout.TextTransform.Lowercase
        TextTransform.None -> com.raltetia.core.model.layout.TextTransform.None
        null -> null
    }

/**
 * Unlike most mappers here, null does not stay null: an unset style becomes Normal, so every text
 * model carries a font style.
 */
fun FontStyle?.getFontStyle(): FontStyleModel =
    when (this) {
        FontStyle.Normal -> FontStyleModel.Normal
        FontStyle.Italic -> FontStyleModel.Italic
        null -> FontStyleModel.Normal
    }

/**
 * Each baseline value maps directly, and null stays null, so an unset baseline remains unset in
 * the model.
 */
fun FontBaselineAlignment?.getBaselineTextAlignment(): BaselineTextAlign? =
    when (this) {
        FontBaselineAlignment.Super -> BaselineTextAlign.Super
        FontBaselineAlignment.Sub -> BaselineTextAlign.Sub
        FontBaselineAlignment.Baseline -> BaselineTextAlign.Baseline
        null -> null
    }

/**
 * Every justification maps to the model value of the same name. An unset justification becomes
 * Left, a fixed side, rather than Start.
 */
fun FontJustification?.getHorizontalTextAlignment(): HorizontalTextAlign =
    when (this) {
        FontJustification.Left -> HorizontalTextAlign.Left
        FontJustification.Right -> HorizontalTextAlign.Right
        FontJustification.Center -> HorizontalTextAlign.Center
        FontJustification.Start -> HorizontalTextAlign.Start
        FontJustification.End -> HorizontalTextAlign.End
        FontJustification.Justify -> HorizontalTextAlign.Justify
        null -> HorizontalTextAlign.Left
    }

/**
 * Each network weight maps to the model weight with the same number, and null stays null, so an
 * unset weight remains unset.
 */
fun FontWeight?.getFontWeight(): FontWeightModel? =
    when (this) {
        FontWeight.W100 -> FontWeightModel.W100
        FontWeight.W200 -> FontWeightModel.W200
        FontWeight.W300 -> FontWeightModel.W300
        FontWeight.W400 -> FontWeightModel.W400
        FontWeight.W500 -> FontWeightModel.W500
        FontWeight.W600 -> FontWeightModel.W600
        FontWeight.W700 -> FontWeightModel.W700
        FontWeight.W800 -> FontWeightModel.W800
        FontWeight.W900 -> FontWeightModel.W900
        null -> null
    }
