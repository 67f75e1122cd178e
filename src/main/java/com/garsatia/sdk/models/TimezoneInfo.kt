/*
 * Pairs an integer time offset with a time zone name.
 */
package com.garsatia.sdk.models

data class TimezoneInfo(
        val timeOffset: Int,
        val timeZone: String,
)
