/*
 * Declares a suspending report that a component became visible or hidden on a page instance,
 * identified by its parent and an optional instance guid.
 */
package com.raltetia.data.api

import com.raltetia.core.model.event.EventNameValueModel

interface RoktSignalViewedRepository {
    suspend fun reportComponentVisibility(
        isVisible: Boolean,
        pageId: String,
        pageInstanceGuid: String,
        parentGuid: String,
        instanceGuid: String = "",
        attributes: List<EventNameValueModel> = emptyList(),
        extras: List<EventNameValueModel> = emptyList(),
    )
}
