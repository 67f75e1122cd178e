/*
 * Singleton facade over one shared RoktImplementation. Every public call, from init and execute to
 * close, environment, framework type and logging, is forwarded to it unchanged. The nested types
 * define what callers pass in and get back: environments, framework markers, unload reasons and
 * the callbacks that execute reports through. All state lives in that single instance, so settings
 * made here govern later executes and are what the environment extensions read.
 */
package com.raltetia.roktsdk

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import com.raltetia.core.Result
import com.raltetia.core.model.init.WrappedInitModel
import com.raltetia.core.model.layout.WrappedPlacementExperienceModel
import com.raltetia.roktsdk.internal.dagger.singleton.AppComponent
import com.raltetia.roktsdk.internal.widget.RoktImplementation
import java.lang.ref.WeakReference
import kotlin.reflect.KFunction

object RoktLegacy {
    /**
     * One instance, held for the process lifetime; both environment extension properties read and
     * write this same object.
     */
    @SuppressLint("StaticFieldLeak")
    internal val roktImplementation: RoktImplementation = RoktImplementation()

    interface SdkFrameworkType {
        object Android : SdkFrameworkType
        object ReactNative : SdkFrameworkType
        object Flutter : SdkFrameworkType
        object Cordova : SdkFrameworkType
    }

    /**
     * Values handed to RoktLegacyCallback.onUnload.
     */
    enum class UnloadReasons {
        NO_OFFERS, FINISHED, TIMEOUT, NETWORK_ERROR, NO_WIDGET, INIT_FAILED, UNKNOWN
    }

    enum class RoktLegacyEventType {
        FirstPositiveEngagement
    }

    sealed class Environment() {
        object Stage : Environment()
        object Test : Environment()
        object Prod : Environment()
        object ProdDemo : Environment()
        class Custom(val url: String) : Environment()

        /**
         * Returns the subclass simple name, so Prod prints "Prod" and Custom("x") prints "Custom",
         * without its url.
         */
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    interface RoktLegacyCallback {
        fun onLoad()
        fun onUnload(reason: UnloadReasons)
        fun onShouldShowLoadingIndicator()
        fun onShouldHideLoadingIndicator()
    }

    interface RoktLegacyEventCallback {
        fun onEvent(event: RoktLegacyEventType, eventHandler: RoktLegacyEventHandler)
    }

    /**
     * Wraps a function reference that must take exactly one Map argument, or the cast call fails
     * at runtime.
     */
    class RoktLegacyEventHandler(private val eventSender: KFunction<Unit>) {
        fun setFulfillmentAttributes(attributes: Map<String, String>) {
            // The sender is a one-argument function reference taking the attributes
            @Suppress("UNCHECKED_CAST")
            (eventSender as (Map<String, String>) -> Unit)(attributes)
        }
    }

    fun close() {
        roktImplementation.close()
    }

    /**
     * Takes the same path as execute2Step but passes no event callback. Java callers may drop
     * config, then placeholders, then attributes from the end.
     */
    @JvmOverloads
    fun execute(
        viewName: String,
        attributes: Map<String, String>? = null,
        callback: RoktLegacyCallback,
        placeholders: Map<String, WeakReference<WidgetLegacy>>? = null,
        config: Result<WrappedPlacementExperienceModel>? = null
    ) {
        roktImplementation.execute(viewName, attributes, callback, placeholders, null, config)
    }

    /**
     * Passes roktEventCallback where execute passes null; all other arguments reach the
     * implementation identically.
     */
    @JvmOverloads
    fun execute2Step(
        viewName: String,
        attributes: Map<String, String>? = null,
        callback: RoktLegacyCallback,
        placeholders: Map<String, WeakReference<WidgetLegacy>>? = null,
        roktEventCallback: RoktLegacyEventCallback,
        config: Result<WrappedPlacementExperienceModel>? = null
    ) {
        roktImplementation.execute(viewName, attributes, callback, placeholders, roktEventCallback, config)
    }

    /**
     * Neither init overload uses JvmOverloads, so Java sees only the four-argument form; this one
     * takes an Activity.
     */
    fun init(
        roktTagId: String,
        appVersion: String,
        activity: Activity,
        sdkFrameworkData: WrappedInitModel? = null
    ) {
        roktImplementation.init(roktTagId, appVersion, activity, sdkFrameworkData)
    }

    /**
     * Same as the Activity overload but given the Application.
     */
    fun init(
        roktTagId: String,
        appVersion: String,
        application: Application,
        sdkFrameworkData: WrappedInitModel? = null
    ) {
        roktImplementation.init(roktTagId, appVersion, application, sdkFrameworkData)
    }

    fun setFrameworkType(sdkFrameworkType: SdkFrameworkType) {
        roktImplementation.setFrameworkType(sdkFrameworkType)
    }

    @JvmOverloads
    fun setEnvironment(environment: Environment) {
        roktImplementation.environment = environment
    }

    /**
     * Read straight from the implementation on each access and may be null.
     */
    internal val appComponent: AppComponent?
        get() = roktImplementation.appComponent

    internal val debugLogsEnabled: Boolean
        get() = roktImplementation.debugLogsEnabled

    @JvmOverloads
    fun setLoggingEnabled(enabled: Boolean) {
        roktImplementation.setLoggingEnabled(enabled)
    }

    internal fun isExecuteSuccess(executeId: String) = roktImplementation.isExecuteSuccess(executeId)
}
