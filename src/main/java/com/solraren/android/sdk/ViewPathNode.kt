package com.solraren.android.sdk

import android.view.View
import android.view.ViewParent

/**
 * <code>ViewPathNode</code> node representing an Android view for
 * [ViewPathBuilder] in order to generate path for an Android View
 */
class ViewPathNode(view: View) : AnalyticsPathProvider {

    /**
     * A view with a non-zero id builds its own path; otherwise the path comes from its parent, and
     * is null when the parent is not a View.
     */
    val idPath: String? = when {
        view.id != 0 -> ViewPathBuilder.build(view, "null")
        else -> parentPath(view.parent)
    }


    override val analyticsPath: String = pathDescriptor.generateAnalyticsPath(view)

    private companion object {
        private val pathDescriptor = PathDescriptor(PathSegmentProvider())

        private fun parentPath(parent: ViewParent?): String? {
            val parentView: View? = parent as? View
            return parentView?.let { ViewPathBuilder.build(it, null) }
        }
    }
}
