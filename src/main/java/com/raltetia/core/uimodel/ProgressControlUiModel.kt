/*
 * Holds the render data for a progress control: state-block property, arrangement and alignment
 * lists, a progression direction and child UiModels, exposed through ButtonUiModelContract's
 * overridden members.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

data class ProgressControlUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    override val horizontalArrangements: List<BasicStateBlockUiModel<Arrangement.Horizontal>>,
    override val verticalAlignments: List<BasicStateBlockUiModel<Alignment.Vertical>>,
    val direction: ProgressionDirectionUiModel,
    override val children: List<UiModel>
) :
    UiModel(), ButtonUiModelContract
