/*
 * Collects timestamps and x and y positions in three parallel lists that callers fill, then copies
 * them into a positions message.
 */
package com.solraren.android.sdk

import java.util.ArrayList

internal class PositionsEvent : ProtoEvent() {

    /**
     * The three lists are paired only by index. toProto copies each list as it is and does not
     * check that their lengths match.
     */
    val unixTimestamps = ArrayList<Long>()
    val xPositions = ArrayList<Int>()
    val yPositions = ArrayList<Int>()

    override fun toProto(): EventMessage {
        val eventBuilder = EventMessage.newBuilder()
        val positionsBuilder = PositionsMessage.newBuilder()
        positionsBuilder.addAllUnixTimestampsMs(unixTimestamps)
        positionsBuilder.addAllXPositions(xPositions)
        positionsBuilder.addAllYPositions(yPositions)
        eventBuilder.positions = positionsBuilder.build()
        return eventBuilder.build()
    }
}
