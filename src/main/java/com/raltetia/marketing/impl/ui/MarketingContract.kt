/*
 * Defines the marketing UI's state, which pairs a UI model with its component state, and the
 * one-off effects that UI can emit.
 */
package com.raltetia.marketing.impl.ui

import com.raltetia.core.ui.LinkTarget
import com.raltetia.core.ui.ResponseOptionProvider
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.UiModel

internal class MarketingContract {
    data class State(
        val data: UiModel,
        val componentState: ComponentState
    )

    sealed class Effect {
        data class ResponseSelected(
            val responseOption: ResponseOptionProvider,
            val linkTarget: LinkTarget
        ) : Effect()

        data class UrlSelected(
            val url: String,
            val linkTarget: LinkTarget
        ) : Effect()

        /**
         * A single object carrying no data; unlike the other two effects, it needs no link target.
         */
        object ClosePlacement : Effect()
    }
}
