/*
 * Bundles the inputs and timing of one execute request, keeping the activity and callback only
 * weakly reachable.
 */
package com.raltetia.roktsdk

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * eventStartTimestamp is taken at construction, while eventEndTimeStamp stays zero until assigned.
 */
internal data class ExecuteStateBag(
    val viewName: String,
    val executingActivity: WeakReference<Activity?>,
    val partnerAttributes: Map<String, String>,
    val callback: WeakReference<Rokt.RoktCallback?>,
    val placeholders: Map<String, WeakReference<Widget?>>?,
    val eventStartTimestamp: Long = System.currentTimeMillis(),
    var eventEndTimeStamp: Long = 0,
    val roktEventCallback: Rokt.RoktEventCallback? = null,
)
