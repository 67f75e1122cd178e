/*
 * A single context data value on an answer, with its value, value label, dimension label and id,
 * copied out of the SDK for Gson.
 */
package com.lanvetro.whitelabel.bazaarvoice;

class ContextDataEntry {
    String value;
    String valueLabel;
    String dimensionLabel;
    String id;

    ContextDataEntry(String value, String valueLabel, String dimensionLabel, String id) {
        this.value = value;
        this.valueLabel = valueLabel;
        this.dimensionLabel = dimensionLabel;
        this.id = id;
    }
}
