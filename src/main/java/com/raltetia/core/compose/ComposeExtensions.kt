package com.raltetia.core.compose

import android.app.Activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.window.layout.WindowMetricsCalculator

/**
 * Returns the number of the current layout breakpoint: one more than the index of the last breakpoint
 * not wider than the current window width, or 0 if there is none.
 */
@Composable
fun Activity.calculateCurrentBreakpoint(breakpoints: List<Int>): Int {
    // Read so that the value is recomputed on configuration changes
    val configuration = LocalConfiguration.current
    val dpSize = with(LocalDensity.current) {
        // Window bounds are used rather than the full display, so multi-window sizes count.
        val metrics = WindowMetricsCalculator.getOrCreate()
            .computeCurrentWindowMetrics(this@calculateCurrentBreakpoint)
        metrics.bounds.toComposeRect().size.toDpSize()
    }

    // Starting at -1 makes the result 0 when no breakpoint fits. The last index whose value is at
    // most the width wins. For example, 700dp against [600, 840] returns 1.
    var currentBreakpoint = -1
    breakpoints.forEachIndexed { index, breakpoint ->
        if (dpSize.width.value.toInt() >= breakpoint) currentBreakpoint = index
    }
    return currentBreakpoint + 1
}

@Composable
fun Activity.calculateWindowSize(): DpSize {
    // Read so that the value is recomputed on configuration changes
    val configuration = LocalConfiguration.current
    with(LocalDensity.current) {
        val metrics = WindowMetricsCalculator.getOrCreate()
            .computeCurrentWindowMetrics(this@calculateWindowSize)
        return metrics.bounds.toComposeRect().size.toDpSize()
    }
}
