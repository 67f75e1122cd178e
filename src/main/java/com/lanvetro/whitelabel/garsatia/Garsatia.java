/*
 * Offers JavaScript two promise-based calls that build the SDK from the map's "key" entry. Each
 * sets the customer and order ids on the instance it obtains and sends a fingerprint request.
 * getDeviceId resolves with the device id of the instance it created. encrypt also reads card
 * fields and an RSA key, encrypts the card on the shared instance, and resolves with a map of the
 * ciphertexts, key metadata and device id. Failures reject the promise with an error code.
 */
package com.lanvetro.whitelabel.garsatia;

import android.app.Application;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.garsatia.sdk.GarsatiaCallback;
import com.garsatia.sdk.GarsatiaError;
import com.garsatia.sdk.GarsatiaSDK;
import com.garsatia.sdk.models.CardDetails;
import com.garsatia.sdk.models.EncryptedCard;
import com.garsatia.sdk.models.GarsatiaRequest;

import org.jetbrains.annotations.NotNull;

/**
 * React Native module "GarsatiaRN" that returns the Garsatia device id and encrypts card details
 * through the Garsatia SDK.
 */
public class Garsatia extends ReactContextBaseJavaModule {

    public Garsatia(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "GarsatiaRN";
    }

    /**
     * Reads "key", "customerId" and "orderId" from the map. Resolves with the device id once a
     * fingerprint request has been sent, and rejects with "garsatia_setup_error" if the SDK cannot
     * be created.
     */
    @ReactMethod
    public void getDeviceId(ReadableMap map, Promise promise) {
        final ReadableMap rnMap = map;
        final Promise rnPromise = promise;
        // The Application is reached through the module's context, so no activity need be attached.
        Application app = (Application) getReactApplicationContext().getApplicationContext();
        GarsatiaSDK.Companion.createInstance(app, map.getString("key"), new GarsatiaCallback<GarsatiaSDK>() {
            @Override
            public void success(GarsatiaSDK sdk) {
                sdk.setCustomerId(rnMap.getString("customerId"));
                sdk.setOrderId(rnMap.getString("orderId"));
                GarsatiaRequest fingerprint = sdk.trackFingerprint();
                // trackFingerprint may return null; then no request is sent, but the device id is
                // still resolved.
                if (fingerprint != null) fingerprint.execute();

                String deviceId = sdk.getDeviceId();

                rnPromise.resolve(deviceId);
            }

            @Override
            public void failure(@NotNull GarsatiaError garsatiaError) {
                rnPromise.reject("garsatia_setup_error", garsatiaError.getMessage());
            }
        });
    }

    /**
     * Reads "key", "customerId", "orderId", "cardNumber", "expiryMonth", "expiryYear",
     * "cardHolderName" and "rsaKey" from the map, each as a string.
     */
    @ReactMethod
    public void encrypt(ReadableMap map, Promise promise) {
        final ReadableMap rnMap = map;
        final Promise rnPromise = promise;
        Application app = (Application) getReactApplicationContext().getApplicationContext();
        // The success callback of this setup call does nothing. Its only effect on the promise is
        // a rejection with "garsatia_setup_error" when setup fails.
        GarsatiaSDK.Companion.createInstance(app, map.getString("key"), new GarsatiaCallback<GarsatiaSDK>() {
            @Override
            public void success(GarsatiaSDK sdk) { }

            @Override
            public void failure(@NotNull GarsatiaError garsatiaError) {
                rnPromise.reject("garsatia_setup_error", garsatiaError.getMessage());
            }
        });
        // The card work runs on the instance returned by getSharedInstance. A failure here rejects
        // with "garsatia_error", distinct from the setup error code.
        GarsatiaSDK.Companion.getSharedInstance(new GarsatiaCallback<GarsatiaSDK>() {
            @Override
            public void success(GarsatiaSDK sdk) {
                sdk.setCustomerId(rnMap.getString("customerId"));
                sdk.setOrderId(rnMap.getString("orderId"));
                GarsatiaRequest fingerprint = sdk.trackFingerprint();
                if (fingerprint != null) fingerprint.execute();

                CardDetails cardDetails = new CardDetails(
                        rnMap.getString("cardNumber"),
                        rnMap.getString("expiryMonth"),
                        rnMap.getString("expiryYear"),
                        rnMap.getString("cardHolderName")
                );

                // Encrypts the four card fields with the "rsaKey" entry. The result supplies the
                // AES key ciphertext, algorithm, card ciphertext, key index and SDK version copied
                // into the reply below.
                EncryptedCard encryptedCard = sdk.encryptCard(
                        cardDetails,
                        rnMap.getString("rsaKey")
                );

                String deviceId = sdk.getDeviceId();
                // Every value in the resolved map is a string under the key names JavaScript
                // reads.
                WritableMap ret = new WritableNativeMap();
                ret.putString("deviceId", deviceId);
                ret.putString("aesKeyCiphertext", encryptedCard.getAesKeyCiphertext());
                ret.putString("algorithm", encryptedCard.getAlgorithm());
                ret.putString("cardCiphertext", encryptedCard.getCardCiphertext());
                ret.putString("keyIndex", encryptedCard.getKeyIndex());
                ret.putString("garsatiaSDKVersion", encryptedCard.getGarsatiaSDKVersion());

                rnPromise.resolve(ret);
            }

            @Override
            public void failure(GarsatiaError garsatiaError) {
                rnPromise.reject("garsatia_error", garsatiaError.getMessage());
            }
        });
    }
}
