/*
 * Builds device fingerprint requests and encrypted card payloads for one API key. Instances come
 * only from createInstance, which keeps the latest one for getSharedInstance. Set customerId and
 * orderId before calling trackFingerprint. It returns a request that is not yet sent. encryptCard
 * makes no network call and needs only the RSA key.
 */
package com.garsatia.sdk

import android.app.Application
import android.content.Context
import android.util.Base64
import com.garsatia.sdk.models.CardDetails
import com.garsatia.sdk.models.EncryptedCard
import com.garsatia.sdk.models.GarsatiaRequest
import com.garsatia.sdk.models.ScreenInfo
import com.garsatia.sdk.models.TimezoneInfo
import com.garsatia.sdk.services.EndpointService
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import java.util.TimeZone
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

/**
 * The Garsatia SDK: a device id that stays the same for the app, the device fingerprint sent to the
 * Garsatia API with the key as Authorization, and card encryption for a merchant's RSA public key.
 */
class GarsatiaSDK private constructor(private val application: Application, private val key: String) {
    var customerId: String? = null
    var orderId: String? = null

    /**
     * Read once per instance, so the stored id is reused across launches. On first run a random
     * UUID is saved with apply(), which writes in the background, so this instance holds the id
     * before it reaches disk.
     */
    val deviceId: String = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).let { preferences ->
        preferences.getString(DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(DEVICE_ID, it).apply() }
    }

    /**
     * Built from the companion's endpoint at construction time, so endpoint must be set before
     * createInstance. Changing it later leaves this instance unchanged.
     */
    private val endpointService: EndpointService = Retrofit.Builder()
        .baseUrl(endpoint)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(EndpointService::class.java)

    /**
     * The fingerprint of this device for the customer's order; null while either is unknown.
     */
    fun trackFingerprint(): GarsatiaRequest? {
        val customer = customerId ?: return null
        val order = orderId ?: return null
        val metrics = application.resources.displayMetrics
        val timeZone = TimeZone.getDefault()
        // The timezone offset is in minutes: getOffset gives milliseconds at the current moment,
        // daylight saving included, so UTC+1 gives 3,600,000 / 60,000 = 60.
        val fingerprint = mapOf(
            "deviceId" to deviceId,
            "customerId" to customer,
            "orderId" to order,
            "screen" to ScreenInfo(metrics.densityDpi, metrics.heightPixels, metrics.widthPixels),
            "timezone" to TimezoneInfo(timeZone.getOffset(System.currentTimeMillis()) / 60_000, timeZone.id)
        )
        // The key goes as the Authorization argument. The call is only built here and is sent when
        // the caller runs execute() on the returned request.
        return GarsatiaRequest(endpointService.sendFingerprint(key, fingerprint))
    }

    /**
     * Encrypts the card with a fresh AES key, and that key with the RSA public key rsaKey (X.509,
     * Base64, PEM armour allowed).
     */
    fun encryptCard(cardDetails: CardDetails, rsaKey: String): EncryptedCard {
        // Removes PEM lines such as -----BEGIN PUBLIC KEY----- and all whitespace, leaving bare
        // Base64 of the X.509 key.
        val keyBytes = Base64.decode(rsaKey.replace(Regex("-----[A-Z ]+-----|\\s"), ""), Base64.DEFAULT)
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
        val aesKey = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        // A fresh random 12-byte nonce per call, never reused under an AES key. It becomes the
        // first 12 bytes of cardCiphertext so the receiver can split it off.
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val aes = Cipher.getInstance(ALGORITHM).apply { init(Cipher.ENCRYPT_MODE, aesKey, GCMParameterSpec(128, iv)) }
        // Gson leaves null fields out of the card JSON by default. doFinal appends the 128-bit tag
        // after the ciphertext.
        val cardCiphertext = iv + aes.doFinal(Gson().toJson(cardDetails).toByteArray())
        // Wraps the 32-byte AES key with RSA-OAEP. Decrypting needs the matching private key and
        // the same padding.
        val rsa = Cipher.getInstance(RSA_ALGORITHM).apply { init(Cipher.ENCRYPT_MODE, publicKey) }
        // The first 4 bytes of the SHA-256 of the decoded key, as 8 lowercase hex characters, tell
        // the receiver which private key to use.
        val keyIndex = MessageDigest.getInstance("SHA-256").digest(keyBytes).take(4).joinToString("") { "%02x".format(it) }
        return EncryptedCard(
            Base64.encodeToString(rsa.doFinal(aesKey.encoded), Base64.NO_WRAP),
            ALGORITHM,
            Base64.encodeToString(cardCiphertext, Base64.NO_WRAP),
            keyIndex,
            BuildConfig.VERSION_NAME
        )
    }

    companion object {
        const val ALGORITHM = "AES/GCM/NoPadding"
        const val RSA_ALGORITHM = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding"
        private const val PREFERENCES = "com.garsatia.sdk"
        private const val DEVICE_ID = "deviceId"

        /** The Garsatia API; a setting of the app may point it elsewhere. */
        var endpoint: String = BuildConfig.GARSATIA_ENDPOINT

        private var sharedInstance: GarsatiaSDK? = null

        /**
         * A null, empty or whitespace-only key fails at once and keeps any earlier shared
         * instance. Otherwise each call replaces the shared instance.
         */
        fun createInstance(application: Application, key: String?, callback: GarsatiaCallback<GarsatiaSDK>) {
            if (key.isNullOrBlank()) {
                callback.failure(GarsatiaError("A Garsatia key is needed"))
                return
            }
            val sdk = GarsatiaSDK(application, key)
            sharedInstance = sdk
            callback.success(sdk)
        }

        /**
         * Fails until createInstance has succeeded at least once.
         */
        fun getSharedInstance(callback: GarsatiaCallback<GarsatiaSDK>) {
            val sdk = sharedInstance
            if (sdk == null) callback.failure(GarsatiaError("No Garsatia instance has been created")) else callback.success(sdk)
        }
    }
}
