// Stand-in for Worldpay's client-side encryption library (not served). It checks the card data,
// reporting the codes that the app maps (101 to 402), and encrypts it with the public key it was
// given (an RSA key, X.509 encoded in Base64) into the token: Base64 of the RSA/OAEP-encrypted JSON
// of the card data.
package com.worldpay.cse;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.worldpay.cse.exception.WPCSEException;
import com.worldpay.cse.exception.WPCSEInvalidCardData;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;
import java.util.Set;
import java.util.TreeSet;

import javax.crypto.Cipher;

public class WorldpayCSE {
  private PublicKey publicKey;

  public void setPublicKey(String key) throws WPCSEException {
    try {
      publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
    } catch (GeneralSecurityException | IllegalArgumentException e) {
      throw new WPCSEException("Invalid public key", e);
    }
  }

  public String encrypt(WPCardData card) throws WPCSEException {
    Set<Integer> errors = validate(card);
    if (!errors.isEmpty()) throw new WPCSEInvalidCardData(errors);
    JsonObject json = new JsonObject();
    json.addProperty("cardNumber", card.cardNumber);
    json.addProperty("cvc", card.cvc);
    json.addProperty("expiryMonth", card.expiryMonth);
    json.addProperty("expiryYear", card.expiryYear);
    json.addProperty("cardHolderName", card.cardHolderName);
    try {
      Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
      cipher.init(Cipher.ENCRYPT_MODE, publicKey);
      return Base64.encodeToString(cipher.doFinal(json.toString().getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    } catch (GeneralSecurityException e) {
      throw new WPCSEException("Encryption failed", e);
    }
  }

  private static Set<Integer> validate(WPCardData card) {
    Set<Integer> errors = new TreeSet<>();
    if (isEmpty(card.cardNumber)) errors.add(101);
    else if (!card.cardNumber.matches("\\d{12,20}")) errors.add(102);
    else if (!luhn(card.cardNumber)) errors.add(103);
    if (card.cvc != null && !card.cvc.matches("\\d{3,4}")) errors.add(201);
    boolean monthOk = false;
    if (isEmpty(card.expiryMonth)) errors.add(301);
    else if (!card.expiryMonth.matches("\\d{2}")) errors.add(302);
    else if (Integer.parseInt(card.expiryMonth) < 1 || Integer.parseInt(card.expiryMonth) > 12) errors.add(303);
    else monthOk = true;
    if (isEmpty(card.expiryYear)) errors.add(304);
    else if (!card.expiryYear.matches("\\d+")) errors.add(305);
    else if (monthOk && !inFuture(Integer.parseInt(card.expiryMonth), Integer.parseInt(card.expiryYear))) errors.add(306);
    if (isEmpty(card.cardHolderName)) errors.add(401);
    else if (card.cardHolderName.length() > 30) errors.add(402);
    return errors;
  }

  private static boolean isEmpty(String value) {
    return value == null || value.trim().isEmpty();
  }

  private static boolean luhn(String number) {
    int sum = 0;
    for (int i = 0; i < number.length(); i++) {
      int digit = number.charAt(number.length() - 1 - i) - '0';
      if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
      sum += digit;
    }
    return sum % 10 == 0;
  }

  /** The card is valid to the end of its expiry month. */
  private static boolean inFuture(int month, int year) {
    Calendar now = Calendar.getInstance();
    int thisYear = now.get(Calendar.YEAR);
    if (year < 100) year += thisYear / 100 * 100;
    return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1);
  }
}
