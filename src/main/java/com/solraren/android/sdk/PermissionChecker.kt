/*
 * Reports whether the app may draw overlays. It asks CanDrawOverlaysWorkAround on API 23 and
 * above, and treats the permission as granted on older versions.
 */
package com.solraren.android.sdk

import android.content.Context
import android.os.Build

internal class PermissionChecker {

    private val permissionChecker =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CanDrawOverlaysWorkAround()
        } else {
            null
        }

    fun isGranted(context: Context): Boolean {
        val permissionChecker = permissionChecker
        // Copying the property into a local lets the null check smart-cast it. Below M the answer
        // is always true.
        return if (permissionChecker == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            true
        } else {
            permissionChecker.canDrawOverlaysCompat(context.applicationContext)
        }
    }
}
