/*
 * Builds real views under Robolectric to check findViewPager. It finds a ViewPager nested two
 * layouts deep behind a TextView sibling, and gives null for a tree that has none.
 */
package com.solraren.android.sdk

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewPagerFinderTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun findViewPagerFindsTheNestedPagerAndNothingWithoutOne() {
        val pager = ViewPager(context)
        val root = LinearLayout(context).apply {
            addView(TextView(context))
            addView(FrameLayout(context).apply { addView(LinearLayout(context).apply { addView(pager) }) })
        }
        assertSame(pager, ViewPagerFinder.findViewPager(root))
        // The only child here is an empty FrameLayout, so the search must end with null rather
        // than fail on a group with no children.
        assertNull(ViewPagerFinder.findViewPager(LinearLayout(context).apply { addView(FrameLayout(context)) }))
    }
}
