/*
 * Declares key lookups against an optional OfferLayout, returning BindData for plain values or a
 * nullable model of a requested class.
 */
package com.raltetia.data.api

import com.raltetia.core.model.databinding.BindData
import com.raltetia.core.model.placement.OfferLayout

interface RoktDataBinding {
    fun bindValue(key: String, defaultValue: String? = null, layout: OfferLayout?): BindData

    fun <T> bindModel(key: String, type: Class<T>, layout: OfferLayout?): T?
}
