/*
 * Lists the node kinds a creative response tree can contain, each wrapping one model, so
 * kotlinx.serialization can choose the subclass from its serial name when decoding.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// This is a sealed class which is polymorphic.
@Serializable
sealed class CreativeResponseChildren {
    /**
     * When, Column and Row use this sealed type as their model's type argument, so nested nodes
     * decode recursively through the same subclasses.
     */
    @SerialName("When")
    @Serializable
    data class When(val node: WhenModel<CreativeResponseChildren>) : CreativeResponseChildren()
    @SerialName("BasicText")
    @Serializable
    data class BasicText(val node: BasicTextModel) : CreativeResponseChildren()
    @SerialName("Column")
    @Serializable
    data class Column(val node: ColumnModel<CreativeResponseChildren>) : CreativeResponseChildren()
    @SerialName("DataImage")
    @Serializable
    data class DataImage(val node: DataImageModel) : CreativeResponseChildren()
    @SerialName("Row")
    @Serializable
    data class Row(val node: RowModel<CreativeResponseChildren>) : CreativeResponseChildren()
    @SerialName("StaticImage")
    @Serializable
    data class StaticImage(val node: StaticImageModel) : CreativeResponseChildren()

}
