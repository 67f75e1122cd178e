/*
 * Reports the current activity's night-mode setting as "DARK" or "LIGHT", reading the activity
 * from ApplicationStateRepository.
 */
package com.raltetia.roktsdk

import android.content.res.Configuration
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class DeviceConfigurationProvider @Inject constructor(
    private val applicationStateRepository: ApplicationStateRepository
) {

    fun getColorMode(): String {
        // With no live activity, UI_MODE_TYPE_NORMAL is masked instead. It carries no night bits,
        // so the result is UI_MODE_NIGHT_UNDEFINED and the method returns "LIGHT".
        return when (
            val uiMode = (
                applicationStateRepository.currentActivity.get()
                    ?.resources?.configuration?.uiMode
                    ?: Configuration.UI_MODE_TYPE_NORMAL
                ) and Configuration.UI_MODE_NIGHT_MASK
        ) {
            Configuration.UI_MODE_NIGHT_YES -> "DARK"
            Configuration.UI_MODE_NIGHT_NO -> "LIGHT"
            Configuration.UI_MODE_NIGHT_UNDEFINED -> "LIGHT"
            else -> "LIGHT"
        }
    }
}
