/*
 * Bundles an element's visual properties: only dimension is required, and the others default to
 * null.
 */
package com.raltetia.core.model.layout

data class GeneralPropertiesModel(
    val dimension: DimensionPropertiesModel,
    val spacing: SpacingPropertiesModel? = null,
    val childPropertiesModel: ContainerChildPropertiesModel? = null,
    val background: BackgroundPropertiesModel? = null,
)
