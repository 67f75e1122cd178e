/*
 * Returns the tree itself when it is a ViewPager; otherwise it searches the descendants
 * breadth-first, level by level, and stops at the first child whose class is ViewPager or a
 * subclass.
 */
package com.solraren.android.sdk

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import java.util.LinkedList

/**
 * Finds the first [ViewPager] in a view tree, searching it breadth-first.
 */
internal object ViewPagerFinder {

    fun findViewPager(tree: ViewGroup): ViewPager? {
        var result: View? = tree

        if (!ViewPager::class.java.isAssignableFrom(tree.javaClass)) {
            val queue = LinkedList<ViewGroup>()
            queue.add(tree)
            label@ while (!queue.isEmpty()) {
                val curr = queue.remove()
                for (i in 0 until curr.childCount) {
                    result = curr.getChildAt(i)
                    if (ViewPager::class.java.isAssignableFrom(result.javaClass)) {
                        break@label
                    } else if (result is ViewGroup) {
                        queue.add(result)
                    }
                }
            }
        }
        // When no pager is found, result holds either the tree or the last child examined, neither
        // of which is a ViewPager, so the as? cast yields null.
        return result as? ViewPager
    }
}
