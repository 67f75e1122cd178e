package com.lanvetro.whitelabel.bazaarvoice;

/**
 * One context data value with its labels and id, for the Gson result.
 */
class ContextDataEntry {
    ContextDataEntry(String value, String valueLabel, String dimensionLabel, String id) { }
}
