/*
 * Holds four immutable strings describing the host app: package name, app version, tag id and
 * framework type.
 */
package com.raltetia.core.models

/**
 * As a data class, equality, hashCode and copy cover all four fields.
 */
data class PartnerAppConfig(
    val clientPackageName: String,
    val appVersion: String,
    val roktTagId: String,
    val frameworkType: String
)
