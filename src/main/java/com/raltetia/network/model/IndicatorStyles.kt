/*
 * Groups optional indicator styling categories into one kotlinx.serialization data class.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any category missing from the decoded input stays null
 * instead of failing deserialization.
 */
@Serializable
public data class IndicatorStyles(
    public val container: ContainerStylingProperties? = null,
    public val background: BackgroundStylingProperties? = null,
    public val border: BorderStylingProperties? = null,
    public val dimension: DimensionStylingProperties? = null,
    public val flexChild: FlexChildStylingProperties? = null,
    public val spacing: SpacingStylingProperties? = null,
    public val text: TextStylingProperties? = null,
)
