/*
 * Defines the closed set of node kinds a close button may contain, serialized polymorphically so
 * each variant is tagged by its SerialName value.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class CloseButtonChildren {

    @Serializable
    @SerialName("BasicText")
    data class BasicText(val node: BasicTextModel) : CloseButtonChildren()

    /**
     * Column and Row hold further CloseButtonChildren, so the content can nest recursively.
     */
    @Serializable
    @SerialName("Column")
    data class Column(val node: ColumnModel<CloseButtonChildren>) : CloseButtonChildren()

    @Serializable
    @SerialName("Row")
    data class Row(val node: RowModel<CloseButtonChildren>) : CloseButtonChildren()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(val node: StaticImageModel) : CloseButtonChildren()
}
