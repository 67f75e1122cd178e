/*
 * Builds a ViewLight tree that mirrors an Android view hierarchy. Each node is taken from a shared
 * recycling pool, reset, and then filled with clipped geometry, with visibility from the masking
 * parameter and, for text views, with text fields. Children are converted depth-first in child
 * order, skipped unless VISIBLE and intersecting the current bounds, and tied to their parent by
 * id and index. One location buffer serves the whole recursion, so its values are copied into
 * arguments before each recursive call.
 */
package com.solraren.android.sdk

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solraren.android.internal.features.logging.Logger

/**
 * <code>ViewLightConverter</code> converts an Android [android.view.View] to [ViewLight].
 *
 * Children are converted only if they are visible and inside the clipping area.
 */
internal class ViewLightConverter(
    private val system: SystemInstantiable,
    private val maskingParameter: MaskingParameter,
    private val composeInterface: ComposeInterface,
) {
    private val locationBuffer = IntArray(2)
    private val rectangleMaths = RectangleMaths()
    /**
     * The root's bounds run from its window position to that position plus its size; for example,
     * a 1080x2337 root at (0, 63) gives bounds from 0,63 to 1080,2400. Its own position also
     * serves as its offset.
     */
    fun convertView(rootView: View): ViewLight {
        rootView.getLocationInWindow(locationBuffer)
        val screenWidth = rootView.width + locationBuffer[0]
        val screenHeight = rootView.height + locationBuffer[1]
        return convertViewNode(
            locationBuffer[0],
            locationBuffer[1],
            screenWidth,
            screenHeight,
            rootView,
            locationBuffer[0],
            locationBuffer[1],
            maskingParameter.featureFlags.isEnabled(14, true)
        )
    }

    private fun convertViewNode(
        parentLeft: Int,
        parentTop: Int,
        parentRight: Int,
        parentBottom: Int,
        view: View,
        offsetX: Int,
        offsetY: Int,
        typeExclude: Boolean
    ): ViewLight {
        val pool = ViewLight.pool
        val createInstance = ViewLight.createInstance
        // Take a recycled instance from the pool (or create one) and mark it as in use
        val res: ViewLight = synchronized(pool) {
            val available = pool.available
            var wrapper = available.head
            // An empty available list yields a fresh wrapper, and a wrapper without a value gets a
            // new instance, so the pool grows on demand.
            if (wrapper == null) {
                wrapper = RecyclerWrapper()
            } else {
                available.head = wrapper.next
            }
            var instance = wrapper.value
            if (instance == null) {
                instance = createInstance.create()
                wrapper.value = instance
            }
            val inUse = pool.inUse
            wrapper.next = inUse.head
            inUse.head = wrapper
            instance
        }
        // Recycled instances keep the fields from their earlier use, so every field is reset
        // before it is filled for this view.
        res.posX = 0
        res.posY = 0
        res.width = 0
        res.height = 0
        res.scaleY = 0f
        res.opacity = 0f
        res.zIndex = 0
        res.enabled = true
        res.scrollable = false
        res.bitmapHash = null
        res.imageBytes = null
        res.text = null
        res.label = null
        res.tooltip = null
        res.className = null
        res.viewId = 0L
        res.timestamp = -1L
        res.flags = -1
        res.children.clear()
        res.visible = true
        res.selected = false
        res.scaleX = 1f
        res.viewId = system.identityHashCode(view).toLong()
        // The view's window position and size are clipped against the bounds handed down by its
        // parent; the resulting rectangle becomes this node's position and size.
        val clip = rectangleMaths.clip(
            offsetX,
            offsetY,
            view.width,
            view.height,
            parentLeft,
            parentTop,
            parentRight,
            parentBottom
        )
        res.posX = clip.rect.left
        res.posY = clip.rect.top
        res.width = clip.rect.width()
        res.height = clip.rect.height()
        res.scaleY = clip.scale
        res.scrollable = (view.visibility == View.VISIBLE)
        val background = view.background
        // Alpha is recorded only for view groups with a ColorDrawable background; every other view
        // reports full opacity.
        res.opacity = if (view is ViewGroup && background is ColorDrawable) view.alpha else 1.0f
        if (view is ViewGroup) {
            res.enabled = view.clipChildren
        }
        // A cached entry for this view takes precedence; otherwise the masking parameter resolves
        // it, and the result is passed to each child as its typeExclude.
        val isVisible: Boolean =
            maskingParameter.cache[view] ?: maskingParameter.resolveVisibility(
                view,
                typeExclude
            )
        res.visible = isVisible
        composeInterface.onView(view)
        // Clipping groups narrow their children's bounds to this node's rectangle; for example,
        // posX 10, posY 20, width 100 and height 50 give bounds from 10,20 to 110,70. Other views
        // pass their inherited bounds through unchanged.
        val (parentLeftNext: Int, parentTopNext: Int, parentRightNext: Int, parentBottomNext: Int) = if (view is ViewGroup && view.clipChildren) {
            intArrayOf(res.posX, res.posY, res.posX + res.width, res.posY + res.height)
        } else {
            intArrayOf(parentLeft, parentTop, parentRight, parentBottom)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                child.getLocationInWindow(locationBuffer)
                // Children that are not VISIBLE or that fall outside the bounds are left out
                // together with their whole subtree.
                if (!(child.visibility == View.VISIBLE && rectangleMaths.containsIntersection(
                        locationBuffer[0],
                        locationBuffer[1],
                        child.width,
                        child.height,
                        parentLeftNext,
                        parentTopNext,
                        parentRightNext,
                        parentBottomNext
                    ))
                ) {
                    continue
                }

                val childNode = convertViewNode(
                    parentLeftNext,
                    parentTopNext,
                    parentRightNext,
                    parentBottomNext,
                    child,
                    locationBuffer[0],
                    locationBuffer[1],
                    isVisible
                )
                // Each child keeps its parent's viewId and its index among the parent's children
                childNode.timestamp = res.viewId
                childNode.flags = res.children.size
                res.children.add(childNode)
            }
        } else if (view is TextView) {
            res.text = view.text
            res.label = view.error
            res.tooltip = view.hint
            res.className = view.editableText?.toString()
        }
        return res
    }

    private companion object {
        private val logger: Logger = Logger("ViewLightConverter")
    }
}
