/*
 * Describes a response button as a value: layout lists, child models, an optional response option
 * and an open target.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import com.raltetia.core.ui.LinkTarget

/**
 * Equality and copy() cover all six constructor values; properties and responseOption may be null.
 */
data class ResponseButtonUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    override val horizontalArrangements: List<BasicStateBlockUiModel<Arrangement.Horizontal>>,
    override val verticalAlignments: List<BasicStateBlockUiModel<Alignment.Vertical>>,
    override val children: List<UiModel>,
    val responseOption: ResponseOptionUiModel?,
    val openTarget: LinkTarget,
) : UiModel(), ButtonUiModelContract
