/*
 * Draws a row of progress markers with one marker per page of offers. The page count is totalOffer
 * divided by viewableItems, rounded up. ProgressIndicatorComponent builds a label for each page
 * from the indicator binding, then shows a LazyRow from startPosition onward, but only once the
 * current page has reached that position. Each marker is drawn by IndicatorItemComponent in a
 * seen, current or unseen style, depending on how its page compares with the current page.
 */
package com.raltetia.core.uicomponent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.BindDataUiModel
import com.raltetia.core.uimodel.BindStateUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.GeneralPropertiesUiModel
import com.raltetia.core.uimodel.IndicatorItemUiModel
import com.raltetia.core.uimodel.ProgressIndicatorUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.getViewableItems
import kotlin.math.ceil

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ProgressIndicatorComponent(
    uiModel: ProgressIndicatorUiModel,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    index: Int,
    modifier: Modifier = Modifier,
) {
    val viewableItems = getViewableItems(index, componentState.viewableItems)
    // This is the number of pages the offers fill. For example, totalOffer 7 with viewableItems 3
    // gives ceil(2.33) = 3 markers.
    val loopCount = ceil(componentState.totalOffer.toDouble() / viewableItems).toInt()

    // An index past the end of properties falls back to the last entry, or to 0 when the list is
    // empty. For example, with 2 entries, index 5 becomes 1.
    val propertyIndex =
        if (index > uiModel.properties.orEmpty().size - 1) {
            uiModel.properties.orEmpty().lastIndex.takeIf { it >= 0 } ?: 0
        } else {
            index
        }

    val text = when (val indicator = uiModel.indicator) {
        is BindDataUiModel.State -> {
            when (indicator.state) {
                BindStateUiModel.OFFER_POSITION -> {
                    // The labels are the page numbers "1" to loopCount, so text has one entry per
                    // page and is indexed by the absolute page.
                    IntRange(1, loopCount).map { it.toString() }
                }
            }
        }
        is BindDataUiModel.Value -> {
            // The same fixed text is repeated once per page, so per-page lookups into text still
            // line up.
            IntRange(1, loopCount).map { indicator.text }
        }
        is BindDataUiModel.Undefined -> {
            // With no binding, nothing is drawn.
            return
        }
    }

    // This is the current page, compared against each marker's page index. For example,
    // currentOffer 4 with viewableItems 3 gives ceil(1.33) = 2.
    val viewableCount = ceil(componentState.currentOffer.toDouble() / viewableItems).toInt()

    // The row appears only once the current page reaches startPosition. For example, a
    // startPosition of 3 needs viewableCount to be at least 2.
    if (viewableCount + 1 >= uiModel.startPosition) {
        val modifierWithSizeStyling =
            modifier.then(
                uiModel.properties.orEmpty().getOrNull(propertyIndex)?.default?.modifier
                    ?: Modifier,
            ).semantics(mergeDescendants = true) {
            }.clearAndSetSemantics {
                // clearAndSetSemantics replaces the markers' own semantics, so the whole row is
                // either hidden or read as a single "Offer x of y" description.
                if (uiModel.accessibilityHidden) {
                    invisibleToUser()
                } else {
                    this.contentDescription =
                        "Offer %d of %d".format(
                            viewableCount + 1,
                            loopCount,
                        )
                }
            }

        LazyRow(
            modifierWithSizeStyling,
            horizontalArrangement = uiModel.horizontalArrangements[propertyIndex].default,
            verticalAlignment = uiModel.verticalAlignments[propertyIndex].default,
        ) {
            // The first startPosition - 1 pages are skipped. itemIndex shifts each position back
            // to its absolute page, so it stays a valid index into text.
            items(
                count = loopCount - (uiModel.startPosition - 1),
            ) { position ->
                val itemIndex = position + (uiModel.startPosition - 1)

                // Pages below the current page use the seen style, and the current page uses the
                // active style. Missing styles fall back to the plainer ones. For example, with
                // currentOffer 3 and viewableItems 3, the current page is 1: page 0 is seen, page
                // 1 is active, and later pages are unseen.
                if (itemIndex < ceil(componentState.currentOffer.toDouble() / viewableItems)) {
                    // Before the current offer, so offer already seen
                    IndicatorItemComponent(
                        uiModel.seenIndicatorItem ?: uiModel.indicatorItem,
                        text,
                        itemIndex,
                        componentState,
                        onEventSent,
                        index,
                    )
                } else if (itemIndex == ceil(componentState.currentOffer.toDouble() / viewableItems).toInt()) {
                    // Is the current offer
                    IndicatorItemComponent(
                        uiModel.activeIndicatorItem ?: uiModel.seenIndicatorItem
                            ?: uiModel.indicatorItem,
                        text,
                        itemIndex,
                        componentState,
                        onEventSent,
                        index,
                    )
                } else {
                    // Afterwards, so unseen
                    IndicatorItemComponent(
                        uiModel.indicatorItem,
                        text,
                        itemIndex,
                        componentState,
                        onEventSent,
                        index,
                    )
                }
            }
        }
    }
}

@Composable
internal fun IndicatorItemComponent(
    uiModel: IndicatorItemUiModel,
    text: List<String>,
    textIndex: Int,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    index: Int,
    modifier: Modifier = Modifier,
) {
    // This uses the same clamping as the parent, so an index beyond the properties list uses its
    // last entry, or 0 when the list is empty.
    val propertyIndex =
        if (index > uiModel.properties.orEmpty().size - 1) {
            uiModel.properties.orEmpty().lastIndex.takeIf { it >= 0 } ?: 0
        } else {
            index
        }
    Box(
        modifier.then(
            uiModel.properties.orEmpty().getOrNull(propertyIndex)?.default
                ?.modifier ?: Modifier,
        )
            .semantics(mergeDescendants = true) {},
        contentAlignment = uiModel.contentAlignments[propertyIndex].default,
    ) {
        // An empty label leaves only the styled Box, with no text inside.
        if (text[textIndex].isNotEmpty()) {
            TextComponent(
                uiModel.basicTextUiModel.copy(
                    properties = uiModel.properties?.map {
                        it.copy(
                            default = GeneralPropertiesUiModel(null, Modifier, null, null, false),
                        )
                    },
                    styling = uiModel.basicTextUiModel.styling.map {
                        // Each styling entry is bound to this marker's label as a fixed value,
                        // replacing whatever binding the text model held.
                        it.copy(
                            default = it.default.copy(
                                text = BindDataUiModel.Value(text[textIndex]),
                            ),
                        )
                    },
                ),
                index = index,
                componentState = componentState,
                onEventSent = onEventSent,
                pseudoState = PseudoState(),
            )
        }
    }
}
