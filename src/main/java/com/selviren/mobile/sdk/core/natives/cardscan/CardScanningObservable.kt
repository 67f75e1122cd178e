/*
 * Holds one process-wide observable that hands card scan results to registered observers.
 * getInstance creates it lazily, and createInstance checks again under a lock before creating it.
 * emit stores the card, which may be null, and calls each observer synchronously in registration
 * order.
 */
package com.selviren.mobile.sdk.core.natives.cardscan

internal class CardScanningObservable {

    companion object {

        private var instance: CardScanningObservable? = null

        @JvmStatic
        fun getInstance(): CardScanningObservable {
            return instance ?: run {
                createInstance()
                instance!!
            }
        }

        @Synchronized
        private fun createInstance() {
            if (instance == null) {
                instance = CardScanningObservable()
            }
        }
    }

    private val observers = arrayListOf<CardScanningObserver>()
    private var card: KlarnaCreditCard? = null

    private fun notifyObservers() {
        observers.forEach { it.onCardScanResult(card) }
    }

    fun emit(card: KlarnaCreditCard?) {
        this.card = card
        notifyObservers()
    }

    /**
     * The contains check means an observer already in the list, judged by equals, is not added
     * again, so it is called only once per emit.
     */
    fun registerObserver(observer: CardScanningObserver) {
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    fun removeObservers() {
        observers.clear()
    }
}
