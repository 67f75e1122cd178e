package com.raltetia.core.model.layout

/**
 * Style model for progress indicator items.
 * Used for base indicator item, active item, and seen item styles.
 */
public data class ProgressIndicatorItemStyleModel(
    public val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    public val alignments: List<BasicStateBlockModel<FlexPositionModel>>,
    public val arrangements: List<BasicStateBlockModel<FlexPositionModel>>,
    public val borderPropertiesModels: List<BasicStateBlockModel<BorderPropertiesModel>>? = null,
    public val shadows: List<BasicStateBlockModel<ContainerShadowModel>>? = null,
    public val gaps: List<BasicStateBlockModel<Float>>?,
    public val text: TextModel,
)
