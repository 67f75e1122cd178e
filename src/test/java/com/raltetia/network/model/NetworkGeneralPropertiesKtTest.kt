/*
 * Checks how additiveDeepCopy merges two styling objects. Each field keeps the first argument's
 * value and falls back to the second's, two nulls give null, and shadows merge field by field.
 */
package com.raltetia.network.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class NetworkGeneralPropertiesKtTest {
    private val color = ThemeColor("#000000")

    @Test
    fun additiveDeepCopyTakesThisSideFirstThenTheOther() {
        val merged = NetworkGeneralPropertiesKt.additiveDeepCopy(
            SpacingStylingProperties(padding = "4"),
            SpacingStylingProperties(padding = "8", margin = "2"),
        )
        assertEquals(SpacingStylingProperties(padding = "4", margin = "2"), merged)
        // The cast picks the SpacingStylingProperties overload; a bare null would not choose
        // between the overloads.
        assertNull(NetworkGeneralPropertiesKt.additiveDeepCopy(null as SpacingStylingProperties?, null))
    }

    @Test
    fun containerMergeMergesShadowsFieldByFieldAndDropsTheGap() {
        val merged = NetworkGeneralPropertiesKt.additiveDeepCopy(
            ContainerStylingProperties(shadow = Shadow(offsetX = 2f, color = color), gap = 4f),
            ContainerStylingProperties(overflow = Overflow.Hidden, shadow = Shadow(offsetX = 5f, blurRadius = 3f, color = ThemeColor("#ffffff"))),
        )!!
        // offsetX 2 and the colour come from the first shadow, and blurRadius 3, unset there,
        // comes from the second.
        assertEquals(Shadow(offsetX = 2f, blurRadius = 3f, color = color), merged.shadow)
        assertEquals(Overflow.Hidden, merged.overflow)
        // The first side's gap of 4 does not survive the merge.
        assertNull(merged.gap)
    }

    /** A payload without a colour, read by a reader that skips Kotlin's constructor, as Gson does. */
    @Test
    fun aShadowWithoutAColourOnEitherSideIsRefused() {
        val colourless = Gson().fromJson("{\"offsetX\":1}", Shadow::class.java)
        assertThrows(IllegalArgumentException::class.java) {
            NetworkGeneralPropertiesKt.additiveDeepCopy(ContainerStylingProperties(shadow = colourless), null)
        }
    }
}
