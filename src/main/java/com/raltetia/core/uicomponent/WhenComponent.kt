package com.raltetia.core.uicomponent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.DistributionUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.WhenUiModel
import com.raltetia.core.uimodel.evaluate
import com.raltetia.core.uimodel.getViewableItems

@Composable
fun WhenComponent(
    uiModel: WhenUiModel,
    index: Int,
    id: Long,
    componentState: ComponentState,
    pseudoState: PseudoState,
    onEventSent: (BaseContract.Event) -> Unit,
    content: (@Composable (distributionUiModel: DistributionUiModel, Modifier) -> Unit)?
) {
    // The viewable count is resolved for this index so the condition sees the same page size
    // that TextComponent uses.
    val shouldShow = evaluate(
        whenUiModel = uiModel,
        layoutId = id,
        currentOffer = componentState.currentOffer,
        totalOffers = componentState.totalOffer,
        viewableOffers = getViewableItems(index, componentState.viewableItems),
        uiModel.isDarkModeEnabled
    )
    // When the condition is false, none of the children are composed.
    if (shouldShow) {
        // Each child gets the same index, state and content slot as this node.
        uiModel.children.forEach { childUiModel ->
            Component(
                uiModel = childUiModel,
                index = index,
                componentState = componentState,
                pseudoState = pseudoState,
                content = content,
                onEventSent = onEventSent
            )
        }
    }
}
