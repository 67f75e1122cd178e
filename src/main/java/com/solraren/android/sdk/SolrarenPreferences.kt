/*
 * Preferences built on PreferencesBase with "cs". clear removes every key stored at call time in a
 * single edit, which the androidx edit helper applies asynchronously by default.
 */
package com.solraren.android.sdk

import android.content.Context
import androidx.core.content.edit

internal class SolrarenPreferences(context: Context) : PreferencesBase(context, "cs") {

    fun clear() {
        sharedPreferences.edit {
            sharedPreferences.all.keys.forEach {
                remove(it)
            }
        }
    }
}
