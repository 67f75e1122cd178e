/*
 * Renders one UI model as a composable by checking its runtime type and handing it to the matching
 * component function. The caller's index, component state, modifier, size, pseudo state and event
 * callback are passed down, but each branch takes only some of them. Container models such as
 * columns, rows, boxes and when-models also receive the distribution callback, so nested
 * distribution models can be drawn further down the tree. OneByOne, Carousel and Grouped models
 * are not drawn here; they go to that callback. Loading models, unmatched types, and distribution
 * models with no callback render nothing.
 */
package com.raltetia.core.uicomponent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.BasicTextUiModel
import com.raltetia.core.uimodel.BoxUiModel
import com.raltetia.core.uimodel.CarouselUiModel
import com.raltetia.core.uimodel.CloseButtonUiModel
import com.raltetia.core.uimodel.ColumnUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.DistributionUiModel
import com.raltetia.core.uimodel.GroupedUiModel
import com.raltetia.core.uimodel.ImageUiModel
import com.raltetia.core.uimodel.LoadingUiModel
import com.raltetia.core.uimodel.OneByOneUiModel
import com.raltetia.core.uimodel.ProgressControlUiModel
import com.raltetia.core.uimodel.ProgressIndicatorUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.ResponseButtonUiModel
import com.raltetia.core.uimodel.RichTextUiModel
import com.raltetia.core.uimodel.RowUiModel
import com.raltetia.core.uimodel.StaticLinkUiModel
import com.raltetia.core.uimodel.UiModel
import com.raltetia.core.uimodel.WhenUiModel

/**
 * The size defaults to 0 by 0 dp. Branches receive it as size or parentSize, so any branch reached
 * without an explicit size gets that zero size. The pseudo state defaults to a fresh PseudoState
 * instance. When distributionContent is null, distribution models produce no output.
 */
@Composable
fun Component(
    uiModel: UiModel,
    index: Int,
    componentState: ComponentState,
    modifier: Modifier = Modifier,
    size: DpSize = DpSize(0.dp, 0.dp),
    pseudoState: PseudoState = PseudoState(),
    distributionContent: (@Composable (DistributionUiModel, Modifier) -> Unit)? = null,
    onEventSent: (BaseContract.Event) -> Unit
) {
    // Branches are checked from top to bottom and the first match wins. A model that matches more
    // than one listed type takes the earlier branch. Types not listed fall through to the else
    // branch and emit nothing.
    when (uiModel) {
        is ColumnUiModel -> ColumnComponent(
            column = uiModel,
            size = size,
            index = index,
            componentState = componentState,
            pseudoState = pseudoState,
            onEventSent = onEventSent,
            modifier = modifier,
            distributionContent = distributionContent
        )

        is RowUiModel -> RowComponent(
            uiModel = uiModel,
            parentSize = size,
            index = index,
            componentState = componentState,
            pseudoState = pseudoState,
            modifier = modifier,
            distributionContent = distributionContent,
            onEventSent = onEventSent
        )

        is RichTextUiModel -> TextComponent(
            uiModel = uiModel,
            index = index,
            componentState = componentState,
            pseudoState = pseudoState,
            modifier = modifier,
            onEventSent = onEventSent
        )

        is BasicTextUiModel -> TextComponent(
            uiModel = uiModel,
            index = index,
            componentState = componentState,
            pseudoState = pseudoState,
            modifier = modifier,
            onEventSent = onEventSent
        )

        is ResponseButtonUiModel -> {
            // The positive tag is applied only when responseOption is non-null and isPositive is
            // true. A null option or a false flag both produce the negative tag. For example, a
            // button with no response option is tagged negative_button.
            val positiveOptionTestTag = if (uiModel.responseOption?.isPositive == true) {
                "positive_button"
            } else {
                "negative_button"
            }
            // The test tag is appended after the caller's modifier chain, so modifiers the caller
            // supplied come before it.
            ResponseButtonComponent(
                uiModel = uiModel,
                parentSize = size,
                index = index,
                componentState = componentState,
                onEventSent = onEventSent,
                modifier = modifier.testTag(positiveOptionTestTag)
            )
        }

        is CloseButtonUiModel -> CloseButtonComponent(
            uiModel = uiModel,
            parentSize = size,
            index = index,
            componentState = componentState,
            onEventSent = onEventSent,
            modifier = modifier
        )

        is ProgressControlUiModel -> ProgressControlButtonComponent(
            uiModel = uiModel,
            parentSize = size,
            index = index,
            componentState = componentState,
            modifier = modifier,
            onEventSent = onEventSent
        )

        is StaticLinkUiModel -> StaticLinkComponent(
            uiModel = uiModel,
            parentSize = size,
            index = index,
            componentState = componentState,
            onEventSent = onEventSent,
            payloadModifier = modifier
        )

        is LoadingUiModel -> {
            // Nothing to render here
        }

        is ProgressIndicatorUiModel -> {
            // Only the model, state, callback, index and modifier are forwarded here. The
            // indicator gets neither the size nor the pseudo state from this dispatcher. Image,
            // box and when branches likewise omit some inputs: images get no state or callback,
            // boxes get no size, and when-models get no modifier.
            ProgressIndicatorComponent(
                indicator = uiModel,
                componentState = componentState,
                onEventSent = onEventSent,
                index = index,
                modifier = modifier
            )
        }
        is ImageUiModel -> ImageComponent(
            uiModel = uiModel,
            index = index,
            pseudoState = pseudoState,
            modifier = modifier
        )

        is BoxUiModel -> BoxComponent(
            payloadModifier = modifier,
            box = uiModel,
            index = index,
            componentState = componentState,
            onEventSent = onEventSent,
            distributionContent = distributionContent
        )

        is WhenUiModel -> WhenComponent(
            whenUiModel = uiModel,
            index = index,
            parentSize = size,
            componentState = componentState,
            pseudoState = pseudoState,
            onEventSent = onEventSent,
            distributionContent = distributionContent
        )

        is OneByOneUiModel -> distributionContent?.invoke(uiModel, modifier)
        is CarouselUiModel -> distributionContent?.invoke(uiModel, modifier)
        is GroupedUiModel -> distributionContent?.invoke(uiModel, modifier)

        else -> {
            // no-op
        }
    }
}
