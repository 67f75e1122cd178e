package com.raltetia.core.uimodel

/**
 * Sealed, so when expressions over these three cases need no else branch.
 */
internal sealed interface BindDataUiModel {
    /**
     *  Represents a resolved bind value
     */
    data class Value(
        val text: String
    ) : BindDataUiModel

    /**
     *  Represents a bind that needs runtime state with [State] keys extracted.
     */
    data class State(
        val state: BindStateUiModel
    ) : BindDataUiModel

    /**
     *  Represents a bind that is not defined
     */
    object Undefined : BindDataUiModel
}
