/*
 * Holds the card fields sent from JavaScript as strings and derives an ExpiryDate from the month
 * and the two-digit year.
 */
package com.lanvetro.whitelabel.adyen;

import com.adyen.checkout.card.data.ExpiryDate;

public class AdyenCardData {
    public String encryptionKey;
    public String cardNumber;
    public String cardMonth;
    public String cardYear;
    public String cardSecurityCode;
    public ExpiryDate expiryDate;

    public AdyenCardData(String encryptionKey, String cardNumber, String cardMonth, String cardYear, String cardSecurityCode) {
        this.encryptionKey = encryptionKey;
        this.cardNumber = cardNumber;
        this.cardMonth = cardMonth;
        this.cardYear = cardYear;
        this.cardSecurityCode = cardSecurityCode;
        // The year is taken to be in the 2000s: cardYear "27" becomes parseInt("2027") = 2027. A
        // month or year that is not numeric throws NumberFormatException here.
        expiryDate = new ExpiryDate(Integer.parseInt(cardMonth), Integer.parseInt("20" + cardYear));
    }
}
