/*
 * Holds a mutable snapshot of one view's geometry, state and text, with children forming a tree.
 * toProto turns a node into a ViewNodeProto, filling its value through toNodeValue and converting
 * each child with toViewNodeProto. contentHash folds the scalar and text fields into one Long, and
 * recycle walks the tree depth-first, handing each node to the shared pool.
 */
package com.solraren.android.sdk

internal class ViewLight {
    var viewId: Long = 0
    var height = 0
    var width = 0
    var posX = 0
    var posY = 0
    var zIndex = 0
    var bitmapHash: BitmapHash? = null
    var imageBytes: ByteArray? = null
    var selected = false
    var opacity = 0f
    var scrollable = false
    var enabled = false
    var text: CharSequence? = null
    var label: CharSequence? = null
    var tooltip: CharSequence? = null
    var className: String? = null
    var timestamp: Long = 0
    var flags = 0
    var scaleX = 0f
    var scaleY = 0f
    var visible = false
    val children = ArrayList<ViewLight>()

    fun toValue(): NodeValue = toNodeValue(this)

    fun toProto(): ViewNodeProto {
        val builder = ViewNodeProto.newBuilder()
        builder.viewId = viewId
        builder.value = toValue()

        builder.format = ViewNodeProto.ViewFormat.FORMAT_NATIVE_VIEW

        for (child in children) {
            builder.addChildren(toViewNodeProto(child))
        }

        return builder.build()
    }

    /**
     * Debug function used to print the whole tree.
     */
    override fun toString() = TreePrinter.toString(this)

    /**
     * Uses the usual multiply-by-31 chain, starting from height as a Long so the running value
     * does not wrap at Int range; opacity enters as its raw float bits. viewId, zIndex, flags,
     * scale, timestamp and children are left out, so nodes differing only there hash alike.
     */
    fun contentHash() = ((((((((((height.toLong() * 31 + width) * 31 + posX) * 31 + posY) * 31 +
        (if (scrollable) 1 else 0)) * 31 + opacity.toBits()) * 31 + (if (enabled) 1 else 0)) * 31 +
        (if (visible) 1 else 0)) * 31 + (text?.hashCode() ?: 0)) * 31 + (className?.hashCode() ?: 0)) * 31 +
        (label?.hashCode() ?: 0)) * 31 + (tooltip?.hashCode() ?: 0)

    companion object {
        val creator: Creator<ViewLight> = Creator { create() }

        private val pool = Recycler<ViewLight>()

        // Children go to the pool before their parent; the children list itself is not cleared
        // here.
        fun recycle(viewLight: ViewLight) {
            viewLight.children.forEach {
                recycle(it)
            }
            pool.recycle(viewLight)
        }

        fun create() = ViewLight()
    }

    private object TreePrinter {
        private fun StringBuilder.appendTree(node: ViewLight, prefix: String = "", indent: String = "") {
            this.append(prefix)
                .append("id=").append(node.viewId).append(" ")
                .append("pos=").append(node.posX).append(',').append(node.posY).append(';').append(node.height).append(',').append(node.width)
                .append('\n')

            node.children.forEachIndexed { index, child ->
                appendTree(child, "${indent}\u251c\u2500\u2500 ", indent + if (index != node.children.size - 1) "\u2502   " else "    ")
            }
        }

        fun toString(node: ViewLight): String {
            val sb = StringBuilder(300)
            sb.appendTree(node)
            return sb.toString()
        }
    }
}
