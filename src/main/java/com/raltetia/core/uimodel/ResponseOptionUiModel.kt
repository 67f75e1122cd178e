/*
 * Carries one response option's identifiers, labels, signal type and positivity flag, plus
 * nullable action, url and ignoreBranch, as an immutable value exposed through
 * ResponseOptionProvider.
 */
package com.raltetia.core.uimodel

import com.raltetia.core.ui.ResponseOptionProvider

data class ResponseOptionUiModel(
    val id: String,
    val action: ActionUiModel?,
    val instanceGuid: String,
    val token: String,
    val signalType: SignalTypeUiModel,
    val shortLabel: String,
    val longLabel: String,
    val shortSuccessLabel: String,
    val isPositive: Boolean,
    val url: String?,
    val ignoreBranch: Boolean?,
) : ResponseOptionProvider
