/*
 * Builds the identifier by joining the descriptor's analytics path, "|flutter|", and the bridge
 * target path.
 */
package com.solraren.android.sdk

internal class FlutterIdentity(
    descriptor: ViewPathNode,
    eventBridgeTargetPath: String
) : AnalyticsPathProvider {

    override val identifier: String

    init {
        descriptor.idPath
        identifier = descriptor.analyticsPath + "|flutter|" + eventBridgeTargetPath
    }
}
