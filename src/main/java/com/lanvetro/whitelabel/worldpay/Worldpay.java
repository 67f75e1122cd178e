/*
 * Exposes card encryption to React Native JavaScript as the module named by getName. encode checks
 * that the public key and the five card fields are present and non-null, copies them into a
 * WPCardData, encrypts it with a new WorldpayCSE and resolves the promise with the token. Failures
 * raised as WPCSEInvalidCardData are rejected as validation_error, with messages taken from
 * errorMap. Any other WPCSEException, including the presence checks here, is rejected as
 * encrypt_error.
 */
package com.lanvetro.whitelabel.worldpay;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.worldpay.cse.WPCardData;
import com.worldpay.cse.WorldpayCSE;
import com.worldpay.cse.exception.WPCSEException;
import com.worldpay.cse.exception.WPCSEInvalidCardData;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Worldpay extends ReactContextBaseJavaModule {

  /**
   * Maps library validation codes to readable messages; it is filled once in the constructor and
   * afterwards only read, by getErrors.
   */
  Map<Integer, String> errorMap;

  public Worldpay(ReactApplicationContext reactContext) {
    super(reactContext); //required by React Native
      
    // Worldpay CSE validation error codes
    errorMap = new HashMap<>();
    errorMap.put(101, "Credit card number is empty.");
    errorMap.put(102, "Invalid credit card number, numbers only and should be between 12 and 20 digits.");
    errorMap.put(103, "Invalid credit card number, input doesn't verify Luhn check.");
    errorMap.put(201, "Invalid security code, numbers only and should be between 3 and 4 digits.");
    errorMap.put(301, "Expiry month is empty.");
    errorMap.put(302, "Invalid expiry month; only numbers expected and in XX form (e.g. 09).");
    errorMap.put(303, "Invalid expiry month, should range from 01 to 12.");
    errorMap.put(304, "Expiry year is mandatory.");
    errorMap.put(305, "Invalid expiry year, only numbers expected.");
    errorMap.put(306, "Expiry date is not in the future.");
    errorMap.put(401, "Card holder's name is empty.");
    errorMap.put(402, "Card holder's name exceeds thirty characters.");
  }
  
  private String getErrors(Set<Integer> errorCodes) {
      // Appends the message for each code followed by CRLF, in the set's iteration order; an empty
      // set gives an empty string, and a code missing from errorMap appends the text null.
      String errors = "";
      for(int i : errorCodes) {
          errors = errors + errorMap.get(i) + "\r\n";
      }
      
      return errors;
  }

  @ReactMethod
  public void encode(ReadableMap inputParams, Promise promise) {
    // Both objects are created on each call, so no encryption state carries over between calls.
    WorldpayCSE cse = new WorldpayCSE();
    WPCardData cardData = new WPCardData();
      
    try {
      // Validate public key
      if (!inputParams.hasKey("key") || inputParams.isNull("key")) {
        throw new WPCSEException("No public key has been set");
      }
      // The key is checked and set before any card field, so a missing key is reported even when
      // the card fields are also absent.
      cse.setPublicKey(inputParams.getString("key"));

      // Validate input
      if (!inputParams.hasKey("cardNumber") || inputParams.isNull("cardNumber")) {
        throw new WPCSEException("Card Number can't be empty");
      }
      if (!inputParams.hasKey("cvc") || inputParams.isNull("cvc")) {
        throw new WPCSEException("CVC can't be empty");
      }
      if (!inputParams.hasKey("expiryMonth") || inputParams.isNull("expiryMonth")) {
        throw new WPCSEException("Expiry Month can't be empty");
      }
      if (!inputParams.hasKey("expiryYear") || inputParams.isNull("expiryYear")) {
        throw new WPCSEException("Expiry Year can't be empty");
      }
      if (!inputParams.hasKey("cardHolderName") || inputParams.isNull("cardHolderName")) {
        throw new WPCSEException("Card Holder Name can't be empty");
      }

      cardData.setCardNumber(inputParams.getString("cardNumber"));
      cardData.setCvc(inputParams.getString("cvc"));
      cardData.setExpiryMonth(inputParams.getString("expiryMonth"));
      cardData.setExpiryYear(inputParams.getString("expiryYear"));
      cardData.setCardHolderName(inputParams.getString("cardHolderName"));

      String token = cse.encrypt(cardData);

      promise.resolve(token);
      
    } catch (WPCSEInvalidCardData wpCSEInvalidCardData) {      
      // Example: codes 101 and 201 give both messages, each ending in CRLF, as one rejection
      // message.
      promise.reject("validation_error", getErrors(wpCSEInvalidCardData.getErrorCodes()));
    } catch (WPCSEException we) {
      promise.reject("encrypt_error", we.getMessage());
    }
  }

  @Override
  public String getName() {
    return "Worldpay";
  }
}
