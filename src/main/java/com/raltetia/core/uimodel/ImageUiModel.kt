/*
 * Holds an image's render data: per-state properties, URL, optional alt text, content scale, and
 * an alignment defaulting to TopStart.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

public data class ImageUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    val url: String,
    val alt: String? = null,
    val scale: ContentScale,
    val alignment: Alignment = Alignment.TopStart,
) : UiModel()
