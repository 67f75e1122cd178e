/*
 * Declares a suspending call that posts an event for a page, page instance and placement, with
 * duration, value, object data, attributes and extras optional and defaulting to null, an empty
 * string or empty lists.
 */
package com.raltetia.data.api

import com.raltetia.core.model.event.EventNameValueModel
import com.raltetia.core.model.event.EventTypeModel
import com.raltetia.core.model.event.ObjectDataModel

interface RoktEventRepository {
    suspend fun postEvent(
        eventType: EventTypeModel,
        pageId: String,
        pageInstanceId: String,
        placementId: String,
        duration: Long? = null,
        eventValue: String = "",
        objectData: ObjectDataModel? = null,
        attributes: List<EventNameValueModel> = emptyList(),
        extras: List<EventNameValueModel> = emptyList(),
    )
}
