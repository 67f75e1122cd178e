/*
 * Renders one text element of a layout. It picks styling for the item index and the current
 * pseudo-state, then resolves the text from a bound template with page-counted offer placeholders
 * or from the current offer position. Plain text goes to Material Text with ellipsis overflow,
 * while rich text goes to RoktHtmlText with a separate link span style, and each link click is
 * sent as a URL selection event. Fonts come from a composition-local store and fall back to
 * sans-serif when not resolved. Empty text draws nothing, and an unhandled binding type returns
 * before drawing.
 */
package com.raltetia.core.uicomponent

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import com.raltetia.core.designsystem.component.RoktHtmlText
import com.raltetia.core.designsystem.component.SpanTransform
import com.raltetia.core.di.LocalFontFamilyStoreProvider
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.BindDataUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.GeneralPropertiesUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.RichTextUiModel
import com.raltetia.core.uimodel.TextStylingUiModel
import com.raltetia.core.uimodel.TextTransformUiModel
import com.raltetia.core.uimodel.TextUiModelContract
import com.raltetia.core.uimodel.getStateBlockElement
import com.raltetia.core.uimodel.getViewableItems
import com.raltetia.core.utilities.FontFamilyStore
import kotlin.math.ceil

/**
 * The index picks the properties, styling and viewable-count entries, and the modifier passed in
 * is applied before the model's own general modifier.
 */
@Composable
fun TextComponent(
    uiModel: TextUiModelContract,
    index: Int,
    componentState: ComponentState,
    pseudoState: PseudoState,
    onEventSent: (BaseContract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clamps index to the last properties entry, so 3 entries with index 5 give 2. Null or
    // empty properties give 0.
    val stylingIndex = when {
        index <= (uiModel.properties?.size ?: 0) - 1 -> index
        !uiModel.properties.isNullOrEmpty() -> (uiModel.properties?.size ?: 0) - 1
        else -> 0
    }

    // A null result just means no general modifier is added.
    val generalProperty: GeneralPropertiesUiModel? =
        getStateBlockElement(pseudoState, stylingIndex, uiModel.properties)

    val generalModifier: Modifier = generalProperty?.modifier ?: Modifier

    // When no state block is found, the default block of the first styling entry is used, so
    // styling must hold at least one entry.
    val textStyling: TextStylingUiModel =
        getStateBlockElement(pseudoState, stylingIndex, uiModel.styling) ?: uiModel.styling[0].default

    // This count is the page size that the placeholder maths divides by.
    val viewableItems = getViewableItems(index, componentState.viewableItems)
    // A State binding shows the 1-based offer position, so currentOffer 0 displays "1", with no
    // paging applied.
    val textValue = when (val text = textStyling.text) {
        is BindDataUiModel.Value -> {
            replacePlaceholders(
                text.text,
                componentState,
                viewableItems
            )
        }

        is BindDataUiModel.State -> (componentState.currentOffer + 1).toString()
        else -> return
    }
    // Resolved text that is empty skips rendering entirely, so nothing is laid out.
    if (textValue.isNotEmpty()) {
        when (uiModel) {
            is RichTextUiModel -> {
                // This uses the same clamp as stylingIndex but over linkStyling, so 2 link entries
                // with index 4 give 1.
                val richStylingIndex = when {
                    index <= (uiModel.linkStyling.size.minus(1)) -> index
                    uiModel.linkStyling.isNotEmpty() -> uiModel.linkStyling.size.minus(1)
                    else -> 0
                }

                val richStyling = uiModel.linkStyling.getOrNull(richStylingIndex)
                val pressed = richStyling?.pressed
                val focused = richStyling?.focussed
                val hovered = richStyling?.hovered
                val disabled = richStyling?.disabled
                // The default falls back to the first entry, so a RichTextUiModel needs at least
                // one linkStyling entry.
                val default = richStyling?.default ?: uiModel.linkStyling[0].default

                // Priority is pressed, then focused, hovered, disabled; an active state with no
                // block of its own falls through to the next active one or to default.
                val linkStyling = when {
                    pseudoState.isPressed && pressed != null -> pressed
                    pseudoState.isFocused && focused != null -> focused
                    pseudoState.isHovered && hovered != null -> hovered
                    pseudoState.isDisabled && disabled != null -> disabled
                    else -> default
                }

                val fontFamily = getFontFamily(textStyling.fontFamily, onEventSent)
                val linkFont = getFontFamily(linkStyling.fontFamily, onEventSent)
                // This style applies only to link spans, while the base text styling is passed as
                // separate parameters below.
                val spanStyling = SpanStyle(
                    color = linkStyling.textColor,
                    fontSize = linkStyling.fontSize,
                    fontWeight = linkStyling.fontWeight,
                    fontStyle = linkStyling.fontStyle,
                    fontFamily = linkFont ?: FontFamily.SansSerif,
                    letterSpacing = linkStyling.letterSpacing,
                    baselineShift = linkStyling.baselineShift,
                    textDecoration = linkStyling.textDecoration,
                )
                // Only the link transform is passed; the base text gets no transform here.
                val spanTransform = getSpanTextTransform(linkStyling.textTransform)
                // The click handler pairs each clicked URL with the model's linkTarget.
                RoktHtmlText(
                    text = textValue,
                    color = textStyling.textColor,
                    fontSize = textStyling.fontSize,
                    lineHeight = textStyling.lineHeight,
                    maxLines = textStyling.maxLines,
                    letterSpacing = textStyling.letterSpacing,
                    modifier = modifier.then(generalModifier),
                    fontWeight = textStyling.fontWeight,
                    textAlign = textStyling.textAlign,
                    baseLineShift = textStyling.baselineShift,
                    fontStyle = textStyling.fontStyle,
                    textDecoration = textStyling.textDecoration,
                    fontFamily = fontFamily ?: FontFamily.SansSerif,
                    spanStyle = spanStyling,
                    spanTransform = spanTransform,
                    onLinkClick = { url ->
                        onEventSent(BaseContract.Event.UrlSelection(url, uiModel.linkTarget))
                    },
                )
            }

            else -> {
                val fontFamily =
                    getFontFamily(
                        fontFamily = textStyling.fontFamily,
                        onEventSent = onEventSent,
                    )

                // maxLines and overflow are not part of TextStyle, so they are passed to Text
                // separately.
                val materialTextStyle = TextStyle(
                    color = textStyling.textColor,
                    fontSize = textStyling.fontSize,
                    fontWeight = textStyling.fontWeight,
                    fontStyle = textStyling.fontStyle,
                    fontFamily = fontFamily ?: FontFamily.SansSerif,
                    letterSpacing = textStyling.letterSpacing,
                    baselineShift = textStyling.baselineShift,
                    textDecoration = textStyling.textDecoration,
                    textAlign = textStyling.textAlign,
                    lineHeight = textStyling.lineHeight,
                )

                Text(
                    text = textValue,
                    modifier = modifier.then(generalModifier),
                    maxLines = textStyling.maxLines,
                    overflow = TextOverflow.Ellipsis,
                    style = materialTextStyle,
                )
            }
        }
    }
}

/**
 * This is a one-to-one mapping from the model enum to the span enum, remembered per transform
 * value.
 */
@Composable
private fun getSpanTextTransform(textTransform: TextTransformUiModel): SpanTransform =
    remember(textTransform) {
        when (textTransform) {
            TextTransformUiModel.None -> SpanTransform.None
            TextTransformUiModel.Capitalize -> SpanTransform.Capitalize
            TextTransformUiModel.UpperCase -> SpanTransform.UpperCase
            TextTransformUiModel.Lowercase -> SpanTransform.Lowercase
        }
    }

/**
 * This returns null for a null name and otherwise whatever the store returns; callers substitute
 * sans-serif on null.
 */
@Composable
private fun getFontFamily(
    fontFamily: String?,
    onEventSent: (BaseContract.Event) -> Unit,
): FontFamily? {
    // The context and store are read outside remember because composition locals can only be read
    // during composition.
    val context = LocalContext.current
    val store: FontFamilyStore = LocalFontFamilyStoreProvider.current
    // Keyed on the font name, the lookup and any event it sends run once per name and are kept
    // across recompositions.
    return remember(fontFamily) {
        fontFamily?.let { store.getFontFamilyOrTriggerEvent(it, context, onEventSent) }
    }
}

// Replaces the offer position placeholders, counted in pages of viewable items.
private fun replacePlaceholders(
    text: String,
    state: ComponentState,
    viewableItems: Int,
): String {
    // Here currentOffer 3 with 2 viewable gives ceil(1.5)=2, plus 1, so 3, and totalOffer 5 gives
    // ceil(2.5)=3. The current value adds 1 to make it 1-based, and the total does not.
    val replacements = mapOf(
        "%^CURRENT_OFFER^%" to (
            ceil(state.currentOffer.toDouble().div(viewableItems))
                .toInt()
                .plus(1)
                .toString()
            ),
        "%^TOTAL_OFFERS^%" to ceil(state.totalOffer.toDouble().div(viewableItems))
            .toInt()
            .toString(),
    )
    var result = text
    // Each placeholder is replaced at every occurrence, and text without placeholders comes back
    // unchanged.
    replacements.forEach { (placeholder, value) ->
        result = result.replace(placeholder, value)
    }
    return result
}
