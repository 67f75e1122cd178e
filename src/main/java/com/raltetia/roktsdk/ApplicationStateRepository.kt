/*
 * Holds UI state that is shared across singletons: the current activity, weak handles to layouts
 * that can be closed, and execute state bags keyed by id. ActivityLifeCycleObserver writes
 * currentActivity. addExecuteStateBag reads that value and stores it in each bag, so an activity
 * must be recorded before a bag is added. closeOverlays closes every layout that is still live and
 * then drops all the handles.
 */
package com.raltetia.roktsdk

import android.app.Activity
import com.raltetia.roktsdk.ui.LayoutCloseHandler
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ApplicationStateRepository @Inject constructor() {
    var currentActivity: WeakReference<Activity?> = WeakReference(null)
    private val layoutsCloseHandlers = ArrayList<WeakReference<LayoutCloseHandler>>()
    private val executeStateBagMap = mutableMapOf<String, ExecuteStateBag>()

    fun addClosableReference(layoutCloseHandler: LayoutCloseHandler) {
        layoutsCloseHandlers.add(WeakReference(layoutCloseHandler))
    }

    fun addExecuteStateBag(
        id: String,
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback,
        filteredContextIds: Map<String, WeakReference<Widget>>? = null,
        eventCallback: Rokt.RoktEventCallback? = null
    ) {
        // This throws a NullPointerException if no activity has been recorded or if the activity
        // has been garbage-collected.
        val activity = currentActivity.get()!!
        // A later call with the same id replaces the earlier bag.
        executeStateBagMap[id] = ExecuteStateBag(
            viewName,
            WeakReference(activity),
            attributes ?: emptyMap(),
            WeakReference(callback),
            filteredContextIds,
            eventCallback = eventCallback
        )
    }

    fun closeOverlays() {
        layoutsCloseHandlers.forEach { weakLayoutCloseHandler ->
            weakLayoutCloseHandler.get()?.closeLayout()
        }
        layoutsCloseHandlers.clear()
    }

    fun getExecuteStateBag(id: String) = executeStateBagMap[id]

    fun removeClosableReference(layoutCloseHandler: LayoutCloseHandler) {
        layoutsCloseHandlers.removeIf {
            it.get() == layoutCloseHandler
        }
    }
}
