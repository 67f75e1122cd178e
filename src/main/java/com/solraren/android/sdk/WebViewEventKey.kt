package com.solraren.android.sdk

/**
 * The id path is read but kept out of the key.
 */
class WebViewEventKey(descriptor: ViewPathNode, eventWebViewTargetPath: String) :
    AnalyticsPathProvider {
    init {
        // Queried but not part of the key
        descriptor.idPath
    }

    /**
     * The key is the view's analytics path and the webview target path, joined by "|webview|".
     */
    private val key: String = descriptor.analyticsPath + "|webview|" + eventWebViewTargetPath
    override fun getKey(): String = key
}
