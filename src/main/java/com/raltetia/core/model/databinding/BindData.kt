/*
 * Represents a binding's result: nullable text, a BindState, or Undefined.
 */
package com.raltetia.core.model.databinding

sealed interface BindData {
    data class Value(val text: String?) : BindData
    data class State(val state: BindState) : BindData
    object Undefined : BindData
}
