/*
 * A parcelable record of one execute id, its view name and optional string attributes.
 */
package com.raltetia.roktsdk

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
internal data class PartnerDataInfo(
    val executeId: String,
    val viewName: String,
    val attributes: Map<String, String>? = null
) : Parcelable
