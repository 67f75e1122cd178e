package com.raltetia.core.ui

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class BaseContract {

    /**
     * Sealed, so a when over Event can be exhaustive; adding a subtype makes every such when
     * without an else branch fail to compile until it handles the new case.
     */
    sealed interface Event {

        /**
         * Data class equality: two loads with the same location and dark-mode flag compare equal.
         */
        data class LoadLayoutExperience(
            val currentLocation: String,
            val isDarkModeEnabled: Boolean,
        ) : Event

        data class LoadSavedLayout(
            val isDarkModeEnabled: Boolean,
        ) : Event

        /**
         * Single shared instance with no payload; it is matched by identity.
         */
        object LayoutLoaded : Event

        object FirstOfferLoaded : Event

        object LayoutUnLoaded : Event

        /**
         * Sent when the offer is loaded
         */
        data class OfferLoaded(val offerId: Int, val viewableItems: Int) : Event

        /**
         * Sent when the visibility of the offer changes
         */
        data class OfferVisibilityChanged(val offerId: Int, val visible: Boolean) : Event

        /**
         * Data object used to track the attribute values passed into the layout
         */
        data class CaptureAttributes(val attributes: Map<String, String>) : Event

        /**
         * Sent when the next offer is loaded
         */
        data class NextOfferLoaded(val offerId: Int, val viewableItems: Int = 1) : Event

        object NoMoreOffers : Event

        /**
         * Data object used when interacting with a button to toggle selection
         */
        data class ResponseButtonSelected(
            val response: ResponseOptionProvider,
            val linkTarget: LinkTarget,
            val moveToNextOffer: Boolean = false
        ) : Event

        /**
         * Data object used to confirm selection is happening
         */
        data class ResponseSelectionSuccess(val response: ResponseOptionProvider) : Event

        /**
         * Data object used to open a specific Url
         */
        data class UrlSelection(val url: String, val linkTarget: LinkTarget) : Event

        /**
         * Closing the custom tab
         */
        data class CustomTabClosed(val moveToNextOffer: Boolean = false) : Event

        /**
         * Scenario where a UrlError arises from a UrlSelection
         */
        data class UrlError(val throwable: Throwable) : Event

        /**
         * Scenario where a Url could successfully be opened from a UrlSelection
         */
        data class UrlOpenedSuccessfully(val moveToNextOffer: Boolean = false) : Event

        // For Paging
        data class NavigateToPreviousOffers(val breakpointIndex: Int?) : Event
        /**
         * The index is nullable and the type puts no range on it, so handlers must cover null
         * themselves.
         */
        data class NavigateToNextOffers(val breakpointIndex: Int?) : Event
        object DismissSelection : Event

        /**
         * Closes the Layout
         */
        object CloseSelection : Event

        /**
         * An indication that that first user interaction has occurred within the Layout
         */
        object FirstUserInteraction : Event

        /**
         * Carries a throwable like UrlError but is a separate type, so handlers can tell UI
         * failures apart from URL failures.
         */
        data class UiException(val throwable: Throwable) : Event
    }
}
