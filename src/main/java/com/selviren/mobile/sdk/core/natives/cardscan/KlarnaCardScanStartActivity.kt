/*
 * Relays a card scan through a separate scanning screen and passes the outcome to
 * CardScanningObservable. onCreate calls warmUp, builds an AnalyticsManager from the "session_id"
 * extra, and starts KlarnaCardScanActivity for a result. onActivityResult maps the result code to
 * analytics events, emits a card or null, and then finishes.
 */
package com.selviren.mobile.sdk.core.natives.cardscan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.getbouncer.cardscan.base.a0
import com.selviren.mobile.sdk.shared.analytics.AnalyticsEvent
import com.selviren.mobile.sdk.shared.analytics.AnalyticsManager
import com.selviren.mobile.sdk.shared.analytics.AnalyticsSessionContext
import com.selviren.mobile.sdk.shared.analytics.factory.AnalyticsEventFactory
import com.selviren.mobile.sdk.shared.analytics.model.AnalyticsEventBase

class KlarnaCardScanStartActivity : Activity() {

    companion object {

        private const val REQUEST_CODE = 51234

        /**
         * onCreate reads this and passes it on as the "apiKey" extra, so it must be set before
         * this activity starts.
         */
        var apiKey: String? = null

        fun warmUp(context: Context) {
            a0.warmUp(context)
        }
    }

    private fun isCardScanRequest(requestCode: Int) = requestCode == REQUEST_CODE

    var analyticsManager: AnalyticsManager? = null
    /**
     * Returns null when there is no intent or the "cardNumber" extra is blank. The expiry strings
     * pass through unchecked and may be null, so a scan with a number but no expiry still yields a
     * card.
     */
    private fun parseCreditCard(intent: Intent?): KlarnaCreditCard? {
        intent ?: return null

        val cardNumber: String? = intent.getStringExtra("cardNumber")
        val expiryMonth: String? = intent.getStringExtra("expiryMonth")
        val expiryYear: String? = intent.getStringExtra("expiryYear")

        return if (cardNumber.isNullOrBlank()) null else KlarnaCreditCard(
            cardNumber = cardNumber,
            expiryMonth = expiryMonth,
            expiryYear = expiryYear,
            cvv = null, // no CVV is read from the scan result
        )
    }

    private fun trackEvent(event: AnalyticsEventBase.Builder) {
        analyticsManager?.trackEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!isCardScanRequest(requestCode)) {
            return
        }

        when (resultCode) {
            RESULT_OK -> {
                val card = parseCreditCard(data)
                card?.let {
                    if (!card.cardNumber.isNullOrBlank()) {
                        trackEvent(AnalyticsEventFactory.create(AnalyticsEvent.EventName.CARD_SCANNING_SUCCESS))
                    }
                    // The expiry event needs both month and year; a card with only a month is
                    // still tracked as a success but not as having its expiration detected.
                    if (!card.expiryYear.isNullOrBlank() && !card.expiryMonth.isNullOrBlank()) {
                        trackEvent(AnalyticsEventFactory.create(AnalyticsEvent.EventName.CARD_SCANNING_EXPIRATION_DETECTED))
                    }
                }
                // This emits even when parsing gave null, so observers receive null for an OK
                // result that has no usable number.
                CardScanningObservable.getInstance().emit(card)
            }
            RESULT_CANCELED -> {
                trackEvent(AnalyticsEventFactory.create(AnalyticsEvent.EventName.CARD_SCANNING_CLOSED_BY_USER))
                CardScanningObservable.getInstance().emit(null)
            }
            // Result code 51000 is tracked as a permission rejection; any other unmatched code
            // emits null with no event.
            51000 -> {
                trackEvent(AnalyticsEventFactory.create(AnalyticsEvent.EventName.CARD_SCANNING_PERMISSION_REJECTED))
                CardScanningObservable.getInstance().emit(null)
            }
            else -> {
                CardScanningObservable.getInstance().emit(null)
            }
        }

        // Every result for REQUEST_CODE reaches this, so the activity closes after relaying it;
        // results for other request codes return early and leave it open.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        warmUp(this)

        val sessionId = intent.getStringExtra("session_id")
        val analyticsSessionContext = AnalyticsSessionContext.create(null, sessionId)
        analyticsManager = AnalyticsManager(null, analyticsSessionContext)

        val intent = Intent(this, KlarnaCardScanActivity::class.java)

        // The caller's extras are copied first, so the apiKey put next replaces any "apiKey" the
        // caller passed.
        this.intent?.let { intent.putExtras(it) }
        intent.putExtra("apiKey", apiKey)

        startActivityForResult(intent, REQUEST_CODE)
    }
}
