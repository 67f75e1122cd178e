/*
 * Calls the card native modules AdyenRN, Worldpay and GarsatiaRN the way JavaScript would, records
 * the result in a JsPromise, and checks the output by decrypting it with one RSA key pair made for
 * the class. rsaDecrypt handles RSA-wrapped data, adyenDecrypt handles the $-separated tokens, and
 * AES-GCM is done inline for GarsatiaSDK's cardCiphertext. The Garsatia tests start a
 * GarsatiaServer at the configured endpoint, poll the main looper until a fingerprint arrives, and
 * stop the server in finally.
 */
package com.lanvetro.whitelabel;

import static com.lanvetro.whitelabel.Js.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvetro.whitelabel.Js.JsPromise;
import com.lanvetro.whitelabel.adyen.AdyenRN;
import com.lanvetro.whitelabel.garsatia.Garsatia;
import com.lanvetro.whitelabel.worldpay.Worldpay;
import com.norrefen.UltimateConfigModule;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import standin.GarsatiaServer;

@RunWith(RobolectricTestRunner.class)
public class CardModulesTest {
  /**
   * Made once in makeKeys and shared by every test, so key generation runs once per class.
   */
  private static KeyPair rsa;
  /**
   * The same transformation as GarsatiaSDK.RSA_ALGORITHM, since decryption must use the padding
   * the module encrypted with.
   */
  private static final String OAEP = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding";

  @BeforeClass
  public static void makeKeys() throws Exception {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    // A 2048-bit modulus, so OAEP with SHA-1 fits at most 256 - 42 = 214 bytes of plaintext.
    generator.initialize(2048);
    rsa = generator.generateKeyPair();
  }

  /**
   * X.509 DER in plain Base64 with no PEM lines or line breaks.
   */
  private static String publicKeyBase64() {
    return Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
  }

  private static byte[] rsaDecrypt(String transformation, String base64) throws Exception {
    Cipher cipher = Cipher.getInstance(transformation);
    cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
    // The MIME decoder skips line breaks and other non-alphabet characters, so wrapped Base64
    // still decodes.
    return cipher.doFinal(Base64.getMimeDecoder().decode(base64));
  }

  /** Adyen's format: prefix$RSA(AES key)$IV and AES/CCM ciphertext. */
  private static String adyenDecrypt(String token) throws Exception {
    // split takes a regex, so $ is escaped. parts[0] is the prefix, parts[1] the wrapped key and
    // parts[2] the payload.
    String[] parts = token.split("\\$");
    // This AES key is wrapped with PKCS#1 v1.5 padding, not OAEP.
    byte[] aesKey = rsaDecrypt("RSA/ECB/PKCS1Padding", parts[1]);
    byte[] payload = Base64.getMimeDecoder().decode(parts[2]);
    // BouncyCastle is passed in explicitly as the provider for the AES/CCM transformation.
    Cipher ccm = Cipher.getInstance("AES/CCM/NoPadding", new BouncyCastleProvider());
    ccm.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(payload, 0, 12));
    // The bytes after the 12-byte nonce are the ciphertext with its tag. doFinal throws if the tag
    // fails, which fails the test.
    return new String(ccm.doFinal(payload, 12, payload.length - 12), StandardCharsets.UTF_8);
  }

  @SuppressWarnings("unchecked")
  private static <T extends NativeModule> T module(String name) {
    // Each call launches a fresh MainActivity, so modules are never shared between calls. A wrong
    // type fails with ClassCastException at the caller's assignment.
    return (T) AppTest.start().getNativeModules().get(name);
  }

  private static ReadableMap js(Object... keysAndValues) {
    Map<String, Object> map = new java.util.HashMap<>();
    // Arguments alternate key and value, so js("a", 1, "b", 2) gives {a: 1, b: 2}. An odd count
    // throws ArrayIndexOutOfBoundsException.
    for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
    return Arguments.makeNativeMap(map);
  }

  @Test
  public void adyenEncryptsEachCardField() throws Exception {
    RSAPublicKey key = (RSAPublicKey) rsa.getPublic();
    JsPromise promise = new JsPromise();
    AdyenRN adyen = module("AdyenRN");
    // encryptionKey is the exponent and modulus in hex, joined by |. The usual exponent 65537
    // becomes 10001.
    adyen.encryptCardData(js("encryptionKey", key.getPublicExponent().toString(16) + "|" + key.getModulus().toString(16),
        "cardNumber", "4111111111111111", "cardMonth", "03", "cardYear", "30", "cardSecurityCode", "737"), promise);
    // The message doubles as the failure text, so a rejection shows its reason.
    assertNull(promise.message, promise.message);
    WritableMap card = (WritableMap) promise.value;
    assertTrue(adyenDecrypt(card.getString("cardNum")).contains("\"number\":\"4111111111111111\""));
    // As asserted, month 03 arrives as 3 and the two-digit year 30 as 2030.
    assertTrue(adyenDecrypt(card.getString("expiryMonth")).contains("\"expiryMonth\":\"3\""));
    assertTrue(adyenDecrypt(card.getString("expiryYear")).contains("\"expiryYear\":\"2030\""));
    assertTrue(adyenDecrypt(card.getString("securityCode")).contains("\"cvc\":\"737\""));
  }

  @Test
  public void adyenRejectsWithTheMissingFieldsAndAnInvalidCard() {
    JsPromise missing = new JsPromise();
    AdyenRN adyen = module("AdyenRN");
    // cardMonth and cardYear are absent, so the message names both, in that order,
    // comma-separated.
    adyen.encryptCardData(js("encryptionKey", "10001|ab", "cardNumber", "4111111111111111", "cardSecurityCode", "737"), missing);
    assertEquals("Invalid cardMonth, Invalid cardYear", missing.message);
    JsPromise invalid = new JsPromise();
    // The last digit changes from 1 to 2, so the number fails the Luhn check.
    adyen.encryptCardData(js("encryptionKey", "10001|ab", "cardNumber", "4111111111111112",
        "cardMonth", "03", "cardYear", "30", "cardSecurityCode", "737"), invalid);
    assertEquals("Invalid card details", invalid.message);
  }

  @Test
  public void worldpayEncodesTheCardIntoATokenForItsKey() throws Exception {
    JsPromise promise = new JsPromise();
    Worldpay worldpay = module("Worldpay");
    worldpay.encode(js("key", publicKeyBase64(), "cardNumber", "4444333322221111", "cvc", "123",
        "expiryMonth", "11", "expiryYear", "2031", "cardHolderName", "Ann Smith"), promise);
    // The whole card JSON is RSA-encrypted directly, with no AES layer, and the token is its
    // Base64.
    JsonObject card = JsonParser.parseString(new String(rsaDecrypt(OAEP, (String) promise.value), StandardCharsets.UTF_8)).getAsJsonObject();
    assertEquals("4444333322221111", card.get("cardNumber").getAsString());
    assertEquals("Ann Smith", card.get("cardHolderName").getAsString());
  }

  @Test
  public void worldpayRejectsTheFirstMissingFieldAndAnInvalidCard() {
    Worldpay worldpay = module("Worldpay");
    JsPromise missing = new JsPromise();
    // Four fields are missing, but only the CVC is named, under code encrypt_error.
    worldpay.encode(js("key", publicKeyBase64(), "cardNumber", "4444333322221111"), missing);
    assertEquals("encrypt_error", missing.code);
    assertEquals("CVC can't be empty", missing.message);
    JsPromise invalid = new JsPromise();
    // The number fails Luhn, the CVC has two digits and the month is 13. Each bad field adds a
    // line ending in CRLF under validation_error, while year 2031 and the holder name add none.
    worldpay.encode(js("key", publicKeyBase64(), "cardNumber", "4444333322221112", "cvc", "12",
        "expiryMonth", "13", "expiryYear", "2031", "cardHolderName", "Ann Smith"), invalid);
    assertEquals("validation_error", invalid.code);
    assertEquals("Invalid credit card number, input doesn't verify Luhn check.\r\n"
        + "Invalid security code, numbers only and should be between 3 and 4 digits.\r\n"
        + "Invalid expiry month, should range from 01 to 12.\r\n", invalid.message);
  }

  private static GarsatiaServer garsatiaServer() throws Exception {
    // Listens at the same GARSATIA_ENDPOINT setting that MainApplication hands to GarsatiaSDK, so
    // the module's requests reach it.
    return new GarsatiaServer(UltimateConfigModule.readSettings(RuntimeEnvironment.getApplication()).get("GARSATIA_ENDPOINT"));
  }

  @Test
  public void garsatiaSendsTheFingerprintAndResolvesTheDeviceId() throws Exception {
    GarsatiaServer server = garsatiaServer();
    try {
      JsPromise promise = new JsPromise();
      Garsatia garsatia = module("GarsatiaRN");
      // The fingerprint is sent in the background, so it is awaited with idleUntil rather than
      // asserted at once.
      garsatia.getDeviceId(js("key", "merchant-key", "customerId", "c-7", "orderId", "o-9"), promise);
      idleUntil(() -> !server.getFingerprints().isEmpty());
      GarsatiaServer.Fingerprint fingerprint = server.getFingerprints().get(0);
      // The key from the call must reach the server as the authorization value.
      assertEquals("merchant-key", fingerprint.authorization);
      assertEquals("android", fingerprint.source);
      // The device id the promise resolves with must be the one sent in the fingerprint body.
      assertEquals(promise.value, fingerprint.body.get("deviceId").getAsString());
      assertEquals("c-7", fingerprint.body.get("customerId").getAsString());
      assertEquals("o-9", fingerprint.body.get("orderId").getAsString());
      assertTrue(fingerprint.body.getAsJsonObject("screen").has("screenDpi"));
    } finally {
      // Stopped even when an assertion fails, so the next test can listen at the same address.
      server.stop();
    }
  }

  @Test
  public void garsatiaResolvesTheDeviceIdWithNoActivityAttached() throws Exception {
    GarsatiaServer server = garsatiaServer();
    try {
      JsPromise promise = new JsPromise();
      // A bare ReactApplicationContext with no activity, so getDeviceId must still resolve and
      // send.
      new Garsatia(new ReactApplicationContext(RuntimeEnvironment.getApplication()))
          .getDeviceId(js("key", "merchant-key", "customerId", "c-7", "orderId", "o-9"), promise);
      idleUntil(() -> !server.getFingerprints().isEmpty());
      assertEquals(promise.value, server.getFingerprints().get(0).body.get("deviceId").getAsString());
    } finally {
      server.stop();
    }
  }

  @Test
  public void garsatiaEncryptsTheCardForTheRsaKey() throws Exception {
    GarsatiaServer server = garsatiaServer();
    try {
      JsPromise promise = new JsPromise();
      Garsatia garsatia = module("GarsatiaRN");
      garsatia.encrypt(js("key", "merchant-key", "customerId", "c-7", "orderId", "o-9", "cardNumber", "4111111111111111",
          "expiryMonth", "03", "expiryYear", "30", "cardHolderName", "Ann Smith", "rsaKey", publicKeyBase64()), promise);
      WritableMap result = (WritableMap) promise.value;
      // Mirrors encryptCard: unwrap the AES key with OAEP, take the first 12 bytes as the GCM
      // nonce with a 128-bit tag, then decrypt the rest.
      byte[] aesKey = rsaDecrypt(OAEP, result.getString("aesKeyCiphertext"));
      byte[] payload = Base64.getDecoder().decode(result.getString("cardCiphertext"));
      // The transformation is taken from the result's algorithm field.
      Cipher gcm = Cipher.getInstance(result.getString("algorithm"));
      gcm.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, payload, 0, 12));
      JsonObject card = JsonParser.parseString(new String(gcm.doFinal(payload, 12, payload.length - 12), StandardCharsets.UTF_8)).getAsJsonObject();
      assertEquals("4111111111111111", card.get("cardNumber").getAsString());
      assertEquals("Ann Smith", card.get("cardHolderName").getAsString());
      // Besides the EncryptedCard fields, the result carries a non-null deviceId.
      assertTrue(result.hasKey("deviceId") && !result.isNull("deviceId"));
      assertEquals("0.2.8", result.getString("garsatiaSDKVersion"));
    } finally {
      server.stop();
    }
  }

  @Test
  public void garsatiaRejectsWithoutAKey() {
    JsPromise promise = new JsPromise();
    Garsatia garsatia = module("GarsatiaRN");
    garsatia.getDeviceId(js("customerId", "c-7", "orderId", "o-9"), promise);
    // Without a key the promise is rejected with garsatia_setup_error, and no server is started
    // for this test.
    assertEquals("garsatia_setup_error", promise.code);
  }
}
