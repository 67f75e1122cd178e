package com.garsatia.sdk.models

/**
 * The card encrypted by a fresh AES key (cardCiphertext: Base64 of the IV and the ciphertext), that
 * key encrypted by the RSA public key (aesKeyCiphertext, Base64), and which RSA key that was.
 */
data class EncryptedCard(
        val aesKeyCiphertext: String,
        val algorithm: String,
        val cardCiphertext: String,
        val keyIndex: String,
        val garsatiaSDKVersion: String
)
