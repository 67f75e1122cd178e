package com.raltetia.core.model.event

@Suppress("LongParameterList")
data class EventRequestModel(
    val sessionId: String,
    val eventType: EventTypeModel,
    val token: String,
    val parentGuid: String,
    val pageInstanceGuid: String,
    val instanceGuid: String,
    val objectDataModel: ObjectDataModel? = null,
    val attributes: List<EventNameValueModel> = listOf(),
    val metadata: List<EventNameValueModel> = listOf()
) {
    // instanceGuid and metadata are ignored; attributes only need to be contained in the other's
    override fun equals(other: Any?): Boolean {
        var equal = false

        // Anything that is not an EventRequestModel, including null, leaves equal false.
        if (other is EventRequestModel) {
            // Attribute order and extra attributes on other are ignored: other matches when it
            // holds every attribute of this. The result therefore depends on which side is the
            // receiver.
            if (other.sessionId == this.sessionId &&
                other.eventType == this.eventType &&
                other.pageInstanceGuid == this.pageInstanceGuid &&
                other.parentGuid == this.parentGuid &&
                other.objectDataModel == this.objectDataModel &&
                other.token == this.token &&
                other.attributes.containsAll(this.attributes)
            ) {
                equal = true
            }
        }

        return equal
    }

    /**
     * Folds the fields equals compares for equality, each step multiplying by 31; a null
     * objectDataModel adds 0. Attributes are left out, as equals only needs them to be contained.
     */
    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + eventType.hashCode()
        result = 31 * result + parentGuid.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + pageInstanceGuid.hashCode()
        result = 31 * result + (objectDataModel?.hashCode() ?: 0)
        return result
    }
}
