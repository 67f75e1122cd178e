/*
 * Defines the closed set of nodes a StaticLink may contain; kotlinx.serialization encodes them
 * polymorphically, tagging each variant with its SerialName, and Column and Row nest the same set
 * recursively.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Child components eligible for usage inside a StaticLink.
 */
@Serializable
public sealed class StaticLinkChildren {

    @Serializable
    @SerialName("BasicText")
    public data class BasicText(public val node: BasicTextModel) : StaticLinkChildren()

    @Serializable
    @SerialName("StaticImage")
    public data class StaticImage(public val node: StaticImageModel) : StaticLinkChildren()

    /**
     * The type argument limits a column inside a link to these same four variants, at any depth.
     */
    @Serializable
    @SerialName("Column")
    public data class Column(public val node: ColumnModel<StaticLinkChildren>) : StaticLinkChildren()

    @Serializable
    @SerialName("Row")
    public data class Row(public val node: RowModel<StaticLinkChildren>) : StaticLinkChildren()
}
