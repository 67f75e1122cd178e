/*
 * Runs every registered agent, merges their JSON results into one timestamped report, and saves it
 * on the IO dispatcher. Agents must be added with addAgent before start. The state is private and
 * is never set back to ON_IDLE, so start does its work only once per instance.
 */
package com.solraren.android.sdk

import android.content.Context
import com.solraren.android.internal.features.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The telemetry manager class which reports metrics for the SDK.
 *
 * @property[metricsProducer] Collects the metrics produced by the registered agents
 * @property[metricsStorage] Reference to the metric storage
 */
internal class TelemetryManager(
    applicationContext: Context,
    val metricsProducer: TelemetryCollector,
    val metricsStorage: TelemetryStorage
) {

    private val logger = Logger("TelemetryManager")
    private val agents = mutableListOf<InsightAgent>()

    fun start() {
        if (state == State.ON_RUNNING) {
            return
        }

        state = State.ON_RUNNING

        logger.d("Telemetry service started")

        // The list is cleared first, so the report holds only results from this run.
        metricsProducer.metrics.clear()
        agents.forEach {
            metricsProducer.metrics.add(element = it.start())
        }
        val metricsMap = JSONObject()
        metricsMap.put("date", System.currentTimeMillis())
        // Keys from all agent results are merged into one flat object. If two agents share a key,
        // the later agent's value wins, and a key named date replaces the timestamp.
        metricsProducer.metrics.forEach { jsonObject ->
            jsonObject.keys().forEach { cqMetricsKey ->
                metricsMap.put(cqMetricsKey, jsonObject.get(cqMetricsKey))
            }
        }

        // Saving and reading back run off the caller's thread, in a new scope that no lifecycle
        // cancels.
        CoroutineScope(context = Dispatchers.IO).launch {
            metricsStorage.saveReport(metricsMap)
            logger.d("Telemetry report: ${metricsStorage.readReport()}")
        }
    }

    fun addAgent(
        collectorAgent: StaticInsightAgent
    ) {
        agents.add(element = collectorAgent)
    }

    /**
     * The internal state of the telemetry
     */
    private var state = State.ON_IDLE

    private enum class State {
        ON_IDLE,
        ON_RUNNING
    }
}
