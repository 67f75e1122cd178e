/*
 * Declares recording of when time on site starts and ends for a page. Starting suspends and takes
 * instance ids, attributes, extras and a background flag, while ending does not suspend.
 */
package com.raltetia.data.api

import com.raltetia.core.model.event.EventNameValueModel

interface RoktSignalTimeOnSiteRepository {
    fun recordTimeOnSiteEndTime(pageId: String, isBackground: Boolean)
    suspend fun recordTimeOnSiteStartTime(
        pageId: String,
        identifier: String,
        pageInstanceGuid: String,
        instanceGuid: String,
        attributes: List<EventNameValueModel> = emptyList(),
        extras: List<EventNameValueModel> = emptyList(),
        isBackground: Boolean = false,
    )
}
