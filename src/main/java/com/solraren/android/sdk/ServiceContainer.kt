/*
 * Holds the preferences store and configuration, and builds a UserIdProvider that reads from that
 * same preferences store.
 */
package com.solraren.android.sdk

internal class ServiceContainer {

    private val preferencesStore: PreferencesStore
    private val configuration: Configuration

    val userId: UserIdProvider

    constructor(
        preferencesStore: PreferencesStore,
        configuration: Configuration
    ) {
        this.preferencesStore = preferencesStore
        this.configuration = configuration
        userId = UserIdProvider(preferences = preferencesStore)
    }
}
