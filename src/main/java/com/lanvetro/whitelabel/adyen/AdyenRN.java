/*
 * Encrypts card details for Adyen on behalf of React Native through the single promise method
 * encryptCardData. The call first checks and reads the JS map in getCardData, then checks the
 * values with the Adyen card validators in validateCardData. Next it builds a plaintext Card,
 * encrypts each field with the caller's public key, and resolves with a map of four encrypted
 * strings. Any exception thrown along the way rejects the promise, so JS sees one failure path.
 */
package com.lanvetro.whitelabel.adyen;

import android.text.TextUtils;

import com.adyen.checkout.card.CardValidationUtils;
import com.adyen.checkout.card.data.CardType;
import com.adyen.checkout.cse.Card;
import com.adyen.checkout.cse.EncryptedCard;
import com.adyen.checkout.cse.Encryptor;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.ArrayList;
import java.util.List;

public class AdyenRN extends ReactContextBaseJavaModule {

    public AdyenRN(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under this name.
        return "AdyenRN";
    }

    /**
     * Collects every missing or null key before throwing, so one rejection names all problems, for
     * example "Invalid cardNumber, Invalid cardYear". A NumberFormatException from parsing the
     * expiry in the AdyenCardData constructor also passes straight up.
     */
    private AdyenCardData getCardData(ReadableMap cardData) throws Exception {
        List<String> errors = new ArrayList<>();
        if (!cardData.hasKey("encryptionKey") || cardData.isNull("encryptionKey")) {
            errors.add("Invalid encryptionKey");
        }
        if (!cardData.hasKey("cardNumber") || cardData.isNull("cardNumber")) {
            errors.add("Invalid cardNumber");
        }
        if (!cardData.hasKey("cardMonth") || cardData.isNull("cardMonth")) {
            errors.add("Invalid cardMonth");
        }
        if (!cardData.hasKey("cardYear") || cardData.isNull("cardYear")) {
            errors.add("Invalid cardYear");
        }
        if (!cardData.hasKey("cardSecurityCode") || cardData.isNull("cardSecurityCode")) {
            errors.add("Invalid cardSecurityCode");
        }

        if (errors.size() != 0) {
            throw new Exception(TextUtils.join(", ", errors));
        }

        String encryptionKey = cardData.getString("encryptionKey");
        String cardNumber = cardData.getString("cardNumber");
        String cardMonth = cardData.getString("cardMonth");
        String cardYear = cardData.getString("cardYear");
        String cardSecurityCode = cardData.getString("cardSecurityCode");

        return new AdyenCardData(encryptionKey, cardNumber, cardMonth, cardYear, cardSecurityCode);
    }

    private void validateCardData(AdyenCardData card) throws Exception {
        // estimate returns candidate brands, and only the first one is used, to pick the
        // security-code rules. If the list is empty, get(0) throws and the promise is rejected.
        List<CardType> rawCardTypes = CardType.estimate(card.cardNumber);
        CardType type = rawCardTypes.get(0);
        
        boolean validCard = CardValidationUtils.validateCardNumber(card.cardNumber).isValid();
        boolean validExpiryDate = CardValidationUtils.validateExpiryDate(card.expiryDate).isValid();
        boolean validSecurityCode = CardValidationUtils.validateSecurityCode(card.cardSecurityCode, type).isValid();

        // All three checks must pass. The message does not say which one failed.
        if (!validCard || !validExpiryDate || !validSecurityCode) {
            throw new Exception("Invalid card details");
        }
    }

    @ReactMethod
    public void encryptCardData(ReadableMap cardData, Promise promise) {
        try {
            AdyenCardData card = getCardData(cardData);
            validateCardData(card);

            // The expiry comes from the parsed ExpiryDate, so the year passed on is four digits,
            // for example 2027 rather than "27".
            Card unencryptedCard = new Card.Builder()
                    .setNumber(card.cardNumber)
                    .setExpiryDate(card.expiryDate.getExpiryMonth(), card.expiryDate.getExpiryYear())
                    .setSecurityCode(card.cardSecurityCode)
                    .build();
            
            // Each field is encrypted separately with the key supplied by the JS caller.
            EncryptedCard encryptedCardData = Encryptor.INSTANCE.encryptFields(unencryptedCard, card.encryptionKey);
                    
            // These key names are what JS callers read from the resolved map.
            WritableMap encryptedCard = new WritableNativeMap();
            encryptedCard.putString("cardNum", encryptedCardData.getEncryptedNumber());
            encryptedCard.putString("expiryMonth", encryptedCardData.getEncryptedExpiryMonth());
            encryptedCard.putString("expiryYear", encryptedCardData.getEncryptedExpiryYear());
            encryptedCard.putString("securityCode", encryptedCardData.getEncryptedSecurityCode());
            promise.resolve(encryptedCard);

        } catch (Exception e) {
            // Missing fields, bad numbers, failed validation and encryption errors all end here as
            // a rejection carrying the exception.
            promise.reject(e);
        }
    }
}
