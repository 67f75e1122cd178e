/*
 * Converts text layout models into Compose-ready UI models, mapping general block properties and
 * per-interaction-state text styling into state blocks. When the first property block's default
 * state carries a background image, backgrounds are stripped from every state of every block and
 * the text model is passed to toBoxUiModel with that background. A Basic model becomes a
 * BasicTextUiModel; any other TextModel becomes a RichTextUiModel that also carries link styling
 * and a link target. The remaining functions map single layout enums to Compose text types and
 * apply text transforms to literal strings.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.raltetia.core.model.databinding.BindData
import com.raltetia.core.model.layout.BackgroundPropertiesModel
import com.raltetia.core.model.layout.BaselineTextAlign
import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.FontStyleModel
import com.raltetia.core.model.layout.FontWeightModel
import com.raltetia.core.model.layout.HorizontalTextAlign
import com.raltetia.core.model.layout.TextDecorationModel
import com.raltetia.core.model.layout.TextModel
import com.raltetia.core.model.layout.TextStylingPropertiesModel
import com.raltetia.core.model.layout.TextTransform
import com.raltetia.core.model.layout.getUiThemeColor

import java.util.Locale

fun TextModel.toTextUiModel(isDarkModeEnabled: Boolean): UiModel {
    // Only the first property block's default state is checked, so a background image set on
    // another block or on a pressed, hovered, focussed or disabled state does not trigger box
    // wrapping.
    val backgroundImage = this.properties?.firstOrNull()?.default?.background?.backgroundImage
    val mappedProperties = if (backgroundImage != null) {
        // The background is drawn by the wrapping box, so it is cleared on every state.
        this.properties?.map {
            // Each property block is mapped after its backgrounds are removed; without this the
            // image would be drawn twice, once by the text and once by the box.
            transformBlockStateGeneralProperties(
                it.copy(
                    default = it.default.copy(background = null),
                    pressed = it.pressed?.copy(background = null),
                    hovered = it.hovered?.copy(background = null),
                    focussed = it.focussed?.copy(background = null),
                    disabled = it.disabled?.copy(background = null),
                ),
                isDarkModeEnabled,
            )
        }
    } else {
        // With no background image the blocks pass through untouched; a null property list yields
        // a null mappedProperties.
        this.properties?.map { transformBlockStateGeneralProperties(it, isDarkModeEnabled) }
    }
    // An empty style list still yields exactly one state block, so consumers always have a default
    // state: untransformed text, unspecified colour and sizes, Start alignment and no line limit.
    val mappedStyle = if (style.isNotEmpty()) {
        // Each style block resolves the text itself, so two style blocks with different transforms
        // produce differently cased text.
        style.map { transformBlockStateTextProperties(this.text, it, isDarkModeEnabled) }
    } else {
        // Default uimodel when there is no styling explicitly applied.
        listOf(
            BasicStateBlockUiModel(
                TextStylingUiModel(
                    text = getTransformText(text, TextTransform.None),
                    textColor = Color.Unspecified,
                    fontSize = TextUnit.Unspecified,
                    lineHeight = TextUnit.Unspecified,
                    textAlign = TextAlign.Start,
                    letterSpacing = TextUnit.Unspecified,
                    maxLines = Int.MAX_VALUE,
                ),
            ),
        )
    }
    // The Basic check decides only the wrapper type; property and style mapping above is shared by
    // both branches.
    return if (this is TextModel.Basic) {
        (
            if (this.properties?.firstOrNull()?.default?.background?.backgroundImage != null) {
                // The text model is built from the background-stripped properties before being
                // wrapped.
                val textUiModel = BasicTextUiModel(
                    properties = mappedProperties,
                    styling = mappedStyle,
                )
                // The backgroundImage check just above guarantees background is non-null here, so
                // this cast only drops nullability.
                val bg = this.properties?.firstOrNull()?.default?.background as BackgroundPropertiesModel
                // The box built around the text model is returned in place of the plain text
                // model.
                textUiModel.toBoxUiModel(bg, isDarkModeEnabled)
            } else {
                // Null here sends control to the elvis below, which returns the unwrapped text
                // model.
                null
            }
            ) ?: BasicTextUiModel(
            properties = mappedProperties,
            styling = mappedStyle,
        )
    } else {
        // linkStyle is read only for the Rich subtype; any other non-Basic model gets the same
        // default link block as unstyled text.
        val mappedStyleLink = if (this is TextModel.Rich && linkStyle.isNotEmpty()) {
            linkStyle.map { transformBlockStateTextProperties(this.text, it, isDarkModeEnabled) }
        } else {
            // Default uimodel when there is no styling explicitly applied.
            listOf(
                BasicStateBlockUiModel(
                    TextStylingUiModel(
                        text = getTransformText(text, TextTransform.None),
                        textColor = Color.Unspecified,
                        fontSize = TextUnit.Unspecified,
                        lineHeight = TextUnit.Unspecified,
                        textAlign = TextAlign.Start,
                        letterSpacing = TextUnit.Unspecified,
                        maxLines = Int.MAX_VALUE,
                    ),
                ),
            )
        }
        (
            if (this.properties?.firstOrNull()?.default?.background?.backgroundImage != null) {
                val textUiModel = RichTextUiModel(
                    properties = mappedProperties,
                    styling = mappedStyle,
                    linkStyling = mappedStyleLink,
                    linkTarget = linkBehavior.getLinkTarget(),
                )
                val bg = this.properties?.firstOrNull()?.default?.background as BackgroundPropertiesModel
                textUiModel.toBoxUiModel(bg, isDarkModeEnabled)
            } else {
                null
            }
            ) ?: RichTextUiModel(
            properties = mappedProperties,
            styling = mappedStyle,
            linkStyling = mappedStyleLink,
            linkTarget = linkBehavior.getLinkTarget(),
        )
    }
}

/**
 * State-bound text is never transformed here and is only converted by transformBindingData. A
 * Value is transformed, with a null string treated as empty, so Value(null) with UpperCase gives
 * Value(""). A null transform skips the when entirely and converts the data unchanged.
 */
fun getTransformText(text: BindData, transform: TextTransform?): BindDataUiModel = transform?.let {
    when (text) {
        is BindData.State -> {
            text.transformBindingData()
        }
        is BindData.Value -> {
            BindDataUiModel.Value(getTransformText(text.text ?: "", transform))
        }
        is BindData.Undefined -> {
            BindDataUiModel.Undefined
        }
    }
} ?: text.transformBindingData()

/**
 * Capitalize splits on single spaces and rejoins them, so repeated spaces survive: "hello  world"
 * gives "Hello  World". Only a lowercase first character changes, so "mcDONALD" gives "McDONALD".
 * Capitalize uses the default locale, while lowercase and uppercase use Kotlin's locale-invariant
 * conversion. A null transform returns the text unchanged.
 */
fun getTransformText(text: String, transform: TextTransform?): String {
    return transform?.let {
        when (it) {
            TextTransform.Capitalize -> text.split(" ").joinToString(" ") { value ->
                value.replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                }
            }
            TextTransform.Lowercase -> text.lowercase()
            TextTransform.UpperCase -> text.uppercase()
            TextTransform.None -> text
        }
    } ?: text
}

/**
 * Maps one non-default state with the same field rules as the default state in
 * transformBlockStateTextProperties; lineLimit null means no line limit.
 */
private fun TextStylingPropertiesModel.toTextStylingUiModel(
    text: BindData,
    isDarkModeEnabled: Boolean,
) = TextStylingUiModel(
    text = getTransformText(text, textTransform),
    textColor = textColor?.getUiThemeColor(isDarkModeEnabled)?.let { getColor(it) } ?: Color.Unspecified,
    fontSize = fontSize?.sp ?: TextUnit.Unspecified,
    fontFamily = fontFamily,
    fontWeight = getFontWeight(fontWeight),
    lineHeight = lineHeight?.sp ?: TextUnit.Unspecified,
    textAlign = getTextAlignment(horizontalTextAlign),
    baselineShift = getBaselineShift(baselineTextAlign),
    fontStyle = getFontStyle(fontStyle),
    letterSpacing = letterSpacing?.sp ?: TextUnit.Unspecified,
    textDecoration = getTextDecoration(textDecoration),
    textTransform = getTextTransformModel(textTransform),
    maxLines = lineLimit ?: Int.MAX_VALUE,
)

/**
 * Builds the default state inline and the optional states through toTextStylingUiModel; each state
 * applies its own textTransform to the same text, and a missing state stays null.
 */
fun transformBlockStateTextProperties(
    text: BindData,
    styles: BasicStateBlockModel<TextStylingPropertiesModel>,
    isDarkModeEnabled: Boolean,
): BasicStateBlockUiModel<TextStylingUiModel> = BasicStateBlockUiModel(
    TextStylingUiModel(
        text = getTransformText(text, styles.default.textTransform),
        textColor = styles.default.textColor?.getUiThemeColor(isDarkModeEnabled)?.let { getColor(it) }
            ?: Color.Unspecified,
        fontSize = styles.default.fontSize?.sp ?: TextUnit.Unspecified,
        fontFamily = styles.default.fontFamily,
        fontWeight = getFontWeight(styles.default.fontWeight),
        lineHeight = styles.default.lineHeight?.sp ?: TextUnit.Unspecified,
        textAlign = getTextAlignment(styles.default.horizontalTextAlign),
        baselineShift = getBaselineShift(styles.default.baselineTextAlign),
        fontStyle = getFontStyle(styles.default.fontStyle),
        letterSpacing = styles.default.letterSpacing?.sp ?: TextUnit.Unspecified,
        textDecoration = getTextDecoration(styles.default.textDecoration),
        textTransform = getTextTransformModel(styles.default.textTransform),
        maxLines = styles.default.lineLimit ?: Int.MAX_VALUE,
    ),
    styles.pressed?.toTextStylingUiModel(
        text,
        isDarkModeEnabled,
    ),
    styles.hovered?.toTextStylingUiModel(
        text,
        isDarkModeEnabled,
    ),
    styles.focussed?.toTextStylingUiModel(
        text,
        isDarkModeEnabled,
    ),
    styles.disabled?.toTextStylingUiModel(
        text,
        isDarkModeEnabled,
    ),
)

/**
 * Left and Right are absolute sides, while Start and End follow layout direction, so they differ
 * in right-to-left locales.
 */
fun getTextAlignment(horizontalTextAlign: HorizontalTextAlign): TextAlign = when (horizontalTextAlign) {
    HorizontalTextAlign.Center -> TextAlign.Center
    HorizontalTextAlign.End -> TextAlign.End
    HorizontalTextAlign.Justify -> TextAlign.Justify
    HorizontalTextAlign.Left -> TextAlign.Left
    HorizontalTextAlign.Right -> TextAlign.Right
    HorizontalTextAlign.Start -> TextAlign.Start
}

/**
 * A missing transform is reported as None, matching getTransformText's unchanged output for null.
 */
fun getTextTransformModel(textTransform: TextTransform?): TextTransformUiModel = textTransform?.let {
    when (it) {
        TextTransform.Capitalize -> TextTransformUiModel.Capitalize
        TextTransform.Lowercase -> TextTransformUiModel.Lowercase
        TextTransform.None -> TextTransformUiModel.None
        TextTransform.UpperCase -> TextTransformUiModel.UpperCase
    }
} ?: TextTransformUiModel.None

/**
 * Null stays null, unlike an explicit None, which yields TextDecoration.None; callers can thus
 * tell absent from cleared.
 */
fun getTextDecoration(textDecoration: TextDecorationModel?): TextDecoration? = textDecoration?.let {
    when (it) {
        TextDecorationModel.StrikeThrough -> TextDecoration.LineThrough
        TextDecorationModel.Underline -> TextDecoration.Underline
        TextDecorationModel.None -> TextDecoration.None
    }
}

/**
 * Null stays null rather than defaulting to Normal.
 */
fun getFontStyle(fontStyle: FontStyleModel?): FontStyle? = fontStyle?.let {
    when (it) {
        FontStyleModel.Italic -> FontStyle.Italic
        FontStyleModel.Normal -> FontStyle.Normal
    }
}

/**
 * Each of the nine weights maps to the Compose weight of the same number, W100 through W900; null
 * stays null.
 */
fun getFontWeight(fontWeight: FontWeightModel?): FontWeight? = fontWeight?.let {
    when (it) {
        FontWeightModel.W100 -> FontWeight.W100
        FontWeightModel.W200 -> FontWeight.W200
        FontWeightModel.W300 -> FontWeight.W300
        FontWeightModel.W400 -> FontWeight.W400
        FontWeightModel.W500 -> FontWeight.W500
        FontWeightModel.W600 -> FontWeight.W600
        FontWeightModel.W700 -> FontWeight.W700
        FontWeightModel.W800 -> FontWeight.W800
        FontWeightModel.W900 -> FontWeight.W900
    }
}

/**
 * Null and Baseline both give BaselineShift.None, so an absent value and an explicit baseline
 * cannot be told apart afterwards.
 */
fun getBaselineShift(baselineTextAlign: BaselineTextAlign?): BaselineShift = baselineTextAlign?.let {
    when (it) {
        BaselineTextAlign.Sub -> BaselineShift.Subscript
        BaselineTextAlign.Super -> BaselineShift.Superscript
        BaselineTextAlign.Baseline -> BaselineShift.None
    }
} ?: BaselineShift.None
