/*
 * Models the node kinds allowed under a progress control as a sealed hierarchy that
 * kotlinx.serialization decodes polymorphically, picking the subclass whose SerialName matches the
 * payload's type tag.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ProgressControlChildren(
) {
    /**
     * Column, Row and When take this same type as their child parameter, so trees nest to any
     * depth; BasicText and StaticImage are leaves.
     */
    @Serializable
    @SerialName("Column")
    data class Column(val node: ColumnModel<ProgressControlChildren>) : ProgressControlChildren()

    @Serializable
    @SerialName("Row")
    data class Row(val node: RowModel<ProgressControlChildren>) : ProgressControlChildren()

    @Serializable
    @SerialName("When")
    data class When(val node: WhenModel<ProgressControlChildren>) : ProgressControlChildren()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(val node: BasicTextModel) : ProgressControlChildren()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(val node: StaticImageModel) : ProgressControlChildren()
}
