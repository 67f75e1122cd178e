/*
 * A link element node holding general properties, horizontal arrangement and vertical alignment
 * blocks, and nested child models, plus the link source and where it opens.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import com.raltetia.core.ui.LinkTarget

internal data class StaticLinkUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    override val horizontalArrangements: List<BasicStateBlockUiModel<Arrangement.Horizontal>>,
    override val verticalAlignments: List<BasicStateBlockUiModel<Alignment.Vertical>>,
    override val children: List<UiModel>,
    val src: String,
    val openTarget: LinkTarget
) : UiModel(), ButtonUiModelContract
