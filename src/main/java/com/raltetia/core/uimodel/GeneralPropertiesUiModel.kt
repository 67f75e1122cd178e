/*
 * Value holder for the Compose layout settings of one element; weight and both self-alignments may
 * be null, and matchParentSize defaults to false.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

data class GeneralPropertiesUiModel(
    val weight: Float?,
    val modifier: Modifier,
    val alignSelfVertical: Alignment.Vertical?,
    val alignSelfHorizontal: Alignment.Horizontal?,
    val matchParentSize: Boolean = false,
)
