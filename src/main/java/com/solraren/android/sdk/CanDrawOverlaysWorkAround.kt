/*
 * Decides whether the app may draw overlay windows. On API levels O through O_MR1, a false answer
 * from the settings check is tested again by adding, then at once removing, a zero-size
 * non-touchable overlay view. If that works, drawing counts as allowed; a BadTokenException or
 * InvalidDisplayException counts as denied. All other API levels use the settings answer
 * unchanged.
 */
package com.solraren.android.sdk

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager

import com.solraren.android.internal.features.logging.Logger

/**
 * Class to work around Settings.canDrawOverlays() checks that lies in Android 8.0 and 8.1.
 */
internal class CanDrawOverlaysWorkAround {

    class SettingsOverlayChecker {
        fun canDrawOverlays(context: Context): Boolean =
            Settings.canDrawOverlays(context)
    }

    private val logger = Logger("CanDrawOverlaysWorkAround")
    private val settingsChecker = SettingsOverlayChecker()

    fun canDrawOverlaysCompat(context: Context): Boolean {
        val sdkVersion = Build.VERSION.SDK_INT
        return when {
            // Bugged devices
            sdkVersion in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1 -> {
                // A true answer from the settings check is accepted without the probe; only a
                // false answer is tested again.
                if (settingsChecker.canDrawOverlays(context)) {
                    true
                } else {
                    try {
                        // Check whether an overlay window can actually be added
                        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val dummyView = View(context)

                        val layoutParams = WindowManager.LayoutParams(
                            0, 0,
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            PixelFormat.TRANSPARENT
                        )
                        dummyView.layoutParams = layoutParams
                        // The view is removed straight after it is added, so a successful probe
                        // leaves no window behind. Exceptions other than the two caught below
                        // reach the caller.
                        windowManager.addView(dummyView, layoutParams)
                        windowManager.removeView(dummyView)
                        true
                    } catch (exception: WindowManager.BadTokenException) {
                        logger.e(exception, "Failed to draw overlay")
                        false
                    } catch (exception: WindowManager.InvalidDisplayException) {
                        logger.e(exception, "Failed to draw overlay")
                        false
                    }
                }
            }

            else -> {
                settingsChecker.canDrawOverlays(context)
            }
        }
    }
}
