/*
 * Wraps exactly one LayoutModel, such as a ProgressIndicatorModel.
 */
package com.raltetia.core.model.layout

public data class RootModel(
    public val layout: LayoutModel,
)
