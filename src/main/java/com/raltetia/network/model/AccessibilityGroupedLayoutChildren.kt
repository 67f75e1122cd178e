/*
 * Models the set of child nodes allowed inside an accessibility-grouped layout, as a sealed
 * hierarchy that kotlinx.serialization encodes polymorphically. Column, Row and When hold children
 * of this same type, so trees nest to any depth, while BasicText, StaticImage and DataImage are
 * leaves.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class AccessibilityGroupedLayoutChildren {
    /**
     * Each SerialName is the discriminator value written and expected in the data, so changing one
     * breaks compatibility, while renaming the Kotlin class does not.
     */
    @SerialName("Column")
    @Serializable
    data class Column(val node: ColumnModel<AccessibilityGroupedLayoutChildren>) :
        AccessibilityGroupedLayoutChildren()

    @SerialName("Row")
    @Serializable
    data class Row(val node: RowModel<AccessibilityGroupedLayoutChildren>) :
        AccessibilityGroupedLayoutChildren()

    @SerialName("BasicText")
    @Serializable
    data class BasicText(val node: BasicTextModel) : AccessibilityGroupedLayoutChildren()

    /**
     * Like Column and Row, it is typed on this sealed class, so its branches can only contain
     * these same child kinds.
     */
    @SerialName("When")
    @Serializable
    data class When(val node: WhenModel<AccessibilityGroupedLayoutChildren>) :
        AccessibilityGroupedLayoutChildren()

    @SerialName("StaticImage")
    @Serializable
    data class StaticImage(val node: StaticImageModel) : AccessibilityGroupedLayoutChildren()

    @SerialName("DataImage")
    @Serializable
    data class DataImage(val node: DataImageModel) : AccessibilityGroupedLayoutChildren()
}
