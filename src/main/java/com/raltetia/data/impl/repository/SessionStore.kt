/*
 * Keeps one session string in memory with a sliding expiry. Each update, and each read while the
 * session is unexpired, moves the expiry to now plus the stored timeout.
 */
package com.raltetia.data.impl.repository

import com.raltetia.core.utilities.PreferenceUtil
import com.raltetia.core.utilities.TimeProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class SessionStore @Inject constructor(
    private val preferenceUtil: PreferenceUtil,
    private val timeProvider: TimeProvider
) {

    private var session: String? = null
    /**
     * Starting at Long.MIN_VALUE means getValidSession returns null until the first update.
     */
    private var expiryMillis: Long = Long.MIN_VALUE

    /**
     * Expiry is inclusive: with a timeout of 30000 set at time 1000, a read at 31000 is already
     * expired.
     */
    private val isExpired: Boolean
        get() = timeProvider.currentTimeMillis >= expiryMillis

    private fun refreshExpiry() {
        expiryMillis = timeProvider.currentTimeMillis +
                preferenceUtil.getLong("defaultSessionTimeoutMilliseconds")
    }

    /**
     * Still returns the session after it has expired, but does not extend it.
     */
    fun getSavedSession(): String? {
        if (!isExpired) refreshExpiry()
        return session
    }

    fun getValidSession(): String? =
        if (!isExpired) {
            refreshExpiry()
            session
        } else {
            null
        }

    fun updateSession(session: String) {
        this.session = session
        refreshExpiry()
    }
}
